/*
 * Module-building function that records one singleton mapping for SessionPreferences in the root
 * scope. It creates no instance itself and returns Unit because Function1 requires it.
 */
package app.di;

import app.data.SessionPreferences;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

/**
 * Registers SessionPreferences, built by ContextServiceDefinition, with the module.
 */
public final class CacheModule extends Lambda<Unit> implements Function1<Module, Unit> {
  public static final CacheModule INSTANCE = new CacheModule();

  public CacheModule() {
    super(1);
  }

  @Override
  public Unit invoke(Module $this$module) {
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    ContextServiceDefinition cacheDefinition = ContextServiceDefinition.INSTANCE;
    // Root-scope singleton keyed by SessionPreferences with no qualifier and no secondary types,
    // so only a lookup of that exact class finds it.
    BeanDefinition singleInstance = new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SessionPreferences.class), null, cacheDefinition, Kind.Singleton, CollectionsKt.emptyList());
    // The key joins the class, an empty qualifier and the root scope, and false forbids override,
    // so a second unqualified SessionPreferences mapping in this module throws instead of
    // replacing this one. SingleInstanceFactory creates the object on first request and reuses it.
    $this$module.saveMapping(BeanDefinitionKt.indexKey(singleInstance.getPrimaryType(), null, singleInstance.getScopeQualifier()), new SingleInstanceFactory<>(singleInstance), false);

    return Unit.INSTANCE;
  }
}
