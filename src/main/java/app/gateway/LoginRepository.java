package app.gateway;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * login and updateBanners suspend; observeSession does not, and it delivers banners through the
 * returned Flow for the given banner type.
 */
public interface LoginRepository {

    public abstract Flow<by.solrivo.data.local.db.entites.BannerModel> observeSession(by.solrivo.data.local.db.entites.BannerType type) ;

    public abstract java.lang.Object login(by.solrivo.data.local.db.entites.BannerModel model, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object updateBanners(Continuation<? super kotlin.Unit> continuation) ;
}
