/*
 * Saves BannerModel entities one at a time or as a list through suspend calls that resolve to
 * Unit.
 */
package app.datasource;

import by.solrivo.data.local.db.entites.BannerModel;
import by.solrivo.data.local.db.entites.BannerType;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ReceiptApi {
    Object saveReceipt(BannerModel bannerModel, Continuation<? super Unit> continuation);

    /**
     * Not a suspend call: returns a Flow directly, taking a BannerType and a Date, and emits
     * single BannerModel values rather than lists.
     */
    Flow<BannerModel> observeReceipts(BannerType type, Date date);

    Object saveReceipts(List<BannerModel> list, Continuation<? super Unit> continuation);
}
