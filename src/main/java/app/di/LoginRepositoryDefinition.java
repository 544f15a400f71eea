/*
 * Builds a BannersGateway for Koin by resolving BannerApi, ReceiptApi and ProfileStorage from the
 * scope and passing them positionally to its constructor. The parameter holder is only checked for
 * null.
 */
package app.di;

import app.datasource.BannerApi;
import app.datasource.ProfileStorage;
import app.datasource.ReceiptApi;
import gateway.BannersGateway;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin single definition building the BannersGateway from the BannerApi, ReceiptApi and ProfileStorage in the scope, in the order its constructor takes them.
 */
public final class LoginRepositoryDefinition extends Lambda<BannersGateway> implements Function2<Scope, ParametersHolder, BannersGateway> {
    public static final LoginRepositoryDefinition INSTANCE = new LoginRepositoryDefinition();

    public LoginRepositoryDefinition() {
        // Arity 2: scope receiver plus parameter holder.
        super(2);
    }

    @Override
    public final BannersGateway invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Lookups run left to right, so BannerApi is resolved first; if any binding is missing,
        // get throws and the lookups after it never run. Each lookup uses a null qualifier and no
        // parameters.
        return new BannersGateway(
                (BannerApi) single.get(Reflection.getOrCreateKotlinClass(BannerApi.class), (Qualifier) null, (Function0) null),
                (ReceiptApi) single.get(Reflection.getOrCreateKotlinClass(ReceiptApi.class), (Qualifier) null, (Function0) null),
                (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
