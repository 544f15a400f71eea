/*
 * Binds one ChatMessageModel to two parallel sets of views, one shown when the message has a
 * sender and one when it has none. setMessage or invalidateAll sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the flags under the lock, derives four
 * visibilities from the sender and the message type, and writes text, image source and visibility
 * to all six views. Both image views load from the message text, and both text views show it.
 */
package app.databinding;

import by.solrivo.BR;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog.ImageBindingAdapters;

import by.solrivo.domain.models.ChatMessageModel;
import by.solrivo.domain.models.ChatMessageSenderModel;
import by.solrivo.domain.models.MessageType;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ChatMessageBinding extends ChatMessageBindingBase {
    /**
     * Starts with every bit set so the first pass writes everything; bit 1 means a new message and
     * bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public final FrameLayout mboundView1;
    public final ImageView mboundView2;
    public final TextView mboundView3;
    public final FrameLayout mboundView4;
    public final ImageView mboundView5;
    public final TextView mboundView6;

    public ChatMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's seven bound views by index; index 0 is the root frame, whose
        // layout tag is cleared like the others.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null);
        ((FrameLayout) bindings[0]).setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Registers this binding on the root view under the dataBinding id so it can be found from
        // the view, then schedules the first bind.
        root.setTag(ua.com.bikenow.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // marks work for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatMessageModel messageModel = this.message;
        String messageText = null;
        ChatMessageSenderModel senderModel = null;
        MessageType dataType = null;
        int senderAbsentVisibility;
        int senderPresentVisibility;
        int textVisibility;
        int imageVisibility;
        // Mask 3 covers both a new message and a full invalidation; a null message leaves text,
        // sender and type null, so only the sender-absent views show and both content views are
        // hidden.
        if ((dirtyFlags & 3L) != 0) {
            if (messageModel != null) {
                messageText = messageModel.getText();
                senderModel = messageModel.getSender();
                dataType = messageModel.getType();
            }
            boolean isSenderNull = senderModel == null;
            boolean isSenderPresent = senderModel != null;
            boolean isText = dataType == MessageType.TEXT;
            boolean isImage = dataType == MessageType.IMAGE;
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isSenderNull ? 8L : 4L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isSenderPresent ? 512L : 256L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isText ? 128L : 64L;
            }
            if ((dirtyFlags & 3L) != 0) {
                dirtyFlags |= isImage ? 32L : 16L;
            }
            // 0 is View.VISIBLE and 8 is View.GONE; for example a TEXT message with no sender
            // gives 0, 8, 0, 8 here, so mboundView1 and both image views are gone while
            // mboundView4 and both text views are visible.
            senderAbsentVisibility = isSenderNull ? 0 : 8;
            senderPresentVisibility = isSenderPresent ? 0 : 8;
            textVisibility = isText ? 0 : 8;
            imageVisibility = isImage ? 0 : 8;
        } else {
            senderAbsentVisibility = 0;
            senderPresentVisibility = 0;
            textVisibility = 0;
            imageVisibility = 0;
        }
        // All ten writes happen together on either dirty bit, and the image adapter receives the
        // message text as its source whatever the message type.
        if ((dirtyFlags & 3L) != 0) {
            this.mboundView1.setVisibility(senderPresentVisibility);
            this.mboundView2.setVisibility(imageVisibility);
            ImageBindingAdapters.loadImage(this.mboundView2, messageText);
            TextViewBindingAdapter.setText(this.mboundView3, messageText);
            this.mboundView3.setVisibility(textVisibility);
            this.mboundView4.setVisibility(senderAbsentVisibility);
            this.mboundView5.setVisibility(imageVisibility);
            ImageBindingAdapters.loadImage(this.mboundView5, messageText);
            TextViewBindingAdapter.setText(this.mboundView6, messageText);
            this.mboundView6.setVisibility(textVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = true;
            if (this.mDirtyFlags == 0) {
                pending = false;
            }
            return pending;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setMessage(ChatMessageModel chatMessageModel) {
        this.message = chatMessageModel;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than message, telling the caller the variable does not
        // belong to this layout.
        if (BR.message == variableId) {
            setMessage((ChatMessageModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
