package realtime;

import androidx.lifecycle.LiveData;

import by.solrivo.data.remote.json.models.response.ChatMessageModelJson;
import by.solrivo.data.remote.json.models.response.RideModelJson;
import by.solrivo.data.remote.json.models.response.VehicleModelMinifiedJson;

import app.datasource.ProfileStorage;

import e9.i_2;
import e9.k_2;
import e9.m_2;
import e9.p_2;

import g9.a_2;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import nh.j_2;

import qg.f0_2;

import r.h_2;

/**
 * Builds one socket channel for the configured address and exposes four server events as live
 * data. Each one adds its listener in h() and drops the event's entry in i().
 */
public final class SocketRepository {
    public final ProfileStorage preferences;
    public final f0_2 moshi;
    public final k_2 socket;
    public final LiveData<String> vehicleNotAvailable;
    public final LiveData<VehicleModelMinifiedJson> vehicleAvailable;
    public final LiveData<RideModelJson> rideChanged;
    public final LiveData<ChatMessageModelJson> chatMessageAdded;

    public SocketRepository(ProfileStorage sharedPreferenceDataSource, f0_2 moshi) {
        try {
            j_2.e(sharedPreferenceDataSource, "sharedPreferenceDataSource");
            j_2.e(moshi, "moshi");
            this.preferences = sharedPreferenceDataSource;
            this.moshi = moshi;
            e9.b_2.a_2 opts = new e9.b_2.a_2();
            opts.m = sharedPreferenceDataSource.getRegion();
            opts.k = new String[]{"websocket"};
            Logger logger = e9.b_2.a;
            URI uri = new URI("https://api.service.example:8443/app");
            Pattern httpPattern = p_2.a;

            // Normalise the address: fall back to https, fill in the default port and path
            String scheme = uri.getScheme();
            // String.matches needs a whole-string match, so only http, https, ws and wss pass. A
            // missing or any other scheme becomes https.
            if (scheme == null || !scheme.matches("^https?|wss?$")) {
                scheme = "https";
            }
            int port = uri.getPort();
            int keyPort = 80;
            // -1 means the address has no explicit port. A scheme matching p_2.a gets 80, one
            // matching p_2.b gets 443, and otherwise the port stays out of the URL.
            if (port == -1) {
                if (p_2.a.matcher(scheme).matches()) {
                    port = 80;
                } else if (p_2.b.matcher(scheme).matches()) {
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

            // Managers are shared per protocol, host and port
            String protocol = url.getProtocol();
            // keyPort stays 80 only for a protocol matching p_2.a. An unmatched protocol without a
            // port gives -1 in the key.
            int urlPort = url.getPort();
            if (urlPort == -1) {
                if (!p_2.a.matcher(protocol).matches()) {
                    if (p_2.b.matcher(protocol).matches()) {
                        keyPort = 443;
                    } else {
                        keyPort = urlPort;
                    }
                }
            } else {
                keyPort = urlPort;
            }
            String managerKey = h_2.a(protocol, "://").append(url.getHost()).append(":").append(keyPort).toString();
            ConcurrentHashMap<String, i_2> managers = e9.b_2.b;
            // The check and the insert are separate, so two threads may both build a manager.
            // putIfAbsent keeps only the first, and get returns that one.
            if (!managers.containsKey(managerKey)) {
                e9.b_2.a.fine(String.format("new io instance for %s", socketUri));
                managers.putIfAbsent(managerKey, new i_2(socketUri, opts));
            }
            i_2 manager = managers.get(managerKey);

            // One socket per namespace path of the manager
            String path = url.getPath();
            k_2 channel = manager.u.get(path);
            if (channel == null) {
                channel = new k_2(manager, path);
                // Only the thread whose channel was stored adds the manager's connect handler, so
                // it is added once per channel.
                k_2 existing = manager.u.putIfAbsent(path, channel);
                if (existing != null) {
                    channel = existing;
                } else {
                    channel.c("connect", new e9.h_2(manager, channel, manager));
                }
            }
            a_2.a(new m_2(channel));
            channel.c("connect", Object[]::toString);
            channel.c("connect_error", Object[]::toString);
            this.socket = channel;
            this.vehicleNotAvailable = new LiveData<String>() {
                @Override
                public void h() {
                    // Each call adds another listener, and i() removes the whole entry for the
                    // event name at once.
                    SocketRepository.this.socket.c("vehicle not available", new VehicleNotAvailableListener(this));
                }

                @Override
                public void i() {
                    l(null);
                    SocketRepository.this.socket.a.remove("vehicle not available");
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

    public final class VehicleLiveData extends LiveData<VehicleModelMinifiedJson> {
        @Override
        public void h() {
            SocketRepository repository = SocketRepository.this;
            VehicleAvailableListener listener = new VehicleAvailableListener(this, repository);
            k_2 channel = repository.socket;
            channel.c("vehicle available", listener);
        }

        @Override
        public void i() {
            l(null);
            SocketRepository.this.socket.a.remove("vehicle available");
        }
    }

    public final class RideLiveData extends LiveData<RideModelJson> {
        @Override
        public void h() {
            SocketRepository repository = SocketRepository.this;
            RideChangedListener listener = new RideChangedListener(this, repository);
            k_2 channel = repository.socket;
            channel.c("ride changed", listener);
        }

        @Override
        public void i() {
            l(null);
            SocketRepository.this.socket.a.remove("ride changed");
        }
    }

    public final class ChatMessageLiveData extends LiveData<ChatMessageModelJson> {
        @Override
        public void h() {
            SocketRepository repository = SocketRepository.this;
            ChatMessageListener listener = new ChatMessageListener(this, repository);
            k_2 channel = repository.socket;
            channel.c("chat message added", listener);
        }

        @Override
        public void i() {
            l(null);
            SocketRepository.this.socket.a.remove("chat message added");
        }
    }
}
