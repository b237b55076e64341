package app.callout;

import J0.j_2;
import J0.q_2;

import O0.f_2;

public final class CalloutPageInsertAdapter extends j_2 {
    @Override // J0.j_2
    public final String b() {
        return "INSERT OR REPLACE INTO `CalloutPage` (`pageId`,`viewedTimestamp`,`calloutId`,`dismissed`,`primaryKey`) VALUES (?,?,?,?,nullif(?, 0))";
    }

    @Override // J0.j_2
    public final void d(f_2 stmt, Object obj) {
        CalloutPage value = (CalloutPage) obj;
        stmt.f(1, value.pageId);
        stmt.k(2, value.viewedTimestamp);
        stmt.f(3, value.calloutId);
        // SQLite has no boolean type, so dismissed is stored as 1 or 0.
        stmt.k(4, value.dismissed ? 1L : 0L);
        stmt.k(5, value.primaryKey);
    }

    public CalloutPageInsertAdapter(q_2 database) {
        super(database);
    }
}
