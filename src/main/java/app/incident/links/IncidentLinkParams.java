/*
 * Abstract deep link that exposes an incident ID, purchase order number, status and type list read
 * from a Uri.
 */
package app.incident.links;

import android.net.Uri;

import java.util.ArrayList;

import deeplink.DeepLink;

public abstract class IncidentLinkParams extends DeepLink {
    public abstract String getIncidentId();

    public abstract String getPurchaseOrderNo();

    public abstract String getStatus();

    public abstract ArrayList<String> getTypes();

    public IncidentLinkParams(Uri uri) {
        super(uri);
    }
}
