/*
 * Shared drawable state set that holds only the checked state attribute.
 */
package app.passwordtoggle;

public final class ViewStateSets {
    public static final int[] checkedStateSet = {android.R.attr.state_checked};
}
