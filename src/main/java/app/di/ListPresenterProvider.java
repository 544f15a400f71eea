/*
 * Creates an EventUseCase around the EventRepository from the scope. The ParametersHolder is
 * checked but not read, so the definition needs no arguments at call time.
 */
package app.di;

import app.gateway.EventRepository;
import app.mapping.EventUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;

public final class ListPresenterProvider extends Lambda<EventUseCase> implements Function2<Scope, ParametersHolder, EventUseCase> {
  public static final ListPresenterProvider INSTANCE = new ListPresenterProvider();

  public ListPresenterProvider() {
    super(2);
  }

  @Override
  public EventUseCase invoke(Scope factory, ParametersHolder it) {
    Intrinsics.checkNotNullParameter(factory, "$this$factory");
    Intrinsics.checkNotNullParameter(it, "it");
    // Resolves EventRepository without a qualifier; Koin throws if it is not declared.
    return new EventUseCase((EventRepository) factory.get(Reflection.getOrCreateKotlinClass(EventRepository.class), (Qualifier) null, (Function0) null));
  }
}
