/*
 * Creates a SessionStoreImpl from two dependencies resolved from Koin, SessionPreferences and
 * Moshi, in that order. The parameters holder is null-checked and never read.
 */
package app.di;

import app.data.SessionPreferences;
import app.data.SessionStoreImpl;
import com.squareup.moshi.Moshi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ServicePairSingleDefinition extends Lambda<SessionStoreImpl> implements Function2<Scope, ParametersHolder, SessionStoreImpl> {
    public static final ServicePairSingleDefinition INSTANCE = new ServicePairSingleDefinition();

    public ServicePairSingleDefinition() {
        super(2);
    }

    @Override
    public final SessionStoreImpl invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // SessionPreferences is resolved before Moshi because Java evaluates arguments left to
        // right. If either lookup fails, Koin throws and no store is built. Moshi is the same
        // unqualified type MoshiConverterSingleDefinition resolves.
        return new SessionStoreImpl((SessionPreferences) single.get(Reflection.getOrCreateKotlinClass(SessionPreferences.class), (Qualifier) null, (Function0) null), (Moshi) single.get(Reflection.getOrCreateKotlinClass(Moshi.class), (Qualifier) null, (Function0) null));
    }
}
