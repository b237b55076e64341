/*
 * Platform API for image work: it hands out the RequestFactory that starts loads and shows an
 * image together with diagnostic data.
 */
package app.imageloader;

import android.graphics.drawable.Drawable;

import app.module3.PlatformApi;

import diagnostics2.DiagnosticMetaData;

public interface ImageLoader extends PlatformApi {
    RequestFactory getRequestFactory();

    void showImage(DiagnosticMetaData diagnosticMetaData, String imageUrl, Drawable drawable, String name);
}
