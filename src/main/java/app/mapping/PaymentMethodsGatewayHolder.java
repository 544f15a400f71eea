/*
 * Holds one PaymentMethodRepository in a public final field, assigned once by the constructor and
 * never replaced.
 */
package app.mapping;

import app.gateway.PaymentMethodRepository;

public final class PaymentMethodsGatewayHolder {
    public final PaymentMethodRepository paymentMethodsGateway;

    public PaymentMethodsGatewayHolder(PaymentMethodRepository paymentMethodsGateway) {
        this.paymentMethodsGateway = paymentMethodsGateway;
    }
}
