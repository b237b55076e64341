/*
 * Contract for the seller feedback service: launch it with an entry point and a Bundle, expose its
 * session, set a NotificationBridge callback, and submit a payload together with a string-keyed
 * map.
 */
package seller.feedback4;

import android.content.Context;
import android.os.Bundle;

import com.miroro.glass.seller.feedback.service.SellerFeedbackPayload;

import app.notifications.bridge.NotificationBridge;

import seller.feedback.service.SellerFeedbackService;

import seller.feedback2.SellerFeedbackRequest2;

import java.util.Map;

public interface SellerFeedbackApi {
    SellerFeedbackService getFeedbackSession();

    void launch(Context context, String str, Bundle bundle);

    void setCallback(NotificationBridge callback);

    SellerFeedbackRequest2 submit(Map<String, Object> map, SellerFeedbackPayload sellerFeedbackPayload);
}
