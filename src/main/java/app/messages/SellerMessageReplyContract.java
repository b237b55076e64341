/*
 * Starts the reply screen with the given attributes under the REPLY_ATTRIBUTES extra and reads
 * back the Message it returns.
 */
package app.messages;

import activityresult.ActivityIntentContract;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.miroro.glass.seller.messagecenter.ui.messageDetails.model.Message;
import com.miroro.glass.seller.messagecenter.ui.model.SellerMessageReplyActivityAttributes;
import com.miroro.glass.seller.messagecenter.ui.replyMessage.view.SellerMessageReplyActivity;

public final class SellerMessageReplyContract extends ActivityIntentContract<SellerMessageReplyActivityAttributes, Message> {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, SellerMessageReplyActivityAttributes sellerMessageReplyActivityAttributes) {
        Intent intent = new Intent(componentActivity, SellerMessageReplyActivity.class);
        intent.putExtra("REPLY_ATTRIBUTES", sellerMessageReplyActivityAttributes);
        return intent;
    }

    @Override
    public final Message parseResult(int i, Intent intent) {

        Bundle bundle = null;
        Message message = null;
        if (intent != null) {
            bundle = intent.getExtras();
        }
        // The message extra is read only for a -1 (Activity.RESULT_OK) result that carries extras;
        // any other outcome leaves message null.
        if (bundle != null && i == -1) {
            // getParcelable yields null when the message key is absent, which also leads to the
            // default below.
            message = bundle.getParcelable("message");
        }
        // Never returns null: if no message comes back, a Message with every field at its default
        // is returned (mask 127 selects the defaults of all seven).
        return message != null ? message : new Message();
    }
}
