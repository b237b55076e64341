/*
 * Binds one PartnerInfo to a selection callback so that a view click reports that partner. onClick
 * ignores the clicked view and calls onPartnerSelected with the stored PartnerInfo.
 */
package partner.search;

import android.view.View;

import com.miroro.glass.seller.auth.ui.partnersearch.model.PartnerInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PartnerClickListener implements View.OnClickListener {
    public final Function1<? super PartnerInfo, Unit> onPartnerSelected;
    public final PartnerInfo partnerInfo;

    public PartnerClickListener(Function1<? super PartnerInfo, Unit> onPartnerSelected, PartnerInfo partnerInfo) {
        this.onPartnerSelected = onPartnerSelected;
        this.partnerInfo = partnerInfo;
    }

    @Override
    public final void onClick(View view) {
        this.onPartnerSelected.invoke(this.partnerInfo);
    }
}
