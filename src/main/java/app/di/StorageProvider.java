/*
 * Constructs an OnboardingStepsProvider with no dependencies, taking nothing from the Koin scope
 * it is handed.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.OnboardingStepsProvider;

public final class StorageProvider extends Lambda<OnboardingStepsProvider> implements Function2<Scope, ParametersHolder, OnboardingStepsProvider> {
    public static final StorageProvider INSTANCE = new StorageProvider();

    @Override // mh.Function2
    public OnboardingStepsProvider invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope single = moduleScope;
        ParametersHolder it = parametersHolder;
        // Only these null checks can fail; the labels go into the exception message.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new instance per invoke; keeping one shared instance is up to the caller of this
        // function.
        return new OnboardingStepsProvider();
    }

    public StorageProvider() {
        super(2);
    }
}
