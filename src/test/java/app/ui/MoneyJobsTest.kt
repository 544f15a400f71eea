package app.ui

import android.location.Location
import android.os.Looper
import app.coupon.ActivateCouponViewModel
import app.coupon.activateCouponCoroutine
import app.datasource.ProfileStorage
import app.di.AppModule
import app.di.BalanceViewModelProvider
import app.di.CacheModule
import app.di.CheckoutViewModelDefinition
import app.di.CheckoutViewModelProvider
import app.di.DatabaseModule
import app.di.FeaturesModuleInit
import app.di.ListViewModelDefinition
import app.di.MainViewModelDefinition
import app.di.MainViewModelProvider
import app.di.NotificationViewModelDefinition
import app.di.PenaltyViewModelProvider
import app.di.PlatformModuleInit
import app.di.PromotionDetailsViewModelProvider
import app.di.PromotionsListViewModelProvider
import app.di.RepositoriesModuleInit
import app.di.RideViewModelProvider
import app.di.RidesViewModelDefinition
import app.di.ServicesModuleInit
import app.di.SessionViewModelDefinition
import app.di.SubscriptionByTypeViewModelDefinition
import app.error.CodedException
import app.gateway.PaymentMethodRepository
import app.gateway.ProfileRepository
import app.gateway.RideRepository
import app.gateway.VehicleRepository
import app.paydebt.performPayDebtLock
import app.payment.coroutines.AddFondyMethodCoroutine
import app.payment.coroutines.AddLiqpayMethodCoroutine
import app.penalties.proceedPenaltyPayment
import app.promotions.requestAchievement
import app.recharge.RechargeListItem
import app.recharge.recharge
import app.subscription.performPaymentCoroutine
import app.ui.base2.BaseViewModel
import balance.refreshBalance
import balance.toggleAutoTopUp
import by.solrivo.domain.models.ChangeProfileModel
import by.solrivo.domain.models.LocationModel
import by.solrivo.domain.models.PenaltyStatus
import by.solrivo.domain.models.PhoneNumber
import by.solrivo.domain.models.RentStatus
import by.solrivo.domain.models.RideModel
import by.solrivo.domain.models.Rides
import by.solrivo.domain.models.SubscriptionType
import by.solrivo.ui.screens.payment.models.PaymentInitFondyModel
import by.solrivo.ui.screens.payment.models.PaymentInitLiqPayModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import subscriptions.SubscriptionDurationComparator
import testing.StandInBackend
import java.time.Duration

/**
 * The money jobs (pay a debt, penalties, balance, top-up, cards, subscriptions, coupon,
 * promotions, invitations) through their view models and coroutines as the DI modules build them,
 * against the stand-in back end, each as a freshly signed-in user.
 */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class MoneyJobsTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val backend = StandInBackend()
    }

    private lateinit var koin: Koin
    private val scope get() = koin.scopeRegistry.rootScope

    @Suppress("UNCHECKED_CAST")
    @Before
    fun setUp() {
        val modules = listOf(
            AppModule.INSTANCE, RepositoriesModuleInit.INSTANCE, ServicesModuleInit.INSTANCE, CacheModule.INSTANCE,
            FeaturesModuleInit.INSTANCE, PlatformModuleInit.INSTANCE, DatabaseModule.INSTANCE
        ).map { module(false, false, it as Module.() -> Unit) }
        stopKoin()
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(modules)
        }.koin
        signIn()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun signIn() = runBlocking {
        val users = koin.get<ProfileRepository>()
        val phone = PhoneNumber("+375", "29" + (1000000 + System.nanoTime() % 8000000))
        users.requestSmsCode(phone)
        users.registerPhone(backend.smsCode(phone.code, phone.localPhone), phone)
    }

    /** Runs the main looper (view-model coroutines and their delays) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    /** Adds a card as the payment choice screen does: the Fondy page, opened, adds it. */
    private fun addCard() = runBlocking {
        val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        AddFondyMethodCoroutine(choice).execute()
        backend.visit((choice.fondyHandler.value as PaymentInitFondyModel).checkoutUrl)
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
        awaitMain { runBlocking { rides.findRideById(ride.id.toLong()).status == RentStatus.Riding } }
        rides.updateRideLocation(ride.id, LocationModel(50.441, 30.5315))
        backend.get("backend/test/clock?advance=3600")
        koin.get<PaymentMethodRepository>().deletePaymentMethod(card.id)
        rides.finishRide(ride.id)
    }

    @Test
    fun debtOfAnUnpaidRideIsPaidWithANewCard() {
        val ride = unpaidRideInForbiddenZone()
        assertEquals(RentStatus.EndNotPaid, ride.status)
        val card = addCard()
        val payDebt = RidesViewModelDefinition.INSTANCE.invoke(scope, parametersOf(Rides(listOf(ride))))
        assertEquals("UAH", payDebt.currency)
        var closed = false
        payDebt.debtState.observeForever { closed = true }
        runBlocking { payDebt.performPayDebtLock(card) }
        assertTrue(closed)
        assertEquals(RentStatus.Paid, runBlocking { koin.get<RideRepository>().findRideById(ride.id.toLong()) }.status)
    }

    @Test
    fun penaltyNeedsACardAndIsPaidFromItsDetails() {
        val ride = unpaidRideInForbiddenZone()
        val list = RideViewModelProvider.INSTANCE.invoke(scope, parametersOf(ride.id.toLong()))
        awaitMain { list.penaltyList.value!!.isNotEmpty() }
        val penalty = list.penaltyList.value!!.single()
        assertEquals(200f, penalty.totalAmount)

        // Without a card the details screen asks for one.
        val noCard = PenaltyViewModelProvider.INSTANCE.invoke(scope, parametersOf(penalty))
        var askedForCard = false
        noCard.noCardsEvent.observeForever { askedForCard = true }
        awaitMain { askedForCard }

        addCard()
        val details = PenaltyViewModelProvider.INSTANCE.invoke(scope, parametersOf(penalty))
        awaitMain { details.paymentMethodModel.value != null }
        var paid = false
        details.paymentDialog.observeForever { paid = true }
        runBlocking { details.proceedPenaltyPayment(details, penalty, details.paymentMethodModel.value!!) }
        assertTrue(paid)
        list.loadPenalties(ride.id.toLong())
        awaitMain { list.penaltyList.value!!.single().status == PenaltyStatus.Paid }
    }

    @Test
    fun balanceIsShownAndAutoTopUpIsSaved() {
        val balance = BalanceViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        runBlocking { balance.refreshBalance() }
        awaitMain { balance.balance.value != null }
        assertFalse(balance.balance.value!!.autoTopUp)
        runBlocking { balance.toggleAutoTopUp(true) }
        awaitMain { balance.balance.value!!.autoTopUp }
        val again = BalanceViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        runBlocking { again.refreshBalance() }
        awaitMain { again.balance.value?.autoTopUp == true }
    }

    @Test
    fun topUpPaysTheSelectedProductWithTheSelectedCard() {
        val card = addCard()
        koin.get<PaymentMethodRepository>().selectMethod(card)
        val recharge = MainViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        recharge.canBuy.observeForever { }
        recharge.selectedRechargeItem.observeForever { }
        awaitMain { recharge.rechargeItems.value != null }
        // The second product (200 UAH, 10 bonus) starts selected; subscriptions follow a header.
        val selected = recharge.selectedRechargeItem.value!!
        assertEquals(200f, selected.rechargeModel!!.amount)
        assertTrue(recharge.canBuy.value!!)
        assertTrue(recharge.rechargeItems.value!!.any { it.rechargeItemType == RechargeListItem.SubscriptionHeaderItem })

        runBlocking { recharge(recharge, recharge, selected.rechargeModel!!, recharge.selectedPaymentMethod.value!!) }
        val balance = recharge.userBalance.value!!
        assertEquals(200f, balance.money)
        assertEquals(10f, balance.giftMoney)
    }

    @Test
    fun cardsAreAddedMadeDefaultAndDeleted() {
        addCard()
        runBlocking {
            val choice = SessionViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
            AddLiqpayMethodCoroutine(choice).execute()
            backend.visit((choice.liqpayHandler.value as PaymentInitLiqPayModel).checkoutUrl)
        }
        val cards = MainViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        cards.loadPaymentMethods()
        awaitMain { cards.paymentMethods.value!!.size == 2 }
        val (first, second) = cards.paymentMethods.value!!
        // The card added last is the default one.
        assertTrue(second._default)
        cards.setDefaultPaymentModel(first)
        awaitMain { cards.paymentMethods.value!![0]._default && !cards.paymentMethods.value!![1]._default }
        cards.deletePaymentModel(second)
        awaitMain { cards.paymentMethods.value!!.map { it.id } == listOf(first.id) }
    }

    @Test
    fun subscriptionBoughtInTheShopIsListedAsMine() {
        val card = addCard()
        val shop = NotificationViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        awaitMain { shop.viewEvents.value != null }
        // One item per type; the one-time ride is not sold in the shop.
        val types = shop.viewEvents.value!!.map { it.subscriptionType }
        assertEquals(3, types.size)
        val rides = shop.viewEvents.value!!.single { it.subscriptionType == SubscriptionType.LimitedRideCount }
        // The item's price is its cheapest subscription's, with two decimals and the currency.
        assertEquals("299.00 UAH", rides.priceFrom)

        val buy = SubscriptionByTypeViewModelDefinition.INSTANCE.invoke(scope, parametersOf(rides))
        buy.cityItems.observeForever { }
        awaitMain { buy.cityItems.value != null }
        assertEquals(listOf("Kyiv"), buy.cityItems.value!!.map { it.cityName })
        var bought = false
        buy.paymentResult.observeForever { bought = true }
        runBlocking { buy.performPaymentCoroutine(rides.subscriptions.single(), card) }
        assertTrue(bought)

        val mine = CheckoutViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        mine.updateSubscriptions()
        awaitMain { mine.subscriptions.value?.map { it.title } == listOf("Scooter month") }
    }

    @Test
    fun subscriptionsSortByDuration() {
        val shop = NotificationViewModelDefinition.INSTANCE.invoke(scope, parametersOf())
        awaitMain { shop.viewEvents.value != null }
        val all = shop.viewEvents.value!!.flatMap { it.subscriptions }
        assertEquals(listOf(1, 7, 30), all.sortedWith(SubscriptionDurationComparator()).map { it.durationInDays })
    }

    @Test
    fun couponAddsMoneyOnceThenIsRefused() {
        val coupon = ListViewModelDefinition.INSTANCE.invoke(scope, parametersOf()) as ActivateCouponViewModel
        runBlocking { coupon.activateCouponCoroutine(coupon, "welcome50") }
        awaitMain { coupon.message.value == "Welcome bonus" }
        val balance = BalanceViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        runBlocking { balance.refreshBalance() }
        awaitMain { balance.balance.value?.money == 50f }

        val errors = mutableListOf<BaseViewModel.UiState>()
        coupon.state.observeForever { errors.add(it) }
        runBlocking { coupon.activateCouponCoroutine(coupon, "WELCOME50") }
        awaitMain { errors.any { it is BaseViewModel.UiState.Error } }
        val error = (errors.first { it is BaseViewModel.UiState.Error } as BaseViewModel.UiState.Error).error
        assertTrue(error.toString(), error is CodedException)
    }

    @Test
    fun promotionBonusIsRefusedThenPaidOnceEarned() {
        val list = PromotionsListViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        awaitMain { list.promotionsItems.value!!.isNotEmpty() }
        // Newest (highest id) first.
        assertEquals(listOf(3, 2, 1), list.promotionsItems.value!!.map { it.id })
        val hour = list.promotionsItems.value!!.single { it.id == 2 }

        val early = PromotionDetailsViewModelProvider.INSTANCE.invoke(scope, parametersOf(hour))
        early.canGetBonus.observeForever { }
        awaitMain { early.promotion.value != null }
        assertFalse(early.canGetBonus.value!!)
        val states = mutableListOf<BaseViewModel.UiState>()
        early.state.observeForever { states.add(it) }
        runBlocking { early.requestAchievement(early, hour.id) }
        awaitMain { states.any { it is BaseViewModel.UiState.Error } }

        // A 60-minute ride completes "Hour in the saddle": its 30 gift UAH are paid once.
        unpaidRideInForbiddenZone()
        val details = PromotionDetailsViewModelProvider.INSTANCE.invoke(scope, parametersOf(hour))
        details.canGetBonus.observeForever { }
        details.hasAchievements.observeForever { }
        awaitMain { details.canGetBonus.value == true }
        runBlocking { details.requestAchievement(details, hour.id) }
        awaitMain { details.hasAchievements.value == true && details.canGetBonus.value == false }
        val balance = BalanceViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        runBlocking { balance.refreshBalance() }
        awaitMain { balance.balance.value?.giftMoney == 30f }
    }

    @Test
    fun invitationScreenShowsTheInviteCodeAndKeepsTheSession() {
        val bonuses = CheckoutViewModelProvider.INSTANCE.invoke(scope, parametersOf())
        bonuses.profile.observeForever { }
        awaitMain { bonuses.userBalance.value != null && bonuses.profile.value?.inviteCode?.isNotEmpty() == true }
        // Opening the screen refreshes the profile; the user stays signed in.
        assertNotNull(koin.get<ProfileStorage>().token)
    }
}
