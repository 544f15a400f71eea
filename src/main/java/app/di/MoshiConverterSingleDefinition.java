/*
 * Builds the Retrofit converter factory from the Moshi instance in the Koin scope and switches it
 * to lenient parsing. The parameters holder is only null-checked.
 */
package app.di;

import retrofit2.Retrofit;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;
import retrofit2.converter.moshi.MoshiConverterFactory;

public final class MoshiConverterSingleDefinition extends Lambda<MoshiConverterFactory> implements Function2<Scope, ParametersHolder, MoshiConverterFactory> {
    public static final MoshiConverterSingleDefinition INSTANCE = new MoshiConverterSingleDefinition();

    public MoshiConverterSingleDefinition() {
        super(2);
    }

    @Override
    public final MoshiConverterFactory invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Moshi is looked up without a qualifier. ServicePairSingleDefinition does the same, so
        // both get whatever unqualified Moshi binding the scope provides.
        Moshi moshi = (Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), (Qualifier) null, (Function0) null);
        // Fails with the name moshi if the scope returned null, before the factory is created.
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Lenient factory: same as constructing it with (moshi, true, false, false)
        return MoshiConverterFactory.create(moshi).asLenient();
    }
}
