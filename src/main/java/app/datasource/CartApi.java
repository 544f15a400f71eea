/*
 * Writes and observes Country entity lists; saveCart resolves to Unit, and observeCart resolves to
 * a Flow of lists rather than a single snapshot.
 */
package app.datasource;

import by.solrivo.data.local.db.entites.Country;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CartApi {
    Object saveCart(List<Country> list, Continuation<? super Unit> continuation);

    Object observeCart(Continuation<? super Flow<? extends List<Country>>> continuation);
}
