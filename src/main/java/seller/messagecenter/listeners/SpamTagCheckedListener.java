/*
 * Maps the chosen spam reason to the tags the spam fragment will submit and readies the form: each
 * real selection hides the error text, enables the submit button and replaces the fragment's
 * tagsToBeSet.
 */
package seller.messagecenter.listeners;

import android.view.View;
import android.widget.RadioGroup;

import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet;
import com.miroro.glass.seller.messagecenter.service.TagInput;
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessageSpamFragment;

import com.miroro.glass.seller.messagecenter.databinding.SellerMessageCenterSpamFragmentBinding;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class SpamTagCheckedListener
implements RadioGroup.OnCheckedChangeListener {
    public final SellerMessageSpamFragment fragment;
    public final SellerMessageCenterSpamFragmentBinding binding;

    public SpamTagCheckedListener(SellerMessageSpamFragment sellerMessageSpamFragment, SellerMessageCenterSpamFragmentBinding sellerSpamBinding) {
        this.fragment = sellerMessageSpamFragment;
        this.binding = sellerSpamBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        KProperty<Object>[] kPropertyArray = SellerMessageSpamFragment.delegatedProperties;
        // -1 means the group was cleared; then nothing changes, so the button stays enabled after
        // an earlier choice.
        if (checkedId != -1) {
            SellerMessageSpamFragment sellerMessageSpamFragment = this.fragment;
            sellerMessageSpamFragment.getBinding().errorText.setVisibility(View.GONE);
            // Uses the binding given at construction, while the error text goes through the
            // fragment's getBinding().
            this.binding.submitButton.setEnabled(true);
            // IP maps to "Seller Reported Defraud", offensive to "Seller Reported Inappropriate"
            // and spam to "Seller Reported Spam", each in the first list with the second null. Any
            // other id gives both parts null.
            SellerMessageTagsToBeSet sellerMessageTagsToBeSet = checkedId == R.id.sellerSpamRadioBtnIP ? new SellerMessageTagsToBeSet(null, new TagInput(CollectionsKt.listOf("Seller Reported Defraud"), null)) : (checkedId == R.id.sellerSpamRadioBtnOffensive ? new SellerMessageTagsToBeSet(null, new TagInput(CollectionsKt.listOf("Seller Reported Inappropriate"), null)) : (checkedId == R.id.sellerSpamRadioBtnSpam ? new SellerMessageTagsToBeSet(null, new TagInput(CollectionsKt.listOf("Seller Reported Spam"), null)) : new SellerMessageTagsToBeSet(null, null)));
            sellerMessageSpamFragment.tagsToBeSet = sellerMessageTagsToBeSet;
        }
    }
}
