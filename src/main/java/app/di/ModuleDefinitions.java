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
import app.ui.history.RideHistoryFragment;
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
import app.login.LoginViewModel;
import app.chatlist.ChatListViewModel;
import app.container.ContainerItem;
import app.payment.liqpay.LiqPayViewModel;
import app.web.WebViewModel;
import app.event.EventItem;
import app.report.detail.ReportDetailViewModel;
import app.report.list.ReportListViewModel;
import app.search.SearchViewModel;
import app.home.HomeViewModel;
import app.share.ShareViewModel;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;
import mh.Function1;
import bh.Unit;

/**
 * Module declaration: registers one definition per class, each created by its matching singleton factory.
 */
public final class ModuleDefinitions extends Lambda implements Function1<hl.a_2, Unit> {
    /**
     * The object holds no state of its own, so this one shared instance can serve every caller.
     */
    public static final ModuleDefinitions instance = new ModuleDefinitions();

    public ModuleDefinitions() {
        // The 1 passed up matches the single parameter of invoke.
        super(1);
    }

    /**
     * Adds 69 definitions to module.a, one per block, in the order written. Nothing here checks
     * module.a for entries already present. Invoking this again on the same module runs every add
     * a second time.
     */
    @Override
    public Unit invoke(hl.a_2 module) {
        // The receiver is checked under the name "$this$module" before any of its fields are read.
        Intrinsics.e(module, "$this$module");
        // One variable is reused, but each block assigns a fresh dl.a_2 object. The entries added
        // to module.a therefore never share an instance.
        dl.a_2 definition;

        // The first constructor argument is null in every block. Only the class reference and the
        // factory differ between registrations.
        definition = new dl.a_2<>(null, Reflection.a(SplashViewModel.class));
        // The factory names do not follow the registered classes. SplashViewModel here is paired
        // with ReportViewModelProvider, and CharLimitViewModel further down with
        // SplashViewModelProvider. Only the class and the factory set in the same block belong
        // together. Moving or editing one line of a block changes which factory builds which
        // class.
        definition.c = ReportViewModelProvider.INSTANCE;
        // b(2) takes the same argument for every class here, including the two Fragment classes
        // and the state and item types. None of them is set up differently from the view models.
        definition.b(2);
        // The module's c and d values are copied into the definition before it is added, so each
        // definition holds what the module had at this moment. Reassigning module.c or module.d
        // after invoke returns does not reach the definitions built here.
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        // Every block runs the same steps in the same order. It constructs the definition with the
        // class reference, sets the factory, calls b(2), copies the two module values, adds it to
        // module.a, then passes it to oj.d_2.r. A new registration should repeat all of them, with
        // the add before the r call as everywhere else.
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(LoginViewModel.class));
        definition.c = LoginViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PhoneNumberViewModel.class));
        definition.c = PhoneNumberViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CountryCodeViewModel.class));
        definition.c = CountryCodeViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(AuthCodeViewModel.class));
        definition.c = AuthCodeViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CreateYourProfileViewModel.class));
        definition.c = ScreenViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PaymentMethodsViewModel.class));
        definition.c = DashboardViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(FlagViewModel.class));
        definition.c = BlankViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PageViewModel.class));
        definition.c = SecondaryViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(MapViewModel.class));
        definition.c = ScreenViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(MenuViewModel.class));
        definition.c = MenuViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(SettingsItem.class));
        definition.c = SettingsItemFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ScanCameraState.class));
        definition.c = PaymentViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PinEntryViewModel.class));
        definition.c = ProfileViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ContainerItem.class));
        definition.c = WalletViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(StartRentViewModel.class));
        definition.c = StartRentViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ChatListViewModel.class));
        definition.c = ChatListViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(BalanceViewModel.class));
        definition.c = BalanceViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RechargeViewModel.class));
        definition.c = MainViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(EmptyViewModel.class));
        definition.c = ProfileViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CategoryListViewModel.class));
        definition.c = CategoryListViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ScreenViewModel.class));
        definition.c = ViewModelNoArgDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ActivateCouponViewModel.class));
        definition.c = ListViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(EditProfileViewModel.class));
        definition.c = StatsViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PaymentCardsViewModel.class));
        definition.c = MainViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PaymentPresenter.class));
        definition.c = SessionViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ProfileViewModel.class));
        definition.c = TorlaVioProfileDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(LiqPayViewModel.class));
        definition.c = DefaultViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(AdyenViewModel.class));
        definition.c = AdyenViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(InitStripeViewModel.class));
        definition.c = InitStripeViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PaymentViewModel.class));
        definition.c = FondyPaymentViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(WebViewModel.class));
        definition.c = WebViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(BonusesViewModel.class));
        definition.c = CheckoutViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PromotionsBaseViewModel.class));
        definition.c = ModelViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(HistoryItemViewModel.class));
        definition.c = HistoryItemViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(HistoryDetailsViewModel.class));
        definition.c = HistoryViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ComplaintViewModel.class));
        definition.c = BalanceViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(FaqViewModel.class));
        definition.c = SearchViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(AppealsViewModel.class));
        definition.c = HistoryViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(EventsViewModel.class));
        definition.c = EventsViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        // This class shares its simple name with the imported app.events.EventsViewModel
        // registered just above, so it is written fully qualified. The two are separate keys, each
        // with its own factory, and both registrations are needed.
        definition = new dl.a_2<>(null, Reflection.a(app.events2.EventsViewModel.class));
        definition.c = EventsViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(EventItem.class));
        definition.c = EventViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ReportDetailViewModel.class));
        definition.c = ReportDetailViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ReportListViewModel.class));
        definition.c = ScheduleViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ReportFormViewModel.class));
        definition.c = CategoryDetailViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(SearchViewModel.class));
        definition.c = ReportViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CooperationCategoryViewModel.class));
        definition.c = DetailViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CooperationFormViewModel.class));
        definition.c = CategoryViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(SelectLocationViewModel.class));
        definition.c = SelectLocationViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(LoadingViewModel.class));
        definition.c = EmptyViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RideViewModel.class));
        definition.c = RideViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RideDetailsViewModel.class));
        definition.c = RideViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RideRatingViewModel.class));
        definition.c = RideIdViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(HomeViewModel.class));
        definition.c = HomeViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PayDebtDetailViewModel.class));
        definition.c = RidesViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CharLimitViewModel.class));
        definition.c = SplashViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(CatalogViewModel.class));
        definition.c = CatalogViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(EmailViewModel.class));
        definition.c = ProviderViewModelFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RideHistoryFragment.class));
        definition.c = RideHistoryFactory.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RecyclerViewModel.class));
        definition.c = NotificationViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(SubscriptionHandler.class));
        definition.c = CheckoutViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(BuySubscriptionViewModel.class));
        definition.c = SubscriptionByTypeViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ShareViewModel.class));
        definition.c = ShareViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PromotionsListViewModel.class));
        definition.c = PromotionsListViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PromotionDetailsViewModel.class));
        definition.c = PromotionDetailsViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(RideSettingsFragment.class));
        definition.c = StatisticsViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PenaltiesListViewModel.class));
        definition.c = RideViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(PenaltyDetailsState.class));
        definition.c = PenaltyViewModelProvider.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        definition = new dl.a_2<>(null, Reflection.a(ChatViewModel.class));
        definition.c = AppealViewModelDefinition.INSTANCE;
        definition.b(2);
        definition.d.a = module.c;
        definition.d.b = module.d;
        module.a.add(definition);
        oj.d_2.r(definition);

        // Unit.INSTANCE is returned only because Function1 requires a result. All the work is done
        // through the additions to module.a.
        return Unit.INSTANCE;
    }
}
