/*
 * Runs a CountDownTimer that posts its progress to the presenter's mutable state. Observers get a
 * Tick with the whole seconds left about once a second, then Finished.
 */
package map;

import android.os.CountDownTimer;

public final class CountdownTimerCallback extends CountDownTimer {
    public final CountdownTimerState presenter;

    @Override
    public void onFinish() {
        this.presenter.getMutableState().postValue(CountdownTimerState.TimerState.Finished.INSTANCE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4999 ms left posts Tick(4) and the last tick can report
        // 0.
        this.presenter.getMutableState().postValue(new CountdownTimerState.TimerState.Tick(millisUntilFinished / 1000));
    }

    // Ticks once per second
    public CountdownTimerCallback(long millisInFuture, CountdownTimerState presenter) {
        super(millisInFuture, 1000L);
        this.presenter = presenter;
    }
}
