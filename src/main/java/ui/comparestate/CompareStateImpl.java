/*
 * Holds an immutable comparable and checked pair; the constructor never sets a content
 * description, so getContentDescription returns null for every instance.
 */
package ui.comparestate;

public final class CompareStateImpl implements CompareState2 {
    public final boolean comparable;
    public final boolean checked;

    public final CharSequence contentDescription;

    public CompareStateImpl(boolean comparable, boolean checked) {
        this.comparable = comparable;
        this.checked = checked;
        this.contentDescription = null;
    }

    @Override
    public boolean isComparable() {
        return comparable;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

}
