/*
 * Backs the screen for one past ride. The constructor keeps the lister and formatters, then hands
 * itself and the entry's id to HistoryDetailsFetchCoroutineKt.run, so fetching begins as soon as
 * the view model exists. Each mutable holder is paired with a LiveData field that points at the
 * same object, so the screen can observe without writing. isEndNotPaid is derived from
 * mutableSelectedRide, and formatDate turns a date into display text.
 */
package app.history;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.livedata.SingleLiveEvent;
import app.mapping.DateUnitFormatter;
import app.mapping.RideLister;
import app.mapping.ResourceProvider;
import app.mapping.SubscriptionTitleProvider;
import app.mapping.VehicleTypeIconMapper;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.HistoryListModel;
import by.solrivo.domain.models.RentStatus;
import by.solrivo.domain.models.RideModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public final class HistoryDetailsViewModel extends BaseViewModel {
    public final DateUnitFormatter getPriceUnitTypeResource;
    public final ResourceProvider getHistoryTotalTimeString;
    public final SubscriptionTitleProvider getSubscriptionTitleResource;
    public final SingleLiveEvent<Boolean> mutableState3 = new SingleLiveEvent<>();
    public final LiveData<Boolean> state3 = mutableState3;
    public final SingleLiveEvent<RideModel> mutableRide = new SingleLiveEvent<>();
    public final LiveData<RideModel> ride = mutableRide;
    public final SingleLiveEvent<Long> mutableDuration = new SingleLiveEvent<>();
    public final LiveData<Long> duration = mutableDuration;
    public final MutableLiveData<RideModel> mutableSelectedRide = new MutableLiveData<>();
    /**
     * Recomputed for each selected ride and passed on only when the result changes. For example,
     * two EndNotPaid rides in a row give a single true, and a later ride in another status then
     * gives false.
     */
    public final LiveData<Boolean> isEndNotPaid = Transformations.distinctUntilChanged(
            Transformations.map(mutableSelectedRide, new EndNotPaidMapper<RideModel, Boolean>()::apply));
    public final RideLister getHistoryDetails;

    public HistoryDetailsViewModel(
            HistoryListModel historyListModel,
            RideLister getHistoryDetails,
            VehicleTypeIconMapper getVehicleTypeImages,
            DateUnitFormatter getPriceUnitTypeResource,
            ResourceProvider getHistoryTotalTimeString,
            SubscriptionTitleProvider getSubscriptionTitleResource
    ) {
        this.getHistoryDetails = getHistoryDetails;
        this.getPriceUnitTypeResource = getPriceUnitTypeResource;
        this.getHistoryTotalTimeString = getHistoryTotalTimeString;
        this.getSubscriptionTitleResource = getSubscriptionTitleResource;

        long id = historyListModel.getId();
        HistoryDetailsFetchCoroutineKt.run(this, id);
    }

    public static final class EndNotPaidMapper<I, O> implements Function<RideModel, Boolean> {
        @Override
        public Boolean apply(RideModel ride) {
            // Objects.equals compares the status with the EndNotPaid singleton and gives false
            // rather than throwing when the status is null.
            return Objects.equals(ride.getStatus(), RentStatus.EndNotPaid.INSTANCE);
        }
    }

    public final String formatDate(Date date) {
        // A null date gives an empty string, so callers can bind the result straight into a text
        // field.
        if (date == null) {
            return "";
        }
        // A new formatter per call means no instance is shared between threads. The pattern gives
        // a two-digit day, the full month name in the device's default language and a four-digit
        // year.
        return new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault()).format(date);
    }
}
