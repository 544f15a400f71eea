package realtime;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.response.ChatMessageModelJson;
import by.solrivo.data.remote.json.models.response.RideModelJson;
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson;

import app.datasource.ProfileStorage;

import androidx.lifecycle.MutableLiveData;

import app.config.BackendUrl;

import com.squareup.moshi.Moshi;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds one socket channel for the configured address and exposes four server events as live
 * data. Each one adds its listener in onActive() and drops the event's listeners in onInactive().
 */
public final class SocketRepository {
    public final ProfileStorage preferences;
    public final Moshi moshi;
    public final Socket socket;
    public final LiveData<String> vehicleNotAvailable;
    public final LiveData<VehicleModelMinifiedJson> vehicleAvailable;
    public final LiveData<RideModelJson> rideChanged;
    public final LiveData<ChatMessageModelJson> chatMessageAdded;

    public SocketRepository(ProfileStorage sharedPreferenceDataSource, Moshi moshi) {
        try {
            Intrinsics.checkNotNullParameter(sharedPreferenceDataSource, "sharedPreferenceDataSource");
            Intrinsics.checkNotNullParameter(moshi, "moshi");
            this.preferences = sharedPreferenceDataSource;
            this.moshi = moshi;
            IO.Options opts = new IO.Options();
            opts.query = sharedPreferenceDataSource.getRegion();
            opts.transports = new String[]{"websocket"};
            // backend.url, when set, points the socket at the stand-in back end.
            URI uri = new URI(BackendUrl.socketUrl("https://api.service.example:8443/app"));
            // IO.socket normalises the address (scheme, default port and path), shares one
            // manager per protocol, host and port, and gives one socket per namespace path.
            Socket channel = IO.socket(uri, opts);
            channel.connect();
            channel.on("connect", Object[]::toString);
            channel.on("connect_error", Object[]::toString);
            this.socket = channel;
            this.vehicleNotAvailable = new MutableLiveData<String>() {
                @Override
                protected void onActive() {
                    // Each call adds another listener, and onInactive() removes all listeners of
                    // the event name at once.
                    SocketRepository.this.socket.on("vehicle not available", new VehicleNotAvailableListener(this));
                }

                @Override
                protected void onInactive() {
                    setValue(null);
                    SocketRepository.this.socket.off("vehicle not available");
                }
            };
            this.vehicleAvailable = new VehicleLiveData();
            this.rideChanged = new RideLiveData();
            this.chatMessageAdded = new ChatMessageLiveData();
        } catch (Throwable thrown) {
            // Checked exceptions such as URISyntaxException leave unwrapped and undeclared.
            // Runtime exceptions pass through unchanged.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so nothing is converted. The method never returns, and its
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    public final class VehicleLiveData extends MutableLiveData<VehicleModelMinifiedJson> {
        @Override
        protected void onActive() {
            SocketRepository repository = SocketRepository.this;
            VehicleAvailableListener listener = new VehicleAvailableListener(this, repository);
            Socket channel = repository.socket;
            channel.on("vehicle available", listener);
        }

        @Override
        protected void onInactive() {
            setValue(null);
            SocketRepository.this.socket.off("vehicle available");
        }
    }

    public final class RideLiveData extends MutableLiveData<RideModelJson> {
        @Override
        protected void onActive() {
            SocketRepository repository = SocketRepository.this;
            RideChangedListener listener = new RideChangedListener(this, repository);
            Socket channel = repository.socket;
            channel.on("ride changed", listener);
        }

        @Override
        protected void onInactive() {
            setValue(null);
            SocketRepository.this.socket.off("ride changed");
        }
    }

    public final class ChatMessageLiveData extends MutableLiveData<ChatMessageModelJson> {
        @Override
        protected void onActive() {
            SocketRepository repository = SocketRepository.this;
            ChatMessageListener listener = new ChatMessageListener(this, repository);
            Socket channel = repository.socket;
            channel.on("chat message added", listener);
        }

        @Override
        protected void onInactive() {
            setValue(null);
            SocketRepository.this.socket.off("chat message added");
        }
    }
}
