/*
 * Stores a payment-method repository in a public final field; the constructor throws a
 * NullPointerException when given null.
 */
package app.mapping;

import app.gateway.PaymentMethodRepository;

public final class PaymentMethodsStore {
    public final PaymentMethodRepository paymentMethodsGateway;

    public PaymentMethodsStore(PaymentMethodRepository paymentMethodsGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentMethodsGateway, "paymentMethodsGateway");
        this.paymentMethodsGateway = paymentMethodsGateway;
    }
}
