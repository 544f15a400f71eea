package by.solrivo.ui.screens

import android.os.Looper
import app.callback.SplashViewModel
import app.datasource.ProfileStorage
import app.di.AppModule
import app.di.CacheModule
import app.di.DatabaseModule
import app.di.FeaturesModuleInit
import app.di.PhoneNumberViewModelDefinition
import app.di.PlatformModuleInit
import app.di.ReportViewModelProvider
import app.di.RepositoriesModuleInit
import app.di.ScreenViewModelDefinition
import app.di.ServicesModuleInit
import app.exception.InvalidSmsCodeError
import app.gateway.ProfileRepository
import app.mapping.RegisterUserUseCase
import app.phonevalidation.nextClickCoroutine
import app.registration.CreateYourProfileViewModel
import app.registration.nextClick
import by.solrivo.domain.models.AuthStatus
import by.solrivo.domain.models.BirthDate
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RegistrationStatus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.parameter.emptyParametersHolder
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.StandInBackend
import java.time.Duration
import java.util.Calendar

/**
 * Start and sign-in jobs against the stand-in back end: routing by stored status, phone + SMS
 * sign-in, profile creation.
 */
@RunWith(RobolectricTestRunner::class)
class StartAndSignInTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    @Before
    fun startApp() {
        stopKoin()
        startKoin {
            androidContext(app)
            modules(
                listOf(
                    AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE, CacheModule.INSTANCE,
                    FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
                ).map { module(false, false, it as Module.() -> Unit) }
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private inline fun <reified T : Any> get(): T = GlobalContext.get().get()

    @OptIn(KoinInternalApi::class)
    private val scope get() = GlobalContext.get().scopeRegistry.rootScope

    /** Runs the main looper until the condition holds (coroutines and Room answer on it). */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        fail("condition not reached")
    }

    private fun newPhone() = "50" + (1000000 + (System.nanoTime() % 8000000))

    /** Phone number screen, then the code from the back end's test hook: an AuthPhone session. */
    private fun signIn(): PhoneNumber {
        val phoneVm = PhoneNumberViewModelDefinition.INSTANCE.invoke(scope, emptyParametersHolder())
        // The country list comes from the back end; the default country is the network's, UA here.
        waitFor { phoneVm.selectedCountry.value != null }
        assertEquals("+380", phoneVm.selectedCountry.value!!.code)

        val local = newPhone()
        val masked = local.substring(0, 2) + " " + local.substring(2, 5) + " " + local.substring(5, 7) + " " + local.substring(7)
        phoneVm.isPhoneValid.observeForever { }
        phoneVm.phoneInput.value = local
        assertFalse("digits without the mask's spaces", phoneVm.isPhoneValid.value!!)
        phoneVm.phoneInput.value = masked
        assertTrue(phoneVm.isPhoneValid.value!!)

        runBlocking { phoneVm.nextClickCoroutine() }
        val dto = phoneVm.authCode.value!!
        assertEquals(PhoneNumber("+380", masked), dto.phoneNumber)
        assertTrue(dto.smsValidInfo.smsCodeLength > 0)

        val code = backend.smsCode("+380", local)
        val register = get<RegisterUserUseCase>()
        val wrong = (if (code[0] == '9') "0" else (code[0] + 1).toString()) + code.substring(1)
        try {
            runBlocking { register.register(wrong, dto.phoneNumber) }
            fail("a wrong code must be refused")
        } catch (e: InvalidSmsCodeError) {
        }
        // The app drops a repeat of the same request within 20 ms (Robolectric's clock stands still).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val result = runBlocking { register.register(code, dto.phoneNumber) }
        assertEquals(AuthStatus.Phone, result.profile.authStatus)
        return dto.phoneNumber
    }

    @Test
    fun signInWithPhoneAndSmsCodeStoresThePhoneSession() {
        signIn()
        val storage = get<ProfileStorage>()
        assertNotNull(storage.token)
        assertEquals(AuthStatus.Phone, storage.profile.authStatus)
        assertEquals(RegistrationStatus.AuthPhone, get<ProfileRepository>().registrationStatus)
    }

    @Test
    fun createdProfileLeadsToTheWizard() {
        signIn()
        val vm = ScreenViewModelDefinition.INSTANCE.invoke(scope, emptyParametersHolder()) as CreateYourProfileViewModel
        vm.isFormValid.observeForever { }
        vm.firstNameInput.value = "Ann"
        vm.lastNameInput.value = "Lee"
        vm.emailInput.value = "ann@example.com"
        vm.birthDateInput.value = BirthDate.fromCalendar(Calendar.getInstance().apply { add(Calendar.YEAR, -20) })
        assertTrue(vm.isFormValid.value!!)

        var saved = false
        vm.profileSaved.observeForever { saved = true }
        vm.nextClick()
        waitFor { saved }
        assertEquals("Ann", get<ProfileStorage>().profile.firstName)
        assertEquals(RegistrationStatus.WizardNotCompleted, get<ProfileRepository>().registrationStatus)
    }

    private fun splashRoute(): String {
        val vm = ReportViewModelProvider.INSTANCE.invoke(scope, emptyParametersHolder())
        val fired = mutableListOf<String>()
        vm.notAuthStatus.observeForever { fired.add("NotAuth") }
        vm.authPhoneStatus.observeForever { fired.add("AuthPhone") }
        vm.wizardNotCompletedStatus.observeForever { fired.add("WizardNotCompleted") }
        vm.authFullStatus.observeForever { fired.add("AuthFull") }
        shadowOf(Looper.getMainLooper()).idle()
        return fired.single()
    }

    @Test
    fun splashRoutesByTheStoredStatus() {
        val storage = get<ProfileStorage>()
        storage.setToken(null)
        storage.setProfile(null)
        assertEquals("NotAuth", splashRoute())

        signIn()
        assertEquals("AuthPhone", splashRoute())

        storage.setProfile(storage.profile.copy(authStatus = AuthStatus.Authenticated))
        storage.setNotificationsEnabled(false)
        assertEquals("WizardNotCompleted", splashRoute())

        // The wizard's last page sets this flag. (The splash's AuthFull branch also asks Firebase
        // for the push token; Firebase is not set up in this build, so only the status is checked.)
        storage.setNotificationsEnabled(true)
        assertEquals(RegistrationStatus.AuthFull, get<ProfileRepository>().registrationStatus)
    }
}
