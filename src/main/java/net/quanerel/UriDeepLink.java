/*
 * Abstract base that hands a Uri straight to DeepLink's constructor.
 */
package net.quanerel;

import android.net.Uri;

import deeplink.DeepLink;

public abstract class UriDeepLink extends DeepLink {
    public UriDeepLink(Uri uri) {
        super(uri);
    }
}
