/*
 * Kotlin Function1 singleton that writes a Timber debug entry and returns Unit, ignoring its
 * argument. It holds no state, so one INSTANCE serves every caller.
 */
package by.solrivo.ui.screens.menu.support.appeals.chat;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class ChatMessageLogLambda extends Lambda implements Function1 {
    public static final ChatMessageLogLambda INSTANCE = new ChatMessageLogLambda();

    public ChatMessageLogLambda() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        timber.log.Timber.d("");
        return Unit.INSTANCE;
    }
}
