/*
 * Platform API that creates a named file for a context and converts a file into a Uri.
 */
package app.update.contract;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import app.module3.PlatformApi;

public interface UpdateFileProvider extends PlatformApi {
    Uri toUri(Context context, File file);

    File createFile(Context context, String str);
}
