/*
 * Fills the Koin module that AppModules keeps as servicesModule with 23 singletons, one per
 * app.datasource type, from CartApi to BannerApi. ModuleKt.module calls invoke once with the
 * module being built. For each type, invoke makes a BeanDefinition holding a provider object,
 * wraps it in a SingleInstanceFactory and saves it under an index key made from the class, a null
 * qualifier and the root scope. The providers are stored, not called, so each data source is
 * created on its first resolution and reused afterwards.
 */
package app.di;

import app.datasource.AreaApi;
import app.datasource.BalanceApi;
import app.datasource.BannerApi;
import app.datasource.CartApi;
import app.datasource.ChatApi;
import app.datasource.ConnectionStateSource;
import app.datasource.CountryCodeApi;
import app.datasource.EventApi;
import app.datasource.FaqApi;
import app.datasource.FileApi;
import app.datasource.ImageUploadApi;
import app.datasource.PaymentApi;
import app.datasource.PenaltyApi;
import app.datasource.PreferenceSource;
import app.datasource.ProfileStorage;
import app.datasource.PromotionApi;
import app.datasource.ReceiptApi;
import app.datasource.RideApi;
import app.datasource.SavedLocationsSource;
import app.datasource.SubscriptionApi;
import app.datasource.VehicleApi;
import app.datasource.AccountApi;
import app.datasource.AppealApi;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Kotlin lambda of arity one in Java form, given to ModuleKt.module as the block that declares
 * servicesModule.
 */
public final class ServicesModuleInit extends Lambda implements Function1 {
   /**
    * Stateless shared instance; every call of invoke writes only into the module passed in.
    */
   public static final ServicesModuleInit INSTANCE = new ServicesModuleInit();

   public ServicesModuleInit() {
      // 1 is the arity Lambda records for the single Module parameter.
      super(1);
   }

   /**
    * Raw Function1 signature: Object in and Object out, with Unit as the only return value.
    */
   @Override
   public Object invoke(Object arg) {
      // Any argument that is not a Module fails here with ClassCastException, before any
      // definition is added.
      Module module = (Module)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      BeanDefinition definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CartApi.class), null, OperationSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // options must be read from the definition just created. Every block reassigns it, and
      // reading it too early would write the module settings onto the previous definition.
      // Added only after its provider and options are set. Definitions go into module.a in the
      // order written here.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Keyed by CountryCodeApi's class. The provider SingleClientDefinition is kept inside the
      // factory and is first called when something resolves CountryCodeApi.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryCodeApi.class), null, SingleClientDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Reusing the local definition does not disturb the earlier mapping, because the factory
      // saved in the previous block still points at the CartApi definition, not at this new one.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AccountApi.class), null, ServiceWrapperSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // The empty secondary-type list means PreferenceSource is bound only to itself. A lookup by
      // any supertype it implements does not reach this mapping.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PreferenceSource.class), null, MessageSourceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // ConnectionStateSource becomes one shared object, so every consumer that resolves it reads
      // the same instance and any state it holds.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ConnectionStateSource.class), null, BluetoothStateSourceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // The qualifier is null in the definition and in indexKey. Resolving FileApi with a named
      // qualifier would look for a different key and not find this one.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileApi.class), null, ContextSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageUploadApi.class), null, ImagesDataSourceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Root scope qualifier: the ProfileStorage instance sits in the root scope and is not tied
      // to a shorter-lived scope.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, ServicePairSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SavedLocationsSource.class), null, StorageProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // The key comes from VehicleApi alone; the provider name, AccountServiceDefinition, has no
      // part in it.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleApi.class), null, AccountServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentApi.class), null, ConfigServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // SingleInstanceFactory builds BalanceApi on the first get and hands back that same object
      // on every later get. It is never rebuilt while the Koin instance keeps this module loaded.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BalanceApi.class), null, AnalyticsServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideApi.class), null, ApiClientDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Two classes named FaqApi exist here: app.datasource.FaqApi in this block and
      // app.remote.api.FaqApi in FeaturesModuleInit. getOrCreateKotlinClass sees different Java
      // classes, so the index keys differ and neither mapping replaces the other.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaqApi.class), null, ServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventApi.class), null, ServiceDefinitionC.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // A duplicate shows up only when the module is built. If AreaApi were given a second block,
      // both would compute the same key, and the second saveMapping, with override refused, would
      // throw while servicesModule is being built.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AreaApi.class), null, ClientServiceProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppealApi.class), null, AuthServiceProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Failures of a provider such as ConfigServiceProvider are not seen here. They surface on
      // the first resolution of SubscriptionApi, since creation waits for that call.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionApi.class), null, ConfigServiceProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltyApi.class), null, ApiSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Block order carries no meaning for lookups, which go by key. What gets built first depends
      // on which types each provider resolves when it runs.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatApi.class), null, OrderSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Kind.Singleton and SingleInstanceFactory appear together in every block of this method; no
      // block here uses a kind that would build a fresh object per request.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionApi.class), null, ServiceSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReceiptApi.class), null, SingleWrapperDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Last of the 23 mappings; after it, the module holds exactly these keys from this method,
      // from CartApi to BannerApi.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerApi.class), null, SingleServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Reached only when all 23 saveMapping calls succeed. If one throws, the earlier mappings
      // stay in the module and the later blocks never run.
      return Unit.INSTANCE;
   }
}
