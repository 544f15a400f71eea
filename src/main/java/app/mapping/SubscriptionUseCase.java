/*
 * Holds a subscription repository in a public final field for callers; it has no methods.
 */
package app.mapping;

import app.gateway.SubscriptionRepository;

public final class SubscriptionUseCase {
    public final SubscriptionRepository subscriptionGateway;

    public SubscriptionUseCase(SubscriptionRepository subscriptionGateway) {
        this.subscriptionGateway = subscriptionGateway;
    }
}
