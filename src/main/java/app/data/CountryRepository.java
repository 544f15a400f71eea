/*
 * Backs CartApi with CountryDao: reading returns the DAO's Flow of all Country rows, and saving
 * inserts a whole list through a suspending call.
 */
package app.data;

import app.datasource.CartApi;
import by.solrivo.data.local.db.entites.Country;
import dao.CountryDao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class CountryRepository implements CartApi {
    public final CountryDao countryDao;

    public CountryRepository(CountryDao countryDao) {
        this.countryDao = countryDao;
    }

    @Override
    public Object observeCart(Continuation<? super Flow<? extends List<Country>>> continuation) {
        // The Flow itself is the result, returned without suspending; the continuation is not
        // used.
        return countryDao.getAll();
    }

    @Override
    public Object saveCart(List<Country> cart, Continuation<? super Unit> continuation) {
        Object result = countryDao.insertAll(cart, continuation);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends; any other value means
        // the insert completed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
