/*
 * Rating state for one ride. The star listener posts each chosen count into mutableRating, and
 * hasRating and isLowRating are derived from it. The rating starts at 5, so hasRating begins true
 * and isLowRating begins false. The stars event is never triggered in this class.
 */
package app.ride.rating;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.livedata.SingleLiveEvent;

import by.solrivo.domain.models.RideModel;
import by.solrivo.ui.views.StarsView;

import kotlin.jvm.internal.Intrinsics;

public final class RideRatingViewModel extends ViewModel {
    public final SingleLiveEvent mutableStars;
    public final MutableLiveData<Integer> mutableRating;
    public final LiveData stars;
    public final LiveData<Boolean> hasRating;
    public final LiveData<Boolean> isLowRating;
    public final StarsView.StarSelectionListener starsListener;
    public final RideModel ride;

    public RideRatingViewModel(RideModel ride) {
        Intrinsics.checkNotNullParameter(ride, "ride");
        this.ride = ride;
        this.mutableStars = new SingleLiveEvent();
        this.stars = this.mutableStars;
        this.mutableRating = new MutableLiveData(5);
        // Transformations.map recomputes only while the returned LiveData has an active observer,
        // so both flags stay stale when nothing observes them.
        this.hasRating = (LiveData) Transformations.map(this.mutableRating, new HasValueMapper()::apply);
        this.isLowRating = (LiveData) Transformations.map(this.mutableRating, new LowRatingMapper()::apply);
        StarsView.StarSelectionListener anon = new StarsView.StarSelectionListener() {
            @Override
            public void onStarSelected(int stars) {
                // Value postValue delivers the value on the main thread later, so reading
                // mutableRating right after this call can still return the old rating.
                RideRatingViewModel.this.mutableRating.postValue(stars);
            }
        };
        this.starsListener = anon;
    }
}
