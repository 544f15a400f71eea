package app.di;

import app.datasource.ProfileStorage;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import realtime.SocketRepository;

/**
 * Koin definition building a SocketRepository from ProfileStorage and a qg.f0_2 resolved by class.
 */
public final class TokenServiceDefinition extends Lambda implements Function2<Scope, il.a_2, SocketRepository> {
    public static final TokenServiceDefinition INSTANCE = new TokenServiceDefinition();

    @Override
    public SocketRepository invoke(Scope moduleScope, il.a_2 parametersHolder) {
        Scope moduleScope2 = moduleScope;
        Intrinsics.checkNotNullParameter(moduleScope2, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both lookups are unqualified, with ProfileStorage resolved first. A missing qg.f0_2
        // registration makes Koin throw.
        return new SocketRepository((ProfileStorage) moduleScope2.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), null, null), (qg.f0_2) moduleScope2.get(Reflection.getOrCreateKotlinClass(qg.f0_2.class), null, null));
    }

    public TokenServiceDefinition() {
        super(2);
    }
}
