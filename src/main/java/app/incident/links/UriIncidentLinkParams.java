/*
 * Reads incident link fields from query parameters of the normalized URI held by the DeepLink
 * base, and turns each absent parameter into an empty string rather than null.
 */
package app.incident.links;

import android.net.Uri;

import java.util.ArrayList;

import kotlin.text.StringsKt;

public final class UriIncidentLinkParams extends IncidentLinkParams {
    @Override
    public String getIncidentId() {
        String queryParameter = this.normalizedUri.getQueryParameter("incidentid");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public String getPurchaseOrderNo() {
        String queryParameter = this.normalizedUri.getQueryParameter("purchaseorderno");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public String getStatus() {
        String queryParameter = this.normalizedUri.getQueryParameter("status");
        return queryParameter == null ? "" : queryParameter;
    }

    @Override
    public ArrayList<String> getTypes() {
        String queryParameter = this.normalizedUri.getQueryParameter("type");
        if (queryParameter == null) {
            queryParameter = "";
        }
        // Kotlin split with limit 0 keeps every piece, empty ones included: "a,b" gives [a, b],
        // "a,,b" gives [a, "", b], and a missing parameter gives a one-item list holding an empty
        // string.
        ArrayList<String> arrayList = new ArrayList<>();
        // Comma-separated list of types
        for (String type : StringsKt.split(queryParameter, new String[]{","}, false, 0)) {
            arrayList.add(type);
        }
        return arrayList;
    }

    public UriIncidentLinkParams(Uri uri) {
        super(uri);
    }
}
