package app.callout;

import J0.j_2;
import J0.q_2;

import O0.f_2;

public final class CalloutInsertAdapter extends j_2 {
    @Override // J0.j_2
    public final String b() {
        // The column name dislayCount is spelled as in the table; correcting it here breaks the
        // insert.
        return "INSERT OR REPLACE INTO `callout` (`calloutId`,`dislayCount`) VALUES (?,?)";
    }

    @Override // J0.j_2
    public final void d(f_2 stmt, Object obj) {
        CalloutEntity value = (CalloutEntity) obj;
        stmt.f(1, value.calloutId);
        stmt.k(2, value.displayCount);
    }

    public CalloutInsertAdapter(q_2 database) {
        super(database);
    }
}
