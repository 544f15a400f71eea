package testing

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.gateway.ProfileRepository
import by.solrivo.domain.models.PhoneNumber
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.koin.core.Koin
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (view-model coroutines, their delays, the screens) until [done] holds. */
fun awaitMain(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done()) {
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** The fragment the activity's navigation host [hostId] shows. */
fun FragmentActivity.shown(hostId: Int): Fragment? =
    (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).childFragmentManager.primaryNavigationFragment

/** Signs a new phone number in through the app's repository with the code the stand-in sent. */
fun Koin.signInNewUser(backend: StandInBackend): ProfileRepository = runBlocking {
    val users = get<ProfileRepository>()
    val phone = PhoneNumber("+375", "29" + (1000000 + System.nanoTime() % 8000000))
    users.requestSmsCode(phone)
    users.registerPhone(backend.smsCode(phone.code, phone.localPhone), phone)
    users
}
