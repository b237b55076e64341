/*
 * Value holder for one flag, canIssueRefund; equality, hash and text form all derive from that
 * flag alone, so two configs with the same flag are interchangeable.
 */
package seller.returns.state;


public final class SellerReturnsViewConfig {
    public final boolean canIssueRefund;

    public SellerReturnsViewConfig(boolean canIssueRefund) {
        this.canIssueRefund = canIssueRefund;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SellerReturnsViewConfig)) {
            return false;
        }
        return this.canIssueRefund == ((SellerReturnsViewConfig) obj).canIssueRefund;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.canIssueRefund);
    }

    @Override
    public final String toString() {
        // Example: a config built with true prints as
        // SellerReturnsViewConfig(canIssueRefund=true).
        return (new StringBuilder("SellerReturnsViewConfig(canIssueRefund=")).append(this.canIssueRefund).append(")").toString();
    }
}
