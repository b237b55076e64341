/*
 * Interface pairing a view to watch with a one-argument listener callback.
 */
package analytics.pageview;

import android.view.View;

import kotlin.jvm.functions.Function1;

public interface LayoutWatcher {
    public void watch(View view);

    public void setListener(Function1 listener);
}
