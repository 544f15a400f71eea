package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.SubscriptionService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds SubscriptionService over SubscriptionRepository each time it is invoked.
 */
public final class CatalogPresenterProvider extends Lambda implements Function2<Scope, ParametersHolder, SubscriptionService> {
  public static final CatalogPresenterProvider INSTANCE = new CatalogPresenterProvider();

  public CatalogPresenterProvider() {
    super(2);
  }

  @Override
  public SubscriptionService invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Only the default binding is used; the parameters holder is null-checked but never read.
    return new SubscriptionService((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, null));
  }
}
