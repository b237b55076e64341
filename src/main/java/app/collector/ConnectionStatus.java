package app.collector;

/**
 * The collector connection's last known state; a certificate-pinning failure outranks a plain
 * connection error.
 */
public enum ConnectionStatus {
    UNKNOWN,
    CONNECTION_ERROR,
    PINNING_ERROR
}
