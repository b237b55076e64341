/*
 * Reads returns filters from a deep link's query string. Single values come back as strings, empty
 * when absent, and comma-separated values come back as lists.
 */
package seller.returns.deeplink;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class  ReturnsDeepLinkParams extends AbstractUriDeepLink {

    public  ReturnsDeepLinkParams(Uri normalizedUri) {
        super(normalizedUri);
    }

    public final String getQuickFilter() {
        String quickFilter = normalizedUri.getQueryParameter("quickfilter");
        return quickFilter == null ? "" : quickFilter;
    }

    public final String getLineId() {
        String lineId = normalizedUri.getQueryParameter("lineid");
        return lineId == null ? "" : lineId;
    }

    /**
     * A missing initiatedchannel parameter is split as an empty string, so the list holds one
     * empty entry rather than none.
     */
    public final  ArrayList<String>  getInitiatedChannels() {
        String initiatedChannel = normalizedUri.getQueryParameter("initiatedchannel");
        if (initiatedChannel == null) {
            initiatedChannel = "";
        }
        ArrayList<String> destinationList = new ArrayList();
        // The split keeps empty pieces and has no limit, so "a,,b" gives [a, "", b].
        for (Object item : StringsKt.split(initiatedChannel, new String[] { "," }, false, 0)) {
            String it = (String) item;
            destinationList.add(it);
        }
        return destinationList;
    }

    /**
     * Splits the currentstatus parameter the same way as getInitiatedChannels, so "x,y" yields [x,
     * y].
     */
    public final  ArrayList<String>  getCurrentStatuses() {
        String currentStatuses = normalizedUri.getQueryParameter("currentstatus");
        if (currentStatuses == null) {
            currentStatuses = "";
        }
        ArrayList<String> destinationList = new ArrayList<>();
        for (String item : StringsKt.split(currentStatuses, new String[]{","}, false, 0)) {
            destinationList.add(item);
        }

        return destinationList;
    }

}
