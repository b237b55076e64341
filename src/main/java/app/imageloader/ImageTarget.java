/*
 * Receives load life-cycle events, some of which carry a drawable to show.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

public interface ImageTarget {

    void onLoadCleared();

    void onLoadFailed(Drawable drawable);

    void onLoadStarted(Drawable drawable);

    void onStart();
}
