package realtime;

import androidx.lifecycle.MutableLiveData;

import io.socket.emitter.Emitter;

/**
 * Posts the bike number of a "vehicle not available" event (its first argument) to the live data.
 */
public final class VehicleNotAvailableListener implements Emitter.Listener {
    public final MutableLiveData<String> liveData;

    public VehicleNotAvailableListener(MutableLiveData<String> liveData) {
        this.liveData = liveData;
    }

    @Override
    public final void call(Object... args) {
        liveData.postValue(args[0].toString());
    }
}
