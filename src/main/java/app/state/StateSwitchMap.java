package app.state;

/**
 * Switch map of the state {@code when} that StateCheckerP checks: slot 0 (the first state's
 * ordinal) holds case 1, the one case handled. The enum it maps is not in the tree, so the table
 * has that one slot.
 */
public final class StateSwitchMap {
    public static final int[] ordinalMap = new int[1];

    static {
        ordinalMap[0] = 1;
    }
}
