/*
 * Creates a SubscriptionService over the SubscriptionRepository found in the given Koin scope. The
 * ParametersHolder is checked for null but never read, so the definition needs no arguments at
 * call time.
 */
package app.di;

import app.gateway.SubscriptionRepository;
import app.mapping.SubscriptionService;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class CatalogPresenterProvider extends Lambda<SubscriptionService> implements Function2<Scope, ParametersHolder, SubscriptionService> {
  /**
   * One shared instance that definitions can refer to instead of allocating a new provider each
   * time.
   */
  public static final CatalogPresenterProvider INSTANCE = new CatalogPresenterProvider();

  public CatalogPresenterProvider() {
    super(2);
  }

  @Override
  public SubscriptionService invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolves the unqualified SubscriptionRepository; if none exists, Koin raises an error and no
    // service is built.
    return new SubscriptionService((SubscriptionRepository) factory.get(Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), (Qualifier) null, (Function0) null));
  }
}
