package realtime;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.response.ChatMessageModelJson;

import androidx.lifecycle.MutableLiveData;

import com.squareup.moshi.Moshi;

import io.socket.emitter.Emitter;

import java.io.IOException;
import java.io.UncheckedIOException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parses the first event argument as a chat message and posts it to the live data.
 */
public final class ChatMessageListener implements Emitter.Listener {
    public final SocketRepository.ChatMessageLiveData liveData;
    public final SocketRepository repository;

    @Override
    public final void call(Object... args) {
        SocketRepository.ChatMessageLiveData target = this.liveData;
        SocketRepository owner = this.repository;
        Intrinsics.checkNotNullParameter(target, "this$0");
        Intrinsics.checkNotNullParameter(owner, "this$1");
        Moshi json = owner.moshi;
        // Relies on at least one event argument. An empty array throws
        // ArrayIndexOutOfBoundsException, and a null first element throws NullPointerException.
        String payload = args[0].toString();
        MutableLiveData data = target;
        Object message;
        try {
            message = json.adapter(ChatMessageModelJson.class).fromJson(payload);
        } catch (IOException e) {
            // fromJson declares IOException; a payload that does not parse surfaces unchecked.
            throw new UncheckedIOException(e);
        }
        data.postValue(message);
    }

    /**
     * A new instance is built on every ChatMessageLiveData.onActive() call.
     */
    public ChatMessageListener(SocketRepository.ChatMessageLiveData liveData, SocketRepository repository) {
        this.liveData = liveData;
        this.repository = repository;
    }
}
