/*
 * Declares subscription calls in the suspend convention, all resolving to SubscriptionModelJson:
 * three as lists and buySubscription as a single item. Only buySubscription and
 * getSubscriptionOptions take a language string.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.request.BuySubscriptionJson;
import by.solrivo.data.remote.json.models.response.SubscriptionModelJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SubscriptionApi {
    Object getActiveSubscriptions(String token, Continuation<? super List<SubscriptionModelJson>> continuation);

    Object getSubscriptions(String token, Continuation<? super List<SubscriptionModelJson>> continuation);

    Object buySubscription(String token, String language, BuySubscriptionJson buySubscriptionJson, Continuation<? super SubscriptionModelJson> continuation);

    Object getSubscriptionOptions(String token, String language, Continuation<? super List<SubscriptionModelJson>> continuation);
}
