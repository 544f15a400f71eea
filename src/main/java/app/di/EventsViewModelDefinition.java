/*
 * Builds the app.events EventsViewModel for Koin from the EventUseCase resolved in the scope; the
 * parameter holder is only checked for null.
 */
package app.di;

import app.events.EventsViewModel;
import app.mapping.EventUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building the events host view model over EventUseCase.
 */
public final class EventsViewModelDefinition extends Lambda<EventsViewModel> implements Function2<Scope, ParametersHolder, EventsViewModel> {
    public static final EventsViewModelDefinition INSTANCE = new EventsViewModelDefinition();

    public EventsViewModelDefinition() {
        super(2);
    }

    @Override
    public EventsViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The unqualified EventUseCase binding is used, with no parameters; this class is distinct
        // from the app.events2 EventsViewModel that EventsViewModelProvider builds.
        return new EventsViewModel((EventUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(EventUseCase.class), null, null));
    }
}
