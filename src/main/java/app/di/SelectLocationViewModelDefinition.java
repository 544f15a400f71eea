/*
 * Builds a SelectLocationViewModel from a ReportObserver and a ReportSender, both resolved from
 * the Koin Scope. Koin calls the untyped invoke, which casts and forwards to the typed invoke for
 * the null checks, the lookups and construction.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;

import app.mapping.ReportObserver;
import app.mapping.ReportSender;
import location.picker.SelectLocationViewModel;

public final class SelectLocationViewModelDefinition extends Lambda implements Function2 {
    public static final SelectLocationViewModelDefinition INSTANCE = new SelectLocationViewModelDefinition();

    public SelectLocationViewModelDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final SelectLocationViewModel invoke(Scope viewModel, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The observer is resolved first and the sender second, in the constructor's parameter
        // positions; the holder's parameters play no part, so every view model is wired the same
        // way.
        return new SelectLocationViewModel((ReportObserver) viewModel.get(Reflection.getOrCreateKotlinClass(ReportObserver.class), null, null), (ReportSender) viewModel.get(Reflection.getOrCreateKotlinClass(ReportSender.class), null, null));
    }
}
