package app.di;

import app.data.OnboardingStepsProvider;
import il.ParametersHolder;
import kl.Scope;
import mh.Function2;
import nh.Intrinsics;
import nh.Lambda;

/**
 * Labelled as a single definition, but each invoke still constructs a new OnboardingStepsProvider
 * and takes nothing from the scope.
 */
public final class StorageProvider extends Lambda implements Function2<Scope, ParametersHolder, OnboardingStepsProvider> {
    public static final StorageProvider INSTANCE = new StorageProvider();

    @Override // mh.Function2
    public OnboardingStepsProvider invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope single = moduleScope;
        ParametersHolder it = parametersHolder;
        Intrinsics.e(single, "$this$single");
        Intrinsics.e(it, "it");
        return new OnboardingStepsProvider();
    }

    public StorageProvider() {
        super(2);
    }
}
