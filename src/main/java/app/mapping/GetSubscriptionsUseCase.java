/*
 * Holds the app.gateway subscription repository in a public final field set once by the
 * constructor, which rejects null with a NullPointerException.
 */
package app.mapping;

public final class GetSubscriptionsUseCase {
    public final app.gateway.SubscriptionRepository subscriptionGateway;

    public GetSubscriptionsUseCase(app.gateway.SubscriptionRepository subscriptionGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionGateway, "subscriptionGateway");
        this.subscriptionGateway = subscriptionGateway;
    }
}
