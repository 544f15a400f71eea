/*
 * Declares one suspend-style call, taking no token, that resolves to the list of CountryCodeJson
 * entries.
 */
package app.datasource;

import by.solrivo.data.remote.json.models.response.CountryCodeJson;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CountryCodeApi {
    Object getCountryCodes(Continuation<? super List<CountryCodeJson>> continuation);
}
