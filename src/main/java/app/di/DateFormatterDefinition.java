/*
 * Hands Koin a new DateFormatter on every call; neither the scope nor the parameters feed into it
 * beyond the null checks.
 */
package app.di;

import app.mapping.DateFormatter;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin factory definition building a DateFormatter, which takes no dependencies.
 */
public final class DateFormatterDefinition extends Lambda<DateFormatter> implements Function2<Scope, ParametersHolder, DateFormatter> {
    public static final DateFormatterDefinition INSTANCE = new DateFormatterDefinition();

    public DateFormatterDefinition() {
        super(2);
    }

    @Override
    public final DateFormatter invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // No lookup happens here, so this definition works even when nothing else is bound in the
        // scope.
        return new DateFormatter();
    }
}
