/*
 * Registers 124 dependency-injection bindings in a Koin Module, one for each class imported from
 * app.mapping. The single invoke method takes the module and rejects a null one. It then repeats
 * one three-step pattern per class: take a factory object's shared INSTANCE, wrap it in a
 * BeanDefinition of kind Factory in the root scope with no qualifier and no extra types, and save
 * a FactoryInstanceFactory for it under a key built from that class and scope. Nothing is
 * constructed while invoke runs; each factory runs later, every time the container is asked for
 * its class.
 */
package app.di;

import kotlin.Unit;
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
import app.mapping.EventsUseCase;
import app.mapping.SetRideRatingUseCase;
import app.mapping.ConnectionStateHolder;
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
import app.mapping.RetryUnlockUseCase;
import app.mapping.ForceFinishRideUseCase;
import app.mapping.GetVehicleAvailableUseCase;
import app.mapping.GetVehicleNotAvailableUseCase;
import app.mapping.GetSubscriptionsUseCase;
import app.mapping.ContainerBindingBase;
import app.mapping.ErrorMessageResolver;
import app.mapping.MarkEventAsReadUseCase;
import app.mapping.PromotionItemsUseCase;
import app.mapping.TurnOnLightUseCase;
import app.mapping.VehicleTypeIconMapper;
import app.mapping.VehicleUnlockUseCase;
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
 * Implements Kotlin's one-argument function type, so the whole binding list can be applied to a
 * Module like a lambda taking that module. The class declares no fields, so one application never
 * depends on an earlier one.
 */
public final class AppModule extends Lambda<Unit> implements Function1<Module, Unit> {

    /**
     * One shared instance is enough because the class keeps no state. Applying it to two different
     * modules gives each module the same 124 bindings, built as separate BeanDefinition objects.
     */
    public static final AppModule INSTANCE = new AppModule();

    public AppModule() {
        // The arity passed to Lambda is 1, matching the single Module parameter of Function1. Any
        // other value would make getArity() disagree with invoke's one parameter.
        super(1);
    }

    // Each definition gets its factory and kind Factory.
    @Override
    public Unit invoke(Module module) {
        // A null receiver is rejected here, before any definition is built, so a failed call
        // leaves the module's mappings exactly as they were.
        Intrinsics.checkNotNullParameter(module, "$this$module");

        // Only a reference to the shared PlanFactoryDefinition object is stored, so its body does
        // not run here. Any failure inside it surfaces at the first lookup of CategoryStore, not
        // while the module loads.
        PlanFactoryDefinition factory1 = PlanFactoryDefinition.INSTANCE;
        // The six constructor arguments are, in order: the scope qualifier, the primary class, the
        // qualifier (null), the factory, the kind and the secondary types. The root scope
        // qualifier makes the binding top-level. The empty secondary list leaves CategoryStore as
        // the only class under which this object can be found.
        BeanDefinition definition1 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryStore.class), null, factory1, Kind.Factory, CollectionsKt.emptyList());
        // Overrides are not allowed, so calling invoke twice on the same module throws at the
        // first binding already mapped.
        module.saveMapping(BeanDefinitionKt.indexKey(definition1.getPrimaryType(), null, definition1.getScopeQualifier()), new FactoryInstanceFactory<>(definition1), false);

        // Each block ends in a FactoryInstanceFactory, so resolving CountryReader twice (for
        // example once in each of two screens) runs CountryReaderFactory twice and yields two
        // separate objects. Nothing is cached between lookups.
        CountryReaderFactory factory2 = CountryReaderFactory.INSTANCE;
        BeanDefinition definition2 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryReader.class), null, factory2, Kind.Factory, CollectionsKt.emptyList());
        // The key joins the class name, an empty qualifier part and the root scope qualifier. The
        // same class bound without a qualifier in another module loaded alongside this one
        // therefore addresses the same container entry.
        module.saveMapping(BeanDefinitionKt.indexKey(definition2.getPrimaryType(), null, definition2.getScopeQualifier()), new FactoryInstanceFactory<>(definition2), false);

        // CountryUseCase is served by CatalogStoreProvider. Kind.Factory only labels the
        // definition; the per-lookup creation comes from the FactoryInstanceFactory wrapper.
        // Turning a binding into a single shared instance therefore means changing both the kind
        // and the instance factory together.
        CatalogStoreProvider factory3 = CatalogStoreProvider.INSTANCE;
        BeanDefinition definition3 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryUseCase.class), null, factory3, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition3.getPrimaryType(), null, definition3.getScopeQualifier()), new FactoryInstanceFactory<>(definition3), false);

        // The qualifier is null in every block, so the root scope can hold only one
        // CountryCodeProvider binding. A second variant would need a named qualifier in both its
        // BeanDefinition and its indexKey call.
        CountryCodeProviderDefinition factory4 = CountryCodeProviderDefinition.INSTANCE;
        BeanDefinition definition4 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryCodeProvider.class), null, factory4, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition4.getPrimaryType(), null, definition4.getScopeQualifier()), new FactoryInstanceFactory<>(definition4), false);

        // ValidateSmsUseCase and SmsUseCase in the next block are separate keys. A lookup of one
        // never yields an object from the other's factory, even if one class extends the other,
        // because no secondary types are declared.
        ValidateSmsUseCaseDefinition factory5 = ValidateSmsUseCaseDefinition.INSTANCE;
        BeanDefinition definition5 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ValidateSmsUseCase.class), null, factory5, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition5.getPrimaryType(), null, definition5.getScopeQualifier()), new FactoryInstanceFactory<>(definition5), false);

        // Registration order has no effect on how bindings find each other. Lookups happen only
        // after invoke returns, so a factory may request a class whose block comes later in this
        // method.
        FactoryDefinitionD factory6 = FactoryDefinitionD.INSTANCE;
        BeanDefinition definition6 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmsUseCase.class), null, factory6, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition6.getPrimaryType(), null, definition6.getScopeQualifier()), new FactoryInstanceFactory<>(definition6), false);

        // ConfigProviderDefinition is what backs ConnectionStateHolder.
        ConfigProviderDefinition factory7 = ConfigProviderDefinition.INSTANCE;
        BeanDefinition definition7 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectionStateHolder.class), null, factory7, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition7.getPrimaryType(), null, definition7.getScopeQualifier()), new FactoryInstanceFactory<>(definition7), false);

        // Each call of invoke builds fresh BeanDefinition objects, but the factory objects come
        // from static INSTANCE fields. Two modules given this function therefore hold distinct
        // definitions that point at the same factory instances, such as CatalogFactoryDefinition
        // here.
        CatalogFactoryDefinition factory8 = CatalogFactoryDefinition.INSTANCE;
        BeanDefinition definition8 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RegisterUserUseCase.class), null, factory8, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition8.getPrimaryType(), null, definition8.getScopeQualifier()), new FactoryInstanceFactory<>(definition8), false);

        // The three statements of a block belong together. A BeanDefinition that is built but
        // never passed to saveMapping is simply discarded, and ProfileProvider would then be
        // unresolvable without any error during loading.
        ProductServiceFactory factory9 = ProductServiceFactory.INSTANCE;
        BeanDefinition definition9 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileProvider.class), null, factory9, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition9.getPrimaryType(), null, definition9.getScopeQualifier()), new FactoryInstanceFactory<>(definition9), false);

        // UserAccessor, UserLister, UserRepository and UserReader (blocks 10 to 13) each get their
        // own key and their own factory. Nothing in this wiring links the objects they return to
        // one another.
        UserAccessorFactory factory10 = UserAccessorFactory.INSTANCE;
        BeanDefinition definition10 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserAccessor.class), null, factory10, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition10.getPrimaryType(), null, definition10.getScopeQualifier()), new FactoryInstanceFactory<>(definition10), false);

        // UserListerDefinition is reached through its static INSTANCE field. The same factory
        // object serves every UserLister lookup, even though each lookup returns a new UserLister.
        UserListerDefinition factory11 = UserListerDefinition.INSTANCE;
        BeanDefinition definition11 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserLister.class), null, factory11, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition11.getPrimaryType(), null, definition11.getScopeQualifier()), new FactoryInstanceFactory<>(definition11), false);

        // UserRepository is paired with UserRepositoryDefinition, while a separate
        // UserRepositoryFactory further down backs UpdateBalanceSettingsUseCase. Only the class
        // literal in each BeanDefinition decides which key a factory serves.
        UserRepositoryDefinition factory12 = UserRepositoryDefinition.INSTANCE;
        BeanDefinition definition12 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserRepository.class), null, factory12, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition12.getPrimaryType(), null, definition12.getScopeQualifier()), new FactoryInstanceFactory<>(definition12), false);

        // The key class is Reflection.getOrCreateKotlinClass(UserReader.class), the Kotlin class
        // object for that Java class. Lookups compare against this when a caller asks for
        // UserReader.
        UserReaderDefinition factory13 = UserReaderDefinition.INSTANCE;
        BeanDefinition definition13 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserReader.class), null, factory13, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition13.getPrimaryType(), null, definition13.getScopeQualifier()), new FactoryInstanceFactory<>(definition13), false);

        // If WizardStartupCheckerDefinition throws when called, the exception reaches whoever
        // asked for WizardStartupChecker at that moment. This method has long since returned by
        // then.
        WizardStartupCheckerDefinition factory14 = WizardStartupCheckerDefinition.INSTANCE;
        BeanDefinition definition14 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WizardStartupChecker.class), null, factory14, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition14.getPrimaryType(), null, definition14.getScopeQualifier()), new FactoryInstanceFactory<>(definition14), false);

        // The binding sits in the root scope, so a child scope with no PermissionChecker binding
        // of its own resolves this one when asked for that class.
        ContextDependencyProvider factory15 = ContextDependencyProvider.INSTANCE;
        BeanDefinition definition15 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PermissionChecker.class), null, factory15, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition15.getPrimaryType(), null, definition15.getScopeQualifier()), new FactoryInstanceFactory<>(definition15), false);

        // CollectionsKt.emptyList() supplies the empty, read-only secondary list. Making
        // CatalogUseCase findable under another class would mean listing that class here and also
        // saving a mapping under that class's own key.
        CatalogUseCaseProvider factory16 = CatalogUseCaseProvider.INSTANCE;
        BeanDefinition definition16 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CatalogUseCase.class), null, factory16, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition16.getPrimaryType(), null, definition16.getScopeQualifier()), new FactoryInstanceFactory<>(definition16), false);

        // The saveMapping calls run one after another with no rollback. If the MenuGatewayHolder
        // key were already taken, the exception would leave blocks 1 to 16 stored and blocks 17 to
        // 124 missing.
        ListUseCaseProvider factory17 = ListUseCaseProvider.INSTANCE;
        BeanDefinition definition17 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MenuGatewayHolder.class), null, factory17, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition17.getPrimaryType(), null, definition17.getScopeQualifier()), new FactoryInstanceFactory<>(definition17), false);

        // CategoryListStore is bound through SettingsFactoryDefinition. CategoryStore at block 1
        // is a different key, so a lookup of one never returns an instance of the other.
        SettingsFactoryDefinition factory18 = SettingsFactoryDefinition.INSTANCE;
        BeanDefinition definition18 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryListStore.class), null, factory18, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition18.getPrimaryType(), null, definition18.getScopeQualifier()), new FactoryInstanceFactory<>(definition18), false);

        // Blocks 19 to 26 bind payment-related classes next to each other, but position carries no
        // meaning. Moving any block elsewhere in invoke changes nothing at lookup time.
        FactoryNoArgDefinition factory19 = FactoryNoArgDefinition.INSTANCE;
        BeanDefinition definition19 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentCardIconMapper.class), null, factory19, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition19.getPrimaryType(), null, definition19.getScopeQualifier()), new FactoryInstanceFactory<>(definition19), false);

        // To add a binding, copy one whole block and change the class literal and the factory.
        // Reusing a class literal already present here would repeat a key and make invoke throw at
        // that block.
        FactoryNoArgTwoDefinition factory20 = FactoryNoArgTwoDefinition.INSTANCE;
        BeanDefinition definition20 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentSystemIconMapper.class), null, factory20, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition20.getPrimaryType(), null, definition20.getScopeQualifier()), new FactoryInstanceFactory<>(definition20), false);

        // Each block fetches the root scope qualifier from ScopeRegistry.Companion again, and the
        // same value comes back every time. All 124 keys therefore share the same scope part.
        ApiFactoryDefinition factory21 = ApiFactoryDefinition.INSTANCE;
        BeanDefinition definition21 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodsGatewayHolder.class), null, factory21, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition21.getPrimaryType(), null, definition21.getScopeQualifier()), new FactoryInstanceFactory<>(definition21), false);

        // PaymentGateway is created per lookup, so two components that each obtain one hold
        // separate objects. Any state a PaymentGateway builds up stays with the component that
        // fetched it.
        FactoryDefinitionB factory22 = FactoryDefinitionB.INSTANCE;
        BeanDefinition definition22 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, factory22, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition22.getPrimaryType(), null, definition22.getScopeQualifier()), new FactoryInstanceFactory<>(definition22), false);

        // Each lookup of PaymentMethodsStore calls FactoryDefinitionF again. Two holders of this
        // type see the same object only if that factory itself returns one it keeps.
        FactoryDefinitionF factory23 = FactoryDefinitionF.INSTANCE;
        BeanDefinition definition23 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodsStore.class), null, factory23, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition23.getPrimaryType(), null, definition23.getScopeQualifier()), new FactoryInstanceFactory<>(definition23), false);

        // indexKey reads its class and scope back from definition24 rather than repeating the
        // literals, so the stored key always matches the definition it wraps. A copied block must
        // rename the definition variable in all three of its uses.
        PaymentMethodsServiceDefinition factory24 = PaymentMethodsServiceDefinition.INSTANCE;
        BeanDefinition definition24 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodsService.class), null, factory24, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition24.getPrimaryType(), null, definition24.getScopeQualifier()), new FactoryInstanceFactory<>(definition24), false);

        // Registration and lookup meet only at the key. If a caller asks for a class other than
        // PaymentMethodObserver itself, even a subclass or supertype, this binding is not found.
        PaymentMethodObserverDefinition factory25 = PaymentMethodObserverDefinition.INSTANCE;
        BeanDefinition definition25 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodObserver.class), null, factory25, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition25.getPrimaryType(), null, definition25.getScopeQualifier()), new FactoryInstanceFactory<>(definition25), false);

        // PaymentMethodsRepository closes the payment group. Its factory,
        // PaymentMethodsRepositoryDefinition, is not consulted at all until some lookup for this
        // exact class occurs.
        PaymentMethodsRepositoryDefinition factory26 = PaymentMethodsRepositoryDefinition.INSTANCE;
        BeanDefinition definition26 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodsRepository.class), null, factory26, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition26.getPrimaryType(), null, definition26.getScopeQualifier()), new FactoryInstanceFactory<>(definition26), false);

        // UsersBalanceReader, UpdateBalanceSettingsUseCase at block 28 and UsersBalanceUseCase at
        // block 30 are three independent keys, each with its own factory.
        UsersBalanceReaderDefinition factory27 = UsersBalanceReaderDefinition.INSTANCE;
        BeanDefinition definition27 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsersBalanceReader.class), null, factory27, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition27.getPrimaryType(), null, definition27.getScopeQualifier()), new FactoryInstanceFactory<>(definition27), false);

        // UpdateBalanceSettingsUseCase is produced by UserRepositoryFactory, which is a different
        // object from the UserRepositoryDefinition used at block 12 and is stored under a
        // different key.
        UserRepositoryFactory factory28 = UserRepositoryFactory.INSTANCE;
        BeanDefinition definition28 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UpdateBalanceSettingsUseCase.class), null, factory28, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition28.getPrimaryType(), null, definition28.getScopeQualifier()), new FactoryInstanceFactory<>(definition28), false);

        // MainState is made by UserServiceFactory on every request. A value set on one MainState
        // is therefore not visible through another MainState obtained later from the container.
        UserServiceFactory factory29 = UserServiceFactory.INSTANCE;
        BeanDefinition definition29 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MainState.class), null, factory29, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition29.getPrimaryType(), null, definition29.getScopeQualifier()), new FactoryInstanceFactory<>(definition29), false);

        // UsersBalanceUseCaseFactory runs once per UsersBalanceUseCase lookup. Ten lookups over an
        // app session mean ten calls and ten objects.
        UsersBalanceUseCaseFactory factory30 = UsersBalanceUseCaseFactory.INSTANCE;
        BeanDefinition definition30 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UsersBalanceUseCase.class), null, factory30, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition30.getPrimaryType(), null, definition30.getScopeQualifier()), new FactoryInstanceFactory<>(definition30), false);

        // UserUseCase is bound by UserUseCaseFactory with the same root-scope, unqualified key
        // shape as every other block.
        UserUseCaseFactory factory31 = UserUseCaseFactory.INSTANCE;
        BeanDefinition definition31 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserUseCase.class), null, factory31, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition31.getPrimaryType(), null, definition31.getScopeQualifier()), new FactoryInstanceFactory<>(definition31), false);

        // RidesHolder comes from MapperDefinition. The other ride-related classes (RideLister,
        // RideAccessor, RideProvider, RideRepository, RideService, RideStore, RideStoreProxy) are
        // each bound in their own block with their own factory.
        MapperDefinition factory32 = MapperDefinition.INSTANCE;
        BeanDefinition definition32 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RidesHolder.class), null, factory32, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition32.getPrimaryType(), null, definition32.getScopeQualifier()), new FactoryInstanceFactory<>(definition32), false);

        // RideLister is tied to DraftStoreDefinition only through this block. Changing the class
        // literal here would move that factory to a different key and leave RideLister unbound.
        DraftStoreDefinition factory33 = DraftStoreDefinition.INSTANCE;
        BeanDefinition definition33 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideLister.class), null, factory33, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition33.getPrimaryType(), null, definition33.getScopeQualifier()), new FactoryInstanceFactory<>(definition33), false);

        // ResourceProvider is served by DatabaseDefinition. Nothing is opened or read here,
        // because the factory is not called until ResourceProvider is requested.
        DatabaseDefinition factory34 = DatabaseDefinition.INSTANCE;
        BeanDefinition definition34 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, factory34, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition34.getPrimaryType(), null, definition34.getScopeQualifier()), new FactoryInstanceFactory<>(definition34), false);

        // DateFormatter and DateUnitFormatter at block 58 are separate keys. Asking for one never
        // yields the other.
        DateFormatterDefinition factory35 = DateFormatterDefinition.INSTANCE;
        BeanDefinition definition35 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateFormatter.class), null, factory35, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition35.getPrimaryType(), null, definition35.getScopeQualifier()), new FactoryInstanceFactory<>(definition35), false);

        // Promotion classes are bound at blocks 36 to 39 and again at block 121, for
        // PromotionItemsUseCase. The gap between them has no effect, since lookups ignore
        // registration order.
        PromotionListUseCaseDefinition factory36 = PromotionListUseCaseDefinition.INSTANCE;
        BeanDefinition definition36 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionListUseCase.class), null, factory36, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition36.getPrimaryType(), null, definition36.getScopeQualifier()), new FactoryInstanceFactory<>(definition36), false);

        // GetPromotionDetailsUseCase is bound without a qualifier. The container cannot hold a
        // second, differently configured GetPromotionDetailsUseCase beside it.
        GetPromotionDetailsUseCaseDefinition factory37 = GetPromotionDetailsUseCaseDefinition.INSTANCE;
        BeanDefinition definition37 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetPromotionDetailsUseCase.class), null, factory37, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition37.getPrimaryType(), null, definition37.getScopeQualifier()), new FactoryInstanceFactory<>(definition37), false);

        // PromotionUseCaseDefinition is stored in a FactoryInstanceFactory, which calls it anew
        // for each PromotionUseCase request.
        PromotionUseCaseDefinition factory38 = PromotionUseCaseDefinition.INSTANCE;
        BeanDefinition definition38 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionUseCase.class), null, factory38, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition38.getPrimaryType(), null, definition38.getScopeQualifier()), new FactoryInstanceFactory<>(definition38), false);

        // HasActivePromotionsUseCase is produced by SettingsUseCaseProvider. Since lookups never
        // reuse an instance, each request gets a new HasActivePromotionsUseCase object from that
        // factory.
        SettingsUseCaseProvider factory39 = SettingsUseCaseProvider.INSTANCE;
        BeanDefinition definition39 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HasActivePromotionsUseCase.class), null, factory39, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition39.getPrimaryType(), null, definition39.getScopeQualifier()), new FactoryInstanceFactory<>(definition39), false);

        // EventUseCase here and EventsUseCase in the next block differ only by one letter, yet
        // their class names make two distinct keys, backed by ListPresenterProvider and
        // SessionFactoryDefinition respectively.
        ListPresenterProvider factory40 = ListPresenterProvider.INSTANCE;
        BeanDefinition definition40 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventUseCase.class), null, factory40, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition40.getPrimaryType(), null, definition40.getScopeQualifier()), new FactoryInstanceFactory<>(definition40), false);

        // The SessionFactoryDefinition object is shared. Only the BeanDefinition wrapping it is
        // created anew on each call of invoke.
        SessionFactoryDefinition factory41 = SessionFactoryDefinition.INSTANCE;
        BeanDefinition definition41 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventsUseCase.class), null, factory41, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition41.getPrimaryType(), null, definition41.getScopeQualifier()), new FactoryInstanceFactory<>(definition41), false);

        // FaqUseCase is bound by ProfileFactoryDefinition. A failure in that factory appears only
        // when FaqUseCase is requested, never while this module is being filled.
        ProfileFactoryDefinition factory42 = ProfileFactoryDefinition.INSTANCE;
        BeanDefinition definition42 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaqUseCase.class), null, factory42, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition42.getPrimaryType(), null, definition42.getScopeQualifier()), new FactoryInstanceFactory<>(definition42), false);

        // GetAreasItemsUseCase, AreaOverlayMapper and AreaMarkerMapper (blocks 43 to 45) are three
        // unrelated keys as far as this module is concerned.
        SummaryFactoryDefinition factory43 = SummaryFactoryDefinition.INSTANCE;
        BeanDefinition definition43 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetAreasItemsUseCase.class), null, factory43, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition43.getPrimaryType(), null, definition43.getScopeQualifier()), new FactoryInstanceFactory<>(definition43), false);

        // AreaOverlayMapper comes from ContextFactoryDefinition, and AreaMarkerMapper in the next
        // block comes from AreaMarkerMapperDefinition. The two factories are bound to separate
        // classes.
        ContextFactoryDefinition factory44 = ContextFactoryDefinition.INSTANCE;
        BeanDefinition definition44 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AreaOverlayMapper.class), null, factory44, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition44.getPrimaryType(), null, definition44.getScopeQualifier()), new FactoryInstanceFactory<>(definition44), false);

        AreaMarkerMapperDefinition factory45 = AreaMarkerMapperDefinition.INSTANCE;
        BeanDefinition definition45 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AreaMarkerMapper.class), null, factory45, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition45.getPrimaryType(), null, definition45.getScopeQualifier()), new FactoryInstanceFactory<>(definition45), false);

        // AppealSubmitter is served by FactoryDefinitionC. Any object that holds an
        // AppealSubmitter obtained its own instance.
        FactoryDefinitionC factory46 = FactoryDefinitionC.INSTANCE;
        BeanDefinition definition46 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppealSubmitter.class), null, factory46, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition46.getPrimaryType(), null, definition46.getScopeQualifier()), new FactoryInstanceFactory<>(definition46), false);

        // Report classes occupy blocks 47 to 54, with ImageUseCase at 52 in between, and
        // ReportRepository at block 80. Each has its own key, so nothing here makes them share one
        // object.
        FactoryDefinitionG factory47 = FactoryDefinitionG.INSTANCE;
        BeanDefinition definition47 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportDetailStore.class), null, factory47, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition47.getPrimaryType(), null, definition47.getScopeQualifier()), new FactoryInstanceFactory<>(definition47), false);

        // ReportWriter and ReportObserver in the next block are produced by different factories.
        // Objects obtained from them are not the same instance, even when requested together.
        ReportWriterDefinition factory48 = ReportWriterDefinition.INSTANCE;
        BeanDefinition definition48 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportWriter.class), null, factory48, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition48.getPrimaryType(), null, definition48.getScopeQualifier()), new FactoryInstanceFactory<>(definition48), false);

        // ReportObserverDefinition is invoked once per ReportObserver request. With no caching,
        // two observers obtained separately are two objects.
        ReportObserverDefinition factory49 = ReportObserverDefinition.INSTANCE;
        BeanDefinition definition49 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportObserver.class), null, factory49, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition49.getPrimaryType(), null, definition49.getScopeQualifier()), new FactoryInstanceFactory<>(definition49), false);

        // ReportSender is keyed by its exact class. A request for any other class does not reach
        // ReportSenderDefinition.
        ReportSenderDefinition factory50 = ReportSenderDefinition.INSTANCE;
        BeanDefinition definition50 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportSender.class), null, factory50, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition50.getPrimaryType(), null, definition50.getScopeQualifier()), new FactoryInstanceFactory<>(definition50), false);

        // ReportLister is produced by SettingsRepositoryFactory. This block is the only place that
        // links that factory to ReportLister.
        SettingsRepositoryFactory factory51 = SettingsRepositoryFactory.INSTANCE;
        BeanDefinition definition51 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportLister.class), null, factory51, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition51.getPrimaryType(), null, definition51.getScopeQualifier()), new FactoryInstanceFactory<>(definition51), false);

        // ImageUseCase sits between report bindings but is an ordinary independent key, served by
        // PaymentServiceFactory.
        PaymentServiceFactory factory52 = PaymentServiceFactory.INSTANCE;
        BeanDefinition definition52 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageUseCase.class), null, factory52, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition52.getPrimaryType(), null, definition52.getScopeQualifier()), new FactoryInstanceFactory<>(definition52), false);

        // ReportReader is backed by ReportReaderFactory through the usual root-scope, unqualified
        // key.
        ReportReaderFactory factory53 = ReportReaderFactory.INSTANCE;
        BeanDefinition definition53 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportReader.class), null, factory53, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition53.getPrimaryType(), null, definition53.getScopeQualifier()), new FactoryInstanceFactory<>(definition53), false);

        // ReportHolder is created per lookup like every binding in this module. Separate requests
        // do not share one ReportHolder.
        ReportHolderFactory factory54 = ReportHolderFactory.INSTANCE;
        BeanDefinition definition54 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportHolder.class), null, factory54, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition54.getPrimaryType(), null, definition54.getScopeQualifier()), new FactoryInstanceFactory<>(definition54), false);

        // SubscriptionTitleProvider, SubscriptionService (block 63), SubscriptionRepository (block
        // 91), SubscriptionUseCase (block 92) and GetSubscriptionsUseCase (block 117) are five
        // separate keys.
        SubscriptionTitleProviderFactory factory55 = SubscriptionTitleProviderFactory.INSTANCE;
        BeanDefinition definition55 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionTitleProvider.class), null, factory55, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition55.getPrimaryType(), null, definition55.getScopeQualifier()), new FactoryInstanceFactory<>(definition55), false);

        // TimeLabelFactory is bound through PreferencesStoreDefinition. The three time and date
        // formatting classes at blocks 56 to 58 each have their own factory.
        PreferencesStoreDefinition factory56 = PreferencesStoreDefinition.INSTANCE;
        BeanDefinition definition56 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeLabelFactory.class), null, factory56, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition56.getPrimaryType(), null, definition56.getScopeQualifier()), new FactoryInstanceFactory<>(definition56), false);

        // TimeStringResolver is served by ContextResourceDefinition, which runs only when a
        // TimeStringResolver is requested.
        ContextResourceDefinition factory57 = ContextResourceDefinition.INSTANCE;
        BeanDefinition definition57 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TimeStringResolver.class), null, factory57, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition57.getPrimaryType(), null, definition57.getScopeQualifier()), new FactoryInstanceFactory<>(definition57), false);

        // DateUnitFormatter is bound through ContextStorageDefinition and does not share an
        // instance with DateFormatter at block 35.
        ContextStorageDefinition factory58 = ContextStorageDefinition.INSTANCE;
        BeanDefinition definition58 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DateUnitFormatter.class), null, factory58, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition58.getPrimaryType(), null, definition58.getScopeQualifier()), new FactoryInstanceFactory<>(definition58), false);

        // VehicleIconProvider and VehicleIconHolder in the next block are two keys with two
        // factories. Neither lookup returns the other's object.
        VehicleIconProviderDefinition factory59 = VehicleIconProviderDefinition.INSTANCE;
        BeanDefinition definition59 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleIconProvider.class), null, factory59, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition59.getPrimaryType(), null, definition59.getScopeQualifier()), new FactoryInstanceFactory<>(definition59), false);

        // VehicleIconHolderDefinition is referenced, not called, so building this module costs one
        // BeanDefinition and one map entry for VehicleIconHolder.
        VehicleIconHolderDefinition factory60 = VehicleIconHolderDefinition.INSTANCE;
        BeanDefinition definition60 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleIconHolder.class), null, factory60, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition60.getPrimaryType(), null, definition60.getScopeQualifier()), new FactoryInstanceFactory<>(definition60), false);

        // VehicleSource is produced by ProfileRepositoryProvider. Only this class literal ties
        // that factory to VehicleSource.
        ProfileRepositoryProvider factory61 = ProfileRepositoryProvider.INSTANCE;
        BeanDefinition definition61 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleSource.class), null, factory61, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition61.getPrimaryType(), null, definition61.getScopeQualifier()), new FactoryInstanceFactory<>(definition61), false);

        // GetVehiclesUseCase is served by SettingsPresenterProvider. The vehicle group continues
        // in blocks 96 to 105.
        SettingsPresenterProvider factory62 = SettingsPresenterProvider.INSTANCE;
        BeanDefinition definition62 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetVehiclesUseCase.class), null, factory62, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition62.getPrimaryType(), null, definition62.getScopeQualifier()), new FactoryInstanceFactory<>(definition62), false);

        // SubscriptionService is built by CatalogPresenterProvider. SubscriptionRepository is bound
        // further down through SubscriptionRepositoryFactory, SubscriptionUseCase through
        // ProfileRepositoryFactory.
        CatalogPresenterProvider factory63 = CatalogPresenterProvider.INSTANCE;
        BeanDefinition definition63 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionService.class), null, factory63, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition63.getPrimaryType(), null, definition63.getScopeQualifier()), new FactoryInstanceFactory<>(definition63), false);

        // VehicleModelFetcher comes from DetailPresenterProvider. DetailUseCase has its own
        // binding through DetailUseCaseProvider.
        DetailPresenterProvider factory64 = DetailPresenterProvider.INSTANCE;
        BeanDefinition definition64 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleModelFetcher.class), null, factory64, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition64.getPrimaryType(), null, definition64.getScopeQualifier()), new FactoryInstanceFactory<>(definition64), false);

        // BannerCreator, BannerListUseCase, BannerUseCase and GetBannerToShowUseCase (blocks 65 to
        // 67 and 72) are independent keys with independent factories.
        CardServiceFactory factory65 = CardServiceFactory.INSTANCE;
        BeanDefinition definition65 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerCreator.class), null, factory65, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition65.getPrimaryType(), null, definition65.getScopeQualifier()), new FactoryInstanceFactory<>(definition65), false);

        // BannerListUseCaseFactory is called anew for each BannerListUseCase request.
        BannerListUseCaseFactory factory66 = BannerListUseCaseFactory.INSTANCE;
        BeanDefinition definition66 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerListUseCase.class), null, factory66, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition66.getPrimaryType(), null, definition66.getScopeQualifier()), new FactoryInstanceFactory<>(definition66), false);

        // BannerUseCase is produced by CardRepositoryFactory. Renaming that factory would not
        // change this key, which comes only from BannerUseCase.class.
        CardRepositoryFactory factory67 = CardRepositoryFactory.INSTANCE;
        BeanDefinition definition67 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerUseCase.class), null, factory67, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition67.getPrimaryType(), null, definition67.getScopeQualifier()), new FactoryInstanceFactory<>(definition67), false);

        // CityNameResolver is bound through ContextFactoryDefinitionB. ContextFactoryDefinition at
        // block 44 and ContextFactoryDefinitionC at block 71 are separate objects bound to
        // different classes.
        ContextFactoryDefinitionB factory68 = ContextFactoryDefinitionB.INSTANCE;
        BeanDefinition definition68 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CityNameResolver.class), null, factory68, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition68.getPrimaryType(), null, definition68.getScopeQualifier()), new FactoryInstanceFactory<>(definition68), false);

        // CurrentRideObserver is created per request. Two parts of the app that each obtain one
        // hold two separate observer objects.
        CurrentRideObserverFactory factory69 = CurrentRideObserverFactory.INSTANCE;
        BeanDefinition definition69 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CurrentRideObserver.class), null, factory69, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition69.getPrimaryType(), null, definition69.getScopeQualifier()), new FactoryInstanceFactory<>(definition69), false);

        // DetailUseCase comes from DetailUseCaseProvider. This is the binding the comment at block
        // 64 refers to.
        DetailUseCaseProvider factory70 = DetailUseCaseProvider.INSTANCE;
        BeanDefinition definition70 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailUseCase.class), null, factory70, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition70.getPrimaryType(), null, definition70.getScopeQualifier()), new FactoryInstanceFactory<>(definition70), false);

        // DeviceIdUpdater is served by ContextFactoryDefinitionC. Its factory runs only when a
        // DeviceIdUpdater is requested.
        ContextFactoryDefinitionC factory71 = ContextFactoryDefinitionC.INSTANCE;
        BeanDefinition definition71 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceIdUpdater.class), null, factory71, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition71.getPrimaryType(), null, definition71.getScopeQualifier()), new FactoryInstanceFactory<>(definition71), false);

        // GetBannerToShowUseCase is bound through GetBannerToShowUseCaseDefinition using the same
        // key pattern as the other banner classes.
        GetBannerToShowUseCaseDefinition factory72 = GetBannerToShowUseCaseDefinition.INSTANCE;
        BeanDefinition definition72 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetBannerToShowUseCase.class), null, factory72, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition72.getPrimaryType(), null, definition72.getScopeQualifier()), new FactoryInstanceFactory<>(definition72), false);

        // GetChatRoomMessagesUseCase, MarkMessageReadUseCase (block 77), ChatService (block 106)
        // and ChatUseCase (block 107) are each bound separately.
        GetChatRoomMessagesFactory factory73 = GetChatRoomMessagesFactory.INSTANCE;
        BeanDefinition definition73 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetChatRoomMessagesUseCase.class), null, factory73, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition73.getPrimaryType(), null, definition73.getScopeQualifier()), new FactoryInstanceFactory<>(definition73), false);

        // GetVehicleTypeItemsUseCase is produced by TokenFactoryDefinition. The pairing exists
        // only through this block's class literal.
        TokenFactoryDefinition factory74 = TokenFactoryDefinition.INSTANCE;
        BeanDefinition definition74 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetVehicleTypeItemsUseCase.class), null, factory74, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition74.getPrimaryType(), null, definition74.getScopeQualifier()), new FactoryInstanceFactory<>(definition74), false);

        // LocationUpdater comes from ClientFactoryDefinition and LocationUseCase from
        // LocationUseCaseFactory in the next block. The two keys are independent.
        ClientFactoryDefinition factory75 = ClientFactoryDefinition.INSTANCE;
        BeanDefinition definition75 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationUpdater.class), null, factory75, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition75.getPrimaryType(), null, definition75.getScopeQualifier()), new FactoryInstanceFactory<>(definition75), false);

        LocationUseCaseFactory factory76 = LocationUseCaseFactory.INSTANCE;
        BeanDefinition definition76 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LocationUseCase.class), null, factory76, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition76.getPrimaryType(), null, definition76.getScopeQualifier()), new FactoryInstanceFactory<>(definition76), false);

        // MarkMessageReadUseCase is resolved per request through MarkMessageReadFactory.
        MarkMessageReadFactory factory77 = MarkMessageReadFactory.INSTANCE;
        BeanDefinition definition77 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MarkMessageReadUseCase.class), null, factory77, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition77.getPrimaryType(), null, definition77.getScopeQualifier()), new FactoryInstanceFactory<>(definition77), false);

        // PenaltyHolder here and PenaltyUseCase in the next block are served by
        // PenaltyHolderDefinition and FactoryDefinitionE respectively.
        PenaltyHolderDefinition factory78 = PenaltyHolderDefinition.INSTANCE;
        BeanDefinition definition78 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltyHolder.class), null, factory78, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition78.getPrimaryType(), null, definition78.getScopeQualifier()), new FactoryInstanceFactory<>(definition78), false);

        FactoryDefinitionE factory79 = FactoryDefinitionE.INSTANCE;
        BeanDefinition definition79 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltyUseCase.class), null, factory79, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition79.getPrimaryType(), null, definition79.getScopeQualifier()), new FactoryInstanceFactory<>(definition79), false);

        // ReportRepository is bound apart from the other report classes at blocks 47 to 54. Its
        // position does not matter, because lookups ignore registration order.
        ReportRepositoryFactory factory80 = ReportRepositoryFactory.INSTANCE;
        BeanDefinition definition80 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportRepository.class), null, factory80, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition80.getPrimaryType(), null, definition80.getScopeQualifier()), new FactoryInstanceFactory<>(definition80), false);

        // RideAccessor is produced by CatalogMapperProvider, and that factory is reached only
        // through RideAccessor's key.
        CatalogMapperProvider factory81 = CatalogMapperProvider.INSTANCE;
        BeanDefinition definition81 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideAccessor.class), null, factory81, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition81.getPrimaryType(), null, definition81.getScopeQualifier()), new FactoryInstanceFactory<>(definition81), false);

        // RideDetailUseCase comes from RideDetailUseCaseFactory, called once per request.
        RideDetailUseCaseFactory factory82 = RideDetailUseCaseFactory.INSTANCE;
        BeanDefinition definition82 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideDetailUseCase.class), null, factory82, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition82.getPrimaryType(), null, definition82.getScopeQualifier()), new FactoryInstanceFactory<>(definition82), false);

        // RideGatewayHolder is served by OrderServiceFactory. Each request returns a new holder,
        // so holders obtained separately are different objects.
        OrderServiceFactory factory83 = OrderServiceFactory.INSTANCE;
        BeanDefinition definition83 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideGatewayHolder.class), null, factory83, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition83.getPrimaryType(), null, definition83.getScopeQualifier()), new FactoryInstanceFactory<>(definition83), false);

        // RideListUseCase is bound through RideListUseCaseDefinition. It is a different key from
        // RideLister at block 33 and RidesHolder at block 32.
        RideListUseCaseDefinition factory84 = RideListUseCaseDefinition.INSTANCE;
        BeanDefinition definition84 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideListUseCase.class), null, factory84, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition84.getPrimaryType(), null, definition84.getScopeQualifier()), new FactoryInstanceFactory<>(definition84), false);

        // RideProvider comes from GatewayFactoryDefinition. A request for RideProvider reaches
        // only this factory.
        GatewayFactoryDefinition factory85 = GatewayFactoryDefinition.INSTANCE;
        BeanDefinition definition85 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideProvider.class), null, factory85, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition85.getPrimaryType(), null, definition85.getScopeQualifier()), new FactoryInstanceFactory<>(definition85), false);

        // RideRepository and RideService in the next block are distinct keys backed by distinct
        // factories.
        RideRepositoryFactory factory86 = RideRepositoryFactory.INSTANCE;
        BeanDefinition definition86 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideRepository.class), null, factory86, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition86.getPrimaryType(), null, definition86.getScopeQualifier()), new FactoryInstanceFactory<>(definition86), false);

        RideServiceFactory factory87 = RideServiceFactory.INSTANCE;
        BeanDefinition definition87 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideService.class), null, factory87, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition87.getPrimaryType(), null, definition87.getScopeQualifier()), new FactoryInstanceFactory<>(definition87), false);

        // RideStore, from RideStoreDefinition, and RideStoreProxy at block 108, from
        // RideStoreProxyFactory, are separate bindings. A request for one never returns the other.
        RideStoreDefinition factory88 = RideStoreDefinition.INSTANCE;
        BeanDefinition definition88 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideStore.class), null, factory88, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition88.getPrimaryType(), null, definition88.getScopeQualifier()), new FactoryInstanceFactory<>(definition88), false);

        // RideUseCase is produced by CacheFactoryDefinition. That factory is called for every
        // RideUseCase request, not once.
        CacheFactoryDefinition factory89 = CacheFactoryDefinition.INSTANCE;
        BeanDefinition definition89 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideUseCase.class), null, factory89, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition89.getPrimaryType(), null, definition89.getScopeQualifier()), new FactoryInstanceFactory<>(definition89), false);

        // SetRideRatingUseCase is served by SettingsStoreProvider.
        SettingsStoreProvider factory90 = SettingsStoreProvider.INSTANCE;
        BeanDefinition definition90 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SetRideRatingUseCase.class), null, factory90, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition90.getPrimaryType(), null, definition90.getScopeQualifier()), new FactoryInstanceFactory<>(definition90), false);

        // SubscriptionRepository is bound here, as the note at block 63 describes, through
        // SubscriptionRepositoryFactory.
        SubscriptionRepositoryFactory factory91 = SubscriptionRepositoryFactory.INSTANCE;
        BeanDefinition definition91 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, factory91, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition91.getPrimaryType(), null, definition91.getScopeQualifier()), new FactoryInstanceFactory<>(definition91), false);

        ProfileRepositoryFactory factory92 = ProfileRepositoryFactory.INSTANCE;
        BeanDefinition definition92 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionUseCase.class), null, factory92, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition92.getPrimaryType(), null, definition92.getScopeQualifier()), new FactoryInstanceFactory<>(definition92), false);

        // UserHolder, UserLogoutHandler and UserProvider (blocks 93 to 95) are bound independently
        // of the user classes at blocks 10 to 13.
        UserHolderDefinition factory93 = UserHolderDefinition.INSTANCE;
        BeanDefinition definition93 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserHolder.class), null, factory93, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition93.getPrimaryType(), null, definition93.getScopeQualifier()), new FactoryInstanceFactory<>(definition93), false);

        // UserLogoutHandler comes from FactoryDefinitionI and is created anew for each request.
        FactoryDefinitionI factory94 = FactoryDefinitionI.INSTANCE;
        BeanDefinition definition94 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserLogoutHandler.class), null, factory94, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition94.getPrimaryType(), null, definition94.getScopeQualifier()), new FactoryInstanceFactory<>(definition94), false);

        UserProviderDefinition factory95 = UserProviderDefinition.INSTANCE;
        BeanDefinition definition95 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserProvider.class), null, factory95, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition95.getPrimaryType(), null, definition95.getScopeQualifier()), new FactoryInstanceFactory<>(definition95), false);

        // Vehicle classes run from block 96 to block 105. Each is its own key with its own
        // factory, and VehicleUnlockUseCase and VehicleTypeIconMapper are added near the end.
        VehicleDetailUseCaseFactory factory96 = VehicleDetailUseCaseFactory.INSTANCE;
        BeanDefinition definition96 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleDetailUseCase.class), null, factory96, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition96.getPrimaryType(), null, definition96.getScopeQualifier()), new FactoryInstanceFactory<>(definition96), false);

        // VehicleHolder is created per request, so each component that asks for one gets its own
        // VehicleHolder.
        VehicleHolderDefinition factory97 = VehicleHolderDefinition.INSTANCE;
        BeanDefinition definition97 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleHolder.class), null, factory97, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition97.getPrimaryType(), null, definition97.getScopeQualifier()), new FactoryInstanceFactory<>(definition97), false);

        // VehicleLister is served by FactoryDefinitionH through the usual root-scope key.
        FactoryDefinitionH factory98 = FactoryDefinitionH.INSTANCE;
        BeanDefinition definition98 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleLister.class), null, factory98, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition98.getPrimaryType(), null, definition98.getScopeQualifier()), new FactoryInstanceFactory<>(definition98), false);

        // VehicleMapUseCase is bound through VehicleMapUseCaseFactory. Its factory is not run
        // until VehicleMapUseCase is requested.
        VehicleMapUseCaseFactory factory99 = VehicleMapUseCaseFactory.INSTANCE;
        BeanDefinition definition99 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleMapUseCase.class), null, factory99, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition99.getPrimaryType(), null, definition99.getScopeQualifier()), new FactoryInstanceFactory<>(definition99), false);

        // VehicleProvider and VehicleRepository in the next block are separate keys backed by
        // separate factories.
        VehicleProviderFactory factory100 = VehicleProviderFactory.INSTANCE;
        BeanDefinition definition100 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleProvider.class), null, factory100, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition100.getPrimaryType(), null, definition100.getScopeQualifier()), new FactoryInstanceFactory<>(definition100), false);

        VehicleRepositoryFactory factory101 = VehicleRepositoryFactory.INSTANCE;
        BeanDefinition definition101 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, factory101, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition101.getPrimaryType(), null, definition101.getScopeQualifier()), new FactoryInstanceFactory<>(definition101), false);

        // VehicleService is produced by MapperFactoryDefinition, which is a different object from
        // MapperDefinition at block 32.
        MapperFactoryDefinition factory102 = MapperFactoryDefinition.INSTANCE;
        BeanDefinition definition102 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleService.class), null, factory102, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition102.getPrimaryType(), null, definition102.getScopeQualifier()), new FactoryInstanceFactory<>(definition102), false);

        // VehicleStatusObserver comes from PresenterFactoryDefinition. Each request yields a new
        // observer.
        PresenterFactoryDefinition factory103 = PresenterFactoryDefinition.INSTANCE;
        BeanDefinition definition103 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleStatusObserver.class), null, factory103, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition103.getPrimaryType(), null, definition103.getScopeQualifier()), new FactoryInstanceFactory<>(definition103), false);

        // VehicleStore is served by VehicleStoreDefinition. VehicleSource at block 61 is a
        // different key.
        VehicleStoreDefinition factory104 = VehicleStoreDefinition.INSTANCE;
        BeanDefinition definition104 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleStore.class), null, factory104, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition104.getPrimaryType(), null, definition104.getScopeQualifier()), new FactoryInstanceFactory<>(definition104), false);

        // VehicleUseCase is produced by ControllerFactoryDefinition, called anew on each request.
        ControllerFactoryDefinition factory105 = ControllerFactoryDefinition.INSTANCE;
        BeanDefinition definition105 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleUseCase.class), null, factory105, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition105.getPrimaryType(), null, definition105.getScopeQualifier()), new FactoryInstanceFactory<>(definition105), false);

        // ChatService comes from BackendDataSourceDefinition. Nothing runs here, so a failure in
        // that factory appears at the first ChatService request.
        BackendDataSourceDefinition factory106 = BackendDataSourceDefinition.INSTANCE;
        BeanDefinition definition106 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatService.class), null, factory106, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition106.getPrimaryType(), null, definition106.getScopeQualifier()), new FactoryInstanceFactory<>(definition106), false);

        // ChatUseCase is bound through LocalCacheDefinition. Despite that factory's name, each
        // request still calls it again; this binding keeps no cache of ChatUseCase objects.
        LocalCacheDefinition factory107 = LocalCacheDefinition.INSTANCE;
        BeanDefinition definition107 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatUseCase.class), null, factory107, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition107.getPrimaryType(), null, definition107.getScopeQualifier()), new FactoryInstanceFactory<>(definition107), false);

        // RideStoreProxy is bound under its own class through RideStoreProxyFactory. A request for
        // RideStore does not reach this binding.
        RideStoreProxyFactory factory108 = RideStoreProxyFactory.INSTANCE;
        BeanDefinition definition108 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideStoreProxy.class), null, factory108, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition108.getPrimaryType(), null, definition108.getScopeQualifier()), new FactoryInstanceFactory<>(definition108), false);

        // PlanHolder, TariffUseCase, NotificationUseCase and RideHistoryUseCase (blocks 109 to
        // 112) follow the same pattern, each with its own factory.
        PlanHolderFactory factory109 = PlanHolderFactory.INSTANCE;
        BeanDefinition definition109 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlanHolder.class), null, factory109, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition109.getPrimaryType(), null, definition109.getScopeQualifier()), new FactoryInstanceFactory<>(definition109), false);

        TariffUseCaseFactory factory110 = TariffUseCaseFactory.INSTANCE;
        BeanDefinition definition110 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TariffUseCase.class), null, factory110, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition110.getPrimaryType(), null, definition110.getScopeQualifier()), new FactoryInstanceFactory<>(definition110), false);

        // NotificationUseCase is served by NotificationUseCaseFactory on each request.
        NotificationUseCaseFactory factory111 = NotificationUseCaseFactory.INSTANCE;
        BeanDefinition definition111 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationUseCase.class), null, factory111, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition111.getPrimaryType(), null, definition111.getScopeQualifier()), new FactoryInstanceFactory<>(definition111), false);

        // RideHistoryUseCase comes from RideHistoryUseCaseFactory. It is a separate key from
        // RideListUseCase and RideDetailUseCase.
        RideHistoryUseCaseFactory factory112 = RideHistoryUseCaseFactory.INSTANCE;
        BeanDefinition definition112 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideHistoryUseCase.class), null, factory112, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition112.getPrimaryType(), null, definition112.getScopeQualifier()), new FactoryInstanceFactory<>(definition112), false);

        // The view models also take these use cases and holders, which no module bound; each gets
        // a factory binding like the ones above.
        RetryUnlockUseCaseFactory factory113 = RetryUnlockUseCaseFactory.INSTANCE;
        BeanDefinition definition113 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RetryUnlockUseCase.class), null, factory113, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition113.getPrimaryType(), null, definition113.getScopeQualifier()), new FactoryInstanceFactory<>(definition113), false);

        // ForceFinishRideUseCase is bound through ForceFinishRideUseCaseFactory. Like
        // RetryUnlockUseCase above, it gets a fresh object on each request.
        ForceFinishRideUseCaseFactory factory114 = ForceFinishRideUseCaseFactory.INSTANCE;
        BeanDefinition definition114 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ForceFinishRideUseCase.class), null, factory114, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition114.getPrimaryType(), null, definition114.getScopeQualifier()), new FactoryInstanceFactory<>(definition114), false);

        // GetVehicleAvailableUseCase comes from TokenStoreDefinition and
        // GetVehicleNotAvailableUseCase from SettingsDefinition in the next block. The two keys
        // are independent.
        TokenStoreDefinition factory115 = TokenStoreDefinition.INSTANCE;
        BeanDefinition definition115 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetVehicleAvailableUseCase.class), null, factory115, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition115.getPrimaryType(), null, definition115.getScopeQualifier()), new FactoryInstanceFactory<>(definition115), false);

        SettingsDefinition factory116 = SettingsDefinition.INSTANCE;
        BeanDefinition definition116 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetVehicleNotAvailableUseCase.class), null, factory116, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition116.getPrimaryType(), null, definition116.getScopeQualifier()), new FactoryInstanceFactory<>(definition116), false);

        // GetSubscriptionsUseCase is served by SubscriptionUseCaseDefinition. SubscriptionUseCase
        // itself is bound at block 92 through ProfileRepositoryFactory.
        SubscriptionUseCaseDefinition factory117 = SubscriptionUseCaseDefinition.INSTANCE;
        BeanDefinition definition117 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GetSubscriptionsUseCase.class), null, factory117, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition117.getPrimaryType(), null, definition117.getScopeQualifier()), new FactoryInstanceFactory<>(definition117), false);

        // ContainerBindingBase is bound under its exact class. Subclasses of it are not found
        // through this key, because no secondary types are listed.
        ContainerBindingBaseFactory factory118 = ContainerBindingBaseFactory.INSTANCE;
        BeanDefinition definition118 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContainerBindingBase.class), null, factory118, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition118.getPrimaryType(), null, definition118.getScopeQualifier()), new FactoryInstanceFactory<>(definition118), false);

        // ErrorMessageResolver comes from ErrorMessageResolverFactory and is created per request.
        ErrorMessageResolverFactory factory119 = ErrorMessageResolverFactory.INSTANCE;
        BeanDefinition definition119 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ErrorMessageResolver.class), null, factory119, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition119.getPrimaryType(), null, definition119.getScopeQualifier()), new FactoryInstanceFactory<>(definition119), false);

        // MarkEventAsReadUseCase is bound separately from MarkMessageReadUseCase at block 77. The
        // two class names make two keys.
        MarkEventAsReadUseCaseFactory factory120 = MarkEventAsReadUseCaseFactory.INSTANCE;
        BeanDefinition definition120 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MarkEventAsReadUseCase.class), null, factory120, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition120.getPrimaryType(), null, definition120.getScopeQualifier()), new FactoryInstanceFactory<>(definition120), false);

        // PromotionItemsUseCase joins the promotion classes bound at blocks 36 to 39. Sitting far
        // from them in invoke changes nothing at lookup time.
        PromotionItemsUseCaseFactory factory121 = PromotionItemsUseCaseFactory.INSTANCE;
        BeanDefinition definition121 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionItemsUseCase.class), null, factory121, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition121.getPrimaryType(), null, definition121.getScopeQualifier()), new FactoryInstanceFactory<>(definition121), false);

        // TurnOnLightUseCase is served by TurnOnLightUseCaseFactory through the usual root-scope
        // key.
        TurnOnLightUseCaseFactory factory122 = TurnOnLightUseCaseFactory.INSTANCE;
        BeanDefinition definition122 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TurnOnLightUseCase.class), null, factory122, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition122.getPrimaryType(), null, definition122.getScopeQualifier()), new FactoryInstanceFactory<>(definition122), false);

        // VehicleTypeIconMapper is bound apart from VehicleIconProvider and VehicleIconHolder at
        // blocks 59 and 60, with its own factory.
        VehicleTypeIconMapperFactory factory123 = VehicleTypeIconMapperFactory.INSTANCE;
        BeanDefinition definition123 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleTypeIconMapper.class), null, factory123, Kind.Factory, CollectionsKt.emptyList());
        module.saveMapping(BeanDefinitionKt.indexKey(definition123.getPrimaryType(), null, definition123.getScopeQualifier()), new FactoryInstanceFactory<>(definition123), false);

        VehicleUnlockUseCaseFactory factory124 = VehicleUnlockUseCaseFactory.INSTANCE;
        BeanDefinition definition124 = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleUnlockUseCase.class), null, factory124, Kind.Factory, CollectionsKt.emptyList());
        // This is the last saveMapping. Once it returns, all 124 keys are present; an exception in
        // any earlier block would have ended invoke before reaching here.
        module.saveMapping(BeanDefinitionKt.indexKey(definition124.getPrimaryType(), null, definition124.getScopeQualifier()), new FactoryInstanceFactory<>(definition124), false);

        // The only result is the shared Unit value. Everything this method does shows up as the
        // additions to the module's mappings.
        return Unit.INSTANCE;
    }
}
