/*
 * Keeps the gateway subscription repository passed to the constructor in a public final field;
 * null throws a NullPointerException.
 */
package app.mapping;

public final class SubscriptionService {
    public final app.gateway.SubscriptionRepository subscriptionGateway;

    public SubscriptionService(app.gateway.SubscriptionRepository subscriptionGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionGateway, "subscriptionGateway");
        this.subscriptionGateway = subscriptionGateway;
    }
}
