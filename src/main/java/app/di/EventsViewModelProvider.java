/*
 * Builds the app.events2 EventsViewModel for Koin from three scope lookups, DateFormatter,
 * EventUseCase and MarkEventAsReadUseCase, passed to the constructor in that order.
 */
package app.di;

import app.events2.EventsViewModel;
import app.mapping.DateFormatter;
import app.mapping.EventUseCase;
import app.mapping.MarkEventAsReadUseCase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition building the events list view model.
 */
public final class EventsViewModelProvider extends Lambda<EventsViewModel> implements Function2<Scope, ParametersHolder, EventsViewModel> {
    public static final EventsViewModelProvider INSTANCE = new EventsViewModelProvider();

    public EventsViewModelProvider() {
        super(2);
    }

    @Override
    public EventsViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates these arguments left to right, so the date formatter is resolved first;
        // the first missing binding throws and the later lookups are skipped. Each lookup uses a
        // null qualifier and null parameters.
        return new EventsViewModel((DateFormatter) viewModel.get(Reflection.getOrCreateKotlinClass(DateFormatter.class), null, null), (EventUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(EventUseCase.class), null, null), (MarkEventAsReadUseCase) viewModel.get(Reflection.getOrCreateKotlinClass(MarkEventAsReadUseCase.class), null, null));
    }
}
