package app.io.buffer;

import okio.Path;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Finds the roots that {@link ClasspathFileSystem} serves resources from: every directory on its class
 * loader's path (found through the "" resource) and every jar (found through its manifest), each paired
 * with the file system that reads it.
 */
final class RootsLoader implements Function0<List<Pair<okio.FileSystem, Path>>> {

    private final ClasspathFileSystem owner;

    RootsLoader(ClasspathFileSystem owner) {
        this.owner = owner;
    }

    @Override
    public List<Pair<okio.FileSystem, Path>> invoke() {
        List<Pair<okio.FileSystem, Path>> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(owner.classLoader.getResources(""))) {
                Pair<okio.FileSystem, Path> root = toFileRoot(url);
                if (root != null) {
                    roots.add(root);
                }
            }
            for (URL url : Collections.list(owner.classLoader.getResources("META-INF/MANIFEST.MF"))) {
                Pair<okio.FileSystem, Path> root = toJarRoot(url);
                if (root != null) {
                    roots.add(root);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return roots;
    }

    // A directory on the class path, read through the system file system.
    private Pair<okio.FileSystem, Path> toFileRoot(URL url) {
        if (!"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new Pair<>(owner.systemFileSystem, Path.get(new File(url.toURI())));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // A jar on the class path ("jar:file:/x.jar!/META-INF/MANIFEST.MF"), read as a zip file system.
    private Pair<okio.FileSystem, Path> toJarRoot(URL url) throws IOException {
        String urlString = url.toString();
        if (!urlString.startsWith("jar:file:")) {
            return null;
        }
        int suffixStart = urlString.lastIndexOf('!');
        if (suffixStart == -1) {
            return null;
        }
        Path jarPath = Path.get(new File(URI.create(urlString.substring("jar:".length(), suffixStart))));
        return new Pair<>(okio.Okio.openZip(owner.systemFileSystem, jarPath), ClasspathFileSystem.ROOT);
    }
}
