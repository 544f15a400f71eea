/*
 * Holds an optional CountDownTimer beside a single-delivery LiveData of tick and finish states,
 * which is exposed read-only as state.
 */
package map

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent

class CountdownTimerState {
    var timer: CountDownTimer? = null

    sealed class TimerState {
        object Finished : TimerState()
        class Tick(val remainingMillis: Long) : TimerState()
    }

    val mutableState = SingleLiveEvent<TimerState>()
    val state: LiveData<TimerState> = mutableState
}
