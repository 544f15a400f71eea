/*
 * Base type for chat message bindings. It holds the ChatMessageModel for the layout and leaves
 * setMessage to subclasses, while getMessage returns whatever was last stored in the public
 * message field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import by.solrivo.domain.models.ChatMessageModel;

public abstract class ChatMessageBindingBase extends ViewDataBinding {

    public static final int DEFAULT_ID = 0;

    public ChatMessageModel message;

    public abstract void setMessage(ChatMessageModel chatMessageModel);


    public ChatMessageModel getMessage() {

        return message;

    }

    public ChatMessageBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
