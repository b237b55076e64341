/*
 * Read-only fraud settings: success logging flag, retry count and session TTL.
 */
package fraud.config;

public interface FraudConfig {
    boolean isFraudSuccessLoggingEnabled();

    int getFraudRetryCount();

    long getFraudSessionTtlMin();
}
