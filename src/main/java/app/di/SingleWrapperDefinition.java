package app.di;

import app.data.BannerRepository;
import app.data.local.BannerDao;

/**
 * Builds a BannerRepository on top of a BannerDao resolved from the Scope.
 */
public final class SingleWrapperDefinition extends nh.Lambda implements mh.Function2 {
    public static final SingleWrapperDefinition INSTANCE = new SingleWrapperDefinition();

    public SingleWrapperDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final BannerRepository invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is null-checked but not used.
        return new BannerRepository((BannerDao) single.get(nh.Reflection.getOrCreateKotlinClass(BannerDao.class), null, null));
    }
}
