package app.callout;

import J0.q_2;
import J0.y_2;

/**
 * Clears every row of the callout table in one statement.
 */
public final class CalloutDeleteAllQuery extends y_2 {
    @Override // J0.y_2
    public final String b() {
        return "DELETE FROM callout";
    }

    public CalloutDeleteAllQuery(q_2 database) {
        super(database);
    }
}
