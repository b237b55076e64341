package nativeload;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Forced load of the SQLCipher native library, for when System.loadLibrary fails (for example
 * after an incomplete install): loads it from the app's native library folder, or else unpacks it
 * from the APK into the app's private files and loads that copy. Throws UnsatisfiedLinkError when
 * neither holds the library.
 */
public final class NativeLibLoader {
    private static final String LIBRARY = "sqlcipher";

    public void load(Context context) {
        String fileName = System.mapLibraryName(LIBRARY);
        File installed = new File(context.getApplicationInfo().nativeLibraryDir, fileName);
        if (installed.isFile()) {
            System.load(installed.getAbsolutePath());
            return;
        }
        File target = new File(context.getDir("lib", Context.MODE_PRIVATE), fileName);
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            for (String abi : Build.SUPPORTED_ABIS) {
                ZipEntry entry = apk.getEntry("lib/" + abi + "/" + fileName);
                if (entry == null) {
                    continue;
                }
                try (InputStream in = apk.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
                System.load(target.getAbsolutePath());
                return;
            }
        } catch (IOException e) {
            UnsatisfiedLinkError error = new UnsatisfiedLinkError("Could not unpack " + fileName + ": " + e.getMessage());
            error.initCause(e);
            throw error;
        }
        throw new UnsatisfiedLinkError("No " + fileName + " in the APK for " + String.join(",", Build.SUPPORTED_ABIS));
    }
}
