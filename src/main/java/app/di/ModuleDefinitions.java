/*
 * Registers a fixed set of classes with a Koin module so each can later be built on request.
 * `invoke` receives the module as its receiver and handles each class in the same way. It builds a
 * `BeanDefinition` that pairs the class reference with a singleton factory object, wraps it in a
 * `FactoryInstanceFactory`, and saves it under a key derived from the class and the root scope.
 * Nothing is created while `invoke` runs; the factories run only when a class is requested, and
 * each request yields a new object. The only shared state is the module's mapping table, filled in
 * written order and refusing keys already present.
 */
package app.di;

import app.appeals.chat.ChatViewModel;
import app.authcode.AuthCodeViewModel;
import app.base.EmptyViewModel;
import app.callback.SplashViewModel;
import app.coupon.ActivateCouponViewModel;
import app.events.EventsViewModel;
import app.history.HistoryDetailsViewModel;
import app.menu.MenuViewModel;
import app.paydebt.PayDebtDetailViewModel;
import app.payment.adyen.AdyenViewModel;
import app.payment.coroutines.PaymentPresenter;
import app.payment.fondy.PaymentViewModel;
import app.profile.edit.EditProfileViewModel;
import app.promotions.base.PromotionsBaseViewModel;
import app.promotions.PromotionDetailsViewModel;
import app.promotions2.PromotionsListViewModel;
import app.recharge.RechargeViewModel;
import app.registration.CreateYourProfileViewModel;
import app.ride.RideViewModel;
import app.ride.rating.RideRatingViewModel;
import app.scan.coroutines.PinEntryViewModel;
import app.scan.qr.ScanCameraState;
import app.screens.history.HistoryItemViewModel;
import app.stripe.InitStripeViewModel;
import app.subscription.BuySubscriptionViewModel;
import app.subscriptions.SubscriptionHandler;
import app.ui.base.FlagViewModel;
import app.ui.countrycode.CountryCodeViewModel;
import app.ui.faq.FaqViewModel;
import app.ui.history.RideHistoryViewModel;
import app.ui.parking.CatalogViewModel;
import app.ui.settings.RideSettingsFragment;
import app.ui.state.LoadingViewModel;
import app.penalties.PenaltyDetailsState;
import app.penalties2.PenaltiesListViewModel;
import app.phonevalidation.PhoneNumberViewModel;
import app.placeholder.ScreenViewModel;
import app.list.CooperationCategoryViewModel;
import app.report.CooperationFormViewModel;
import report.ReportFormViewModel;
import app.rent.start.StartRentViewModel;
import app.logout.CategoryListViewModel;
import app.complaint.ComplaintViewModel;
import app.email.EmailViewModel;
import appeals.AppealsViewModel;
import ui.finishride.RideDetailsViewModel;
import ui.bonuses.BonusesViewModel;
import ui.paymentcards.PaymentCardsViewModel;
import payment.methods.PaymentMethodsViewModel;
import textlimit.CharLimitViewModel;
import location.picker.SelectLocationViewModel;
import balance.BalanceViewModel;
import parcel.states.SettingsItem;
import map.MapViewModel;
import wizard.PageViewModel;
import torlavio.ProfileViewModel;
import subscriptions.RecyclerViewModel;
import validation.PhoneNumberValidationViewModel;
import wallet.WalletViewModel;
import rent.ContainerItem;
import liqpay.LiqPayViewModel;
import app.web.WebViewModel;
import eventdetails.EventItem;
import report.ReportDetailViewModel;
import reports.ReportListViewModel;
import viewmodels.CooperationViewModel;
import paydebt.PayDebtViewModel;
import promotions.PromotionsActivityViewModel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Module declaration: registers one definition per class, each created by its matching singleton factory.
 */
public final class ModuleDefinitions extends Lambda<Unit> implements Function1<Module, Unit> {
    /**
     * The class holds no fields besides this one, so one shared instance serves every use. Running
     * `invoke` twice on the same module would try to save every key a second time, and the first
     * repeated key would throw because override is off.
     */
    public static final ModuleDefinitions instance = new ModuleDefinitions();

    /**
     * The class has no state to set up; the constructor only fixes the lambda's arity for the
     * `Lambda` base class.
     */
    public ModuleDefinitions() {
        // Arity 1 matches `Function1<Module, Unit>`: `invoke` takes exactly one `Module` and
        // returns `Unit`.
        super(1);
    }

    /**
     * Saves 69 factory definitions in the module, one per block, in the order written. A second
     * block for the same class would throw, because no mapping here may override another.
     */
    @Override
    public Unit invoke(Module module) {
        // The null check runs before any mapping is saved, so a null module fails with nothing
        // registered. The string names the receiver parameter in the error message; it is not a
        // key or lookup value.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        // One variable is reused, but each block assigns a fresh BeanDefinition object. The entries
        // saved in the module therefore never share an instance.
        BeanDefinition definition;

        // Every definition sits in the root scope with no qualifier. Only the class reference and
        // the factory differ between registrations.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, ReportViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        // The factory names do not follow the registered classes. SplashViewModel here is paired
        // with ReportViewModelProvider, and CharLimitViewModel further down with
        // SplashViewModelProvider. Only the class and the factory set in the same block belong
        // together. Moving or editing one line of a block changes which factory builds which
        // class.
        // Kind.Factory is the same for every class here, including the two Fragment classes and the
        // state and item types. None of them is set up differently from the view models.
        // Every block runs the same steps in the same order. It constructs the definition with the
        // class reference and the factory, then saves it in the module under its index key.
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PhoneNumberValidationViewModel` and `PhoneNumberViewModel` on the next block are
        // distinct classes, so their keys differ and both entries coexist. This one is built by
        // `LoginViewModelDefinition`, not by a factory named after the class.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberValidationViewModel.class), null, LoginViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        // `indexKey` reads the primary type and scope qualifier back from the definition just
        // built. The key therefore cannot drift from the class written on the line above, and
        // changing that class alone moves the entry to a new key.
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PhoneNumberViewModel.class), null, PhoneNumberViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        // Each lookup through a `FactoryInstanceFactory` calls the definition's factory again and
        // caches nothing. Two requests for `PhoneNumberViewModel` therefore give two separate
        // objects.
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // The factory and class names agree here, but the class and factory passed in the same
        // constructor call still decide the pairing, not the names.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryCodeViewModel.class), null, CountryCodeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthCodeViewModel.class), null, AuthCodeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `CreateYourProfileViewModel` is paired with `ScreenViewModelDefinition`, while
        // `ScreenViewModel` itself is registered later with `ViewModelNoArgDefinition`. A request
        // for `ScreenViewModel` never reaches `ScreenViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CreateYourProfileViewModel.class), null, ScreenViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PaymentMethodsViewModel` is served by `DashboardViewModelDefinition`; no class named
        // after a dashboard is registered in this module.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class), null, DashboardViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `FlagViewModel` uses `BlankViewModelDefinition`. Because the secondary-type list is
        // empty, the entry is found only by asking for `FlagViewModel` exactly, not for any
        // supertype or interface it may have.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FlagViewModel.class), null, BlankViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PageViewModel` is built by `SecondaryViewModelDefinition`. The key depends only on
        // `PageViewModel`'s class, so renaming the factory object leaves lookups unchanged.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PageViewModel.class), null, SecondaryViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `MapViewModel` is paired with `ScreenViewModelFactory`, a third factory whose name
        // mentions a screen. None of the three builds the class called `ScreenViewModel`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MapViewModel.class), null, ScreenViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // Menu class and factory share a name here. Keeping them in one block is what ties them
        // together when `MenuViewModel` is requested.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MenuViewModel.class), null, MenuViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `SettingsItem` is registered like the view models, so every request creates a new item
        // rather than reusing one.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SettingsItem.class), null, SettingsItemFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ScanCameraState` is built by `PaymentViewModelDefinition`, while the class
        // `PaymentViewModel` is built by `FondyPaymentViewModelDefinition` further down. Swapping
        // these two factory names between blocks would change what each request produces.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScanCameraState.class), null, PaymentViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PinEntryViewModel` uses `ProfileViewModelDefinition`. Neither `ProfileViewModel` nor
        // `EmptyViewModel` is served by this factory.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PinEntryViewModel.class), null, ProfileViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ContainerItem` is paired with `WalletViewModelDefinition`; the class `WalletViewModel`
        // two blocks down is served by a different factory.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContainerItem.class), null, WalletViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `StartRentViewModel` and `StartRentViewModelProvider` match by name; the pairing still
        // comes only from this block.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(StartRentViewModel.class), null, StartRentViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `WalletViewModel` is built by `ChatListViewModelProvider`. A request for
        // `WalletViewModel` runs that provider, not `WalletViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WalletViewModel.class), null, ChatListViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // Two factories carry the balance name. `BalanceViewModelProvider` here serves
        // `BalanceViewModel`, and `BalanceViewModelDefinition` serves `ComplaintViewModel` further
        // down.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BalanceViewModel.class), null, BalanceViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `RechargeViewModel` uses `MainViewModelProvider`, which is a different object from
        // `MainViewModelDefinition` used for `PaymentCardsViewModel`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RechargeViewModel.class), null, MainViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `EmptyViewModel` is paired with `ProfileViewModelProvider`, while `LoadingViewModel`
        // later gets `EmptyViewModelDefinition`. Each of the three profile-named factories serves
        // a different class.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmptyViewModel.class), null, ProfileViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `CategoryListViewModel` is imported from a logout package, but only the class object
        // matters for the key. The package name plays no part in lookup beyond making the class
        // distinct.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryListViewModel.class), null, CategoryListViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ScreenViewModel` is built by `ViewModelNoArgDefinition`. The factory receives whatever
        // the lookup supplies, and this module passes no parameters of its own.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScreenViewModel.class), null, ViewModelNoArgDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ActivateCouponViewModel` uses `ListViewModelDefinition`, which is a different object
        // from `ListViewModelDefinition2` used for `ProfileViewModel`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ActivateCouponViewModel.class), null, ListViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `EditProfileViewModel` is served by `StatsViewModelDefinition`. If this block threw,
        // every mapping saved above would stay in the module, because nothing here undoes earlier
        // saves.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EditProfileViewModel.class), null, StatsViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PaymentCardsViewModel` is paired with `MainViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentCardsViewModel.class), null, MainViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PaymentPresenter` gets the same root-scope factory entry as the view models, so each
        // request builds a fresh presenter and none is shared between callers.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentPresenter.class), null, SessionViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ProfileViewModel` is built by `ListViewModelDefinition2`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null, ListViewModelDefinition2.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `LiqPayViewModel` is paired with `DefaultViewModelDefinition`. Despite that name, this
        // factory serves only this class in this module.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LiqPayViewModel.class), null, DefaultViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // The Adyen and Stripe blocks pair each class with the factory of the same name; each has
        // its own key.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AdyenViewModel.class), null, AdyenViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(InitStripeViewModel.class), null, InitStripeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PaymentViewModel` from the fondy package is built by `FondyPaymentViewModelDefinition`.
        // A second `PaymentViewModel` class from another package would get a separate key and not
        // collide with this one.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentViewModel.class), null, FondyPaymentViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `WebViewModel` matches its `WebViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WebViewModel.class), null, WebViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `BonusesViewModel` uses `CheckoutViewModelProvider`; the separate
        // `CheckoutViewModelDefinition` serves `SubscriptionHandler` near the end.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BonusesViewModel.class), null, CheckoutViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PromotionsBaseViewModel` is built by `ModelViewModelFactory`. Asking for a subclass
        // such as `PromotionsListViewModel` does not fall back to this entry, since keys match
        // exact classes.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionsBaseViewModel.class), null, ModelViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `HistoryItemViewModel` and `HistoryDetailsViewModel` use two different history
        // factories. `HistoryViewModelDefinition`, a third one, serves `AppealsViewModel`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryItemViewModel.class), null, HistoryItemViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryDetailsViewModel.class), null, HistoryViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ComplaintViewModel` is paired with `BalanceViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ComplaintViewModel.class), null, BalanceViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `FaqViewModel` is built by `SearchViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaqViewModel.class), null, SearchViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `AppealsViewModel` uses `HistoryViewModelDefinition`, not either of the history
        // factories two and three blocks above.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppealsViewModel.class), null, HistoryViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // This `EventsViewModel` is the imported one from `app.events`. The next block names
        // `app.events2.EventsViewModel` in full because the two classes share a simple name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventsViewModel.class), null, EventsViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // The two events classes are distinct, so their keys differ and both saves succeed. If
        // this line referred to the imported class instead, this save would throw on a repeated
        // key.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.events2.EventsViewModel.class), null, EventsViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `EventItem` is served by `EventViewModelProvider`, a different object from
        // `EventsViewModelProvider` on the block above.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventItem.class), null, EventViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ReportDetailViewModel` and its provider match by name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportDetailViewModel.class), null, ReportDetailViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ReportListViewModel` is paired with `ScheduleViewModelProvider`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportListViewModel.class), null, ScheduleViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `ReportFormViewModel` is built by `CategoryDetailViewModelProvider`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportFormViewModel.class), null, CategoryDetailViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `CooperationViewModel` uses `ReportViewModelDefinition`. This is not
        // `ReportViewModelProvider`, which serves `SplashViewModel` in the first block.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CooperationViewModel.class), null, ReportViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // The three cooperation blocks each take a differently named factory: detail for the
        // category class and category for the form class.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CooperationCategoryViewModel.class), null, DetailViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CooperationFormViewModel.class), null, CategoryViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `SelectLocationViewModel` matches its definition by name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SelectLocationViewModel.class), null, SelectLocationViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `LoadingViewModel` is built by `EmptyViewModelDefinition`, while the class
        // `EmptyViewModel` is built by `ProfileViewModelProvider`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoadingViewModel.class), null, EmptyViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // Four ride-named factories are spread over unrelated classes.
        // `RideScreenViewModelDefinition` serves `RideViewModel`, and `RideViewModelDefinition`
        // serves `RideDetailsViewModel` on the next block.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideViewModel.class), null, RideScreenViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideDetailsViewModel.class), null, RideViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `RideRatingViewModel` is paired with `RideIdViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideRatingViewModel.class), null, RideIdViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // Both pay-debt classes are built by factories named for other screens:
        // `HomeViewModelDefinition` here and `RidesViewModelDefinition` next.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PayDebtViewModel.class), null, HomeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PayDebtDetailViewModel.class), null, RidesViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CharLimitViewModel.class), null, SplashViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `CatalogViewModel` and its provider match by name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CatalogViewModel.class), null, CatalogViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `EmailViewModel` is built by `ProviderViewModelFactory`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmailViewModel.class), null, ProviderViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `RideHistoryViewModel` matches its factory by name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideHistoryViewModel.class), null, RideHistoryViewModelFactory.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `RecyclerViewModel` from the subscriptions package uses
        // `NotificationViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecyclerViewModel.class), null, NotificationViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `SubscriptionHandler` is paired with `CheckoutViewModelDefinition`. As a factory entry,
        // each request builds a new handler, so any state it holds is not shared between
        // requesters.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionHandler.class), null, CheckoutViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `BuySubscriptionViewModel` is built by `SubscriptionByTypeViewModelDefinition`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BuySubscriptionViewModel.class), null, SubscriptionByTypeViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PromotionsActivityViewModel` uses `ShareViewModelProvider`.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionsActivityViewModel.class), null, ShareViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // The promotions list and details classes each match their own provider by name.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionsListViewModel.class), null, PromotionsListViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionDetailsViewModel.class), null, PromotionDetailsViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `RideSettingsFragment` is served by `StatisticsViewModelProvider`. Being a factory
        // entry, each request yields a new fragment object.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideSettingsFragment.class), null, StatisticsViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PenaltiesListViewModel` is paired with `RideViewModelProvider`, the fourth ride-named
        // factory.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltiesListViewModel.class), null, RideViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // `PenaltyDetailsState` is built by `PenaltyViewModelProvider`, and a new state object is
        // produced on each request.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltyDetailsState.class), null, PenaltyViewModelProvider.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // This is the last registration. A block added below it must still come before the return
        // so that its mapping is saved when the module is filled.
        definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, AppealViewModelDefinition.INSTANCE, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new FactoryInstanceFactory<>(definition), false);

        // Unit.INSTANCE is returned only because Function1 requires a result. All the work is done
        // through the mappings saved in the module.
        return Unit.INSTANCE;
    }
}
