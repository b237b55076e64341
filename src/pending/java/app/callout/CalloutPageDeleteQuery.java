package app.callout;

import J0.q_2;
import J0.y_2;

public final class CalloutPageDeleteQuery extends y_2 {
    @Override // J0.y_2
    public final String b() {
        // Deletes only the page matching both the callout and the page id.
        return "delete from calloutpage where calloutId = ? and pageId = ?";
    }

    public CalloutPageDeleteQuery(q_2 database) {
        super(database);
    }
}
