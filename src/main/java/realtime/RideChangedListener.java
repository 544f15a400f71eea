package realtime;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.response.RideModelJson;

import nh.j_2;

import qg.f0_2;

import events.a_2;

/**
 * Parses the first event argument as a ride and posts it to the live data.
 */
public final class RideChangedListener implements a_2.a_3 {
    public final SocketRepository.RideLiveData liveData;
    public final SocketRepository repository;

    @Override
    public final void a(Object[] args) {
        SocketRepository.RideLiveData target = this.liveData;
        SocketRepository owner = this.repository;
        j_2.e(target, "this$0");
        j_2.e(owner, "this$1");
        f0_2 json = owner.moshi;
        // Relies on at least one event argument. An empty array throws
        // ArrayIndexOutOfBoundsException, and a null first element throws NullPointerException.
        String payload = args[0].toString();
        LiveData data = target;
        Object ride = json.a(RideModelJson.class).a(payload);
        data.j(ride);
    }

    /**
     * A new instance is built on every RideLiveData.h() call.
     */
    public RideChangedListener(SocketRepository.RideLiveData liveData, SocketRepository repository) {
        this.liveData = liveData;
        this.repository = repository;
    }
}
