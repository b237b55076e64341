/*
 * Click listener that holds a ContentModel callback and the BadgeView it serves; both are fixed at
 * construction and exposed as public final fields.
 */
package app.content2;

import android.view.View;

import androidx.core.os.BundleKt;
import app.content.ContentModel;

import com.miroro.glass.ubs.badge.BadgeView;

public final class BadgeClickListener implements View.OnClickListener {
    /**
     * Expected to be a ContentModel.Action, since onClick casts it to that type.
     */
    public final ContentModel.Callback callback;
    public final BadgeView badgeView;

    public BadgeClickListener(ContentModel.Callback callback, BadgeView badgeView) {
        this.callback = callback;
        this.badgeView = badgeView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = BadgeView.DEFAULT_STYLE;
        ContentModel.Action defaultCallback = (ContentModel.Action) this.callback;
        BundleKt.bundleOf();
        throw null;
    }
}
