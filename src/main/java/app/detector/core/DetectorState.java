package app.detector.core;

import com.talbemex.dms.resolver.ResolvedContentException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import barcode.gs1.BarcodeData;

/**
 * A resolved payload: the payload that was scanned and the content items it resolved to.
 */
public final class DetectorState {
    public final BarcodeData payload;
    public final List<ContentItem> contentItems;
    /** The resolve status; 0 for a payload that resolved. */
    public final int status;

    /**
     * Reads a resolver response: an object whose "contentItems" array lists the items, each with
     * its link under "url".
     */
    public DetectorState(BarcodeData payload, String responseJson) throws ResolvedContentException {
        this.payload = payload;
        try {
            JSONArray items = new JSONObject(responseJson).getJSONArray("contentItems");
            List<ContentItem> list = new ArrayList<>(items.length());
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                list.add(new ContentItem(item.isNull("url") ? null : item.getString("url")));
            }
            this.contentItems = Collections.unmodifiableList(list);
            this.status = 0;
        } catch (JSONException e) {
            throw new ResolvedContentException("Unreadable resolver response", e);
        }
    }

    /** A payload resolved on the device to one link, with the given resolve status. */
    public DetectorState(BarcodeData payload, String url, int status) {
        this.payload = payload;
        this.contentItems = Collections.singletonList(new ContentItem(url));
        this.status = status;
    }
}
