package app.error;

/**
 * A request failed because the host could not be resolved: the phone has no connection (the data
 * sources map UnknownHostException to it). The screens answer it with the connection dialog.
 */
public class NoNetworkException extends Exception {
    public NoNetworkException() {
    }
}
