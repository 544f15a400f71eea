/*
 * Implements ReceiptApi by delegating to BannerDao: one or many BannerModel rows are written
 * through suspending inserts, and the Flow of banners filtered by type and start date is passed
 * through from the DAO unchanged.
 */
package app.data;

import app.datasource.ReceiptApi;
import by.solrivo.data.local.db.entites.BannerModel;
import by.solrivo.data.local.db.entites.BannerType;
import dao.BannerDao;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;

public final class BannerRepository implements ReceiptApi {
    public final BannerDao bannersDao;

    public BannerRepository(BannerDao bannersDao) {
        this.bannersDao = bannersDao;
    }

    @Override
    public Object saveReceipt(BannerModel receipt, Continuation<? super Unit> continuation) {
        Object result = bannersDao.insert(receipt, continuation);
        // Kotlin coroutine convention: if the insert suspended, its marker is handed up so the
        // caller suspends too; any other result means the insert finished, and Unit is returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Flow<BannerModel> observeReceipts(BannerType receiptType, Date from) {
        return bannersDao.observe(
                receiptType, from
        );
    }

    @Override
    public Object saveReceipts(List<BannerModel> receipt, Continuation<? super Unit> continuation) {
        Object result = bannersDao.insertAll(receipt, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
