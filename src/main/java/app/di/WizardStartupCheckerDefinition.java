/*
 * Resolves three collaborators and passes them in order: the gateway FeatureRepository, the
 * app.mapping UserReader that UserReaderDefinition builds over ProfileRepository, and the
 * app.mapping PermissionChecker. Each call yields a new checker, and injection parameters are
 * ignored.
 */
package app.di;

import app.gateway.FeatureRepository;
import app.mapping.PermissionChecker;
import app.mapping.UserReader;
import app.mapping.WizardStartupChecker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a WizardStartupChecker from the FeatureRepository, UserReader and PermissionChecker in the scope.
 */
public final class WizardStartupCheckerDefinition extends Lambda<WizardStartupChecker> implements Function2<Scope, ParametersHolder, WizardStartupChecker> {
    /**
     * One stateless instance serves every resolution.
     */
    public static final WizardStartupCheckerDefinition INSTANCE = new WizardStartupCheckerDefinition();

    public WizardStartupCheckerDefinition() {
        super(2);
    }

    @Override
    public final WizardStartupChecker invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Java evaluates the arguments left to right, so if the UserReader lookup throws,
        // FeatureRepository has already been resolved.
        return new WizardStartupChecker(
                (FeatureRepository) factory.get(Reflection.getOrCreateKotlinClass(FeatureRepository.class), (Qualifier) null, (Function0) null),
                (UserReader) factory.get(Reflection.getOrCreateKotlinClass(UserReader.class), (Qualifier) null, (Function0) null),
                (PermissionChecker) factory.get(Reflection.getOrCreateKotlinClass(PermissionChecker.class), (Qualifier) null, (Function0) null));
    }
}
