/*
 * Declares one suspend-style call that takes a token and resolves to the FaqModelJson list.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.FaqModelJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FaqApi {
    Object getFaqs(String token, Continuation<? super List<FaqModelJson>> continuation);
}
