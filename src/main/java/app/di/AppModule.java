package app.di;

import bh.Unit;
import app.mapping.AppealSubmitter;
import app.mapping.AreaMarkerMapper;
import app.mapping.AreaOverlayMapper;
import app.mapping.BannerCreator;
import app.mapping.BannerListUseCase;
import app.mapping.BannerUseCase;
import app.mapping.CatalogUseCase;
import app.mapping.CategoryListStore;
import app.mapping.CategoryStore;
import app.mapping.ChatService;
import app.mapping.ChatUseCase;
import app.mapping.CityNameResolver;
import app.mapping.CountryCodeProvider;
import app.mapping.CountryReader;
import app.mapping.CountryUseCase;
import app.mapping.CurrentRideObserver;
import app.mapping.DateFormatter;
import app.mapping.DateUnitFormatter;
import app.mapping.DetailUseCase;
import app.mapping.DeviceIdUpdater;
import app.mapping.EventUseCase;
import app.mapping.FaqUseCase;
import app.mapping.GetAreasItemsUseCase;
import app.mapping.GetBannerToShowUseCase;
import app.mapping.GetChatRoomMessagesUseCase;
import app.mapping.GetPromotionDetailsUseCase;
import app.mapping.GetVehicleTypeItemsUseCase;
import app.mapping.GetVehiclesUseCase;
import app.mapping.HasActivePromotionsUseCase;
import app.mapping.ImageUseCase;
import app.mapping.LocationUpdater;
import app.mapping.LocationUseCase;
import app.mapping.MainState;
import app.mapping.MarkMessageReadUseCase;
import app.mapping.MenuGatewayHolder;
import app.mapping.NotificationUseCase;
import app.mapping.PaymentCardIconMapper;
import app.mapping.PaymentGateway;
import app.mapping.PaymentMethodObserver;
import app.mapping.PaymentMethodsGatewayHolder;
import app.mapping.PaymentMethodsRepository;
import app.mapping.PaymentMethodsService;
import app.mapping.PaymentMethodsStore;
import app.mapping.PaymentSystemIconMapper;
import app.mapping.PenaltyHolder;
import app.mapping.PenaltyUseCase;
import app.mapping.PermissionChecker;
import app.mapping.PlanHolder;
import app.mapping.ProfileProvider;
import app.mapping.PromotionListUseCase;
import app.mapping.PromotionUseCase;
import app.mapping.RegisterUserUseCase;
import app.mapping.ReportDetailStore;
import app.mapping.ReportHolder;
import app.mapping.ReportLister;
import app.mapping.ReportObserver;
import app.mapping.ReportReader;
import app.mapping.ReportRepository;
import app.mapping.ReportSender;
import app.mapping.ReportWriter;
import app.mapping.ResourceProvider;
import app.mapping.RideAccessor;
import app.mapping.RideDetailUseCase;
import app.mapping.RideGatewayHolder;
import app.mapping.RideHistoryUseCase;
import app.mapping.RideListUseCase;
import app.mapping.RideLister;
import app.mapping.RideProvider;
import app.mapping.RideRepository;
import app.mapping.RideService;
import app.mapping.RideStore;
import app.mapping.RideStoreProxy;
import app.mapping.RideUseCase;
import app.mapping.RidesHolder;
import app.mapping.SessionUseCase;
import app.mapping.SetRideRatingUseCase;
import app.mapping.SettingsUseCase;
import app.mapping.SmsUseCase;
import app.mapping.SubscriptionRepository;
import app.mapping.SubscriptionService;
import app.mapping.SubscriptionTitleProvider;
import app.mapping.SubscriptionUseCase;
import app.mapping.TariffUseCase;
import app.mapping.TimeLabelFactory;
import app.mapping.TimeStringResolver;
import app.mapping.UpdateBalanceSettingsUseCase;
import app.mapping.UserAccessor;
import app.mapping.UserHolder;
import app.mapping.UserLister;
import app.mapping.UserLogoutHandler;
import app.mapping.UserProvider;
import app.mapping.UserReader;
import app.mapping.UserRepository;
import app.mapping.UserUseCase;
import app.mapping.UsersBalanceReader;
import app.mapping.UsersBalanceUseCase;
import app.mapping.ValidateSmsUseCase;
import app.mapping.VehicleDetailUseCase;
import app.mapping.VehicleHolder;
import app.mapping.VehicleIconHolder;
import app.mapping.VehicleIconProvider;
import app.mapping.VehicleLister;
import app.mapping.VehicleMapUseCase;
import app.mapping.VehicleModelFetcher;
import app.mapping.VehicleProvider;
import app.mapping.VehicleRepository;
import app.mapping.VehicleService;
import app.mapping.VehicleSource;
import app.mapping.VehicleStatusObserver;
import app.mapping.VehicleStore;
import app.mapping.VehicleUseCase;
import app.mapping.WizardStartupChecker;
import dl.BeanDefinition;
import dl.Options;
import hl.Module;
import mh.Function1;
import nh.Intrinsics;
import nh.Lambda;
import nh.Reflection;

/**
 * Module setup written as a one-argument function over the module. It can go wherever a
 * Function1<Module, Unit> is expected, and since the class has no fields of its own, everything it
 * produces ends up in the module passed in.
 */
public final class AppModule extends Lambda implements Function1<Module, Unit> {

    /**
     * Shared instance. The class keeps no state, so using this object for several modules gives
     * the same result as creating a new one each time.
     */
    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        // The 1 matches the single Module parameter that invoke takes.
        super(1);
    }

    // Each definition gets its factory, kind 2 and the module's start and override options.
    @Override
    public Unit invoke(Module module) {
        // A null receiver is rejected here, before any definition is built, so a failed call
        // leaves the module's definition list exactly as it was.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Only the class literal below says what this binding provides. The factory's name does
        // not have to match it, which is how PlanFactoryDefinition can serve CategoryStore. Every
        // factory in this method is a shared INSTANCE, so each call to invoke registers the same
        // factory objects again rather than new ones.
        PlanFactoryDefinition factory1 = PlanFactoryDefinition.INSTANCE;
        // No qualifier is passed, so this binding differs from the others only by its class; every
        // class registered in this method occurs exactly once.
        BeanDefinition definition1 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CategoryStore.class));
        definition1.definition = factory1;
        definition1.b(2);
        Options options1 = definition1.options;
        // The start and override flags are copied from the module, not set per block, so the
        // module's own settings decide them for all 112 bindings at once; giving one block its own
        // value here would make that binding the only one that differs.
        options1.isCreatedAtStart = module.isCreatedAtStart;
        options1.override = module.override;
        // Nothing here looks for an entry already in the list, so calling invoke twice on the same
        // module appends all 112 definitions a second time.
        module.definitions.add(definition1);

        CountryReaderFactory factory2 = CountryReaderFactory.INSTANCE;
        BeanDefinition definition2 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CountryReader.class));
        definition2.definition = factory2;
        definition2.b(2);
        Options options2 = definition2.options;
        options2.isCreatedAtStart = module.isCreatedAtStart;
        options2.override = module.override;
        module.definitions.add(definition2);

        // Provides CountryUseCase. The name CatalogStoreProvider says nothing about the bound
        // type, so search for the class literal, not the factory name, when tracing a binding.
        CatalogStoreProvider factory3 = CatalogStoreProvider.INSTANCE;
        BeanDefinition definition3 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CountryUseCase.class));
        definition3.definition = factory3;
        definition3.b(2);
        Options options3 = definition3.options;
        options3.isCreatedAtStart = module.isCreatedAtStart;
        options3.override = module.override;
        module.definitions.add(definition3);

        CountryCodeProviderFactory factory4 = CountryCodeProviderFactory.INSTANCE;
        BeanDefinition definition4 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CountryCodeProvider.class));
        definition4.definition = factory4;
        definition4.b(2);
        Options options4 = definition4.options;
        options4.isCreatedAtStart = module.isCreatedAtStart;
        options4.override = module.override;
        module.definitions.add(definition4);

        ValidateSmsUseCaseDefinition factory5 = ValidateSmsUseCaseDefinition.INSTANCE;
        BeanDefinition definition5 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ValidateSmsUseCase.class));
        definition5.definition = factory5;
        definition5.b(2);
        Options options5 = definition5.options;
        options5.isCreatedAtStart = module.isCreatedAtStart;
        options5.override = module.override;
        module.definitions.add(definition5);

        SmsUseCaseFactory factory6 = SmsUseCaseFactory.INSTANCE;
        BeanDefinition definition6 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SmsUseCase.class));
        definition6.definition = factory6;
        definition6.b(2);
        Options options6 = definition6.options;
        options6.isCreatedAtStart = module.isCreatedAtStart;
        options6.override = module.override;
        module.definitions.add(definition6);

        // ConfigProviderDefinition is what backs SettingsUseCase.
        ConfigProviderDefinition factory7 = ConfigProviderDefinition.INSTANCE;
        BeanDefinition definition7 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SettingsUseCase.class));
        definition7.definition = factory7;
        definition7.b(2);
        Options options7 = definition7.options;
        options7.isCreatedAtStart = module.isCreatedAtStart;
        options7.override = module.override;
        module.definitions.add(definition7);

        // RegisterUserUseCase comes from CatalogFactoryDefinition, not from any factory named
        // after registration.
        CatalogFactoryDefinition factory8 = CatalogFactoryDefinition.INSTANCE;
        BeanDefinition definition8 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class));
        definition8.definition = factory8;
        definition8.b(2);
        Options options8 = definition8.options;
        options8.isCreatedAtStart = module.isCreatedAtStart;
        options8.override = module.override;
        module.definitions.add(definition8);

        // ProfileProvider is built by ProductServiceFactory.
        ProductServiceFactory factory9 = ProductServiceFactory.INSTANCE;
        BeanDefinition definition9 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ProfileProvider.class));
        definition9.definition = factory9;
        definition9.b(2);
        Options options9 = definition9.options;
        options9.isCreatedAtStart = module.isCreatedAtStart;
        options9.override = module.override;
        module.definitions.add(definition9);

        UserAccessorFactory factory10 = UserAccessorFactory.INSTANCE;
        BeanDefinition definition10 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserAccessor.class));
        definition10.definition = factory10;
        definition10.b(2);
        Options options10 = definition10.options;
        options10.isCreatedAtStart = module.isCreatedAtStart;
        options10.override = module.override;
        module.definitions.add(definition10);

        UserListerDefinition factory11 = UserListerDefinition.INSTANCE;
        BeanDefinition definition11 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserLister.class));
        definition11.definition = factory11;
        definition11.b(2);
        Options options11 = definition11.options;
        options11.isCreatedAtStart = module.isCreatedAtStart;
        options11.override = module.override;
        module.definitions.add(definition11);

        // UserRepository is bound through UserRepositoryDefinition. The similarly named
        // UserRepositoryFactory further down supplies UpdateBalanceSettingsUseCase instead, so the
        // two factories are not interchangeable.
        UserRepositoryDefinition factory12 = UserRepositoryDefinition.INSTANCE;
        BeanDefinition definition12 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserRepository.class));
        definition12.definition = factory12;
        definition12.b(2);
        Options options12 = definition12.options;
        options12.isCreatedAtStart = module.isCreatedAtStart;
        options12.override = module.override;
        module.definitions.add(definition12);

        UserReaderDefinition factory13 = UserReaderDefinition.INSTANCE;
        BeanDefinition definition13 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserReader.class));
        definition13.definition = factory13;
        definition13.b(2);
        Options options13 = definition13.options;
        options13.isCreatedAtStart = module.isCreatedAtStart;
        options13.override = module.override;
        module.definitions.add(definition13);

        WizardStartupCheckerDefinition factory14 = WizardStartupCheckerDefinition.INSTANCE;
        BeanDefinition definition14 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(WizardStartupChecker.class));
        definition14.definition = factory14;
        definition14.b(2);
        Options options14 = definition14.options;
        options14.isCreatedAtStart = module.isCreatedAtStart;
        options14.override = module.override;
        module.definitions.add(definition14);

        // PermissionChecker is supplied by ContextDependencyProvider.
        ContextDependencyProvider factory15 = ContextDependencyProvider.INSTANCE;
        BeanDefinition definition15 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PermissionChecker.class));
        definition15.definition = factory15;
        definition15.b(2);
        Options options15 = definition15.options;
        options15.isCreatedAtStart = module.isCreatedAtStart;
        options15.override = module.override;
        module.definitions.add(definition15);

        CatalogUseCaseProvider factory16 = CatalogUseCaseProvider.INSTANCE;
        BeanDefinition definition16 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CatalogUseCase.class));
        definition16.definition = factory16;
        definition16.b(2);
        Options options16 = definition16.options;
        options16.isCreatedAtStart = module.isCreatedAtStart;
        options16.override = module.override;
        module.definitions.add(definition16);

        // ListUseCaseProvider backs MenuGatewayHolder, not a list use case.
        ListUseCaseProvider factory17 = ListUseCaseProvider.INSTANCE;
        BeanDefinition definition17 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(MenuGatewayHolder.class));
        definition17.definition = factory17;
        definition17.b(2);
        Options options17 = definition17.options;
        options17.isCreatedAtStart = module.isCreatedAtStart;
        options17.override = module.override;
        module.definitions.add(definition17);

        // CategoryListStore is built by SettingsFactoryDefinition, a different factory from
        // PlanFactoryDefinition, which serves CategoryStore above.
        SettingsFactoryDefinition factory18 = SettingsFactoryDefinition.INSTANCE;
        BeanDefinition definition18 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CategoryListStore.class));
        definition18.definition = factory18;
        definition18.b(2);
        Options options18 = definition18.options;
        options18.isCreatedAtStart = module.isCreatedAtStart;
        options18.override = module.override;
        module.definitions.add(definition18);

        // FactoryNoArgDefinition serves PaymentCardIconMapper, and FactoryNoArgTwoDefinition in
        // the next block serves PaymentSystemIconMapper. The two look alike by name but are bound
        // to different classes.
        FactoryNoArgDefinition factory19 = FactoryNoArgDefinition.INSTANCE;
        BeanDefinition definition19 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class));
        definition19.definition = factory19;
        definition19.b(2);
        Options options19 = definition19.options;
        options19.isCreatedAtStart = module.isCreatedAtStart;
        options19.override = module.override;
        module.definitions.add(definition19);

        FactoryNoArgTwoDefinition factory20 = FactoryNoArgTwoDefinition.INSTANCE;
        BeanDefinition definition20 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class));
        definition20.definition = factory20;
        definition20.b(2);
        Options options20 = definition20.options;
        options20.isCreatedAtStart = module.isCreatedAtStart;
        options20.override = module.override;
        module.definitions.add(definition20);

        // PaymentMethodsGatewayHolder comes from ApiFactoryDefinition.
        ApiFactoryDefinition factory21 = ApiFactoryDefinition.INSTANCE;
        BeanDefinition definition21 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodsGatewayHolder.class));
        definition21.definition = factory21;
        definition21.b(2);
        Options options21 = definition21.options;
        options21.isCreatedAtStart = module.isCreatedAtStart;
        options21.override = module.override;
        module.definitions.add(definition21);

        PaymentGatewayFactory factory22 = PaymentGatewayFactory.INSTANCE;
        BeanDefinition definition22 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentGateway.class));
        definition22.definition = factory22;
        definition22.b(2);
        Options options22 = definition22.options;
        options22.isCreatedAtStart = module.isCreatedAtStart;
        options22.override = module.override;
        module.definitions.add(definition22);

        PaymentMethodsStoreFactory factory23 = PaymentMethodsStoreFactory.INSTANCE;
        BeanDefinition definition23 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodsStore.class));
        definition23.definition = factory23;
        definition23.b(2);
        Options options23 = definition23.options;
        options23.isCreatedAtStart = module.isCreatedAtStart;
        options23.override = module.override;
        module.definitions.add(definition23);

        PaymentMethodsServiceFactory factory24 = PaymentMethodsServiceFactory.INSTANCE;
        BeanDefinition definition24 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodsService.class));
        definition24.definition = factory24;
        definition24.b(2);
        Options options24 = definition24.options;
        options24.isCreatedAtStart = module.isCreatedAtStart;
        options24.override = module.override;
        module.definitions.add(definition24);

        PaymentMethodObserverFactory factory25 = PaymentMethodObserverFactory.INSTANCE;
        BeanDefinition definition25 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class));
        definition25.definition = factory25;
        definition25.b(2);
        Options options25 = definition25.options;
        options25.isCreatedAtStart = module.isCreatedAtStart;
        options25.override = module.override;
        module.definitions.add(definition25);

        PaymentMethodsRepositoryFactory factory26 = PaymentMethodsRepositoryFactory.INSTANCE;
        BeanDefinition definition26 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class));
        definition26.definition = factory26;
        definition26.b(2);
        Options options26 = definition26.options;
        options26.isCreatedAtStart = module.isCreatedAtStart;
        options26.override = module.override;
        module.definitions.add(definition26);

        UsersBalanceReaderFactory factory27 = UsersBalanceReaderFactory.INSTANCE;
        BeanDefinition definition27 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UsersBalanceReader.class));
        definition27.definition = factory27;
        definition27.b(2);
        Options options27 = definition27.options;
        options27.isCreatedAtStart = module.isCreatedAtStart;
        options27.override = module.override;
        module.definitions.add(definition27);

        // Despite its name, UserRepositoryFactory supplies UpdateBalanceSettingsUseCase.
        // UserRepository itself is bound earlier through UserRepositoryDefinition.
        UserRepositoryFactory factory28 = UserRepositoryFactory.INSTANCE;
        BeanDefinition definition28 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UpdateBalanceSettingsUseCase.class));
        definition28.definition = factory28;
        definition28.b(2);
        Options options28 = definition28.options;
        options28.isCreatedAtStart = module.isCreatedAtStart;
        options28.override = module.override;
        module.definitions.add(definition28);

        // MainState is built by UserServiceFactory.
        UserServiceFactory factory29 = UserServiceFactory.INSTANCE;
        BeanDefinition definition29 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(MainState.class));
        definition29.definition = factory29;
        definition29.b(2);
        Options options29 = definition29.options;
        options29.isCreatedAtStart = module.isCreatedAtStart;
        options29.override = module.override;
        module.definitions.add(definition29);

        UsersBalanceUseCaseFactory factory30 = UsersBalanceUseCaseFactory.INSTANCE;
        BeanDefinition definition30 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UsersBalanceUseCase.class));
        definition30.definition = factory30;
        definition30.b(2);
        Options options30 = definition30.options;
        options30.isCreatedAtStart = module.isCreatedAtStart;
        options30.override = module.override;
        module.definitions.add(definition30);

        UserUseCaseFactory factory31 = UserUseCaseFactory.INSTANCE;
        BeanDefinition definition31 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserUseCase.class));
        definition31.definition = factory31;
        definition31.b(2);
        Options options31 = definition31.options;
        options31.isCreatedAtStart = module.isCreatedAtStart;
        options31.override = module.override;
        module.definitions.add(definition31);

        // RidesHolder is supplied by MapperDefinition.
        MapperDefinition factory32 = MapperDefinition.INSTANCE;
        BeanDefinition definition32 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RidesHolder.class));
        definition32.definition = factory32;
        definition32.b(2);
        Options options32 = definition32.options;
        options32.isCreatedAtStart = module.isCreatedAtStart;
        options32.override = module.override;
        module.definitions.add(definition32);

        // RideLister comes from DraftStoreDefinition.
        DraftStoreDefinition factory33 = DraftStoreDefinition.INSTANCE;
        BeanDefinition definition33 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideLister.class));
        definition33.definition = factory33;
        definition33.b(2);
        Options options33 = definition33.options;
        options33.isCreatedAtStart = module.isCreatedAtStart;
        options33.override = module.override;
        module.definitions.add(definition33);

        // ResourceProvider is bound through DatabaseDefinition.
        DatabaseDefinition factory34 = DatabaseDefinition.INSTANCE;
        BeanDefinition definition34 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class));
        definition34.definition = factory34;
        definition34.b(2);
        Options options34 = definition34.options;
        options34.isCreatedAtStart = module.isCreatedAtStart;
        options34.override = module.override;
        module.definitions.add(definition34);

        DateFormatterDefinition factory35 = DateFormatterDefinition.INSTANCE;
        BeanDefinition definition35 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(DateFormatter.class));
        definition35.definition = factory35;
        definition35.b(2);
        Options options35 = definition35.options;
        options35.isCreatedAtStart = module.isCreatedAtStart;
        options35.override = module.override;
        module.definitions.add(definition35);

        PromotionListUseCaseDefinition factory36 = PromotionListUseCaseDefinition.INSTANCE;
        BeanDefinition definition36 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PromotionListUseCase.class));
        definition36.definition = factory36;
        definition36.b(2);
        Options options36 = definition36.options;
        options36.isCreatedAtStart = module.isCreatedAtStart;
        options36.override = module.override;
        module.definitions.add(definition36);

        GetPromotionDetailsUseCaseDefinition factory37 = GetPromotionDetailsUseCaseDefinition.INSTANCE;
        BeanDefinition definition37 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetPromotionDetailsUseCase.class));
        definition37.definition = factory37;
        definition37.b(2);
        Options options37 = definition37.options;
        options37.isCreatedAtStart = module.isCreatedAtStart;
        options37.override = module.override;
        module.definitions.add(definition37);

        PromotionUseCaseDefinition factory38 = PromotionUseCaseDefinition.INSTANCE;
        BeanDefinition definition38 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PromotionUseCase.class));
        definition38.definition = factory38;
        definition38.b(2);
        Options options38 = definition38.options;
        options38.isCreatedAtStart = module.isCreatedAtStart;
        options38.override = module.override;
        module.definitions.add(definition38);

        // HasActivePromotionsUseCase is built by SettingsUseCaseProvider, not by any of the
        // promotion factories above it.
        SettingsUseCaseProvider factory39 = SettingsUseCaseProvider.INSTANCE;
        BeanDefinition definition39 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(HasActivePromotionsUseCase.class));
        definition39.definition = factory39;
        definition39.b(2);
        Options options39 = definition39.options;
        options39.isCreatedAtStart = module.isCreatedAtStart;
        options39.override = module.override;
        module.definitions.add(definition39);

        // EventUseCase comes from ListPresenterProvider.
        ListPresenterProvider factory40 = ListPresenterProvider.INSTANCE;
        BeanDefinition definition40 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(EventUseCase.class));
        definition40.definition = factory40;
        definition40.b(2);
        Options options40 = definition40.options;
        options40.isCreatedAtStart = module.isCreatedAtStart;
        options40.override = module.override;
        module.definitions.add(definition40);

        SessionFactoryDefinition factory41 = SessionFactoryDefinition.INSTANCE;
        BeanDefinition definition41 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SessionUseCase.class));
        definition41.definition = factory41;
        definition41.b(2);
        Options options41 = definition41.options;
        options41.isCreatedAtStart = module.isCreatedAtStart;
        options41.override = module.override;
        module.definitions.add(definition41);

        // FaqUseCase is supplied by ProfileFactoryDefinition.
        ProfileFactoryDefinition factory42 = ProfileFactoryDefinition.INSTANCE;
        BeanDefinition definition42 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(FaqUseCase.class));
        definition42.definition = factory42;
        definition42.b(2);
        Options options42 = definition42.options;
        options42.isCreatedAtStart = module.isCreatedAtStart;
        options42.override = module.override;
        module.definitions.add(definition42);

        // GetAreasItemsUseCase comes from SummaryFactoryDefinition.
        SummaryFactoryDefinition factory43 = SummaryFactoryDefinition.INSTANCE;
        BeanDefinition definition43 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetAreasItemsUseCase.class));
        definition43.definition = factory43;
        definition43.b(2);
        Options options43 = definition43.options;
        options43.isCreatedAtStart = module.isCreatedAtStart;
        options43.override = module.override;
        module.definitions.add(definition43);

        // AreaOverlayMapper comes from ContextFactoryDefinition, and AreaMarkerMapper in the next
        // block comes from ContextFactoryDefinition2. The two factories are bound to separate
        // classes.
        ContextFactoryDefinition factory44 = ContextFactoryDefinition.INSTANCE;
        BeanDefinition definition44 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(AreaOverlayMapper.class));
        definition44.definition = factory44;
        definition44.b(2);
        Options options44 = definition44.options;
        options44.isCreatedAtStart = module.isCreatedAtStart;
        options44.override = module.override;
        module.definitions.add(definition44);

        ContextFactoryDefinition2 factory45 = ContextFactoryDefinition2.INSTANCE;
        BeanDefinition definition45 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(AreaMarkerMapper.class));
        definition45.definition = factory45;
        definition45.b(2);
        Options options45 = definition45.options;
        options45.isCreatedAtStart = module.isCreatedAtStart;
        options45.override = module.override;
        module.definitions.add(definition45);

        AppealSubmitterFactory factory46 = AppealSubmitterFactory.INSTANCE;
        BeanDefinition definition46 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(AppealSubmitter.class));
        definition46.definition = factory46;
        definition46.b(2);
        Options options46 = definition46.options;
        options46.isCreatedAtStart = module.isCreatedAtStart;
        options46.override = module.override;
        module.definitions.add(definition46);

        ReportDetailStoreFactory factory47 = ReportDetailStoreFactory.INSTANCE;
        BeanDefinition definition47 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportDetailStore.class));
        definition47.definition = factory47;
        definition47.b(2);
        Options options47 = definition47.options;
        options47.isCreatedAtStart = module.isCreatedAtStart;
        options47.override = module.override;
        module.definitions.add(definition47);

        ReportWriterFactory factory48 = ReportWriterFactory.INSTANCE;
        BeanDefinition definition48 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportWriter.class));
        definition48.definition = factory48;
        definition48.b(2);
        Options options48 = definition48.options;
        options48.isCreatedAtStart = module.isCreatedAtStart;
        options48.override = module.override;
        module.definitions.add(definition48);

        ReportObserverFactory factory49 = ReportObserverFactory.INSTANCE;
        BeanDefinition definition49 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportObserver.class));
        definition49.definition = factory49;
        definition49.b(2);
        Options options49 = definition49.options;
        options49.isCreatedAtStart = module.isCreatedAtStart;
        options49.override = module.override;
        module.definitions.add(definition49);

        ReportSenderFactory factory50 = ReportSenderFactory.INSTANCE;
        BeanDefinition definition50 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportSender.class));
        definition50.definition = factory50;
        definition50.b(2);
        Options options50 = definition50.options;
        options50.isCreatedAtStart = module.isCreatedAtStart;
        options50.override = module.override;
        module.definitions.add(definition50);

        // ReportLister is supplied by SettingsRepositoryFactory, unlike the other report bindings
        // around it, whose factories carry the report type's name.
        SettingsRepositoryFactory factory51 = SettingsRepositoryFactory.INSTANCE;
        BeanDefinition definition51 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportLister.class));
        definition51.definition = factory51;
        definition51.b(2);
        Options options51 = definition51.options;
        options51.isCreatedAtStart = module.isCreatedAtStart;
        options51.override = module.override;
        module.definitions.add(definition51);

        // ImageUseCase is built by PaymentServiceFactory.
        PaymentServiceFactory factory52 = PaymentServiceFactory.INSTANCE;
        BeanDefinition definition52 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ImageUseCase.class));
        definition52.definition = factory52;
        definition52.b(2);
        Options options52 = definition52.options;
        options52.isCreatedAtStart = module.isCreatedAtStart;
        options52.override = module.override;
        module.definitions.add(definition52);

        ReportReaderFactory factory53 = ReportReaderFactory.INSTANCE;
        BeanDefinition definition53 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportReader.class));
        definition53.definition = factory53;
        definition53.b(2);
        Options options53 = definition53.options;
        options53.isCreatedAtStart = module.isCreatedAtStart;
        options53.override = module.override;
        module.definitions.add(definition53);

        ReportHolderFactory factory54 = ReportHolderFactory.INSTANCE;
        BeanDefinition definition54 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportHolder.class));
        definition54.definition = factory54;
        definition54.b(2);
        Options options54 = definition54.options;
        options54.isCreatedAtStart = module.isCreatedAtStart;
        options54.override = module.override;
        module.definitions.add(definition54);

        SubscriptionTitleProviderFactory factory55 = SubscriptionTitleProviderFactory.INSTANCE;
        BeanDefinition definition55 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class));
        definition55.definition = factory55;
        definition55.b(2);
        Options options55 = definition55.options;
        options55.isCreatedAtStart = module.isCreatedAtStart;
        options55.override = module.override;
        module.definitions.add(definition55);

        // TimeLabelFactory is bound through PreferencesStoreDefinition.
        PreferencesStoreDefinition factory56 = PreferencesStoreDefinition.INSTANCE;
        BeanDefinition definition56 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(TimeLabelFactory.class));
        definition56.definition = factory56;
        definition56.b(2);
        Options options56 = definition56.options;
        options56.isCreatedAtStart = module.isCreatedAtStart;
        options56.override = module.override;
        module.definitions.add(definition56);

        // TimeStringResolver comes from ContextResourceDefinition.
        ContextResourceDefinition factory57 = ContextResourceDefinition.INSTANCE;
        BeanDefinition definition57 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(TimeStringResolver.class));
        definition57.definition = factory57;
        definition57.b(2);
        Options options57 = definition57.options;
        options57.isCreatedAtStart = module.isCreatedAtStart;
        options57.override = module.override;
        module.definitions.add(definition57);

        // DateUnitFormatter comes from ContextStorageDefinition. It is separate from
        // DateFormatter, which has its own factory.
        ContextStorageDefinition factory58 = ContextStorageDefinition.INSTANCE;
        BeanDefinition definition58 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(DateUnitFormatter.class));
        definition58.definition = factory58;
        definition58.b(2);
        Options options58 = definition58.options;
        options58.isCreatedAtStart = module.isCreatedAtStart;
        options58.override = module.override;
        module.definitions.add(definition58);

        VehicleIconProviderDefinition factory59 = VehicleIconProviderDefinition.INSTANCE;
        BeanDefinition definition59 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleIconProvider.class));
        definition59.definition = factory59;
        definition59.b(2);
        Options options59 = definition59.options;
        options59.isCreatedAtStart = module.isCreatedAtStart;
        options59.override = module.override;
        module.definitions.add(definition59);

        VehicleIconHolderDefinition factory60 = VehicleIconHolderDefinition.INSTANCE;
        BeanDefinition definition60 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleIconHolder.class));
        definition60.definition = factory60;
        definition60.b(2);
        Options options60 = definition60.options;
        options60.isCreatedAtStart = module.isCreatedAtStart;
        options60.override = module.override;
        module.definitions.add(definition60);

        // VehicleSource is supplied by ProfileRepositoryProvider.
        ProfileRepositoryProvider factory61 = ProfileRepositoryProvider.INSTANCE;
        BeanDefinition definition61 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleSource.class));
        definition61.definition = factory61;
        definition61.b(2);
        Options options61 = definition61.options;
        options61.isCreatedAtStart = module.isCreatedAtStart;
        options61.override = module.override;
        module.definitions.add(definition61);

        // GetVehiclesUseCase comes from SettingsPresenterProvider.
        SettingsPresenterProvider factory62 = SettingsPresenterProvider.INSTANCE;
        BeanDefinition definition62 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetVehiclesUseCase.class));
        definition62.definition = factory62;
        definition62.b(2);
        Options options62 = definition62.options;
        options62.isCreatedAtStart = module.isCreatedAtStart;
        options62.override = module.override;
        module.definitions.add(definition62);

        // SubscriptionService is built by CatalogPresenterProvider. SubscriptionRepository and
        // SubscriptionUseCase are bound further down through factories named after them.
        CatalogPresenterProvider factory63 = CatalogPresenterProvider.INSTANCE;
        BeanDefinition definition63 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SubscriptionService.class));
        definition63.definition = factory63;
        definition63.b(2);
        Options options63 = definition63.options;
        options63.isCreatedAtStart = module.isCreatedAtStart;
        options63.override = module.override;
        module.definitions.add(definition63);

        // VehicleModelFetcher comes from DetailPresenterProvider. DetailUseCase has its own
        // binding through DetailUseCaseFactory.
        DetailPresenterProvider factory64 = DetailPresenterProvider.INSTANCE;
        BeanDefinition definition64 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class));
        definition64.definition = factory64;
        definition64.b(2);
        Options options64 = definition64.options;
        options64.isCreatedAtStart = module.isCreatedAtStart;
        options64.override = module.override;
        module.definitions.add(definition64);

        BannerCreatorFactory factory65 = BannerCreatorFactory.INSTANCE;
        BeanDefinition definition65 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(BannerCreator.class));
        definition65.definition = factory65;
        definition65.b(2);
        Options options65 = definition65.options;
        options65.isCreatedAtStart = module.isCreatedAtStart;
        options65.override = module.override;
        module.definitions.add(definition65);

        BannerListUseCaseFactory factory66 = BannerListUseCaseFactory.INSTANCE;
        BeanDefinition definition66 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(BannerListUseCase.class));
        definition66.definition = factory66;
        definition66.b(2);
        Options options66 = definition66.options;
        options66.isCreatedAtStart = module.isCreatedAtStart;
        options66.override = module.override;
        module.definitions.add(definition66);

        BannerUseCaseFactory factory67 = BannerUseCaseFactory.INSTANCE;
        BeanDefinition definition67 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(BannerUseCase.class));
        definition67.definition = factory67;
        definition67.b(2);
        Options options67 = definition67.options;
        options67.isCreatedAtStart = module.isCreatedAtStart;
        options67.override = module.override;
        module.definitions.add(definition67);

        CityNameResolverFactory factory68 = CityNameResolverFactory.INSTANCE;
        BeanDefinition definition68 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CityNameResolver.class));
        definition68.definition = factory68;
        definition68.b(2);
        Options options68 = definition68.options;
        options68.isCreatedAtStart = module.isCreatedAtStart;
        options68.override = module.override;
        module.definitions.add(definition68);

        CurrentRideObserverFactory factory69 = CurrentRideObserverFactory.INSTANCE;
        BeanDefinition definition69 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(CurrentRideObserver.class));
        definition69.definition = factory69;
        definition69.b(2);
        Options options69 = definition69.options;
        options69.isCreatedAtStart = module.isCreatedAtStart;
        options69.override = module.override;
        module.definitions.add(definition69);

        DetailUseCaseFactory factory70 = DetailUseCaseFactory.INSTANCE;
        BeanDefinition definition70 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(DetailUseCase.class));
        definition70.definition = factory70;
        definition70.b(2);
        Options options70 = definition70.options;
        options70.isCreatedAtStart = module.isCreatedAtStart;
        options70.override = module.override;
        module.definitions.add(definition70);

        DeviceIdUpdaterFactory factory71 = DeviceIdUpdaterFactory.INSTANCE;
        BeanDefinition definition71 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(DeviceIdUpdater.class));
        definition71.definition = factory71;
        definition71.b(2);
        Options options71 = definition71.options;
        options71.isCreatedAtStart = module.isCreatedAtStart;
        options71.override = module.override;
        module.definitions.add(definition71);

        GetBannerToShowUseCaseFactory factory72 = GetBannerToShowUseCaseFactory.INSTANCE;
        BeanDefinition definition72 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class));
        definition72.definition = factory72;
        definition72.b(2);
        Options options72 = definition72.options;
        options72.isCreatedAtStart = module.isCreatedAtStart;
        options72.override = module.override;
        module.definitions.add(definition72);

        GetChatRoomMessagesUseCaseFactory factory73 = GetChatRoomMessagesUseCaseFactory.INSTANCE;
        BeanDefinition definition73 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetChatRoomMessagesUseCase.class));
        definition73.definition = factory73;
        definition73.b(2);
        Options options73 = definition73.options;
        options73.isCreatedAtStart = module.isCreatedAtStart;
        options73.override = module.override;
        module.definitions.add(definition73);

        GetVehicleTypeItemsUseCaseFactory factory74 = GetVehicleTypeItemsUseCaseFactory.INSTANCE;
        BeanDefinition definition74 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(GetVehicleTypeItemsUseCase.class));
        definition74.definition = factory74;
        definition74.b(2);
        Options options74 = definition74.options;
        options74.isCreatedAtStart = module.isCreatedAtStart;
        options74.override = module.override;
        module.definitions.add(definition74);

        LocationUpdaterFactory factory75 = LocationUpdaterFactory.INSTANCE;
        BeanDefinition definition75 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(LocationUpdater.class));
        definition75.definition = factory75;
        definition75.b(2);
        Options options75 = definition75.options;
        options75.isCreatedAtStart = module.isCreatedAtStart;
        options75.override = module.override;
        module.definitions.add(definition75);

        LocationUseCaseFactory factory76 = LocationUseCaseFactory.INSTANCE;
        BeanDefinition definition76 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(LocationUseCase.class));
        definition76.definition = factory76;
        definition76.b(2);
        Options options76 = definition76.options;
        options76.isCreatedAtStart = module.isCreatedAtStart;
        options76.override = module.override;
        module.definitions.add(definition76);

        MarkMessageReadUseCaseFactory factory77 = MarkMessageReadUseCaseFactory.INSTANCE;
        BeanDefinition definition77 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(MarkMessageReadUseCase.class));
        definition77.definition = factory77;
        definition77.b(2);
        Options options77 = definition77.options;
        options77.isCreatedAtStart = module.isCreatedAtStart;
        options77.override = module.override;
        module.definitions.add(definition77);

        PenaltyHolderFactory factory78 = PenaltyHolderFactory.INSTANCE;
        BeanDefinition definition78 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PenaltyHolder.class));
        definition78.definition = factory78;
        definition78.b(2);
        Options options78 = definition78.options;
        options78.isCreatedAtStart = module.isCreatedAtStart;
        options78.override = module.override;
        module.definitions.add(definition78);

        PenaltyUseCaseFactory factory79 = PenaltyUseCaseFactory.INSTANCE;
        BeanDefinition definition79 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PenaltyUseCase.class));
        definition79.definition = factory79;
        definition79.b(2);
        Options options79 = definition79.options;
        options79.isCreatedAtStart = module.isCreatedAtStart;
        options79.override = module.override;
        module.definitions.add(definition79);

        ReportRepositoryFactory factory80 = ReportRepositoryFactory.INSTANCE;
        BeanDefinition definition80 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ReportRepository.class));
        definition80.definition = factory80;
        definition80.b(2);
        Options options80 = definition80.options;
        options80.isCreatedAtStart = module.isCreatedAtStart;
        options80.override = module.override;
        module.definitions.add(definition80);

        RideAccessorFactory factory81 = RideAccessorFactory.INSTANCE;
        BeanDefinition definition81 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideAccessor.class));
        definition81.definition = factory81;
        definition81.b(2);
        Options options81 = definition81.options;
        options81.isCreatedAtStart = module.isCreatedAtStart;
        options81.override = module.override;
        module.definitions.add(definition81);

        RideDetailUseCaseFactory factory82 = RideDetailUseCaseFactory.INSTANCE;
        BeanDefinition definition82 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideDetailUseCase.class));
        definition82.definition = factory82;
        definition82.b(2);
        Options options82 = definition82.options;
        options82.isCreatedAtStart = module.isCreatedAtStart;
        options82.override = module.override;
        module.definitions.add(definition82);

        RideGatewayHolderFactory factory83 = RideGatewayHolderFactory.INSTANCE;
        BeanDefinition definition83 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideGatewayHolder.class));
        definition83.definition = factory83;
        definition83.b(2);
        Options options83 = definition83.options;
        options83.isCreatedAtStart = module.isCreatedAtStart;
        options83.override = module.override;
        module.definitions.add(definition83);

        RideListUseCaseFactory factory84 = RideListUseCaseFactory.INSTANCE;
        BeanDefinition definition84 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideListUseCase.class));
        definition84.definition = factory84;
        definition84.b(2);
        Options options84 = definition84.options;
        options84.isCreatedAtStart = module.isCreatedAtStart;
        options84.override = module.override;
        module.definitions.add(definition84);

        RideProviderFactory factory85 = RideProviderFactory.INSTANCE;
        BeanDefinition definition85 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideProvider.class));
        definition85.definition = factory85;
        definition85.b(2);
        Options options85 = definition85.options;
        options85.isCreatedAtStart = module.isCreatedAtStart;
        options85.override = module.override;
        module.definitions.add(definition85);

        RideRepositoryFactory factory86 = RideRepositoryFactory.INSTANCE;
        BeanDefinition definition86 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideRepository.class));
        definition86.definition = factory86;
        definition86.b(2);
        Options options86 = definition86.options;
        options86.isCreatedAtStart = module.isCreatedAtStart;
        options86.override = module.override;
        module.definitions.add(definition86);

        RideServiceFactory factory87 = RideServiceFactory.INSTANCE;
        BeanDefinition definition87 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideService.class));
        definition87.definition = factory87;
        definition87.b(2);
        Options options87 = definition87.options;
        options87.isCreatedAtStart = module.isCreatedAtStart;
        options87.override = module.override;
        module.definitions.add(definition87);

        RideStoreFactory factory88 = RideStoreFactory.INSTANCE;
        BeanDefinition definition88 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideStore.class));
        definition88.definition = factory88;
        definition88.b(2);
        Options options88 = definition88.options;
        options88.isCreatedAtStart = module.isCreatedAtStart;
        options88.override = module.override;
        module.definitions.add(definition88);

        RideUseCaseFactory factory89 = RideUseCaseFactory.INSTANCE;
        BeanDefinition definition89 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideUseCase.class));
        definition89.definition = factory89;
        definition89.b(2);
        Options options89 = definition89.options;
        options89.isCreatedAtStart = module.isCreatedAtStart;
        options89.override = module.override;
        module.definitions.add(definition89);

        SetRideRatingUseCaseFactory factory90 = SetRideRatingUseCaseFactory.INSTANCE;
        BeanDefinition definition90 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SetRideRatingUseCase.class));
        definition90.definition = factory90;
        definition90.b(2);
        Options options90 = definition90.options;
        options90.isCreatedAtStart = module.isCreatedAtStart;
        options90.override = module.override;
        module.definitions.add(definition90);

        SubscriptionRepositoryFactory factory91 = SubscriptionRepositoryFactory.INSTANCE;
        BeanDefinition definition91 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class));
        definition91.definition = factory91;
        definition91.b(2);
        Options options91 = definition91.options;
        options91.isCreatedAtStart = module.isCreatedAtStart;
        options91.override = module.override;
        module.definitions.add(definition91);

        SubscriptionUseCaseFactory factory92 = SubscriptionUseCaseFactory.INSTANCE;
        BeanDefinition definition92 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(SubscriptionUseCase.class));
        definition92.definition = factory92;
        definition92.b(2);
        Options options92 = definition92.options;
        options92.isCreatedAtStart = module.isCreatedAtStart;
        options92.override = module.override;
        module.definitions.add(definition92);

        UserHolderFactory factory93 = UserHolderFactory.INSTANCE;
        BeanDefinition definition93 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserHolder.class));
        definition93.definition = factory93;
        definition93.b(2);
        Options options93 = definition93.options;
        options93.isCreatedAtStart = module.isCreatedAtStart;
        options93.override = module.override;
        module.definitions.add(definition93);

        UserLogoutHandlerFactory factory94 = UserLogoutHandlerFactory.INSTANCE;
        BeanDefinition definition94 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserLogoutHandler.class));
        definition94.definition = factory94;
        definition94.b(2);
        Options options94 = definition94.options;
        options94.isCreatedAtStart = module.isCreatedAtStart;
        options94.override = module.override;
        module.definitions.add(definition94);

        UserProviderFactory factory95 = UserProviderFactory.INSTANCE;
        BeanDefinition definition95 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(UserProvider.class));
        definition95.definition = factory95;
        definition95.b(2);
        Options options95 = definition95.options;
        options95.isCreatedAtStart = module.isCreatedAtStart;
        options95.override = module.override;
        module.definitions.add(definition95);

        VehicleDetailUseCaseFactory factory96 = VehicleDetailUseCaseFactory.INSTANCE;
        BeanDefinition definition96 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleDetailUseCase.class));
        definition96.definition = factory96;
        definition96.b(2);
        Options options96 = definition96.options;
        options96.isCreatedAtStart = module.isCreatedAtStart;
        options96.override = module.override;
        module.definitions.add(definition96);

        VehicleHolderFactory factory97 = VehicleHolderFactory.INSTANCE;
        BeanDefinition definition97 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleHolder.class));
        definition97.definition = factory97;
        definition97.b(2);
        Options options97 = definition97.options;
        options97.isCreatedAtStart = module.isCreatedAtStart;
        options97.override = module.override;
        module.definitions.add(definition97);

        VehicleListerFactory factory98 = VehicleListerFactory.INSTANCE;
        BeanDefinition definition98 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleLister.class));
        definition98.definition = factory98;
        definition98.b(2);
        Options options98 = definition98.options;
        options98.isCreatedAtStart = module.isCreatedAtStart;
        options98.override = module.override;
        module.definitions.add(definition98);

        VehicleMapUseCaseFactory factory99 = VehicleMapUseCaseFactory.INSTANCE;
        BeanDefinition definition99 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleMapUseCase.class));
        definition99.definition = factory99;
        definition99.b(2);
        Options options99 = definition99.options;
        options99.isCreatedAtStart = module.isCreatedAtStart;
        options99.override = module.override;
        module.definitions.add(definition99);

        VehicleProviderFactory factory100 = VehicleProviderFactory.INSTANCE;
        BeanDefinition definition100 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleProvider.class));
        definition100.definition = factory100;
        definition100.b(2);
        Options options100 = definition100.options;
        options100.isCreatedAtStart = module.isCreatedAtStart;
        options100.override = module.override;
        module.definitions.add(definition100);

        VehicleRepositoryFactory factory101 = VehicleRepositoryFactory.INSTANCE;
        BeanDefinition definition101 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleRepository.class));
        definition101.definition = factory101;
        definition101.b(2);
        Options options101 = definition101.options;
        options101.isCreatedAtStart = module.isCreatedAtStart;
        options101.override = module.override;
        module.definitions.add(definition101);

        VehicleServiceFactory factory102 = VehicleServiceFactory.INSTANCE;
        BeanDefinition definition102 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleService.class));
        definition102.definition = factory102;
        definition102.b(2);
        Options options102 = definition102.options;
        options102.isCreatedAtStart = module.isCreatedAtStart;
        options102.override = module.override;
        module.definitions.add(definition102);

        VehicleStatusObserverFactory factory103 = VehicleStatusObserverFactory.INSTANCE;
        BeanDefinition definition103 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleStatusObserver.class));
        definition103.definition = factory103;
        definition103.b(2);
        Options options103 = definition103.options;
        options103.isCreatedAtStart = module.isCreatedAtStart;
        options103.override = module.override;
        module.definitions.add(definition103);

        VehicleStoreFactory factory104 = VehicleStoreFactory.INSTANCE;
        BeanDefinition definition104 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleStore.class));
        definition104.definition = factory104;
        definition104.b(2);
        Options options104 = definition104.options;
        options104.isCreatedAtStart = module.isCreatedAtStart;
        options104.override = module.override;
        module.definitions.add(definition104);

        VehicleUseCaseFactory factory105 = VehicleUseCaseFactory.INSTANCE;
        BeanDefinition definition105 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(VehicleUseCase.class));
        definition105.definition = factory105;
        definition105.b(2);
        Options options105 = definition105.options;
        options105.isCreatedAtStart = module.isCreatedAtStart;
        options105.override = module.override;
        module.definitions.add(definition105);

        ChatServiceFactory factory106 = ChatServiceFactory.INSTANCE;
        BeanDefinition definition106 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ChatService.class));
        definition106.definition = factory106;
        definition106.b(2);
        Options options106 = definition106.options;
        options106.isCreatedAtStart = module.isCreatedAtStart;
        options106.override = module.override;
        module.definitions.add(definition106);

        ChatUseCaseFactory factory107 = ChatUseCaseFactory.INSTANCE;
        BeanDefinition definition107 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(ChatUseCase.class));
        definition107.definition = factory107;
        definition107.b(2);
        Options options107 = definition107.options;
        options107.isCreatedAtStart = module.isCreatedAtStart;
        options107.override = module.override;
        module.definitions.add(definition107);

        // RideStoreProxy has its own binding, separate from RideStore above, so a request for one
        // class does not return the other's instance.
        RideStoreProxyFactory factory108 = RideStoreProxyFactory.INSTANCE;
        BeanDefinition definition108 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideStoreProxy.class));
        definition108.definition = factory108;
        definition108.b(2);
        Options options108 = definition108.options;
        options108.isCreatedAtStart = module.isCreatedAtStart;
        options108.override = module.override;
        module.definitions.add(definition108);

        PlanHolderFactory factory109 = PlanHolderFactory.INSTANCE;
        BeanDefinition definition109 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(PlanHolder.class));
        definition109.definition = factory109;
        definition109.b(2);
        Options options109 = definition109.options;
        options109.isCreatedAtStart = module.isCreatedAtStart;
        options109.override = module.override;
        module.definitions.add(definition109);

        TariffUseCaseFactory factory110 = TariffUseCaseFactory.INSTANCE;
        BeanDefinition definition110 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(TariffUseCase.class));
        definition110.definition = factory110;
        definition110.b(2);
        Options options110 = definition110.options;
        options110.isCreatedAtStart = module.isCreatedAtStart;
        options110.override = module.override;
        module.definitions.add(definition110);

        NotificationUseCaseFactory factory111 = NotificationUseCaseFactory.INSTANCE;
        BeanDefinition definition111 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(NotificationUseCase.class));
        definition111.definition = factory111;
        definition111.b(2);
        Options options111 = definition111.options;
        options111.isCreatedAtStart = module.isCreatedAtStart;
        options111.override = module.override;
        module.definitions.add(definition111);

        RideHistoryUseCaseFactory factory112 = RideHistoryUseCaseFactory.INSTANCE;
        BeanDefinition definition112 = new BeanDefinition<>(null, Reflection.getOrCreateKotlinClass(RideHistoryUseCase.class));
        definition112.definition = factory112;
        definition112.b(2);
        Options options112 = definition112.options;
        options112.isCreatedAtStart = module.isCreatedAtStart;
        options112.override = module.override;
        module.definitions.add(definition112);

        // The only result is the shared Unit value. Everything this method does shows up as the
        // additions to module.definitions.
        return Unit.INSTANCE;
    }
}
