package callbacks;

/**
 * Holds the callback that decides whether an access may go ahead.
 */
public final class GenerateOtpCollector {

    private GenerateOtpCollector() {
    }

    /**
     * Asked before an access; true lets it go ahead, false refuses it.
     */
    public interface Callback {
        boolean allowAccess(int id, int slotId, int errCode, int retries, int flags);
    }
}
