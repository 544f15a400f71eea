package app.appeals.chat;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import by.solrivo.ui.screens.menu.support.appeals.chat.ChatFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The chat's image pick result (the ChatFragment case of DelegatingCallback, whose other cases are
 * library code): a picked image is sent as a chat message.
 */
public final class PickedImageCallback implements ActivityResultCallback<Uri> {
    public final ChatFragment fragment;

    public PickedImageCallback(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // If no image was picked (null uri), or the binding has no view model, nothing is sent.
        if (uri != null) {
            final ChatViewModel viewModel = fragment.getBinding().getViewModel();
            if (viewModel != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> SendImageJobKt.sendImageMessage(viewModel, viewModel, uri, null, viewModel, continuation));
            }
        }
    }
}
