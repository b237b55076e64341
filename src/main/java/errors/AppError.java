package errors;

/**
 * An error of the app that carries a message; DetectionError passes its message here.
 */
public class AppError extends Exception {
    public AppError(String message) {
        super(message);
    }
}
