package app.messages2;

import androidx.appcompat.app.g_2;

import com.apollographql.apollo3.api.a_2;

/**
 * Which message actions are allowed; equals, hashCode and toString cover all four flags.
 */
public final class MessageViewConfig {
    public final boolean canReply;
    public final boolean canFlag;
    public final boolean canMarkSpam;
    public final boolean canMarkNoResponseNeeded;

    public MessageViewConfig(boolean z, boolean z2, boolean z3, boolean z4) {
        this.canReply = z;
        this.canFlag = z2;
        this.canMarkSpam = z3;
        this.canMarkNoResponseNeeded = z4;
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
        int m = a_2.a(a_2.a(Boolean.hashCode(this.canReply) * 31, 31, this.canFlag), 31, this.canMarkSpam);
        return Boolean.hashCode(this.canMarkNoResponseNeeded) + m;
    }

    @Override
    public final String toString() {
        return g_2.a(new StringBuilder("SellerMessageViewConfig(canReply=").append(this.canReply).append(", canFlag=").append(this.canFlag)
                .append(", canMarkSpam=").append(this.canMarkSpam).append(", canMarkNoResponseNeeded="), this.canMarkNoResponseNeeded, ")");
    }

}
