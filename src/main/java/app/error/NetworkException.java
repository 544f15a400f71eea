package app.error;

/**
 * A request failed on an I/O error other than a missing connection (the data sources map every
 * other IOException to it).
 */
public class NetworkException extends Exception {
    public NetworkException() {
    }
}
