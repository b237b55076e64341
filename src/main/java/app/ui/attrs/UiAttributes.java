/*
 * Holds one static array of four integer attribute resource ids.
 */
package app.ui.attrs;

public final class UiAttributes {

    public static final int[] styleableIds = {
            2130969271,
            2130969305,
            2130969306,
            2130969307
    };

}
