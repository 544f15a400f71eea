/*
 * Observer that answers any emitted value with a back press on the finish-ride activity, so the
 * value itself never matters.
 */
package by.solrivo.ui.screens.map.finishRide;

import androidx.lifecycle.Observer;

public final class FinishRideDoneObserver<T> implements Observer<T> {
    public final FinishRideActivity activity;

    public FinishRideDoneObserver(FinishRideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(T it) {
        final FinishRideActivity finishRideActivity = this.activity;
        int defaultFlag = FinishRideActivity.DEFAULT_FLAG;
        finishRideActivity.onBackPressed();
    }
}
