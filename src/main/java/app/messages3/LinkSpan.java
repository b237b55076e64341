/*
 * Makes a span of message text clickable, so that a tap sends its URL to the owning
 * MessageDetailViewModel as a deep link.
 */
package app.messages3;

import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import app.seller.state2.SellerBaseViewModel;

import kotlin.text.StringsKt;

public final class LinkSpan extends ClickableSpan {
    public final MessageDetailViewModel host;
    public final String url;

    public LinkSpan(MessageDetailViewModel messageDetailViewModel, String str) {
        this.url = str;
        this.host = messageDetailViewModel;
    }

    @Override // android.text.style.ClickableSpan
    public void onClick(View view) {
        String str = this.url;
        // A blank or whitespace-only URL is ignored, so the tap does nothing.
        if (StringsKt.isBlank(str)) {
            return;
        }
        SellerBaseViewModel messageDetailViewModel = this.host;
        // The getClass() call only fails fast with NullPointerException when host is null.
        messageDetailViewModel.getClass();
        if (str != null) {
            messageDetailViewModel.handleDeepLink(true, Uri.parse(str));
        }
    }
}
