package app.ui

import android.content.Intent
import android.location.Location
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.coupon.ActivateCouponViewModel
import app.coupon.activateCouponCoroutine
import app.databinding.CouponInputBindingImpl
import app.databinding.PenaltyDetailsBinding
import app.databinding.UserBalanceBinding
import app.datasource.ProfileStorage
import app.di.AppModules
import app.di.CheckoutViewModelDefinition
import app.di.CheckoutViewModelProvider
import app.di.ListViewModelDefinition
import app.di.NotificationViewModelDefinition
import app.di.PenaltyViewModelProvider
import app.di.PromotionDetailsViewModelProvider
import app.di.RideViewModelProvider
import app.di.SessionViewModelDefinition
import app.di.SubscriptionByTypeViewModelDefinition
import app.dialogs.ActionDialogFragment
import app.dialogs.ErrorDialogFragment
import app.dialogs.MessageDialogFragment
import app.error.CodedException
import app.gateway.PaymentMethodRepository
import app.gateway.ProfileRepository
import app.gateway.RideRepository
import app.gateway.VehicleRepository
import app.payment.coroutines.AddFondyMethodCoroutine
import app.payment.coroutines.AddLiqpayMethodCoroutine
import app.promotions.requestAchievement
import app.subscription.performPaymentCoroutine
import app.ui.base2.BaseViewModel
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.LocationModel
import by.solrivo.domain.models.PenaltyStatus
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.Rides
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.ui.screens.coupons.CouponActivity
import by.solrivo.ui.screens.coupons.fragment.ActivateCouponFragment
import by.solrivo.ui.screens.map.payDebt.PayDebtActivity
import by.solrivo.ui.screens.map.payDebt.payDebtDetail.PayDebtDetailFragment
import by.solrivo.ui.screens.menu.profile.ProfileActivity
import by.solrivo.ui.screens.menu.profile.profileMenu.paymentCards.PaymentCardsFragment
import by.solrivo.ui.screens.payment.fondy.FondyPaymentFragment
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import by.solrivo.ui.screens.payment.models.PaymentInitLiqPayModel
import by.solrivo.ui.screens.payment.selector.PaymentCardSelectorFragment
import by.solrivo.ui.screens.penalties.PenaltiesActivity
import by.solrivo.ui.screens.penalties.details.PenaltiesDetailsFragment
import by.solrivo.ui.screens.penalties.list.PenaltiesListFragment
import by.solrivo.ui.screens.promotions.PromotionsActivity
import by.solrivo.ui.screens.promotions.details.PromotionDetailsFragment
import by.solrivo.ui.screens.promotions.list.PromotionsListFragment
import by.solrivo.ui.screens.subscriptions.SubscriptionsActivity
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.SubscriptionsByTypeFragment
import by.solrivo.ui.screens.subscriptions.fragments.subscriptionsByType.buySubscription.BuySubscriptionFragment
import by.solrivo.ui.screens.wallet.WalletActivity
import by.solrivo.ui.screens.wallet.fragments.WalletFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.RechargeFragment
import by.solrivo.ui.screens.wallet.fragments.recharge.changePaymentDialog.ChangePaymentMethodDialogFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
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
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import subscriptions.SubscriptionDurationComparator
import testing.StandInBackend
import testing.awaitMain
import testing.shown
import testing.signInNewUser
import ua.com.bikenow.R
import java.time.Duration

/**
 * The money jobs (pay a debt, penalties, balance and auto top-up, top-up, cards, subscriptions,
 * coupon, promotions, invitations) on their screens, and through their view models where a rule or
 * error path sits there, against the stand-in back end, each as a freshly signed-in user.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {

    /**
     * As a class rule, the back end is set up once for all tests in this class, and this class
     * does not reset it between tests; each test works through its own signed-in user instead.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private lateinit var koin: Koin
    /**
     * A getter rather than a stored value, so it reads the root scope of whichever container the
     * current test started, since setUp replaces koin before every test.
     */
    private val scope get() = koin.scopeRegistry.rootScope
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Stopped first because startKoin refuses to start while a global container is still
        // running, for example after a test that failed before its tearDown.
        stopKoin()
        koin = startKoin {
            androidContext(app)
            modules(
                AppModules.uiModule, AppModules.domainModule, AppModules.repositoriesModule, AppModules.servicesModule,
                AppModules.platformModule, AppModules.featuresModule, AppModules.storageModule, AppModules.dataModule
            )
        }.koin
        // Every test relies on the token of this new user; the shared back end keeps data from
        // earlier tests under other users.
        koin.signInNewUser(backend)
    }

    @After
    fun tearDown() {
        // Leaves no global container behind, so the next test's startKoin starts fresh.
        stopKoin()
    }

    /** Adds a card as the payment choice screen does: the Fondy page, opened, adds it. */
    private fun addCard() = runBlocking {
        // The view model is built straight from its definition in the root scope, with no screen
        // around it.
        val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        // Asks the back end to start a checkout; the resulting init model is left in fondyHandler.
        AddFondyMethodCoroutine(choice).execute()
        // The cast fails the test if the handler holds anything other than an init model. Visiting
        // the checkout URL plays the browser's part and completes the card on the back end.
        backend.visit((choice.fondyHandler.value as PaymentInitFondyModel).checkoutUrl)
        // The card just added is taken as the last one listed; last() throws if the list is empty.
        koin.get<PaymentMethodRepository>().getPaymentMethods().last()
    }

    /**
     * A 60-minute ride on bike 100001 (10 + 120 UAH) that ends in the park (a forbidden zone), paid
     * for by the 50 UAH coupon only: the ride stays unpaid and brings a 200 UAH penalty.
     */
    private fun unpaidRideInForbiddenZone(): RideModel = runBlocking {
        koin.get<ProfileRepository>().updateProfile(ChangeProfileModel(firstName = "Ann", lastName = "Lee"))
        val card = addCard()
        koin.get<ProfileRepository>().activateCoupon("WELCOME50")
        val start = Location("test").apply { latitude = 50.4503; longitude = 30.523 }
        val ride = koin.get<VehicleRepository>().rentVehicle("100001", start, null)
        val rides = koin.get<RideRepository>()
        // Each check queries the back end again, so the wait ends once the rental has turned into
        // a running ride.
        awaitMain { runBlocking { rides.findRideById(ride.id.toLong()).status == RentStatus.Riding } }
        rides.updateRideLocation(ride.id, LocationModel(50.441, 30.5315))
        // Advances the back-end clock by 3600 s, the 60 minutes the ride is billed for.
        backend.get("backend/test/clock?advance=3600")
        // With the card gone, finishing can draw only on the 50 UAH balance, which is less than
        // the 130 UAH the ride costs, so the ride is left unpaid.
        koin.get<PaymentMethodRepository>().deletePaymentMethod(card.id)
        // The finished ride is the value of runBlocking and so the helper's result.
        rides.finishRide(ride.id)
    }

    /**
     * Depth-first search for the first RecyclerView. A RecyclerView matches the first branch
     * before its children are searched. runCatching swallows the error from branches without a
     * list so the search moves on, and firstNotNullOf throws if no child has one.
     */
    private fun recyclerIn(view: View): RecyclerView = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { recyclerIn(view.getChildAt(it)) }.getOrNull() }
        else -> error("no list")
    }

    /** Taps the list's row [position] once the list shows [count] rows. */
    private fun tapRow(list: RecyclerView, count: Int, position: Int) {
        // Waits for the expected row count so the click does not land before the adapter is
        // filled.
        awaitMain { list.adapter?.itemCount == count }
        // Measured with zero (unspecified) specs and laid out at 1000 by 3000 by hand, so the list
        // creates view holders; without a layout pass findViewHolderForAdapterPosition returns
        // null and the !! throws.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 3000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * reified lets the is T check work inside the lambda, and crossinline is needed because
     * manager is called from within awaitMain's lambda. Passing the manager as a lambda makes
     * every check read it afresh. The result is the dialog's tvMessage text.
     */
    private inline fun <reified T : DialogFragment> Fragment.dialogText(crossinline manager: () -> androidx.fragment.app.FragmentManager): String {
        awaitMain { manager().fragments.any { it is T } }
        return manager().fragments.first { it is T }.requireView().findViewById<TextView>(R.id.tvMessage).text.toString()
    }

    @Test
    fun debtIsPaidOnThePayDebtScreen() {
        val ride = unpaidRideInForbiddenZone()
        // The helper's ride must be unpaid for the debt screen to have anything to pay.
        assertEquals(RentStatus.EndNotPaid, ride.status)
        // A new card is added and selected, since the helper deleted the card used for the ride.
        koin.get<PaymentMethodRepository>().selectMethod(addCard())
        val intent = Intent(app, PayDebtActivity::class.java).putExtra("rides", Rides(listOf(ride)))
        val activity = Robolectric.buildActivity(PayDebtActivity::class.java, intent).setup().get()
        val pay = activity.shown(R.id.payDebtNavHostFragment) as PayDebtDetailFragment
        // The pay button is pressed only once the screen has loaded a selected payment method.
        awaitMain { pay.viewModel.selectedPaymentMethod.value != null }
        pay.binding.buttonsSpredPrimaryButton.performClick()
        // The screen finishing is taken as the sign that the payment went through; the back end is
        // then asked for the ride's status.
        awaitMain { activity.isFinishing }
        assertEquals(RentStatus.Paid, runBlocking { koin.get<RideRepository>().findRideById(ride.id.toLong()) }.status)
    }

    @Test
    fun penaltyAsksForACardThenIsPaidFromItsDetails() {
        val ride = unpaidRideInForbiddenZone()
        // The view model is built with the ride id as its parameter and loads the penalties of
        // that ride.
        val penalties = RideViewModelProvider.INSTANCE.invoke(scope, parametersOf(ride.id.toLong()))
        penalties.loadPenalties(ride.id.toLong())
        awaitMain { penalties.penaltyList.value!!.isNotEmpty() }
        val penalty = penalties.penaltyList.value!!.single()
        assertEquals(200f, penalty.totalAmount)
        // Without a card the details ask for one.
        val noCard = PenaltyViewModelProvider.INSTANCE.invoke(scope, parametersOf(penalty))
        var askedForCard = false
        noCard.noCardsEvent.observeForever { askedForCard = true }
        awaitMain { askedForCard }
        val intent = Intent(app, PenaltiesActivity::class.java).putExtra("selectedRideId", ride.id.toLong())
        // On the screen, the ask's OK dismisses it and the details stay.
        val asked = Robolectric.buildActivity(PenaltiesActivity::class.java, intent).setup().get()
        // The list must have finished loading before its list view is searched for the one penalty
        // row.
        awaitMain { (asked.shown(R.id.penaltiesNavHostFragment) as PenaltiesListFragment).viewModel.state.value == BaseViewModel.UiState.Finished }
        tapRow(recyclerIn(asked.shown(R.id.penaltiesNavHostFragment)!!.requireView()), 1, 0)
        awaitMain { asked.shown(R.id.penaltiesNavHostFragment) is PenaltiesDetailsFragment }
        val askDetails = asked.shown(R.id.penaltiesNavHostFragment)!!
        // Called only to wait for the message dialog; its text is not checked.
        askDetails.dialogText<MessageDialogFragment> { askDetails.parentFragmentManager }
        askDetails.parentFragmentManager.fragments.first { it is MessageDialogFragment }.requireView().findViewById<View>(R.id.btnOk).performClick()
        awaitMain { askDetails.parentFragmentManager.fragments.none { it is MessageDialogFragment } }
        // The same details fragment is still shown, so dismissing the ask did not navigate away.
        assertSame(askDetails, asked.shown(R.id.penaltiesNavHostFragment))

        // With a card on file, a second screen is opened on the same intent to pay the penalty.
        addCard()
        val activity = Robolectric.buildActivity(PenaltiesActivity::class.java, intent).setup().get()
        val list = activity.shown(R.id.penaltiesNavHostFragment) as PenaltiesListFragment
        // The list loads once as it is shown: no repeat of its request is cancelled into an error.
        awaitMain { list.viewModel.state.value == BaseViewModel.UiState.Finished }
        // A repeated request would surface as an ErrorDialogFragment; none may be present once the
        // list has finished.
        assertTrue(list.parentFragmentManager.fragments.none { it is ErrorDialogFragment })
        tapRow(recyclerIn(list.requireView()), 1, 0)
        awaitMain { activity.shown(R.id.penaltiesNavHostFragment) is PenaltiesDetailsFragment }
        val details = activity.shown(R.id.penaltiesNavHostFragment) as PenaltiesDetailsFragment
        // The pay button is pressed only once the details have loaded the payment method to pay
        // with.
        awaitMain { details.viewModel.paymentMethodModel.value != null }
        (details.binding as PenaltyDetailsBinding).penaltyPayButton.performClick()
        // Paid, the details go back to the list, which shows it paid.
        awaitMain { (activity.shown(R.id.penaltiesNavHostFragment) as? PenaltiesListFragment)?.viewModel?.penaltyList?.value?.single()?.status == PenaltyStatus.Paid }
    }

    @Test
    fun walletShowsTheBalanceSavesAutoTopUpAndOpensTheTopUp() {
        val intent = WalletActivity.createIntent(app, 13795)
        // The intent from createIntent opens on the wallet fragment, as the cast below requires.
        val activity = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()
        val wallet = activity.shown(R.id.walletNavHostFragment) as WalletFragment
        awaitMain { wallet.viewModel.balance.value != null }
        // A new user starts with auto top-up off, so switching it on is a real change.
        assertFalse(wallet.viewModel.balance.value!!.autoTopUp)
        // Setting isChecked fires the toggle's listener; the wait below reads the saved setting
        // back from the back end rather than from the screen.
        wallet.binding.toggle.isChecked = true
        awaitMain { runBlocking { koin.get<app.gateway.BalanceRepository>().getBalance() }.autoTopUp }
        (wallet.binding as UserBalanceBinding).topUpButton.performClick()
        awaitMain { activity.shown(R.id.walletNavHostFragment) is RechargeFragment }
    }

    @Test
    fun topUpPaysTheSelectedProductAfterConfirmation() {
        // A selected card is needed for the top-up to be paid.
        koin.get<PaymentMethodRepository>().selectMethod(addCard())
        val activity = Robolectric.buildActivity(WalletActivity::class.java, WalletActivity.createIntent(app, 35345)).setup().get()
        val recharge = activity.shown(R.id.walletNavHostFragment) as RechargeFragment
        awaitMain { (recharge.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The second product (200 UAH, 10 bonus) starts selected.
        recharge.binding.headerButton.performClick()
        awaitMain { recharge.parentFragmentManager.fragments.any { it is ActionDialogFragment } }
        recharge.parentFragmentManager.fragments.first { it is ActionDialogFragment }.requireView().findViewById<View>(R.id.btnOk).performClick()
        // dialogText waits for the result message; the amount 200 in it matches the selected
        // product.
        val done = recharge.dialogText<MessageDialogFragment> { recharge.parentFragmentManager }
        assertTrue(done, done.contains("200"))
        val balance = runBlocking { koin.get<app.gateway.BalanceRepository>().getBalance() }
        // The balance gains the product's 200 UAH as money and its 10 UAH bonus as gift money, on
        // a new user's empty balance.
        assertEquals(200f, balance.money)
        assertEquals(10f, balance.giftMoney)
    }

    @Test
    fun cardIsAddedThroughThePaymentChoiceAndItsWebPage() {
        val activity = Robolectric.buildActivity(WalletActivity::class.java, WalletActivity.createIntent(app, 35345)).setup().get()
        val recharge = activity.shown(R.id.walletNavHostFragment) as RechargeFragment
        awaitMain { (recharge.binding.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The change-payment dialog opens in the nav host's child fragment manager, not the
        // activity's, which is why host is looked up before the wait.
        recharge.binding.contentLayout.performClick()
        val host = activity.supportFragmentManager.findFragmentById(R.id.walletNavHostFragment) as NavHostFragment
        awaitMain { host.childFragmentManager.fragments.any { it is ChangePaymentMethodDialogFragment } }
        (host.childFragmentManager.fragments.first { it is ChangePaymentMethodDialogFragment } as ChangePaymentMethodDialogFragment)
            .binding.rootLayout.performClick()
        awaitMain { activity.shown(R.id.walletNavHostFragment) is PaymentCardSelectorFragment }
        (activity.shown(R.id.walletNavHostFragment) as PaymentCardSelectorFragment).binding.topCard.performClick()
        awaitMain { activity.shown(R.id.walletNavHostFragment) is FondyPaymentFragment }
        val fondy = activity.shown(R.id.walletNavHostFragment) as FondyPaymentFragment
        val web = fondy.binding.fondyWebView
        // Robolectric's shadow records the URL the web view was told to load; nothing is fetched
        // over the network.
        awaitMain { shadowOf(web).lastLoadedUrl != null }
        // The page the web view opened adds the card and ends on the result page.
        backend.visit(shadowOf(web).lastLoadedUrl)
        val model = fondy.requireArguments().getParcelable<PaymentInitFondyModel>("paymentInitModel")!!
        // Reporting the result URL as a loaded resource stands in for the web view reaching the
        // result page, which sends the screen back to the selector.
        shadowOf(web).webViewClient.onLoadResource(web, model.resultUrl)
        awaitMain { activity.shown(R.id.walletNavHostFragment) is PaymentCardSelectorFragment }
        // Exactly one method is listed because a new user starts with none.
        assertEquals(1, runBlocking { koin.get<PaymentMethodRepository>().getPaymentMethods() }.size)
    }

    @Test
    fun cardsAreMadeDefaultAndDeletedOnThePaymentCardsScreen() {
        // The first card comes from one checkout flow and the second, just below, from the other,
        // so both kinds of method are listed.
        val first = addCard()
        runBlocking {
            val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
            AddLiqpayMethodCoroutine(choice).execute()
            backend.visit((choice.liqpayHandler.value as PaymentInitLiqPayModel).checkoutUrl)
        }
        val intent = ProfileActivity.createIntent(app, ProfileActivity.Destination.PaymentCardsDestination)
        val activity = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        awaitMain { activity.shown(R.id.profileNavHostFragment) is PaymentCardsFragment }
        val cards = activity.shown(R.id.profileNavHostFragment) as PaymentCardsFragment
        val list = cards.binding.listView
        // The card added last is the default one; a tap makes the first one the default.
        tapRow(list, 2, 0)
        // The flags follow the list order: the first card is now the default and the second is
        // not.
        awaitMain { cards.viewModel.paymentMethods.value!!.map { it._default } == listOf(true, false) }
        // The delete control in row 1 removes the second card; the wait reads the back end until
        // only the first remains.
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.deleteContainer).performClick()
        awaitMain { runBlocking { koin.get<PaymentMethodRepository>().getPaymentMethods() }.map { it.id } == listOf(first.id) }
    }

    @Test
    fun shopListsOneItemPerTypeAndOpensItsPurchase() {
        val intent = Intent(app, SubscriptionsActivity::class.java).putExtra("NAVIGATION", 20416)
        val activity = Robolectric.buildActivity(SubscriptionsActivity::class.java, intent).setup().get()
        val shop = activity.shown(R.id.subscriptionsNavHostFragment) as SubscriptionsByTypeFragment
        // The one-time ride is not sold in the shop.
        tapRow(shop.binding.itemList, 3, 0)
        awaitMain { activity.shown(R.id.subscriptionsNavHostFragment) is BuySubscriptionFragment }
        val buy = activity.shown(R.id.subscriptionsNavHostFragment) as BuySubscriptionFragment
        awaitMain { buy.binding.firstList.adapter?.itemCount == 1 }
    }

    @Test
    fun subscriptionBoughtIsListedAsMine() {
        val card = addCard()
        val shop = NotificationViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        awaitMain { shop.viewEvents.value != null }
        // single fails the test unless exactly one shop item is of the limited-ride-count type.
        val rides = shop.viewEvents.value!!.single { it.subscriptionType == SubscriptionType.LimitedRideCount }
        // The item's price is its cheapest subscription's, with two decimals and the currency.
        assertEquals("299.00 UAH", rides.priceFrom)
        // The durations of all items' subscriptions, sorted by the comparator, must come out in
        // ascending days.
        assertEquals(listOf(1, 7, 30), shop.viewEvents.value!!.flatMap { it.subscriptions }
            .sortedWith(SubscriptionDurationComparator()).map { it.durationInDays })

        val buy = SubscriptionByTypeViewModelDefinition.INSTANCE.invoke(scope, parametersOf(rides))
        var bought = false
        buy.paymentResult.observeForever { bought = true }
        // runBlocking waits for the purchase to finish, so the result event is checked right after
        // without a wait.
        runBlocking { buy.performPaymentCoroutine(rides.subscriptions.single(), card) }
        assertTrue(bought)
        val mine = CheckoutViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        mine.updateSubscriptions()
        // The subscription just bought is the only one the user's list shows.
        awaitMain { mine.subscriptions.value?.map { it.title } == listOf("Scooter month") }
    }

    @Test
    fun couponAddsMoneyOnceThenIsRefused() {
        val activity = Robolectric.buildActivity(CouponActivity::class.java).setup().get()
        val coupon = activity.shown(R.id.couponNavHostFragment) as ActivateCouponFragment
        // Typed in lower case; the later activation in upper case is refused as a repeat, so both
        // are taken as the same coupon.
        coupon.binding.couponInput.setText("welcome50")
        (coupon.binding as CouponInputBindingImpl).applyButton.performClick()
        // The result dialog sits in the fragment's child fragment manager.
        val text = coupon.dialogText<MessageDialogFragment> { coupon.childFragmentManager }
        assertTrue(text, text.contains("Welcome bonus"))
        // A new user's balance starts empty, so 50 is exactly the coupon's money.
        assertEquals(50f, runBlocking { koin.get<app.gateway.BalanceRepository>().getBalance() }.money)

        val again = ListViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as ActivateCouponViewModel
        val states = mutableListOf<BaseViewModel.UiState>()
        // Every state is recorded, so an Error still counts even if a later state replaces it.
        again.state.observeForever { states.add(it) }
        runBlocking { again.activateCouponCoroutine(again, "WELCOME50") }
        awaitMain { states.any { it is BaseViewModel.UiState.Error } }
        val error = (states.first { it is BaseViewModel.UiState.Error } as BaseViewModel.UiState.Error).error
        // The refusal must arrive as a CodedException rather than some other error.
        assertTrue(error.toString(), error is CodedException)
    }

    @Test
    fun promotionBonusIsRefusedThenPaidOnceEarned() {
        val activity = Robolectric.buildActivity(PromotionsActivity::class.java).setup().get()
        val list = activity.shown(R.id.promotionsNavHostFragment) as PromotionsListFragment
        // Newest (highest id) first; the second row is "Hour in the saddle".
        tapRow(list.binding.recyclerView, 3, 1)
        awaitMain { activity.shown(R.id.promotionsNavHostFragment) is PromotionDetailsFragment }
        val early = (activity.shown(R.id.promotionsNavHostFragment) as PromotionDetailsFragment).viewModel
        // The empty observer keeps the derived value computing; unobserved it would hold no value
        // and the !! below would fail.
        early.canGetBonus.observeForever { }
        // The promotion the details loaded must be the one with id 2.
        awaitMain { early.promotion.value?.promo?.id == 2 }
        val hour = early.promotion.value!!.promo
        // Before any ride the bonus cannot yet be claimed.
        assertFalse(early.canGetBonus.value!!)
        val states = mutableListOf<BaseViewModel.UiState>()
        early.state.observeForever { states.add(it) }
        // Claiming early must end in an Error state.
        runBlocking { early.requestAchievement(early, hour.id) }
        awaitMain { states.any { it is BaseViewModel.UiState.Error } }

        // A 60-minute ride completes the promotion: its 30 gift UAH are paid once.
        unpaidRideInForbiddenZone()
        // A fresh details view model is built for the same promotion, so it reads the progress
        // after the ride.
        val details = PromotionDetailsViewModelProvider.INSTANCE.invoke(scope, parametersOf(hour))
        details.canGetBonus.observeForever { }
        details.hasAchievements.observeForever { }
        awaitMain { details.canGetBonus.value == true }
        runBlocking { details.requestAchievement(details, hour.id) }
        // Once claimed, the promotion shows an achievement and can no longer be claimed a second
        // time.
        awaitMain { details.hasAchievements.value == true && details.canGetBonus.value == false }
        // The coupon adds money, not gift money, so the 30 of gift money comes from the promotion
        // alone.
        assertEquals(30f, runBlocking { koin.get<app.gateway.BalanceRepository>().getBalance() }.giftMoney)
    }

    @Test
    fun invitationShowsTheInviteCodeAndKeepsTheSession() {
        val bonuses = CheckoutViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        // Observing the profile makes it load; the wait then needs both the balance and a
        // non-empty invite code.
        bonuses.profile.observeForever { }
        awaitMain { bonuses.userBalance.value != null && bonuses.profile.value?.inviteCode?.isNotEmpty() == true }
        // Opening the screen refreshes the profile; the user stays signed in.
        assertNotNull(koin.get<ProfileStorage>().token)
    }
}
