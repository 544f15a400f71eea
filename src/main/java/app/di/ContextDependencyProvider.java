/*
 * Creates a PermissionChecker from the Android Context registered in the scope. The Context is not
 * created here; it must already be declared in Koin, or the lookup throws.
 */
package app.di;

import android.content.Context;
import app.mapping.PermissionChecker;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ContextDependencyProvider extends Lambda<PermissionChecker> implements Function2<Scope, ParametersHolder, PermissionChecker> {
  public static final ContextDependencyProvider INSTANCE = new ContextDependencyProvider();

  public ContextDependencyProvider() {
    super(2);
  }

  @Override
  public PermissionChecker invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Which Context is returned is decided by the scope's definition, not by this code.
    return new PermissionChecker((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
  }
}
