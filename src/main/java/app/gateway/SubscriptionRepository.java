/*
 * Buys a subscription by String id with a BuySubscriptionModel. Lists the user's subscriptions,
 * all subscriptions, or those for a vehicle type given as a String.
 */
package app.gateway;

import kotlin.coroutines.Continuation;

public interface SubscriptionRepository {

    /**
     * Returns a SubscriptionModel, the type VehicleRepository.rentVehicle takes.
     */
    public abstract java.lang.Object buySubscription(java.lang.String id, by.solrivo.domain.models.BuySubscriptionModel subscription, Continuation<? super by.solrivo.domain.models.SubscriptionModel> continuation) ;

    public abstract java.lang.Object getMySubscriptions(Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;

    /**
     * getMySubscriptions, getAllSubscriptions and getVehicleSubscriptions all return lists of the
     * same SubscriptionModel type.
     */
    public abstract java.lang.Object getAllSubscriptions(Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;

    public abstract java.lang.Object getVehicleSubscriptions(java.lang.String vehicleType, Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;
}
