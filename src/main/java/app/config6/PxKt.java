/*
 * Maps a level of 1, 2 or 3 to itself, or to the suffix "_px", "_px2" or "_px3"; any other value
 * throws NoWhenBranchMatchedException, so callers must pass only 1 to 3.
 */
package app.config6;

import kotlin.NoWhenBranchMatchedException;

public final class PxKt {
    public static final int resolveIndex(int value) {
        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final String toPrefix(int value) {
        switch (value) {
            case 1:
                return "_px";
            case 2:
                return "_px2";
            case 3:
                return "_px3";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
