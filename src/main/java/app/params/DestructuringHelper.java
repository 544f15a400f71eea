package app.params;

import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Reads the first parameter a screen passed to its view model definition
 * (`val (model) = params`).
 */
public final class DestructuringHelper {

    private DestructuringHelper() {
    }

    /**
     * scopeName and holderName are only the names used in the null-check errors.
     */
    public static Object firstComponent(Scope scope, String scopeName, ParametersHolder holder, String holderName) {
        Intrinsics.checkNotNullParameter(scope, scopeName);
        Intrinsics.checkNotNullParameter(holder, holderName);
        return holder.get(0);
    }
}
