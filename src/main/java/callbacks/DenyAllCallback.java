/*
 * Refuses every access request passed to the collector callback, ignoring its arguments.
 */
package callbacks;

public final class DenyAllCallback implements GenerateOtpCollector.Callback {

    @Override
    public boolean allowAccess(int id, int slotId, int errCode, int retries, int flags) {
        return false;
    }
}
