/*
 * Submits the spam report: builds a tagging request from the fragment's message and incident ids
 * and launches a SPAM tag update with whatever tags SpamTagCheckedListener last stored.
 */
package seller.messagecenter.listeners;

import android.view.View;

import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest;
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamFragment;

import tags.TagAction;

import seller.messagecenter.action.SellerActionViewModel;

import kotlin.reflect.KProperty;

public final class SpamSubmitClickListener
implements View.OnClickListener {
    public final SellerMessageSpamFragment fragment;

    public SpamSubmitClickListener(SellerMessageSpamFragment sellerMessageSpamFragment) {
        this.fragment = sellerMessageSpamFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArray = SellerMessageSpamFragment.delegatedProperties;
        SellerMessageSpamFragment sellerMessageSpamFragment = this.fragment;
        SellerActionViewModel viewModel = sellerMessageSpamFragment.getViewModel();
        SellerMessageUpdateTaggingRequest request = sellerMessageSpamFragment.taggingRequest;
        String messageId = request != null ? request.getMessageId() : null;
        String incidentId;
        // A missing request or incident id becomes "", while messageId can stay null.
        if (request == null || (incidentId = request.getIncidentId()) == null) {
            incidentId = "";
        }
        // tagsToBeSet is read at click time, so the latest radio choice is used; if none was made,
        // the fragment's current value is passed as is.
        viewModel.launchTagUpdate(new SellerMessageUpdateTaggingRequest(incidentId, messageId), sellerMessageSpamFragment.tagsToBeSet, true, TagAction.SPAM);
    }
}
