package app.mapping;

/**
 * Exposes the gateway SubscriptionRepository given at construction as a public final field.
 */
public final class SubscriptionUseCase2 {
    public final app.gateway.SubscriptionRepository subscriptionGateway;

    public SubscriptionUseCase2(app.gateway.SubscriptionRepository subscriptionGateway) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscriptionGateway, "subscriptionGateway");
        this.subscriptionGateway = subscriptionGateway;
    }
}
