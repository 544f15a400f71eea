package app.di;

import android.content.Context;
import app.mapping.CityNameResolver;

/**
 * Builds a CityNameResolver from the Context held in the Scope.
 */
public final class ContextFactoryDefinitionB extends nh.Lambda implements mh.Function2 {
    public static final ContextFactoryDefinitionB INSTANCE = new ContextFactoryDefinitionB();

    public ContextFactoryDefinitionB() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final CityNameResolver invoke(kl.Scope factory, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(factory, "$this$factory");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // Each call creates a new resolver. The parameters holder is ignored.
        return new CityNameResolver((Context) factory.get(nh.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
