package app.di;

import org.koin.core.parameter.ParametersHolder;
import com.squareup.moshi.Moshi;
import app.datasource.ProfileStorage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import realtime.SocketRepository;

/**
 * Koin definition building a SocketRepository from ProfileStorage and a Moshi resolved by class.
 */
public final class TokenServiceDefinition extends Lambda<SocketRepository> implements Function2<Scope, ParametersHolder, SocketRepository> {
    public static final TokenServiceDefinition INSTANCE = new TokenServiceDefinition();

    @Override
    public SocketRepository invoke(Scope moduleScope, ParametersHolder parametersHolder) {
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both lookups are unqualified, with ProfileStorage resolved first. A missing Moshi
        // registration makes Koin throw.
        return new SocketRepository((ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null), (Moshi) moduleScope2.get(Reflection.getOrCreateKotlinClass(Moshi.class), null, null));
    }

    public TokenServiceDefinition() {
        super(2);
    }
}
