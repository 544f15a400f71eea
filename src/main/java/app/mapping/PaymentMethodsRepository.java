package app.mapping;

import app.gateway.PaymentMethodRepository;

import nh.Intrinsics;

/**
 * Exposes the PaymentMethodRepository given at construction as a public final field.
 */
public final class PaymentMethodsRepository {
    public final PaymentMethodRepository paymentMethodsGateway;

    public PaymentMethodsRepository(PaymentMethodRepository paymentMethodsGateway) {
        Intrinsics.e(paymentMethodsGateway, "paymentMethodsGateway");
        this.paymentMethodsGateway = paymentMethodsGateway;
    }
}
