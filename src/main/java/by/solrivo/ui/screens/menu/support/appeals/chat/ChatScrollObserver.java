/*
 * Each emission launches the chat fragment's activity result launcher with Unit as input and null
 * launch options; the emitted value is ignored.
 */
package by.solrivo.ui.screens.menu.support.appeals.chat;

import androidx.lifecycle.Observer;

import kotlin.Unit;

public final class ChatScrollObserver<T> implements Observer {
    public final ChatFragment fragment;

    public ChatScrollObserver(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        this.fragment.getResultLauncher().launch(Unit.INSTANCE, null);
    }
}
