/*
 * Holds the payment-method repository given to the constructor in a public final field; the Kotlin
 * check throws a NullPointerException for null.
 */
package app.mapping;

import app.gateway.PaymentMethodRepository;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsRepository {
    public final PaymentMethodRepository paymentMethodsGateway;

    public PaymentMethodsRepository(PaymentMethodRepository paymentMethodsGateway) {
        Intrinsics.checkNotNullParameter(paymentMethodsGateway, "paymentMethodsGateway");
        this.paymentMethodsGateway = paymentMethodsGateway;
    }
}
