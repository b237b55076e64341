/*
 * An AppError that also keeps its message in a public field.
 */
package app.scan;

import errors.AppError;

public final class DetectionError extends AppError {
    public final String message;
    public DetectionError(String message) {
        super(message);
        this.message = message;
    }
}
