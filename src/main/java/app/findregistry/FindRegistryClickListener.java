/*
 * Click listener that sends every click to the stored FindRegistryView's onRegistryForGoodClick
 * callback, whatever view was clicked.
 */
package app.findregistry;

import android.view.View;

import com.miroro.glass.tempo.shared.view.registry.view.FindRegistryView;

public final class FindRegistryClickListener implements View.OnClickListener {
    public final FindRegistryView registryView;

    public FindRegistryClickListener(FindRegistryView findRegistryView) {
        this.registryView = findRegistryView;
    }

    @Override
    public final void onClick(View view) {
        this.registryView.onRegistryForGoodClick.invoke();
    }
}
