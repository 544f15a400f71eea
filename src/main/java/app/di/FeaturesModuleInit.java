/*
 * Registers the network layer into a Koin module: an OkHttpClient, a Retrofit, twenty API
 * interfaces and a SocketRepository, 23 singletons in all. AppModules hands INSTANCE to
 * ModuleKt.module, which calls invoke with the module being built. For each type, invoke makes one
 * BeanDefinition and saves it under an index key made from the class, a null qualifier and the
 * root scope. Only the definitions are stored: each provider object is kept inside its
 * SingleInstanceFactory and runs when something first resolves that type.
 */
package app.di;

import app.remote.api.AreasApi;
import app.remote.api.ApiServiceOne;
import app.remote.api.ApiServiceTwo;
import app.remote.api.BannersApi;
import app.remote.api.BikeApi;
import app.remote.api.CatalogApi;
import app.remote.api.CityApi;
import app.remote.api.CountriesApi;
import app.remote.api.DetailApi;
import app.remote.api.FaqApi;
import app.remote.api.GeoApi;
import app.remote.api.MediaApi;
import app.remote.api.PenaltiesApi;
import app.remote.api.RidesApi;
import app.remote.api.ServiceApi;
import app.remote.api.UserApi;
import app.remote.api.ChatApiService;
import app.remote.api.ImagesApi;
import app.remote.api.PromotionsApi;
import app.remote.api.EventsApi;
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
import okhttp3.OkHttpClient;
import realtime.SocketRepository;
import retrofit2.Retrofit;

/**
 * Java form of a Kotlin one-argument lambda, so ModuleKt.module in AppModules can take INSTANCE as
 * the block that fills featuresModule.
 */
public final class FeaturesModuleInit extends Lambda implements Function1 {
   /**
    * Shared stateless instance: invoke writes only into the module it is given, so calling it on a
    * fresh module repeats the same 23 registrations there.
    */
   public static final FeaturesModuleInit INSTANCE = new FeaturesModuleInit();

   public FeaturesModuleInit() {
      // The 1 is the arity Lambda reports, matching the one Module parameter of invoke.
      super(1);
   }

   /**
    * The Object parameter and return come from the raw Function1; the Unit result carries no data.
    */
   @Override
   public Object invoke(Object arg) {
      // A non-Module argument throws ClassCastException before anything is added.
      Module module = (Module)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      BeanDefinition definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, HttpClientDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Read from the new definition. Every block reassigns options the same way, so the module
      // settings never go onto the previous one.
      // Definitions are added in the order written, so OkHttpClient and Retrofit come ahead of the API
      // types.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Retrofit gets its own key, separate from OkHttpClient. Nothing in this method ties the
      // two, and ProvideApiServiceE is only stored here, not called.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Retrofit.class), null, ProvideApiServiceE.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // SingleInstanceFactory creates the value on the first get and returns that same object
      // afterwards, so every consumer that resolves Retrofit shares one instance.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // From here each block varies only the class and the provider. The rest is always a root
      // scope qualifier, a null qualifier, Kind.Singleton and an empty secondary-type list, so
      // each API is found only by its exact class, never by a supertype or a named qualifier.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountriesApi.class), null, ProvideApiServiceH.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // The factory keeps the definition object passed to it, so reassigning the local definition
      // in the next block does not change what was saved here.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GeoApi.class), null, ProvideApiServiceI.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserApi.class), null, ProvideApiServiceL.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // The index key comes only from the class given to getOrCreateKotlinClass, not from the
      // provider. BikeApi is therefore stored under its own class while ReportApiProvider supplies
      // the value.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BikeApi.class), null, ReportApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CatalogApi.class), null, AuthApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Nothing at this point checks that RidesApiDefinition can build a RidesApi. A provider that
      // fails shows up only when the type is first resolved, not while this module is built.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RidesApi.class), null, RidesApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailApi.class), null, ConfigApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // This is app.remote.api.FaqApi. ServicesModuleInit registers app.datasource.FaqApi, a
      // different class, so the two keys differ even though the simple names match.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaqApi.class), null, FaqApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceApi.class), null, RetrofitServiceDefinitionG.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannersApi.class), null, ApiServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AreasApi.class), null, AreasApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Distinct classes give distinct keys. If ApiServiceOne were given a second block, that
      // block would compute the same key, and saveMapping, called with override refused, would
      // throw while featuresModule is being built.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiServiceOne.class), null, RetrofitApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiServiceTwo.class), null, ServiceApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltiesApi.class), null, PenaltiesApiProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Lookups go by key, so the order of these blocks does not decide which instance is built
      // first. That depends on which types a provider asks for when it runs.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaApi.class), null, MediaApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CityApi.class), null, ProvideApiServiceD.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventsApi.class), null, EventsApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionsApi.class), null, PromotionsApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImagesApi.class), null, ImagesApiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatApiService.class), null, ChatApiServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // SocketRepository lives in the realtime package rather than app.remote.api, but it is
      // registered the same way: a root-scope singleton keyed by its own class.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SocketRepository.class), null, TokenServiceDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Reached only if every saveMapping succeeded. A throw partway through leaves the earlier
      // mappings in the module and skips the rest.
      return Unit.INSTANCE;
   }
}
