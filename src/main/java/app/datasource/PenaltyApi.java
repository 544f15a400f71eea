/*
 * Declares penalty calls in the suspend convention. getPenalties lists PenaltyModelJson entries,
 * and payPenalty, keyed by a long penalty id with a PayForPenaltyJson body, resolves to a single
 * PenaltyModelJson.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.request.PayForPenaltyJson;
import by.solrivo.data.remote.json.models.response.PenaltyModelJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PenaltyApi {
    Object payPenalty(String token, long penaltyId, PayForPenaltyJson payForPenaltyJson, Continuation<? super PenaltyModelJson> continuation);

    Object getPenalties(String token, Continuation<? super List<PenaltyModelJson>> continuation);
}
