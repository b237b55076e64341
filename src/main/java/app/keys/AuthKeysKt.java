/*
 * Maps a 1-based key type to its string key: 1 gives user_info, 2 error, 3 exception and 4 app_id.
 * 0 throws a NullPointerException through throw null, and any other value throws
 * NoWhenBranchMatchedException.
 */
package app.keys;

import kotlin.NoWhenBranchMatchedException;

public final class AuthKeysKt {
    public static final String keyFor(int keyType) {
        String str;
        // keyType is a 1-based ordinal; 0 is rejected
        if (keyType == 0) {
            throw null;
        }
        // For keyType 3, index is 2, so the innermost else returns exception.
        int index = keyType - 1;
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    str = "app_id";
                } else {
                    str = "exception";
                }
            } else {
                str = "error";
            }
        } else {
            str = "user_info";
        }
        return str;
    }
}
