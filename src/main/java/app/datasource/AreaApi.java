/*
 * Declares two suspend-style lookups that take only a token and each resolve to an AreaModelJson
 * list, one by city and one by region.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.AreaModelJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AreaApi {
    Object getAreasByCity(String token, Continuation<? super List<AreaModelJson>> continuation);

    Object getAreasByRegion(String token, Continuation<? super List<AreaModelJson>> continuation);
}
