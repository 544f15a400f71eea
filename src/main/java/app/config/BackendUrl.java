package app.config;

/**
 * The one place that reads the Java system property {@code backend.url} (for example
 * {@code http://127.0.0.1:8080}). When it is set, HTTP and socket traffic goes to that server
 * (the stand-in back end used for runs and tests) instead of the hosts the app names.
 */
public final class BackendUrl {
    public static final String PROPERTY = "backend.url";

    private BackendUrl() {
    }

    /** Retrofit's base URL: {@code <backend.url>/backend/api/} when set, else {@code url}. */
    public static String apiBaseUrl(String url) {
        String backend = System.getProperty(PROPERTY);
        return backend == null || backend.isEmpty() ? url : trim(backend) + "/backend/api/";
    }

    /** The socket.io URL: {@code <backend.url>/app} when set, else {@code url}. */
    public static String socketUrl(String url) {
        String backend = System.getProperty(PROPERTY);
        return backend == null || backend.isEmpty() ? url : trim(backend) + "/app";
    }

    private static String trim(String backend) {
        return backend.endsWith("/") ? backend.substring(0, backend.length() - 1) : backend;
    }
}
