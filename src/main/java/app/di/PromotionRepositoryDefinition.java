/*
 * Builds a PromotionsGateway from two bindings resolved in the Koin scope, PromotionApi and then
 * ProfileStorage. The parameters holder is null-checked but not used. Both types need unqualified
 * definitions, or resolution throws.
 */
package app.di;

import app.datasource.ProfileStorage;
import app.datasource.PromotionApi;
import gateway.PromotionsGateway;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/**
 * Koin single definition building the PromotionsGateway from the PromotionApi and ProfileStorage in the scope, in the order its constructor takes them.
 */
public final class PromotionRepositoryDefinition extends Lambda<PromotionsGateway> implements Function2<Scope, ParametersHolder, PromotionsGateway> {
    /**
     * Stateless, so a single shared instance serves every call.
     */
    public static final PromotionRepositoryDefinition INSTANCE = new PromotionRepositoryDefinition();

    public PromotionRepositoryDefinition() {
        // Arity 2, matching the two Function2 arguments.
        super(2);
    }

    @Override
    public final PromotionsGateway invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments resolve left to right: with no PromotionApi binding, Koin throws before
        // ProfileStorage is ever looked up.
        return new PromotionsGateway(
                (PromotionApi) single.get(Reflection.getOrCreateKotlinClass(PromotionApi.class), (Qualifier) null, (Function0) null),
                (ProfileStorage) single.get(Reflection.getOrCreateKotlinClass(ProfileStorage.class), (Qualifier) null, (Function0) null));
    }
}
