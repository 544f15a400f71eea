/*
 * Runs two Android countdown timers for an SMS code. One counts down the wait before another code
 * may be requested and emits per-second ticks, and the other fires once when the code expires.
 * startTimers cancels the previous pair before building new ones, so only the latest call's timers
 * report. Output goes through single-fire LiveData events: the first call emits Started and
 * FirstTick, and every later call emits Restarted and RepeatTick.
 */
package app.authcode

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import app.livedata.SingleLiveEvent

/**
 *  Таймер обратного отсчета до времени повторной смс и его событий
 *
 */
class SmsCountdownViewModel {

    private val stateData: SingleLiveEvent<CountdownState> = SingleLiveEvent()
    val state: LiveData<CountdownState> = stateData
    private val tickData: SingleLiveEvent<CountdownTick> = SingleLiveEvent()
    val ticks: LiveData<CountdownTick> = tickData
    private var _countDownTimer: CountDownTimer? = null
    private var _expireSmsCountDownTimer: CountDownTimer? = null
    /**
     * Set by the first startTimers call and never cleared here, so every later call takes the
     * restart branch.
     */
    private var isRunning: Boolean = false

    sealed class CountdownState {
        class Started(interval: Long) : CountdownState()
        class Restarted (interval: Long) : CountdownState()
        object Finished : CountdownState()
        object Expired : CountdownState()
    }

    sealed class CountdownTick {
        class RepeatTick(val value: Long) : CountdownTick()
        class FirstTick(val value: Long) : CountdownTick()
    }

    /**
     * Старт таймеров
     * @param smsRequestInterval таймаут до перезапроса смс, в секундах
     * @param smsExpired время действия смс, в секундах
     */
    fun startTimers(smsRequestInterval: Long, smsExpired: Long) {

        // Cancelling first stops an older pair from posting Finished or Expired after a new code
        // was requested.
        _countDownTimer?.cancel()
        _expireSmsCountDownTimer?.cancel()

        // Seconds to milliseconds, for example a 300 s expiry becomes 300000 ms.
        val smsExpiredMillis = smsExpired * ONE_SECOND
        when {
            !isRunning -> {
                // запускаем в первый раз
                isRunning = true
                stateData.postValue(CountdownState.Started(smsRequestInterval))
                _countDownTimer = object : CountDownTimer(smsRequestInterval * ONE_SECOND, ONE_SECOND) {

                    override fun onFinish() {
                        stateData.postValue(CountdownState.Finished)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division floors the remaining time, so 59400 ms left is reported
                        // as 59 seconds.
                        tickData.postValue(CountdownTick.FirstTick(millisUntilFinished / ONE_SECOND))
                    }
                }

                // The tick interval equals the whole length, so this timer does no per-second work
                // and only its onFinish matters, which posts Expired.
                _expireSmsCountDownTimer = object : CountDownTimer(smsExpiredMillis, smsExpiredMillis) {
                    override fun onFinish() {
                        stateData.postValue(CountdownState.Expired)
                    }

                    override fun onTick(millisUntilFinished: Long) = Unit
                }

                _countDownTimer?.start()
                _expireSmsCountDownTimer?.start()
            }

            else -> {
                // запускаем повторно
                stateData.postValue(CountdownState.Restarted(smsRequestInterval))
                _countDownTimer = object : CountDownTimer(smsRequestInterval * ONE_SECOND, ONE_SECOND) {
                    override fun onFinish() {
                        stateData.postValue(CountdownState.Finished)
                    }

                    override fun onTick(millisUntilFinished: Long) {
                        tickData.postValue(CountdownTick.RepeatTick(millisUntilFinished / ONE_SECOND))
                    }
                }

                _expireSmsCountDownTimer = object : CountDownTimer(smsExpiredMillis, smsExpiredMillis) {
                    override fun onFinish() {
                        stateData.postValue(CountdownState.Expired)
                    }

                    override fun onTick(millisUntilFinished: Long) = Unit
                }

                _countDownTimer?.start()
                _expireSmsCountDownTimer?.start()
            }
        }
    }

    private companion object {
        const val ONE_SECOND = 1000L
    }
}
