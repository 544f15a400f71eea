package app.gateway;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * login and logout suspend; observeSession does not, and it delivers sessions through the returned
 * Flow for the given banner type.
 */
public interface LoginRepository {

    public abstract Flow<banner.BannerModel> observeSession(banner.BannerType type) ;

    public abstract java.lang.Object login(banner.BannerModel model, Continuation<? super kotlin.Unit> continuation) ;

    public abstract java.lang.Object logout(Continuation<? super kotlin.Unit> continuation) ;
}
