package realtime;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.response.ChatMessageModelJson;

import nh.j_2;

import qg.f0_2;

import events.a_2;

/**
 * Parses the first event argument as a chat message and posts it to the live data.
 */
public final class ChatMessageListener implements a_2.a_3 {
    public final SocketRepository.ChatMessageLiveData liveData;
    public final SocketRepository repository;

    @Override
    public final void a(Object[] args) {
        SocketRepository.ChatMessageLiveData target = this.liveData;
        SocketRepository owner = this.repository;
        j_2.e(target, "this$0");
        j_2.e(owner, "this$1");
        f0_2 json = owner.moshi;
        // Relies on at least one event argument. An empty array throws
        // ArrayIndexOutOfBoundsException, and a null first element throws NullPointerException.
        String payload = args[0].toString();
        LiveData data = target;
        Object message = json.a(ChatMessageModelJson.class).a(payload);
        data.j(message);
    }

    /**
     * A new instance is built on every ChatMessageLiveData.h() call.
     */
    public ChatMessageListener(SocketRepository.ChatMessageLiveData liveData, SocketRepository repository) {
        this.liveData = liveData;
        this.repository = repository;
    }
}
