/*
 * Turns the selected no-response reason into the tags the fragment will submit. Each selection
 * hides the error text and replaces the fragment's tagsToBeSet, which the type-0
 * RoutedClickListener later passes to launchTagUpdate.
 */
package seller.messagecenter.listeners;

import android.view.View;
import com.miroro.android.seller.R;
import android.widget.RadioGroup;

import com.miroro.glass.seller.messagecenter.service.SellerMessageTagsToBeSet;
import com.miroro.glass.seller.messagecenter.service.TagInput;
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessagesNoResponseNeededFragment;

import kotlin.collections.CollectionsKt;
import kotlin.reflect.KProperty;

public final class NoResponseTagCheckedListener
implements RadioGroup.OnCheckedChangeListener {
    public final SellerMessagesNoResponseNeededFragment fragment;

    public NoResponseTagCheckedListener(SellerMessagesNoResponseNeededFragment sellerMessagesNoResponseNeededFragment) {
        this.fragment = sellerMessagesNoResponseNeededFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        KProperty<Object>[] kPropertyArray = SellerMessagesNoResponseNeededFragment.delegatedProperties;
        // RadioGroup reports -1 when the selection is cleared; then the stored tags and the error
        // text are left untouched.
        if (checkedId != -1) {
            SellerMessagesNoResponseNeededFragment sellerMessagesNoResponseNeededFragment = this.fragment;
            sellerMessagesNoResponseNeededFragment.getBinding().errorText.setVisibility(View.GONE);
            // Courtesy greeting puts "No Response Needed - Courtesy/Greeting" in the first list
            // and duplicate puts "No Response Needed - Duplicate" there; both put "Response
            // Needed" in the second list. Any other id yields a value with both parts null.
            SellerMessageTagsToBeSet sellerMessageTagsToBeSet = checkedId == R.id.sellerAlertNoResponseRadioBtnCourtesyGreeting ? new SellerMessageTagsToBeSet(null, new TagInput(CollectionsKt.listOf("No Response Needed - Courtesy/Greeting"), CollectionsKt.listOf("Response Needed"))) : (checkedId == R.id.sellerAlertNoResponseRadioBtnDuplicate ? new SellerMessageTagsToBeSet(null, new TagInput(CollectionsKt.listOf("No Response Needed - Duplicate"), CollectionsKt.listOf("Response Needed"))) : new SellerMessageTagsToBeSet(null, null));
            sellerMessagesNoResponseNeededFragment.setTagsToBeSet(sellerMessageTagsToBeSet);
        }
    }
}
