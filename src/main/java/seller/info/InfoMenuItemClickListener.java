/*
 * Binds one info menu item to its fragment, so that a click passes that item to the fragment's
 * onItemClick callback.
 */
package seller.info;

import android.view.View;

import com.miroro.glass.seller.account.ui.info.model.InfoMenuItem;

public final class InfoMenuItemClickListener implements View.OnClickListener {
    public final InfoFragment fragment;
    public final InfoMenuItem item;

    public InfoMenuItemClickListener(InfoFragment infoFragment, InfoMenuItem infoMenuItem) {
        this.fragment = infoFragment;
        this.item = infoMenuItem;
    }

    @Override
    public final void onClick(View view) {
        // onItemClick is read from the fragment at click time, not captured when the listener is
        // built.
        this.fragment.onItemClick.invoke(this.item);
    }
}
