/*
 * Read-only hearting data: announced description, enabled flag and hearted flag.
 */
package app.seller.flags2;

public interface HeartingState {
    CharSequence getContentDescription();

    boolean isEnabled();

    boolean isHearted();
}
