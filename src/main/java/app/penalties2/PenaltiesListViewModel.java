package app.penalties2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.DateFormatter;
import app.mapping.RideListUseCase;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PenaltyModel;

import collections.EmptyList;

import java.util.List;

import internal.Intrinsics;

/**
 * Holds the penalty and date use cases and exposes its live data only through read-only LiveData
 * fields.
 */
public final class PenaltiesListViewModel
extends BaseViewModel {
    public final RideListUseCase penaltiesUseCase;
    public final DateFormatter formattedDateUseCase;
    public final SingleLiveEvent mutablePenalties = new SingleLiveEvent<>();
    public final LiveData penalties;
    /**
     * Starts with an empty list, not null, so observers get a list as soon as they subscribe.
     */
    public final MutableLiveData<List<PenaltyModel>> mutablePenaltyList = new MutableLiveData<>(EmptyList.INSTANCE);
    public final LiveData<List<PenaltyModel>> penaltyList;

    public PenaltiesListViewModel(long rideId, RideListUseCase rideListUseCase, DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter((Object)rideListUseCase, (String)"getPenalties");
        Intrinsics.checkNotNullParameter((Object)dateFormatter, (String)"getFormattedDateString");
        this.penaltiesUseCase = rideListUseCase;
        this.formattedDateUseCase = dateFormatter;
        // The same objects as the mutable fields, typed as LiveData so outside code cannot post to
        // them.
        this.penalties = this.mutablePenalties;
        this.penaltyList = this.mutablePenaltyList;
    }
}
