/*
 * Returns a new MessageSource built with no arguments. Nothing is resolved from the Koin scope,
 * and the parameters holder is ignored after its null check.
 */
package app.di;

import bluetooth.MessageSource;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MessageSourceDefinition extends Lambda<MessageSource> implements Function2<Scope, ParametersHolder, MessageSource> {
    public static final MessageSourceDefinition INSTANCE = new MessageSourceDefinition();

    public MessageSourceDefinition() {
        super(2);
    }

    @Override
    public final MessageSource invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each invoke constructs a separate instance; whether it is shared depends on how the
        // definition is registered.
        return new MessageSource();
    }
}
