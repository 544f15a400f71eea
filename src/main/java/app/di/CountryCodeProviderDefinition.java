/*
 * Creates a CountryCodeProvider from the Context resolved in Koin. It uses the same unqualified
 * Context lookup that ContextProviderDefinition and ContextSingleDefinition make, and only
 * null-checks the parameters holder.
 */
package app.di;

import android.content.Context;
import app.mapping.CountryCodeProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class CountryCodeProviderDefinition extends Lambda<CountryCodeProvider> implements Function2<Scope, ParametersHolder, CountryCodeProvider> {
    public static final CountryCodeProviderDefinition INSTANCE = new CountryCodeProviderDefinition();

    public CountryCodeProviderDefinition() {
        super(2);
    }

    @Override
    public final CountryCodeProvider invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call resolves Context again and builds a new provider; any reuse of the result
        // depends on how this definition is registered.
        return new CountryCodeProvider((Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
