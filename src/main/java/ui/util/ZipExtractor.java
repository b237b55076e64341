package ui.util;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

/**
 * Zip related utilities.
 */
public final class ZipExtractor {

    /**
     * Extract zip file to a folder.
     *
     * @param file the file to extract
     * @param targetPath the folder where the file is to extract to
     * @throws IOException if a file input has an error
     */
    public static void unzip(File file, String targetPath) throws IOException {
        // Makes the target folder and any missing parent folders.
        File targetDirectory = new File(targetPath);
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }
        ZipFile zipFile = new ZipFile(file);
        Throwable zipFileThrowable = null;

        try {
            Iterator iterator = SequencesKt.asSequence(CollectionsKt.iterator(zipFile.entries())).iterator();

            while (iterator.hasNext()) {
                ZipEntry zipEntry = (ZipEntry) iterator.next();
                InputStream inputStream = zipFile.getInputStream(zipEntry);
                Throwable inputStreamThrowable = null;

                try {
                    // The entry name is joined to the target path as it is, so it can hold ".."
                    // parts; verifyEntryPath checks this before any write.
                    String outputDirectory = targetPath + File.separator + zipEntry.getName();
                    if (!zipEntry.isDirectory()) {
                        // Entries from macOS resource folders are skipped.
                        if (!StringsKt.contains(zipEntry.getName(), "__MACOSX", false)) {
                            try {
                                // The path is checked before the copy, so a file outside the
                                // target is never created.
                                verifyEntryPath(new File(outputDirectory), targetPath);
                                new File(outputDirectory).getParentFile().mkdirs();
                                copyStreamToFile(inputStream, outputDirectory);
                            } catch (Exception exception) {
                            }
                        }
                    } else {
                        // mkdir does not create parents, so a folder entry listed before its
                        // parent is not created.
                        new File(outputDirectory).mkdir();
                    }
                } catch (Throwable throwable) {
                    inputStreamThrowable = throwable;
                    throw throwable;
                } finally {
                    // The entry stream is closed on every path; the first exception is kept as the
                    // cause.
                    CloseableKt.closeFinally(inputStream, inputStreamThrowable);
                }
            }
        } catch (Throwable throwable) {
            zipFileThrowable = throwable;
            throw throwable;
        } finally {
            CloseableKt.closeFinally(zipFile, zipFileThrowable);
        }
    }

    public static void copyStreamToFile(InputStream $this$copyStreamToFile, String file) throws IOException {
        int bytesRead;
        byte[] buffer;
        // The output is closed even if a read or write throws.
        BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            buffer = new byte[4096];

            while (true) {
                bytesRead = $this$copyStreamToFile.read(buffer);
                if (bytesRead == -1) {
                    break;
                }

                out.write(buffer, 0, bytesRead);
            }
        } finally {
            out.close();
        }
    }

    public static void verifyEntryPath(File entry, String targetPath) throws Exception {
        final String canonicalTargetPath = new File(targetPath).getCanonicalPath();
        final String canonicalEntryPath = entry.getCanonicalPath();
        // The entry's canonical path must start with the canonical target path. The prefix ends
        // with a separator so a sibling folder, such as "/a/bc" against "/a/b", does not pass.
        final String targetPrefix = canonicalTargetPath.endsWith(File.separator)
                ? canonicalTargetPath : canonicalTargetPath + File.separator;
        if (!StringsKt.startsWith(canonicalEntryPath, targetPrefix, false)) {
            throw new Exception(String.format("found zip path traversal vulnerability with " +
                    canonicalEntryPath));
        }
    }

}
