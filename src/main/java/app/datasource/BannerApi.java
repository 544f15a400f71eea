/*
 * Declares one suspend-style call that takes a token and resolves to a list of BannerJson.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.BannerJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface BannerApi {
    Object getBanners(String token, Continuation<? super List<BannerJson>> continuation);
}
