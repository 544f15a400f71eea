/*
 * Saves a banner through the login repository's login call after rebuilding it with a new last
 * date one day ahead. Id, end time, external URL, image URL and type are copied unchanged from the
 * given banner.
 */
package app.mapping;

import java.util.Calendar;
import java.util.Date;

import by.solrivo.data.local.db.entites.BannerModel;
import by.solrivo.data.local.db.entites.BannerType;
import app.gateway.LoginRepository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class BannerCreator {
    public final LoginRepository bannersGateway;

    // Stores a copy of the banner with the date set to one day from now
    public final Object createBanner(BannerModel bannerModel, Continuation<? super Unit> continuation) {
        LoginRepository loginRepository = this.bannersGateway;
        Calendar calendar = Calendar.getInstance();
        // Field 5 of Calendar is DAY_OF_MONTH, and adding 1 rolls the month and year over, so 31
        // January becomes 1 February.
        calendar.add(5, 1);
        Date time = calendar.getTime();
        int id = bannerModel.id;
        Date endTime = bannerModel.endTime;
        String externalUrl = bannerModel.externalUrl;
        String imageUrl = bannerModel.imageUrl;
        BannerType bannerType = bannerModel.type;
        BannerModel bannerModel2 = new BannerModel(id, endTime, externalUrl, imageUrl, bannerType, time);
        Object result = loginRepository.login(bannerModel2, continuation);
        // The suspension marker is passed up so the caller suspends; any other result means the
        // save finished and is reported as Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public BannerCreator(LoginRepository bannersGateway) {
        this.bannersGateway = bannersGateway;
    }
}
