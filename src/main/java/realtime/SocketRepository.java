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

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.regex.Pattern;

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
    // The schemes the socket library takes for plain and secure connections
    static final Pattern HTTP_PATTERN = Pattern.compile("^http|ws$");
    static final Pattern HTTPS_PATTERN = Pattern.compile("^(http|ws)s$");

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

            // Normalise the address: fall back to https, fill in the default port and path
            String scheme = uri.getScheme();
            // String.matches needs a whole-string match, so only http, https, ws and wss pass. A
            // missing or any other scheme becomes https.
            if (scheme == null || !scheme.matches("^https?|wss?$")) {
                scheme = "https";
            }
            int port = uri.getPort();
            // -1 means the address has no explicit port. A scheme matching HTTP_PATTERN gets 80,
            // one matching HTTPS_PATTERN gets 443, and otherwise the port stays out of the URL.
            if (port == -1) {
                if (HTTP_PATTERN.matcher(scheme).matches()) {
                    port = 80;
                } else if (HTTPS_PATTERN.matcher(scheme).matches()) {
                    port = 443;
                }
            }
            String rawPath = uri.getRawPath();
            if (rawPath == null || rawPath.length() == 0) {
                rawPath = "/";
            }
            String rawUserInfo = uri.getRawUserInfo();
            String rawQuery = uri.getRawQuery();
            String rawFragment = uri.getRawFragment();
            URL url;
            try {
                url = new URL(new StringBuilder().append(scheme).append("://")
                        .append(rawUserInfo != null ? rawUserInfo + "@" : "").append(uri.getHost())
                        .append(port != -1 ? ":" + port : "").append(rawPath)
                        .append(rawQuery != null ? "?" + rawQuery : "")
                        .append(rawFragment != null ? "#" + rawFragment : "").toString());
            } catch (MalformedURLException e) {
                throw new RuntimeException(e);
            }
            URI socketUri;
            try {
                socketUri = url.toURI();
            } catch (URISyntaxException e) {
                throw new RuntimeException(e);
            }

            // IO.socket shares one manager per protocol, host and port, and gives one socket per
            // namespace path.
            Socket channel = IO.socket(socketUri, opts);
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
