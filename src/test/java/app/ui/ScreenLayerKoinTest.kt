/*
 * Starts Koin with the app's eight modules under Robolectric and checks each named screen class.
 * Classes are looked up with Class.forName, so a renamed or removed class ends the test with
 * ClassNotFoundException instead of a failed assertion. Names in noParameters are resolved
 * plainly, and those in withParameters are resolved with one injected value. Those in definedOnly
 * are only looked up as keys in the instance registry. Koin is stopped before the start and after
 * the test, because its context is global to the JVM.
 */
package app.ui

import by.solrivo.domain.models.CountryCode
import by.solrivo.domain.models.ReportCategoryModel
import by.solrivo.domain.models.ReportModel
import by.solrivo.ui.screens.registration.phoneNumberValidation.phoneNumber.countryCode.CountryCodeDto
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import app.di.AppModules
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.definition.indexKey
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The ui module, loaded with the other modules as the app loads them, builds the view model every
 * screen asks for.
 */
@RunWith(RobolectricTestRunner::class)
class ScreenLayerKoinTest {

    /**
     * Resolving any of these also builds every dependency it pulls from the other modules, so a
     * missing definition below the ui layer fails here too.
     */
    private val noParameters = listOf(
        "app.callback.SplashViewModel", "validation.PhoneNumberValidationViewModel",
        "app.phonevalidation.PhoneNumberViewModel", "app.registration.CreateYourProfileViewModel",
        "app.ui.base.FlagViewModel", "wizard.PageViewModel", "map.MapViewModel", "app.menu.MenuViewModel",
        "parcel.states.SettingsItem", "app.scan.qr.ScanCameraState", "app.scan.coroutines.PinEntryViewModel",
        "rent.ContainerItem", "app.rent.start.StartRentViewModel", "wallet.WalletViewModel",
        "balance.BalanceViewModel", "app.recharge.RechargeViewModel", "payment.methods.PaymentMethodsViewModel",
        "app.base.EmptyViewModel", "app.placeholder.ScreenViewModel", "app.coupon.ActivateCouponViewModel",
        "app.profile.edit.EditProfileViewModel", "app.email.EmailViewModel", "app.payment.coroutines.PaymentPresenter",
        "torlavio.ProfileViewModel", "liqpay.LiqPayViewModel", "app.payment.adyen.AdyenViewModel",
        "app.stripe.InitStripeViewModel", "app.payment.fondy.PaymentViewModel", "app.promotions.base.PromotionsBaseViewModel",
        "app.screens.history.HistoryItemViewModel", "app.complaint.ComplaintViewModel", "app.ui.faq.FaqViewModel",
        "app.events.EventsViewModel", "app.events2.EventsViewModel", "reports.ReportListViewModel",
        "app.list.CooperationCategoryViewModel", "location.picker.SelectLocationViewModel", "app.ride.RideViewModel",
        "textlimit.CharLimitViewModel", "app.ui.parking.CatalogViewModel", "app.ui.history.RideHistoryViewModel",
        "subscriptions.RecyclerViewModel", "app.subscriptions.SubscriptionHandler", "promotions.PromotionsActivityViewModel",
        "app.promotions2.PromotionsListViewModel", "app.ui.settings.RideSettingsFragment", "paydebt.PayDebtViewModel"
    )

    /**
     * Handed unchanged to both form view models as their single parameter.
     */
    private val category = ReportCategoryModel(false, false, false, false, "", 1, "", "", emptyList())

    /**
     * Each value is wrapped by parametersOf and handed to the definition, so its runtime type must
     * match what the definition reads, for example a Long for PenaltiesListViewModel rather than
     * an Int.
     */
    private val withParameters = mapOf(
        "report.ReportDetailViewModel" to ReportModel(),
        "viewmodels.CooperationViewModel" to ReportModel(),
        "app.penalties2.PenaltiesListViewModel" to 1L,
        "app.ui.countrycode.CountryCodeViewModel" to CountryCodeDto(CountryCode("Belarus", "BY", "+375", null)),
        "report.ReportFormViewModel" to category,
        "app.report.CooperationFormViewModel" to category
    )

    /**
     * These take a ride, appeal, event or similar model from their screen's arguments; the module
     * must hold a definition for each.
     */
    private val definedOnly = listOf(
        "app.authcode.AuthCodeViewModel", "app.history.HistoryDetailsViewModel", "eventdetails.EventItem",
        "app.penalties.PenaltyDetailsState", "app.ride.rating.RideRatingViewModel", "ui.finishride.RideDetailsViewModel",
        "app.paydebt.PayDebtDetailViewModel", "app.appeals.chat.ChatViewModel", "app.subscription.BuySubscriptionViewModel",
        "app.promotions.PromotionDetailsViewModel"
    )

    /**
     * Leaves no global Koin context behind for the next test in the same JVM.
     */
    @After
    fun tearDown() {
        stopKoin()
    }

    /**
     * Needed because indexKey and the instance registry are Koin internal API.
     */
    @OptIn(KoinInternalApi::class)
    @Test
    fun everyScreenViewModelResolves() {
        // Leaving a module out would make any definition that depends on it fail to resolve.
        val modules = listOf(
            AppModules.uiModule, AppModules.domainModule, AppModules.repositoriesModule, AppModules.servicesModule,
            AppModules.platformModule, AppModules.featuresModule, AppModules.storageModule, AppModules.dataModule
        )
        // startKoin throws when a global context already exists, for instance one started while
        // the Robolectric application was created, so any such context is stopped first.
        stopKoin()
        val koin = startKoin {
            // Definitions that ask for a Context receive the Robolectric application.
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin

        // koin.get throws when no definition matches, so a failure usually shows up as an
        // exception; the class name is only the assertion message.
        noParameters.forEach { name ->
            assertNotNull(name, koin.get<Any>(Class.forName(name).kotlin, null, null))
        }
        // The lambda builds the parameters for this one resolution only.
        withParameters.forEach { (name, parameter) ->
            assertNotNull(name, koin.get<Any>(Class.forName(name).kotlin, null) { parametersOf(parameter) })
        }
        // These are not instantiated, since they need screen arguments; the test only proves a
        // definition was registered.
        definedOnly.forEach { name ->
            val key = indexKey(Class.forName(name).kotlin, null, named("_"))
            // The key combines the class, no type qualifier and the scope qualifier named "_", so
            // it matches only a definition registered under exactly that combination;
            // GlobalContext.get() returns the Koin started above.
            assertTrue(name, GlobalContext.get().instanceRegistry.instances.containsKey(key))
        }
    }
}
