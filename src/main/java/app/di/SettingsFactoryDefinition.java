/*
 * Creates a new CategoryListStore per call around the ItemRepository resolved from the Koin scope.
 */
package app.di;

import app.gateway.ItemRepository;
import app.mapping.CategoryListStore;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class SettingsFactoryDefinition extends Lambda implements Function2 {
    /**
     * Field-free, so one shared instance serves every call.
     */
    public static final SettingsFactoryDefinition INSTANCE = new SettingsFactoryDefinition();

    public SettingsFactoryDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object moduleScope, Object parametersHolder) {
        Scope factory = (Scope) moduleScope;
        ParametersHolder it = (ParametersHolder) parametersHolder;
        // Both arguments must be non-null, checked before the lookup.
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Requests the unqualified ItemRepository with no parameters; a missing definition makes
        // get throw so no store is created.
        return new CategoryListStore((ItemRepository) factory.get(Reflection.getOrCreateKotlinClass(ItemRepository.class), (Qualifier) null, (Function0) null));
    }
}
