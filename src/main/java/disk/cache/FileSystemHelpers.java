package disk.cache;

import okio.Path;
import okio.FileSystem;

import java.io.File;
import java.io.IOException;

/**
 * File operations on FileSystem paths converted from java.io.File.
 */
public final class FileSystemHelpers {

    public static void deleteFile(FileSystem $this$deleteFile, File file) throws IOException {
        $this$deleteFile.delete(Path.get(file), false);
    }

    public static void renameFile(FileSystem $this$renameFile, File from, File to) throws IOException {
        $this$renameFile.atomicMove(Path.get(from), Path.get(to));
    }

    public static boolean fileExists(FileSystem $this$fileExists, File file) throws IOException {
        // A non-null result from metadataOrNull means the file exists.
        return $this$fileExists.metadataOrNull(Path.get(file)) != null;
    }
}
