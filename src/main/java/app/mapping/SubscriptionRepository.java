/*
 * Holds the gateway SubscriptionRepository in a null-checked public final field; it is written
 * fully qualified because it shares this class's simple name.
 */
package app.mapping;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRepository {
    public final app.gateway.SubscriptionRepository subscriptionGateway;

    public SubscriptionRepository(app.gateway.SubscriptionRepository subscriptionGateway) {
        Intrinsics.checkNotNullParameter(subscriptionGateway, "subscriptionGateway");
        this.subscriptionGateway = subscriptionGateway;
    }
}
