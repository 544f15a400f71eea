/*
 * Returns a MenuGatewayHolder built on the scope's ItemRepository. It runs the null checks, one
 * lookup keyed by type, and then the constructor.
 */
package app.di;

import app.gateway.ItemRepository;
import app.mapping.MenuGatewayHolder;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ListUseCaseProvider extends Lambda<MenuGatewayHolder> implements Function2<Scope, ParametersHolder, MenuGatewayHolder> {
  public static final ListUseCaseProvider INSTANCE = new ListUseCaseProvider();

  public ListUseCaseProvider() {
    super(2);
  }

  @Override
  public MenuGatewayHolder invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Nothing from the ParametersHolder reaches the constructor; only the repository does.
    return new MenuGatewayHolder((ItemRepository) factory.get(Reflection.getOrCreateKotlinClass(ItemRepository.class), (Qualifier) null, (Function0) null));
  }
}
