/*
 * Produces a BannerRepository on top of the BannerDao resolved from the Koin Scope. The untyped
 * invoke casts and delegates to the typed invoke, which checks both arguments and performs the
 * lookup.
 */
package app.di;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import app.data.BannerRepository;
import dao.BannerDao;

public final class SingleWrapperDefinition extends Lambda implements Function2 {
    public static final SingleWrapperDefinition INSTANCE = new SingleWrapperDefinition();

    public SingleWrapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return invoke((Scope) obj, (ParametersHolder) obj2);
    }

    public final BannerRepository invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The BannerDao is the only dependency, and nothing from the ParametersHolder reaches the
        // repository.
        return new BannerRepository((BannerDao) single.get(Reflection.getOrCreateKotlinClass(BannerDao.class), null, null));
    }
}
