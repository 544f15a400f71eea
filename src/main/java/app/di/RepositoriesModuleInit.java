/*
 * Fills the Koin module that AppModules keeps as repositoriesModule with 18 singletons, one per
 * app.gateway repository type. ModuleKt.module calls invoke once with the module under
 * construction. Each block wraps a BeanDefinition in a SingleInstanceFactory and saves it under an
 * index key built from the class, a null qualifier and the root scope. The provider objects are
 * stored, not run, so each repository is created on its first resolution and then reused.
 */
package app.di;

import app.gateway.AreaRepository;
import app.gateway.BalanceRepository;
import app.gateway.ChatRepository;
import app.gateway.CountryCodeRepository;
import app.gateway.EventRepository;
import app.gateway.FaqRepository;
import app.gateway.FeatureRepository;
import app.gateway.ItemRepository;
import app.gateway.LoginRepository;
import app.gateway.PaymentMethodRepository;
import app.gateway.PenaltyRepository;
import app.gateway.ProfileRepository;
import app.gateway.PromotionRepository;
import app.gateway.ReportRepository;
import app.gateway.RideRepository;
import app.gateway.SubscriptionRepository;
import app.gateway.UploadRepository;
import app.gateway.VehicleRepository;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Extends Kotlin's Lambda with arity one and implements Function1, the shape ModuleKt.module takes
 * for its declaration block.
 */
public final class RepositoriesModuleInit extends Lambda implements Function1 {
   /**
    * Single shared instance. It holds no state, so the same object serves every call of invoke.
    */
   public static final RepositoriesModuleInit INSTANCE = new RepositoriesModuleInit();

   public RepositoriesModuleInit() {
      // Arity reported by Lambda: one, for the Module argument.
      super(1);
   }

   /**
    * Takes Object and returns Object because Function1 is used raw here. The real argument is the
    * Module and the result is Unit.
    */
   @Override
   public Object invoke(Object arg) {
      // A non-Module argument throws ClassCastException here, with no definition added.
      Module module = (Module)arg;
      // Each block adds a single definition for one type.
      BeanDefinition definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CountryCodeRepository.class), null, ReportRepositoryProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Stored under the CountryCodeRepository key, with ReportRepositoryProvider held by the
      // factory. The provider runs on the first get, and the instance it returns is cached for
      // later gets.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Every type is keyed by its Kotlin class object. A repeated class would throw, since
      // overrides are not allowed.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, FilterRepositoryProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // saveMapping keeps the factory, which holds the definition built just above, so the next
      // block reassigning definition leaves this mapping unchanged.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UploadRepository.class), null, FilterUseCaseProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Secondary types are an empty list, so FeatureRepository is found only by this exact class.
      // Asking for a supertype does not reach this mapping.
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FeatureRepository.class), null, ReportStoreSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ItemRepository.class), null, EmptySingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // The qualifier argument is null in both the definition and indexKey, so a lookup for
      // ItemRepository with any named qualifier would not match this key.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(VehicleRepository.class), null, ReportSourceSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // The kind is Singleton and the factory caches, so every class that resolves
      // VehicleRepository shares one instance, and any state kept inside it is seen by all of
      // them.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PaymentMethodRepository.class), null, MapperSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BalanceRepository.class), null, RepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Root scope qualifier: the single instance belongs to the root scope rather than to a
      // shorter-lived scope.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FaqRepository.class), null, SingleUseCaseDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EventRepository.class), null, EventsGatewayFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Key order does not matter for lookup. Which repository is built first depends on what
      // providers resolve when they run, not on the order of these blocks.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AreaRepository.class), null, AreasGatewayFactory.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ReportRepository.class), null, SessionRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RideRepository.class), null, SubscriptionRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Nearby blocks use SubscriptionRepositoryDefinition and SubscriptionRepositoryDefinitionA
      // for RideRepository and SubscriptionRepository. The keys still differ because they come
      // from the classes, not the providers.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, SubscriptionRepositoryDefinitionA.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // getOrCreateKotlinClass returns a KClass for the Java class, and equal classes give equal
      // keys. That is how a later lookup of SubscriptionRepository finds this factory.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PenaltyRepository.class), null, ChannelRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // A provider that cannot build its repository does not fail here; the error appears on the
      // first resolution of PenaltyRepository.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PromotionRepository.class), null, PromotionRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LoginRepository.class), null, LoginRepositoryDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      // Each saveMapping adds exactly one key. After the last block, this method has added the 18
      // keys from CountryCodeRepository to ChatRepository and nothing more.
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChatRepository.class), null, ChatRepositoryProvider.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      // Unit result. The only effect is the change to the module's mappings.
      return Unit.INSTANCE;
   }
}
