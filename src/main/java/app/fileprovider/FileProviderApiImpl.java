/*
 * Builds file locations under the app's private storage and turns them into content URIs through
 * the AndroidX FileProvider, logging under its own tag. createFile reads the same mapping slot as
 * CacheDirectoryNames to choose files or cache storage, then appends the name that class returns.
 */
package app.fileprovider;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.update.contract.UpdateFileProvider;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import logging.Logger2;
import logging.LogTagged;
import logging.Logger3;

public final class FileProviderApiImpl implements UpdateFileProvider, LogTagged {
    public final Logger2 tag = new Logger2("FileProviderApiImpl");

    @Override
    public final File createFile(Context context, String fileName) {
        Pair pair;
        // The storage root is picked by a fixed file type
        switch (CacheDirectoryNames.WhenMappings.$EnumSwitchMapping$0[3]) {
            case 1:
                pair = new Pair<>(context.getFilesDir(), CacheDirectoryNames.directoryName());
                break;
            case 2:
                pair = new Pair<>(context.getFilesDir(), CacheDirectoryNames.directoryName());
                break;
            case 3:
                pair = new Pair<>(context.getCacheDir(), CacheDirectoryNames.directoryName());
                break;
            // Slot 3 holds 4, so this branch runs: the cache directory plus images.
            case 4:
                pair = new Pair<>(context.getCacheDir(), CacheDirectoryNames.directoryName());
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        File storageDir = (File) pair.component1();
        String directoryName = (String) pair.component2();
        File targetDir = new File(storageDir, directoryName);
        // Only the directory is created, and the result is ignored because it is false when the
        // directory already exists. The returned File is only a path, not a created file.
        targetDir.mkdirs();
        String path = targetDir.getPath();
        return new File(path, fileName);
    }

    @Override
    public final Uri toUri(Context context, File file) {
        Logger3.d(getTAG(), "getFileUri(\"" + context.getPackageName() + ".platform.file-provider\", " + file.getPath() + ')');
        // The authority must match a provider declared for this package; getUriForFile throws
        // IllegalArgumentException when the file lies outside the provider's configured paths.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".platform.file-provider", file);
    }

    @Override
    public final String getTAG() {
        return this.tag.tag;
    }
}
