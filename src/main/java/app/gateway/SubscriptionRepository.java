package app.gateway;

import kotlin.coroutines.Continuation;

public interface SubscriptionRepository {

    /**
     * Subscription ids are Strings; the call suspends and returns a single SubscriptionModel.
     */
    public abstract java.lang.Object buySubscription(java.lang.String id, by.solrivo.domain.models.BuySubscriptionModel subscription, Continuation<? super by.solrivo.domain.models.SubscriptionModel> continuation) ;

    public abstract java.lang.Object getMySubscriptions(Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;

    /**
     * getMySubscriptions, getSubscriptionPlans and getSubscriptionsFor all return lists of the
     * same SubscriptionModel type.
     */
    public abstract java.lang.Object getSubscriptionPlans(Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;

    public abstract java.lang.Object getSubscriptionsFor(java.lang.String parameter, Continuation<? super java.util.List<by.solrivo.domain.models.SubscriptionModel>> continuation) ;
}
