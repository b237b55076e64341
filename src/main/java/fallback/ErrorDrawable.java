package fallback;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

/**
 * What an image request shows when its image fails to load and no error image was given: a plain
 * light grey fill, so the failed slot stays visible without standing out.
 */
public final class ErrorDrawable extends ColorDrawable {
    private static final int ERROR_FILL = 0xFFE0E0E0;

    public ErrorDrawable(Context context) {
        super(ERROR_FILL);
    }
}
