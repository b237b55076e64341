package app.callout;

import J0.q_2;
import J0.y_2;

public final class CalloutPageDeleteOlderQuery extends y_2 {
    @Override // J0.y_2
    public final String b() {
        // Inclusive bound: a page viewed exactly at the timestamp is also deleted.
        return "delete from calloutpage where viewedTimestamp <= ?";
    }

    public CalloutPageDeleteOlderQuery(q_2 database) {
        super(database);
    }
}
