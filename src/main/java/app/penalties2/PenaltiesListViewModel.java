/*
 * Holds the penalty list state for the ride penalties screen and starts loading on request. Each
 * stream is a mutable holder plus a LiveData field referencing the same object, so observers read
 * penalties and penaltyList while writes go through the mutable fields. penaltyList starts as an
 * empty list, so observers see an empty list before any load ends. loadPenalties launches a
 * coroutine in the ViewModel's scope that hands this view model to PenaltiesLoader, and the scope
 * cancels that coroutine when the ViewModel is cleared.
 */
package app.penalties2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.livedata.SingleLiveEvent;
import app.mapping.DateFormatter;
import app.mapping.RideListUseCase;
import app.ui.base2.BaseViewModel;

import by.solrivo.domain.models.PenaltyModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PenaltiesListViewModel
extends BaseViewModel {
    /**
     * Both use cases are only stored here; the constructor rejects null for each of them.
     */
    public final RideListUseCase penaltiesUseCase;
    public final DateFormatter formattedDateUseCase;
    public final SingleLiveEvent mutablePenalties = new SingleLiveEvent<>();
    public final LiveData penalties;
    /**
     * Seeded with an empty list rather than null, so observers never receive null before the first
     * load.
     */
    public final MutableLiveData<List<PenaltyModel>> mutablePenaltyList = new MutableLiveData<>(CollectionsKt.<PenaltyModel>emptyList());
    public final LiveData<List<PenaltyModel>> penaltyList;

    public PenaltiesListViewModel(long rideId, RideListUseCase rideListUseCase, DateFormatter dateFormatter) {
        Intrinsics.checkNotNullParameter((Object)rideListUseCase, (String)"getPenalties");
        Intrinsics.checkNotNullParameter((Object)dateFormatter, (String)"getFormattedDateString");
        this.penaltiesUseCase = rideListUseCase;
        this.formattedDateUseCase = dateFormatter;
        this.penalties = this.mutablePenalties;
        this.penaltyList = this.mutablePenaltyList;
    }

    /**
     * Loads the ride's penalties; the list screen calls it each time it is shown (a load of its
     * own here as well would repeat the request, which the app cancels as a double tap).
     */
    public final void loadPenalties(long rideId) {
        // Each call launches an independent coroutine with the default start mode, so calls made
        // in quick succession run their loads side by side.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PenaltiesLoader(this, this, rideId).load(continuation));
    }
}
