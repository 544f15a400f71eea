package app.di;

import android.content.Context;
import app.data.SessionPreferences;

/**
 * Builds SessionPreferences from the Context held in the Scope. No Context is registered here.
 */
public final class ContextServiceDefinition extends nh.Lambda implements mh.Function2 {
    public static final ContextServiceDefinition INSTANCE = new ContextServiceDefinition();

    public ContextServiceDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Unchecked casts: wrong argument types fail with ClassCastException.
        return invoke((kl.Scope) obj, (il.ParametersHolder) obj2);
    }

    public final SessionPreferences invoke(kl.Scope single, il.ParametersHolder it) {
        nh.Intrinsics.checkNotNullParameter(single, "$this$single");
        nh.Intrinsics.checkNotNullParameter(it, "it");
        // The parameters holder is null-checked but never read.
        return new SessionPreferences((Context) single.get(nh.Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
