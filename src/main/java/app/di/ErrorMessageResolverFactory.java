/*
 * Builds an ErrorMessageResolver for Koin from the Android Context bound in the scope; both invoke
 * arguments are checked for null first.
 */
package app.di;

import android.content.Context;
import app.mapping.ErrorMessageResolver;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a ErrorMessageResolver from the Context in the scope.
 */
public final class ErrorMessageResolverFactory extends Lambda<ErrorMessageResolver> implements Function2<Scope, ParametersHolder, ErrorMessageResolver> {
    /**
     * Shared instance registered as the definition; it keeps no state between calls.
     */
    public static final ErrorMessageResolverFactory INSTANCE = new ErrorMessageResolverFactory();

    public ErrorMessageResolverFactory() {
        super(2);
    }

    @Override
    public final ErrorMessageResolver invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context has to be resolvable by the Context class with no qualifier, since those are
        // the class and qualifier passed to get; otherwise get throws.
        return new ErrorMessageResolver((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
