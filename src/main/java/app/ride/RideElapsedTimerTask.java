/*
 * Timer task that posts the seconds since the ride started to the fragment's selectedPosition. It
 * calls onMinutePassed when the count reaches 61, 121 and so on. It is the riding counterpart of
 * PauseElapsedTimerTask.
 */
package app.ride;

import by.solrivo.domain.models.RideModel;

import java.util.Date;
import java.util.TimerTask;

public final class RideElapsedTimerTask extends TimerTask {
    public final RideModel ride;
    public final RideFragment fragment;

    public RideElapsedTimerTask(RideModel ride, RideFragment fragment) {
        this.ride = ride;
        this.fragment = fragment;
    }

    public void run() {
        // Integer division truncates: 1999 ms after the start gives 1 s. The start time must be
        // non-null, or this throws on every tick.
        long duration = (new Date().getTime() - ride.getStartTime().getTime()) / 1000;
        if (duration % 60 == 1) {
            RideFragment this_p = this.fragment;
            int i = RideFragment.INITIAL_INDEX;

            this_p.getRideViewModel().onMinutePassed();
        }

        fragment.selectedPosition.postValue(duration);
    }
}
