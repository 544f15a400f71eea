package by.solrivo.ui.screens

import android.os.Looper
import app.datasource.ProfileStorage
import app.di.AppModules
import app.gateway.ProfileRepository
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.ui.screens.menu.MenuActivity
import by.solrivo.ui.screens.menu.history.HistoryActivity
import by.solrivo.ui.screens.promotions.PromotionsActivity
import by.solrivo.ui.screens.menu.profile.ProfileActivity
import by.solrivo.ui.screens.menu.profile.profileMenu.ProfileMenuFragment
import by.solrivo.ui.screens.menu.profile.profileMenu.editProfile.EditProfileFragment
import by.solrivo.ui.screens.menu.support.SupportActivity
import by.solrivo.ui.screens.menu.support.appeals.chat.ChatFragment
import by.solrivo.ui.screens.menu.events.EventsActivity
import by.solrivo.ui.screens.menu.events.details.EventDetailsFragment
import by.solrivo.ui.screens.menu.events.list.EventsListFragment
import by.solrivo.domain.models.EventModel
import by.solrivo.ui.screens.report.ReportActivity
import by.solrivo.ui.screens.report.list.ReportListFragment
import by.solrivo.ui.screens.report.form.ReportFormFragment
import by.solrivo.ui.screens.cooperation.CooperationActivity
import by.solrivo.ui.screens.cooperation.list.CooperationListFragment
import by.solrivo.ui.screens.cooperation.details.CooperationFormFragment
import by.solrivo.ui.screens.cooperation.details.dialogs.CooperationSuccessDialog
import androidx.recyclerview.widget.RecyclerView
import by.solrivo.ui.screens.map.MapActivity
import by.solrivo.services.NVSPFirebaseMessagingService
import app.gateway.ReportRepository
import app.logout.LogoutDialogFragment
import by.solrivo.domain.models.ReportModel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertNotNull
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import testing.awaitMain
import testing.shown
import testing.signInNewUser
import java.time.Duration

/**
 * The menu and support screens as a signed-in user opens them, with the modules the app loads,
 * against the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class MenuSupportScreensTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Stops any Koin context left by an earlier test, since startKoin would throw if one were
        // still running.
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // These are the same module lists the app loads, so the activities resolve their real
            // view models and repositories.
            modules(
                AppModules.uiModule, AppModules.domainModule, AppModules.repositoriesModule, AppModules.servicesModule,
                AppModules.platformModule, AppModules.featuresModule, AppModules.storageModule, AppModules.dataModule
            )
        }.koin
        // Every test starts signed in as a new user, so lists hold only what the back end gives a
        // new account.
        koin.signInNewUser(backend)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun menuEntriesOpenTheirScreens() {
        // setup() takes the activity through create, start and resume, so its list is bound and
        // starts loading.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        val list = menu.binding.recyclerView
        // The back end has active promotions, so their entry comes last.
        awaitMain { list.adapter!!.itemCount == 6 }
        // Without a measure and a layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // The third entry is the ride history.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // nextStartedActivity removes the intent it returns, so each assertion sees only the
        // intent from the click just before it.
        assertEquals(HistoryActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(ProfileActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
        list.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        assertEquals(PromotionsActivity::class.java.name, shadowOf(menu).nextStartedActivity.component!!.className)
    }

    @Test
    fun profileOpensTheEditorAndTheMenuLogsOut() {
        // The intent's destination decides which fragment the profile nav host opens first.
        val edit = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), ProfileActivity.Destination.EditProfileDestination)).setup().get()
        awaitMain { edit.shown(ua.com.bikenow.R.id.profileNavHostFragment) is EditProfileFragment }

        val profile = Robolectric.buildActivity(ProfileActivity::class.java,
            ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), ProfileActivity.Destination.DefaultDestination)).setup().get()
        awaitMain { profile.shown(ua.com.bikenow.R.id.profileNavHostFragment) is ProfileMenuFragment }
        val menu = profile.shown(ua.com.bikenow.R.id.profileNavHostFragment) as ProfileMenuFragment
        val list = menu.binding.menuList
        // The profile menu has seven entries, and index 6 is the last.
        awaitMain { list.adapter!!.itemCount == 7 }
        // The last entry is the logout; its dialog's OK ends the session.
        val adapter = list.adapter!!
        // Creates and binds a holder for row 6 directly rather than laying out the list, so the
        // row can be clicked wherever it would sit.
        val logout = adapter.createViewHolder(list, adapter.getItemViewType(6))
        adapter.bindViewHolder(logout, 6)
        logout.itemView.performClick()
        // The logout dialog is looked up under the tag "javaClass" in the menu fragment's parent
        // manager.
        awaitMain { menu.parentFragmentManager.findFragmentByTag("javaClass") is LogoutDialogFragment }
        val dialog = menu.parentFragmentManager.findFragmentByTag("javaClass") as LogoutDialogFragment
        // The token is read before logout, so the back end can be asked about it afterwards.
        val token = koin.get<ProfileStorage>().getToken()!!
        dialog.requireView().findViewById<android.view.View>(ua.com.bikenow.R.id.btnOk).performClick()
        // An empty stored profile shows that the local session has ended.
        awaitMain { koin.get<ProfileStorage>().getProfile() == null }
        // The phone screen is started from the application context, so the application's shadow is
        // asked, not the activity's.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className.endsWith("PhoneNumberValidationActivity"))
        // The back end no longer takes the token.
        val call = java.net.URL("${backend.url}/backend/api/paymentMethods").openConnection() as java.net.HttpURLConnection
        // The old token goes in the Authorization header as it was stored; a 401 response shows
        // the back end has revoked it.
        call.setRequestProperty("Authorization", token)
        assertEquals(401, call.responseCode)
    }

    @Test
    fun pushedChatOpensTheAppealsChat() {
        // Creates an appeal in the first category that needs no vehicle number or photo.
        val appeal = runBlocking {
            val reports = koin.get<ReportRepository>()
            val category = reports.getReportCategories().first { !it.bikeNumberRequired && !it.photoRequired }
            reports.createAppeal(ReportModel(categoryId = category.id, description = "Refund please"))
        }
        // OpenDetails with the appeal's id makes the support screen go straight to that appeal's
        // chat.
        val support = Robolectric.buildActivity(SupportActivity::class.java,
            SupportActivity.createIntent(RuntimeEnvironment.getApplication(), SupportActivity.NavDestination.OpenDetails, appeal.id)).setup().get()
        awaitMain { support.shown(ua.com.bikenow.R.id.supportNavHostFragment) is ChatFragment }
        val chat = support.shown(ua.com.bikenow.R.id.supportNavHostFragment) as ChatFragment
        // A non-empty adapter shows that the chat's messages loaded.
        awaitMain { chat.adapter.itemCount > 0 }
    }

    @Test
    fun newsListOpensAnEventsDetails() {
        // ListDestination is paired with -1L, since the list needs no event id.
        val events = Robolectric.buildActivity(EventsActivity::class.java,
            EventsActivity.createIntent(RuntimeEnvironment.getApplication(), EventsActivity.NavDestination.ListDestination, -1L)).setup().get()
        awaitMain { events.shown(ua.com.bikenow.R.id.supportNavHostFragment) is EventsListFragment }
        val list = events.shown(ua.com.bikenow.R.id.supportNavHostFragment) as EventsListFragment
        awaitMain { list.adapterLazy.itemCount > 0 }
        // A pushed news item (or one picked by id) is loaded and its details shown.
        events.viewModel.loadById(list.adapterLazy.items.first { (it as EventModel).link.isNullOrEmpty() }.let { (it as EventModel).id.toLong() })
        awaitMain { events.shown(ua.com.bikenow.R.id.supportNavHostFragment) is EventDetailsFragment }
    }

    @Test
    fun pushNotificationOpensTheMapWithItsNavigation() {
        // Builds and creates the messaging service, so onMessageReceived can be called the way the
        // platform would call it.
        val service = Robolectric.buildService(NVSPFirebaseMessagingService::class.java).create().get()
        // A RemoteMessage built from a Bundle carries the data keys that the service reads.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("notification_title", "Support")
            putString("notification_message", "New answer")
            putString("template_type", "COMPLAINT_CHAT_MESSAGE")
            putString("complaintId", "42")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() checks that exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        // The shadow exposes the intent saved in the notification's PendingIntent.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MapActivity::class.java.name, intent.component!!.className)
        assertEquals("COMPLAINT_CHAT_MESSAGE", intent.getStringExtra("notification_navigation"))
        // The complaint id arrives as the string "42" and is stored as the Long 42; the default 0
        // would mean the extra is missing.
        assertEquals(42L, intent.getLongExtra("notification_navigation_id", 0))
        assertEquals("New answer", intent.getStringExtra("notification_message"))
    }

    /** Clicks the row at [position] as the list would show it. */
    private fun RecyclerView.clickRow(position: Int) {
        // Binding a fresh holder works for any position with no measure or layout, unlike
        // findViewHolderForAdapterPosition.
        val adapter = adapter!!
        val row = adapter.createViewHolder(this, adapter.getItemViewType(position))
        adapter.bindViewHolder(row, position)
        row.itemView.performClick()
    }

    @Test
    fun reportCategoryOpensItsForm() {
        // The default intent opens the report flow at its category list.
        val report = Robolectric.buildActivity(ReportActivity::class.java,
            ReportActivity.createDefaultIntent(RuntimeEnvironment.getApplication())).setup().get()
        awaitMain { report.shown(ua.com.bikenow.R.id.reportNavHostFragment) is ReportListFragment }
        val list = report.shown(ua.com.bikenow.R.id.reportNavHostFragment) as ReportListFragment
        // The back end offers three report categories.
        awaitMain { list.adapter.itemCount == 3 }
        // Row 0 is the damaged-vehicle category, whose form is checked below.
        list.binding.rvList.clickRow(0)
        awaitMain { report.shown(ua.com.bikenow.R.id.reportNavHostFragment) is ReportFormFragment }
        val form = report.shown(ua.com.bikenow.R.id.reportNavHostFragment) as ReportFormFragment
        // The damaged-vehicle form offers its three types.
        awaitMain { form.reportTypeAdapter.itemCount == 3 }
    }

    @Test
    fun cooperationRequestIsSentFromTheForm() {
        // The cooperation screen opens at its list of request kinds.
        val cooperation = Robolectric.buildActivity(CooperationActivity::class.java).setup().get()
        awaitMain { cooperation.shown(ua.com.bikenow.R.id.cooperationNavHostFragment) is CooperationListFragment }
        val list = cooperation.shown(ua.com.bikenow.R.id.cooperationNavHostFragment) as CooperationListFragment
        awaitMain { list.adapter.itemCount > 0 }
        list.binding.recyclerView.clickRow(0)
        awaitMain { cooperation.shown(ua.com.bikenow.R.id.cooperationNavHostFragment) is CooperationFormFragment }
        val form = cooperation.shown(ua.com.bikenow.R.id.cooperationNavHostFragment) as CooperationFormFragment
        // The typed request is kept when the keyboard is closed with back.
        form.binding.inputField.setText("Bikes for 20 people")
        // A back key-up before the IME handles it stands in for closing the keyboard; the typed
        // text must survive it.
        form.binding.inputField.onKeyPreIme(android.view.KeyEvent.KEYCODE_BACK, android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        // The confirm button turns on only once the request text is kept.
        awaitMain { form.binding.confirmButton.isEnabled }
        form.binding.confirmButton.performClick()
        // The success dialog is shown in the form's parent fragment manager.
        awaitMain { form.parentFragmentManager.fragments.any { it is CooperationSuccessDialog } }
    }
}
