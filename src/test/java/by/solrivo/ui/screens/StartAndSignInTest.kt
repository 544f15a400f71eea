package by.solrivo.ui.screens

import android.app.Activity
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.datasource.ProfileStorage
import app.di.AppModules
import app.gateway.ProfileRepository
import by.solrivo.domain.models.AuthStatus
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RegistrationStatus
import by.solrivo.ui.screens.map.MapActivity
import by.solrivo.ui.screens.registration.createYourProfile.CreateYourProfileActivity
import by.solrivo.ui.screens.registration.phoneNumberValidation.PhoneNumberValidationActivity
import by.solrivo.ui.screens.registration.phoneNumberValidation.authCode.AuthCodeFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.PhoneNumberFragment
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDialog
import by.solrivo.ui.screens.registration.wizard.WizardActivity
import by.solrivo.ui.screens.splash.SplashActivity
import by.solrivo.ui.screens.web.AgreementWebActivity
import by.solrivo.ui.screens.web.PolconfWebActivity
import by.solrivo.ui.screens.web.TermsWebActivity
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
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import testing.awaitMain
import ua.com.bikenow.R
import java.time.Duration

/**
 * Start, sign-in, profile, onboarding and terms screens, with the modules the app loads, against
 * the stand-in back end.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private lateinit var koin: Koin

    @Before
    fun setUp() {
        // Stops any leftover Koin context, since startKoin would throw if one were still running.
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(
                AppModules.uiModule, AppModules.domainModule, AppModules.repositoriesModule, AppModules.servicesModule,
                AppModules.platformModule, AppModules.featuresModule, AppModules.storageModule, AppModules.dataModule
            )
        }.koin
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * The nav host's primary navigation fragment is the current destination; the cast fails on an
     * activity without the phone validation nav host.
     */
    private fun FragmentActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.phoneNumberValidationNavHostFragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * nextStartedActivity removes the intent it returns, so a second call sees the next start or
     * null.
     */
    private fun Activity.started(): String? = shadowOf(this).nextStartedActivity?.component?.className

    /**
     * A getter, so each read gets the repository's current status.
     */
    private val status get() = koin.get<ProfileRepository>().registrationStatus

    /**
     * Registers a new phone with no UI at all, leaving the user at the stage right after phone
     * confirmation.
     */
    private fun signIn() = runBlocking {
        val users = koin.get<ProfileRepository>()
        // The suffix is 1000000 plus nanoTime modulo 8000000, which is 7 digits from 1000000 to
        // 8999999; with a remainder of 234567 the local number is "501234567".
        val phone = PhoneNumber("+380", "50" + (1000000 + System.nanoTime() % 8000000))
        users.requestSmsCode(phone)
        users.registerPhone(backend.smsCode(phone.code, phone.localPhone), phone)
    }

    @Test
    fun phoneAndSmsCodeSignInOpensProfileCreation() {
        // A network country that is not listed still gives a country, so the phone can be typed.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("fr")
        val activity = Robolectric.buildActivity(PhoneNumberValidationActivity::class.java).setup().get()
        // Waits until the phone screen has picked a country from the network country.
        awaitMain { (activity.shown() as? PhoneNumberFragment)?.viewModel?.selectedCountry?.value != null }
        val phoneScreen = activity.shown() as PhoneNumberFragment
        // The country button opens the country list over the phone screen; a pick comes back to it.
        phoneScreen.binding.countryButton.performClick()
        // The country list opens in the phone screen's child fragment manager.
        awaitMain { phoneScreen.childFragmentManager.fragments.any { it is CountryCodeDialog } }
        val countries = phoneScreen.childFragmentManager.fragments.filterIsInstance<CountryCodeDialog>().single()
        // Dragging the sheet down fades its toolbar; the rest of the sheet stays as it is.
        countries.onSlide(countries.requireView(), -1f)
        assertEquals(0f, countries.binding.toolbarContainer.alpha, 0f)
        assertEquals(1f, countries.binding.root.alpha, 0f)
        // The list holds four countries once loaded.
        awaitMain { countries.viewModel.filteredCountries.value?.size == 4 }
        val list = countries.binding.countryList
        // Measure and layout create the rows, so the row at position 2 has a holder to click.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        // UA (picked) comes first, then the rest by name: Germany, Poland, United States.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        awaitMain { phoneScreen.viewModel.selectedCountry.value!!.cc == "PL" }
        // Puts back the country at index 0, so the phone is checked against that country's mask.
        phoneScreen.viewModel.selectedCountry.value = countries.viewModel.filteredCountries.value!![0].countryCode
        // The default country (UA, from the back end's list) sets the mask "## ### ## ##".
        val local = "50" + (1000000 + System.nanoTime() % 8000000)
        // isPhoneValid is read through value below, so it needs an active observer.
        phoneScreen.viewModel.isPhoneValid.observeForever { }
        phoneScreen.viewModel.phoneInput.value = local
        // Nine plain digits do not match the mask, so the phone is not valid.
        assertFalse(phoneScreen.viewModel.isPhoneValid.value!!)
        // Breaks the number into 2, 3, 2 and 2 digits, so "501234567" becomes "50 123 45 67" and
        // matches the mask.
        phoneScreen.viewModel.phoneInput.value = "${local.take(2)} ${local.substring(2, 5)} ${local.substring(5, 7)} ${local.substring(7)}"
        assertTrue(phoneScreen.viewModel.isPhoneValid.value!!)
        phoneScreen.binding.saveButton.performClick()
        awaitMain { activity.shown() is AuthCodeFragment }

        val codeScreen = activity.shown() as AuthCodeFragment
        val code = backend.smsCode("+380", local)
        // Maps each digit to its keypad button, so the code is entered through the screen's own
        // buttons.
        val keys = mapOf('0' to R.id.num_0, '1' to R.id.num_1, '2' to R.id.num_2, '3' to R.id.num_3, '4' to R.id.num_4,
            '5' to R.id.num_5, '6' to R.id.num_6, '7' to R.id.num_7, '8' to R.id.num_8, '9' to R.id.num_9)
        // Clicks one keypad button for each digit; a character outside 0–9 makes getValue throw.
        fun type(digits: String) = digits.forEach { codeScreen.requireView().findViewById<View>(keys.getValue(it)).performClick() }
        // A wrong code is refused and cleared; the right one confirms the phone.
        type((if (code[0] == '9') "0" else "${code[0] + 1}") + code.drop(1))
        awaitMain { codeScreen.viewModel.codeInput.value == "" }
        assertEquals(RegistrationStatus.NotAuth, status)
        // Moves the test clock on by a second before the second try, so the confirmation request
        // is not dropped as a repeat of the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        type(code)
        awaitMain { status == RegistrationStatus.AuthPhone }
        // peekNextStartedActivity leaves the intent in place, so started() can still take it on
        // the next line.
        awaitMain { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CreateYourProfileActivity::class.java.name, activity.started())
    }

    @Test
    fun createdProfileOpensTheWizardAndTheWizardTheMap() {
        // The profile screen needs a confirmed phone session, which signIn sets up.
        signIn()
        val profile = Robolectric.buildActivity(CreateYourProfileActivity::class.java).setup().get()
        // Runs the screen's pending main-thread work before the fields are typed.
        shadowOf(Looper.getMainLooper()).idle()
        profile.binding.nameInput.setText("Ann")
        profile.binding.surnameInput.setText("Lee")
        profile.binding.emailInput.setText("ann@example.com")
        profile.binding.phoneInput.setText("01022000")
        // Waits for the form's validity check before submitting.
        awaitMain { profile.viewModel.isFormValid.value == true }
        profile.binding.submitButton.performClick()
        awaitMain { shadowOf(profile).peekNextStartedActivity() != null }
        assertEquals(WizardActivity::class.java.name, profile.started())
        assertEquals("Ann", koin.get<ProfileStorage>().profile.firstName)
        // A saved profile moves the status on to the point where the wizard is still to be done.
        assertEquals(RegistrationStatus.WizardNotCompleted, status)

        // Onboarding: every page advances; the last page's button opens the map.
        val wizard = Robolectric.buildActivity(WizardActivity::class.java).setup().get()
        val pages = wizard.viewModel.pages.value!!.size
        // Advances pages − 1 times; with four pages, three steps land on index 3, the last page.
        repeat(pages - 1) { wizard.goToNextStep(); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(pages - 1, wizard.binding.viewPager.currentItem)
        // single() requires exactly one resumed finishing page among those attached.
        val last = wizard.supportFragmentManager.fragments.filterIsInstance<wizard.FinishWizardFragment>().single { it.isResumed }
        last.binding.nextButton.performClick()
        assertEquals(MapActivity::class.java.name, wizard.started())
        assertEquals(RegistrationStatus.AuthFull, status)
    }

    @Test
    fun splashOpensTheScreenOfTheStoredStatus() {
        val storage = koin.get<ProfileStorage>()
        // Each call builds a new splash activity, so it routes by the status stored at that
        // moment.
        fun route() = Robolectric.buildActivity(SplashActivity::class.java).setup().get().started()
        assertEquals(PhoneNumberValidationActivity::class.java.name, route())
        // The steps build on each other: a confirmed phone, then an authenticated profile, then
        // enabled notifications, which brings the status to AuthFull.
        signIn()
        assertEquals(CreateYourProfileActivity::class.java.name, route())
        storage.setProfile(storage.profile.copy(authStatus = AuthStatus.Authenticated))
        assertEquals(WizardActivity::class.java.name, route())
        storage.setNotificationsEnabled(true)
        assertEquals(RegistrationStatus.AuthFull, status)
        assertEquals(MapActivity::class.java.name, route())
    }

    @Test
    fun termsPagesLoadTheirAddresses() {
        listOf(
            AgreementWebActivity::class.java to "https://rental.example/terms-and-conditions/",
            TermsWebActivity::class.java to "https://rental.example/polotic-oferta/",
            PolconfWebActivity::class.java to "https://rental.example/polotic-confedecialnost/"
        ).forEach { (page, url) ->
            val activity = Robolectric.buildActivity(page).setup().get()
            // The WebView shadow reports the last URL the page loaded, which must be the address
            // paired with it.
            assertEquals(url, shadowOf(activity.findViewById<WebView>(R.id.vWebView)).lastLoadedUrl)
        }
    }
}
