/*
 * Immutable set of four permission flags for a message screen, compared and hashed by value and
 * printed under a different name.
 */
package app.messages2;



public final class MessageViewConfig {
    public final boolean canReply;
    public final boolean canFlag;
    public final boolean canMarkSpam;
    public final boolean canMarkNoResponseNeeded;

    public MessageViewConfig(boolean canReply, boolean canFlag, boolean canMarkSpam, boolean canMarkNoResponseNeeded) {
        this.canReply = canReply;
        this.canFlag = canFlag;
        this.canMarkSpam = canMarkSpam;
        this.canMarkNoResponseNeeded = canMarkNoResponseNeeded;
    }

    /** The no-response and spam actions are offered together, when either is allowed. */
    public final boolean getShowActions() {
        return this.canMarkSpam || this.canMarkNoResponseNeeded;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageViewConfig)) {
            return false;
        }
        MessageViewConfig messageViewConfig = (MessageViewConfig) obj;
        // equals is true only when all four flags match in turn, so two configs built from the
        // same booleans are interchangeable as keys.
        if (this.canReply != messageViewConfig.canReply) {
            return false;
        }
        if (this.canFlag != messageViewConfig.canFlag) {
            return false;
        }
        if (this.canMarkSpam != messageViewConfig.canMarkSpam) {
            return false;
        }
        return this.canMarkNoResponseNeeded == messageViewConfig.canMarkNoResponseNeeded;
    }

    @Override
    public final int hashCode() {
        // Folds the four flags with multiplier 31 using Boolean.hashCode, which gives 1231 for
        // true and 1237 for false. With all four false: ((1237*31+1237)*31+1237)*31+1237 =
        // 38079808. Equal configs therefore always hash alike.
        int m = ((Boolean.hashCode(this.canReply) * 31 + Boolean.hashCode(this.canFlag)) * 31 + Boolean.hashCode(this.canMarkSpam)) * 31;
        return Boolean.hashCode(this.canMarkNoResponseNeeded) + m;
    }

    @Override
    public final String toString() {
        // The printed name is SellerMessageViewConfig, not the class name, which matters when
        // searching logs.
        return (new StringBuilder("SellerMessageViewConfig(canReply=").append(this.canReply).append(", canFlag=").append(this.canFlag)
                .append(", canMarkSpam=").append(this.canMarkSpam).append(", canMarkNoResponseNeeded=")).append(this.canMarkNoResponseNeeded).append(")").toString();
    }

}
