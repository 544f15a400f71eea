package app.di;

import android.content.Context;
import app.mapping.AreaMarkerMapper;

/**
 * Builds an AreaMarkerMapper from the Context held in the Scope.
 */
public final class ContextFactoryDefinition2 extends nh.Lambda implements mh.Function2 {
    public static final ContextFactoryDefinition2 INSTANCE = new ContextFactoryDefinition2();

    public ContextFactoryDefinition2() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final AreaMarkerMapper invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new mapper. The parameters holder is ignored.
        return new AreaMarkerMapper((Context) factory.get(nh.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
