/*
 * Timer task that counts whole seconds since a pause began and posts them to the fragment's
 * selectedPosition. It also calls the ride view model's onMinutePassed once per minute.
 */
package app.ride;

import java.util.Date;
import java.util.TimerTask;

public final class PauseElapsedTimerTask extends TimerTask {
    public final Date pauseStartTime;
    public final RideFragment fragment;

    public PauseElapsedTimerTask(Date pauseStartTime, RideFragment fragment) {
        this.pauseStartTime = pauseStartTime;
        this.fragment = fragment;
    }

    public void run() {
        long elapsedTime = (new Date().getTime() - this.pauseStartTime.getTime()) / 1000;
        // RideStateObserver schedules this task every 1000 ms, so this matches once per minute, at
        // 61 s, 121 s and so on.
        if (elapsedTime % 60 == 1) {
            RideFragment this_p = this.fragment;
            int i = RideFragment.INITIAL_INDEX;

            this_p.getRideViewModel().onMinutePassed();
        }

        // postValue is used because TimerTask runs on the Timer's background thread, not the main
        // thread.
        this.fragment.selectedPosition.postValue(elapsedTime);
    }
}
