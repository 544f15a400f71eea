package by.solrivo.ui.screens

import android.location.Location
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.appeals.chat.ChatViewModel
import app.appeals.chat.sendTextMessage
import app.complaint.ComplaintViewModel
import app.complaint.openDetails
import app.di.AppModule
import app.di.AppealViewModelDefinition
import app.di.BalanceViewModelDefinition
import app.di.CacheModule
import app.di.CategoryDetailViewModelProvider
import app.di.DatabaseModule
import app.di.EventsViewModelProvider
import app.di.FeaturesModuleInit
import app.di.HistoryItemViewModelFactory
import app.di.HistoryViewModelDefinition
import app.di.HistoryViewModelFactory
import app.di.MenuViewModelFactory
import app.di.PlatformModuleInit
import app.di.ProviderViewModelFactory
import app.di.ReportDetailViewModelProvider
import app.di.RepositoriesModuleInit
import app.di.ScheduleViewModelProvider
import app.di.SearchViewModelDefinition
import app.di.ServicesModuleInit
import app.di.SessionViewModelDefinition
import app.di.StatsViewModelDefinition
import app.datasource.ProfileStorage
import app.email.changeEmail
import app.events2.EventsViewModel
import app.events2.markEventRead
import app.gateway.ProfileRepository
import app.gateway.ReportRepository
import app.gateway.RideRepository
import app.gateway.VehicleRepository
import app.history.HistoryDetailsViewModel
import app.menu.MenuViewModel
import app.payment.coroutines.AddFondyMethodCoroutine
import app.profile.edit.EditProfileViewModel
import app.report.sendReport
import app.screens.history.HistoryItemViewModel
import app.ui.base2.BaseViewModel
import app.ui.faq.FaqViewModel
import app.exception.BikeNumberMissedException
import report.ReportDetailViewModel
import report.ReportFormViewModel
import reports.ReportListViewModel
import java.io.File
import appeals.AppealsViewModel
import appeals.getMyComplaints
import by.solrivo.domain.models.AppealModel
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.ChatMessageModel
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.ReportModel
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import testing.awaitMain
import testing.signInNewUser
import java.time.Duration

/**
 * The menu and support jobs (profile and e-mail, ride history, news, FAQ and appeals, support
 * chat) through their view models and coroutines as the DI modules build them,
 * against the stand-in back end, each as a freshly signed-in user.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class MenuSupportJobsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    /**
     * Set in setUp; any use before setUp throws UninitializedPropertyAccessException.
     */
    private lateinit var koin: Koin
    /**
     * This is a getter, so each call reads the root scope of the Koin started for the current
     * test, not one from an earlier test.
     */
    private val scope get() = koin.scopeRegistry.rootScope

    /**
     * Each INSTANCE object is cast, unchecked, to a module declaration lambda; an object of
     * another type fails with ClassCastException when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        // Wraps each declaration lambda into its own Koin module, with both flags false, before
        // startKoin loads them.
        val modules = listOf(
            AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE, CacheModule.INSTANCE,
            FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
        ).map { module(false, false, it as Module.() -> Unit) }
        // Clears any Koin context left by an earlier test, since startKoin throws if a context is
        // already running.
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        // Gives each test a fresh signed-in user, so rides, appeals and news state from other
        // tests never show up in its lists.
        koin.signInNewUser(backend)
    }

    @After
    fun tearDown() {
        // Koin's global context outlives a single Robolectric test, so it is stopped here to let
        // the next setUp start clean.
        stopKoin()
    }

    /** Moves the test clock on: the client drops a repeat of the same address within 20 ms. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * Creates an appeal in the first category that needs neither a vehicle number nor a photo, and
     * returns the saved AppealModel with its id and chat id.
     */
    private fun firstCategoryAppeal(): AppealModel = runBlocking {
        val reports = koin.get<ReportRepository>()
        // The payment question needs no vehicle, photo or type.
        val category = reports.getReportCategories().first { !it.bikeNumberRequired && !it.photoRequired }
        reports.createAppeal(ReportModel(categoryId = category.id, description = "Brakes squeak"))
    }

    @Test
    fun menuListsItsEntriesAndKeepsTheSession() {
        // The factory is invoked directly on the root scope with no parameters; a result of
        // another type fails the cast.
        val menu = MenuViewModelFactory.INSTANCE.invoke(scope, parametersOf()) as MenuViewModel
        // Profile, top-up, trips, news, support (MenuLabels codes).
        assertEquals(listOf(1, 7, 2, 3, 5), menu.menuItems.value!!.map { it.menu })
        // An empty observer keeps the LiveData active, so its value is delivered; without one, a
        // mapped or mediated value would stay unset.
        menu.name.observeForever { }
        // A loaded balance shows that the menu's first requests have answered.
        awaitMain { menu.balance.value != null }
        // A new user has no name yet, and the menu shows none.
        assertEquals("", menu.name.value)
        // Moves the clock past the drop window, so the refresh below is not dropped as a repeat of
        // the menu's own profile request.
        settle()
        // Opening the menu refreshes the profile; the session stays valid afterwards.
        runBlocking { koin.get<ProfileRepository>().refreshProfile() }
        // Asserts that the token stays stored after the refresh, so the session was not cleared.
        assertTrue(koin.get<ProfileStorage>().getToken() != null)
    }

    @Test
    fun profileNameAndEmailAreChangedAndTheEmailVerified() {
        // The object returned here is used as the profile editor view model, as the cast states.
        val edit = StatsViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as EditProfileViewModel
        // hasChanges is read below through value, so it needs an active observer.
        edit.hasChanges.observeForever { }
        awaitMain { edit.profile.value != null }
        settle()
        edit.firstName.value = " Ann "
        edit.lastName.value = "Lee"
        // A new user's loaded profile has no name, so the typed names differ from it and
        // hasChanges turns true.
        assertTrue(edit.hasChanges.value!!)
        edit.performChangeProfile()
        awaitMain { edit.profile.value?.firstName == "Ann" }
        // A picked photo becomes the avatar.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "me.png")
        // Writes an 8×8 PNG into the cache directory to act as the photo the user picked.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Settles before the upload, so the avatar request is not taken as a repeat.
        settle()
        edit.addAvatarEvent(Uri.fromFile(photo), null)
        awaitMain { edit.profile.value?.avatarUrl != null }

        // The e-mail view model is used untyped; only its canSubmit, email and resultEvent members
        // are touched.
        val email = ProviderViewModelFactory.INSTANCE.invoke(scope, parametersOf())
        email.canSubmit.observeForever { }
        // "ann@" has no domain, so canSubmit is false; the full address then makes it true.
        email.email.value = "ann@"
        assertFalse(email.canSubmit.value!!)
        email.email.value = "ann@example.com"
        assertTrue(email.canSubmit.value!!)
        var done = false
        // Any emission of resultEvent marks the change as done.
        email.resultEvent.observeForever { done = true }
        // The same view model fills all three parameters of changeEmail. runBlocking waits for the
        // call to finish, so done can be checked right after.
        runBlocking { changeEmail(email, email, email) }
        assertTrue(done)
        val session = koin.get<ProfileStorage>()
        // The stored profile takes the new address at once, but it is not yet verified; the ==
        // true check also lets a null flag count as unverified.
        assertEquals("ann@example.com", session.getProfile()!!.email)
        assertFalse(session.getProfile()!!.emailVerified == true)

        // The verification mail is asked for from the profile screen; its link verifies the address.
        var resent = false
        // Any emission of resendStatus counts as the mail having been sent.
        edit.resendStatus.observeForever { resent = true }
        edit.performResendVerificationEmail()
        awaitMain { resent }
        // Asks the back end's test mail endpoint for the mail to this address and takes the "link"
        // value out of its JSON with a regex; if there is no link, !! fails the test.
        val link = Regex("\"link\"\\s*:\\s*\"([^\"]+)\"").find(backend.get("backend/test/email?email=ann@example.com"))!!.groupValues[1]
        // Opening the link verifies the address on the back end, and refreshProfile brings the new
        // flag into local storage.
        backend.visit(link)
        runBlocking { koin.get<ProfileRepository>().refreshProfile() }
        assertTrue(session.getProfile()!!.emailVerified == true)
    }

    @Test
    fun finishedRideIsListedAndItsDetailsLoad() {
        // A new user needs a name, a payment method and an active coupon before renting, and this
        // block sets all three up.
        runBlocking {
            koin.get<ProfileRepository>().updateProfile(ChangeProfileModel(firstName = "Ann", lastName = "Lee"))
            val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
            AddFondyMethodCoroutine(choice).execute()
            backend.visit((choice.fondyHandler.value as PaymentInitFondyModel).checkoutUrl)
            koin.get<ProfileRepository>().activateCoupon("WELCOME50")
        }
        val start = Location("test").apply { latitude = 50.4503; longitude = 30.523 }
        val ride = runBlocking { koin.get<VehicleRepository>().rentVehicle("100001", start, null) }
        val rides = koin.get<RideRepository>()
        // Polls the back end until the ride's status differs from the status returned by
        // rentVehicle, and only then finishes the ride.
        awaitMain { runBlocking { rides.findRideById(ride.id.toLong()).status != ride.status } }
        runBlocking { rides.finishRide(ride.id) }

        val list = HistoryItemViewModelFactory.INSTANCE.invoke(scope, parametersOf()) as HistoryItemViewModel
        awaitMain { list.historyItems.value?.isNotEmpty() == true }
        // single() holds because the fresh user has this one ride; a second ride would fail it.
        val item = list.historyItems.value!!.single()
        // Both ids are converted to Long because the ride and the history item use different id
        // types.
        assertEquals(ride.id.toLong(), item.id.toLong())

        // parametersOf(item) passes the chosen list item into the details view model.
        val details = HistoryViewModelFactory.INSTANCE.invoke(scope, parametersOf(item)) as HistoryDetailsViewModel
        awaitMain { details.mutableSelectedRide.value != null }
        assertEquals(ride.id, details.mutableSelectedRide.value!!.id)
    }

    @Test
    fun newsAreListedAndAnOpenedOneIsMarkedSeen() {
        val news = EventsViewModelProvider.INSTANCE.invoke(scope, parametersOf()) as EventsViewModel
        awaitMain { news.eventsLive.value!!.isNotEmpty() }
        // Takes the first unread event; if the back end has no unread news, this throws
        // NoSuchElementException.
        val unread = news.eventsLive.value!!.first { !it.read }
        // markEventRead updates the view model's own list at once, which the next assertion
        // checks.
        runBlocking { news.markEventRead(unread.id) }
        assertTrue(news.eventsLive.value!!.first { it.id == unread.id }.read)

        // The back end remembers it for the next list.
        val again = EventsViewModelProvider.INSTANCE.invoke(scope, parametersOf()) as EventsViewModel
        // A second view model loads the list again from the back end, so the read flag here comes
        // from the back end, not from local state.
        awaitMain { again.eventsLive.value!!.isNotEmpty() }
        assertTrue(again.eventsLive.value!!.first { it.id == unread.id }.read)
    }

    @Test
    fun faqLoadsAndMyAppealsListTheReportAndOpenItsChat() {
        val faq = SearchViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as FaqViewModel
        awaitMain { faq.items.value!!.isNotEmpty() }
        // FAQ items load with every entry collapsed.
        assertTrue(faq.items.value!!.none { it.opened })

        val appeal = firstCategoryAppeal()
        val appeals = HistoryViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as AppealsViewModel
        // The appeals list loads only when getMyComplaints is called, and awaitMain then waits for
        // the result.
        appeals.getMyComplaints()
        awaitMain { appeals.appeals.value!!.isNotEmpty() }
        // The fresh user has only the appeal just created, so single() checks that it is the one
        // listed.
        assertEquals(appeal.id, appeals.appeals.value!!.single().id)

        // A push about the appeal opens its chat through the support screen's view model.
        val support = BalanceViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as ComplaintViewModel
        var opened: AppealModel? = null
        // Records the AppealModel that the support view model publishes for the screen to open.
        support.items.observeForever { opened = it }
        // Settles first, so the details request is not dropped as a repeat.
        settle()
        runBlocking { support.openDetails(appeal.id) }
        assertEquals(appeal.chatId, opened!!.chatId)
    }

    @Test
    fun chatMessageIsSentAndTheSupportReplyArrives() {
        val appeal = firstCategoryAppeal()
        // parametersOf(appeal) ties the chat view model to this appeal's chat.
        val chat = AppealViewModelDefinition.INSTANCE.invoke(scope, parametersOf(appeal)) as ChatViewModel
        val pushed = mutableListOf<ChatMessageModel?>()
        // Collects every pushed message, nulls included, so the check below can look for a message
        // from the other side.
        chat.freshMessage.observeForever { pushed.add(it) }
        awaitMain { chat.chatMessages.value!!.isNotEmpty() }
        // Settles after the first load, so the send below is not dropped as a repeat.
        settle()

        runBlocking { chat.sendTextMessage(chat, "Where is my bike?", chat) }
        // An empty input box shows that the send went through the view model.
        assertEquals("", chat.inputTextMutable.value)
        // The reload right after the send asks the same address at the same (test) time, which the
        // client drops; a later reload lists the message.
        settle()
        // Reloads after the settle above, so this request falls outside the drop window.
        chat.getChatMessages()
        awaitMain { chat.chatMessages.value!!.any { it.text == "Where is my bike?" } }
        // Waits until a pushed message for this appeal's chat arrives with sender id 1.
        awaitMain { pushed.any { it != null && it.chatId == appeal.chatId && it.sender?.id == 1 } }
    }

    @Test
    fun reportWithAPhotoIsSentOnceComplete() {
        // The host detail view model starts from an empty ReportModel; loadRideReport with two
        // nulls starts a report that is not tied to any ride.
        val host = ReportDetailViewModelProvider.INSTANCE.invoke(scope, parametersOf(ReportModel())) as ReportDetailViewModel
        host.loadRideReport(null, null)
        val list = ScheduleViewModelProvider.INSTANCE.invoke(scope, parametersOf()) as ReportListViewModel
        // actionEvent carries the list of report categories once they load.
        awaitMain { list.actionEvent.value != null }
        // A damaged vehicle needs its number, a photo and a type.
        val category = list.actionEvent.value!!.first { it.bikeNumberRequired && it.photoRequired && it.types.isNotEmpty() }
        // Sends the selected report, now carrying the chosen category, through reportUpdates; the
        // form built next works from that stored report.
        list.reportUpdates.sendReport(list.selectedReport.report.value!!.copy(categoryId = category.id))

        val form = CategoryDetailViewModelProvider.INSTANCE.invoke(scope, parametersOf(category)) as ReportFormViewModel
        // The form's binding observes the stored report, which keeps it current.
        form.storedReport.observeForever { }
        // Keeps every UiState the form emits, so an error that is later replaced can still be
        // found.
        val states = mutableListOf<BaseViewModel.UiState>()
        form.state.observeForever { states.add(it) }
        var sent = false
        form.reportSent.observeForever { sent = true }
        // The first send lacks a vehicle number and a photo, so the form emits a
        // BikeNumberMissedException error and reportSent stays silent.
        runBlocking { form.sendComplaint(form, form.storedReport.value) }
        assertTrue(states.any { it is BaseViewModel.UiState.Error && it.error is BikeNumberMissedException })
        assertFalse(sent)

        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "damage.png")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Adds an 8×8 PNG as the damage photo; the wait on imageItems makes sure it was accepted
        // before the send.
        form.addImage(Uri.fromFile(photo), null)
        awaitMain { form.imageItems.value!!.isNotEmpty() }
        // Fills the vehicle number and the category's first type through updateStoredReport, which
        // completes the report.
        form.updateStoredReport.sendReport(form.storedReport.value!!.copy(number = "100001", typeId = category.types.first().id))
        runBlocking { form.sendComplaint(form, form.storedReport.value) }
        assertTrue(sent)
        // The fresh user has exactly one appeal, and it must carry the damaged-vehicle category.
        val appeal = runBlocking { koin.get<ReportRepository>().getAppeals() }.single()
        assertEquals(category.id, appeal.categoryId)
    }
}
