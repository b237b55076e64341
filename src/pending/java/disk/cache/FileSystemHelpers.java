package disk.cache;

import Qs.D_2;
import Qs.p_2;

import java.io.File;
import java.io.IOException;

/**
 * File operations on p_2 paths converted from java.io.File.
 */
public final class FileSystemHelpers {

    public static void deleteFile(p_2 $this$deleteFile, File file) throws IOException {
        $this$deleteFile.c(D_2.a_2.a(file), false);
    }

    public static void renameFile(p_2 $this$renameFile, File from, File to) throws IOException {
        $this$renameFile.b(D_2.a_2.a(from), D_2.a_2.a(to));
    }

    public static boolean fileExists(p_2 $this$fileExists, File file) throws IOException {
        // A non-null result from f means the file exists.
        return $this$fileExists.f(D_2.a_2.a(file)) != null;
    }
}
