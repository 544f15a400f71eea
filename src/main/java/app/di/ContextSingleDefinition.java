/*
 * Constructs an ImageCompressor around the Context resolved from the Koin scope. The product is
 * the compressor, not the Context, and injection-time parameters are ignored.
 */
package app.di;

import android.content.Context;
import app.data.ImageCompressor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class ContextSingleDefinition extends Lambda<ImageCompressor> implements Function2<Scope, ParametersHolder, ImageCompressor> {
    public static final ContextSingleDefinition INSTANCE = new ContextSingleDefinition();

    public ContextSingleDefinition() {
        super(2);
    }

    @Override
    public final ImageCompressor invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup runs before construction, so a missing Context binding fails resolution
        // before any ImageCompressor exists.
        return new ImageCompressor((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
