package app.di;

import app.data.SessionPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registers SessionPreferences, built by ResourceCacheDefinition, with the module.
 */
public final class CacheModule extends Lambda implements Function1<hl.a_2, Unit> {
  public static final CacheModule INSTANCE = new CacheModule();

  public CacheModule() {
    super(1);
  }

  @Override
  public Unit invoke(hl.a_2 $this$module) {
    // Throws before anything is added if the module is null.
    Intrinsics.checkNotNullParameter($this$module, "$this$module");
    ResourceCacheDefinition cacheDefinition = ResourceCacheDefinition.INSTANCE;
    dl.a_2 singleInstance = new dl.a_2<>(null, Reflection.getOrCreateKotlinClass(SessionPreferences.class));
    singleInstance.c = cacheDefinition;
    singleInstance.b(1);
    dl.c_2 options2 = singleInstance.d;
    // As in DatabaseModule, c and d are copied from the module before the bean is added.
    options2.a = $this$module.c;
    options2.b = $this$module.d;
    $this$module.a.add(singleInstance);

    return Unit.INSTANCE;
  }
}
