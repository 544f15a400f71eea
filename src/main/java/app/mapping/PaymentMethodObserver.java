/*
 * Gives callers the payment method repository's LiveData of the selected method, returned straight
 * from observeSelectedMethod with no mapping or caching in this class.
 */
package app.mapping;

import androidx.lifecycle.LiveData;

import by.solrivo.domain.models.PaymentMethodModel;

import app.gateway.PaymentMethodRepository;

public final class PaymentMethodObserver {
    public final PaymentMethodRepository paymentMethodsGateway;

    public PaymentMethodObserver(PaymentMethodRepository paymentMethodsGateway) {
        this.paymentMethodsGateway = paymentMethodsGateway;
    }

    public final LiveData<PaymentMethodModel> getPaymentMethod() {
        return this.paymentMethodsGateway.observeSelectedMethod();
    }
}
