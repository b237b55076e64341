/*
 * Holds one shared single-entry state array named for the checked state.
 */
package field.support;

public final class StateSet2 {
    public static final int[] CHECKED_STATE_SET = {16842912};
}
