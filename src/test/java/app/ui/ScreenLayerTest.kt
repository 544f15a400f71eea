/*
 * Drives SmsCountdownViewModel through start, finish, expiry and restart by advancing the clock of
 * Robolectric's paused main looper and recording every state and tick it emits.
 */
package app.ui

import android.os.Looper
import app.authcode.SmsCountdownViewModel
import app.authcode.SmsCountdownViewModel.CountdownState
import app.authcode.SmsCountdownViewModel.CountdownTick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenLayerTest {

    /**
     * The resend countdown ticks in whole seconds and ends in Finished; the code expires later on
     * its own timer. A second start is reported as a restart.
     */
    @Test
    fun smsCountdownFinishesThenExpiresAndRestarts() {
        val countdown = SmsCountdownViewModel()
        val states = mutableListOf<CountdownState>()
        val ticks = mutableListOf<CountdownTick>()
        countdown.state.observeForever { states.add(it) }
        countdown.ticks.observeForever { ticks.add(it) }
        // Delayed work posted to the main looper runs only when the test idles it.
        val looper = shadowOf(Looper.getMainLooper())

        // Read against the checks below, 3 is the resend countdown and 10 the expiry, both in
        // seconds.
        countdown.startTimers(3, 10)
        looper.idle()
        assertTrue(states.last() is CountdownState.Started)
        assertTrue(ticks.last() is CountdownTick.FirstTick)

        // Four seconds pass the three-second countdown but not the ten-second expiry.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(CountdownState.Finished, states.last())

        // Seven more seconds bring the total to eleven, past the expiry.
        looper.idleFor(Duration.ofSeconds(7))
        assertEquals(CountdownState.Expired, states.last())

        countdown.startTimers(3, 10)
        looper.idle()
        assertTrue(states.last() is CountdownState.Restarted)
        assertTrue(ticks.last() is CountdownTick.RepeatTick)
    }
}
