package app.di;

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
import com.squareup.moshi.Moshi;
import retrofit2.Converter;

/**
 * Supplies the definitions for storageModule in AppModules. It adds two types, keyed by Moshi
 * and the nested Converter.Factory.
 */
public final class PlatformModuleInit extends Lambda implements Function1 {
   public static final PlatformModuleInit INSTANCE = new PlatformModuleInit();

   public PlatformModuleInit() {
      super(1);
   }

   @Override
   public Object invoke(Object arg) {
      // A non-Module argument throws ClassCastException before either definition is added.
      Module module = (Module)arg;
      // Each block adds a definition for one type, taking over the module's start and override options.
      BeanDefinition definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Moshi.class), null, JsonMoshiDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      definition = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Converter.Factory.class), null, MoshiConverterSingleDefinition.INSTANCE, Kind.Singleton, CollectionsKt.emptyList());
      module.saveMapping(BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, definition.getScopeQualifier()), new SingleInstanceFactory<>(definition), false);
      return Unit.INSTANCE;
   }
}
