/*
 * Closes a consent location-detail bottom sheet on a click: the listener keeps the sheet it was
 * built with, and any click on the view it is attached to calls dismissSheet on that sheet.
 */
package consent;

import android.view.View;

import glass.platform.consent.views.ConsentLocationDetailBottomSheet2Impl;

public final class LocationDetailClickListener implements View.OnClickListener {
    public final ConsentLocationDetailBottomSheet2Impl sheet;

    public LocationDetailClickListener(ConsentLocationDetailBottomSheet2Impl consentLocationDetailBottomSheet2Impl) {
        this.sheet = consentLocationDetailBottomSheet2Impl;
    }

    @Override
    public final void onClick(View view) {
        ConsentLocationDetailBottomSheet2Impl.Companion companion = ConsentLocationDetailBottomSheet2Impl.Companion;
        sheet.dismissSheet();
    }
}
