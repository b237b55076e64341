/*
 * One click handler that picks its behavior by type. Type 0 treats the target as the no-response
 * fragment and submits its chosen tags for the message. Any other type treats the target as a
 * VideoView and reports the player position to its full-screen callback.
 */
package seller.messagecenter.listeners;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.miroro.glass.seller.messagecenter.service.SellerMessageUpdateTaggingRequest;
import com.miroro.glass.seller.messagecenter.ui.actions.view.SellerMessagesNoResponseNeededFragment;
import com.miroro.glass.video.ui.view.VideoView;

import tags.TagAction;

import seller.messagecenter.action.SellerActionViewModel;

import kotlin.reflect.KProperty;

public final class RoutedClickListener
implements View.OnClickListener {
    public final int type;
    public final Object target;

    public RoutedClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        // Case 0 breaks out of the switch into the tagging code below, while the default branch
        // returns, so the two paths never mix. A target of the wrong class fails its cast.
        switch (this.type) {
            default: {
                VideoView videoView = (VideoView)object;
                Player exoPlayer = videoView.getPlayer();
                // With no player attached the click does nothing.
                if (exoPlayer != null) {
                    videoView.getOnFullScreenViewClick().invoke(exoPlayer.getCurrentPosition());
                    return;
                }
                return;
            }
            case 0: 
        }
        KProperty<Object>[] kPropertyArray = SellerMessagesNoResponseNeededFragment.delegatedProperties;
        SellerMessagesNoResponseNeededFragment sellerMessagesNoResponseNeededFragment = (SellerMessagesNoResponseNeededFragment)object;
        SellerActionViewModel viewModel = sellerMessagesNoResponseNeededFragment.getViewModel();
        SellerMessageUpdateTaggingRequest request = sellerMessagesNoResponseNeededFragment.getTaggingRequest();
        String messageId = request != null ? request.getMessageId() : null;
        String incidentId;
        // messageId may stay null, but a missing request or incident id becomes "".
        if (request == null || (incidentId = request.getIncidentId()) == null) {
            incidentId = "";
        }
        viewModel.launchTagUpdate(new SellerMessageUpdateTaggingRequest(incidentId, messageId), sellerMessagesNoResponseNeededFragment.getTagsToBeSet(), true, TagAction.NO_RESPONSE);
    }
}
