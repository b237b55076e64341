/*
 * Presents classpath resources as a read-only okio file system rooted at "/". Listing, metadata
 * and openReadOnly normalize the path, then query each pair of file system and base path from the
 * lazily built roots list in order. Metadata and opening return the first hit, while listing
 * merges the hits of every root. source bypasses the roots and reads through the class loader.
 * Every write operation throws IOException, and paths whose file name ends in ".class", in any
 * case, are treated as absent.
 */
package app.io.buffer;

import okio.Path;
import okio.Sink;
import okio.Source;
import okio.Okio;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class ClasspathFileSystem extends okio.FileSystem {

    /**
     * Absolute base that every incoming path is resolved against.
     */
    public static final Path ROOT;
    public final ClassLoader classLoader;
    public final okio.FileSystem systemFileSystem = okio.FileSystem.SYSTEM;
    /**
     * Built by RootsLoader on first getValue and then reused; read as a List of Pairs of
     * okio.FileSystem and base Path.
     */
    public final Lazy roots;

    public ClasspathFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.roots = LazyKt.lazy(new RootsLoader(this));
    }

    static {
        String separator = Path.DIRECTORY_SEPARATOR;
        ROOT = Path.get("/");
    }

    public static String toPathString(Path path) {
        // Normalizing folds "." and ".." parts, so "a/../b.txt" becomes "/b.txt" and then "b.txt"
        // relative to ROOT.
        Path root = ROOT;
        return root.resolve(path, true).relativeTo(root).toString();
    }

    @Override
    public Sink appendingSink(Path path, boolean mustExist) throws IOException {
        // All mutating operations throw, whatever the path.
        throw new IOException(this + " is read-only");
    }

    @Override
    public void atomicMove(Path source, Path target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void createDirectory(Path path, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void delete(Path path, boolean mustExist) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void createSymlink(Path source, Path target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public okio.FileHandle openReadWrite(Path file, boolean mustCreate, boolean mustExist) throws IOException {
        throw new IOException("resources are not writable");
    }

    @Override
    public Path canonicalize(Path path) {
        // Only normalizes against ROOT; it does not check that the path exists.
        return ROOT.resolve(path, true);
    }

    @Override
    public List<Path> list(Path dir) throws IOException {
        List<Path> result = listOrNull(dir);
        if (result == null) {
            throw new FileNotFoundException("file not found: " + dir);
        }
        return result;
    }

    @Override
    public List<Path> listOrNull(Path dir) {
        String relativePath = toPathString(dir);
        // A LinkedHashSet drops paths found under more than one root and keeps first-seen order.
        LinkedHashSet result = new LinkedHashSet<>();
        Iterator iterator = ((List) roots.getValue()).iterator();
        boolean foundResults = false;
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            okio.FileSystem fs = (okio.FileSystem) pair.component1();
            Path base = (Path) pair.component2();

            List list = null;
            // Null means this root lacks the directory; the remaining roots are still tried.
            List<Path> listResult = fs.listOrNull(base.resolve(relativePath));
            if (listResult != null) {
                ArrayList<Path> element = new ArrayList<>();
                for (Path candidate : listResult) {
                    if (ResourceFilter.isResource(candidate)) {
                        element.add(candidate);
                    }
                }

                // Map each found path back under ROOT, relative to its classpath root
                ArrayList<Path> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(element, 10));
                for (Path paths : element) {
                    String s = base.toString();
                    String q = paths.toString();
                    // For base "/x/res" and entry "/x/res/img/a.png", removing the base prefix
                    // leaves "/img/a.png", backslashes then become slashes, and the result
                    // resolves under ROOT unchanged.
                    list2.add(ROOT.resolve(StringsKt.replace(StringsKt.removePrefix(q, s), '\\', '/', false)));
                }
                list = list2;
            }
            if (list != null) {
                CollectionsKt.addAll(result, list);
                foundResults = true;
            }
        }
        // Null only when no root has the directory; a directory holding only class files gives an
        // empty list.
        return foundResults ? CollectionsKt.toList(result) : null;
    }

    @Override
    public okio.FileMetadata metadataOrNull(Path path) throws IOException {
        // Class files report no metadata, as if they were missing.
        if (!ResourceFilter.isResource(path)) {
            return null;
        }
        String relativePath = toPathString(path);
        // Roots are tried in order and the first one with metadata wins.
        for (Pair pair : (List<Pair>) roots.getValue()) {
            okio.FileMetadata metadata = ((okio.FileSystem) pair.component1()).metadataOrNull(((Path) pair.component2()).resolve(relativePath));
            if (metadata == null) {
                continue;
            }
            return metadata;
        }
        return null;
    }

    @Override
    public okio.FileHandle openReadOnly(Path file) throws IOException {
        if (!ResourceFilter.isResource(file)) {
            throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
        }

        String relativePath = toPathString(file);
        for (Pair pair : (List<Pair>) roots.getValue()) {
            okio.FileSystem fs = (okio.FileSystem) pair.component1();
            Path base = (Path) pair.component2();
            // Only FileNotFoundException moves on to the next root; any other IOException
            // propagates to the caller.
            try {
                return fs.openReadOnly(base.resolve(relativePath));
            } catch (FileNotFoundException e) {
                // try the next root
            }
        }

        throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
    }

    @Override
    public Sink sink(Path path, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public Source source(Path path) throws FileNotFoundException {
        if (!ResourceFilter.isResource(path)) {
            throw new FileNotFoundException("file not found: " + path);
        }
        Path key = ROOT;
        // Unlike toPathString, no normalizing is done; the relative result such as "img/a.png" has
        // no leading slash, the form ClassLoader.getResourceAsStream expects.
        String s = key.resolve(path, false).relativeTo(key).toString();
        InputStream st = classLoader.getResourceAsStream(s);
        // Null from the class loader means the resource was not found.
        if (st == null) {
            throw new FileNotFoundException("file not found: " + path);
        }
        return Okio.source(st);
    }

    public static final class ResourceFilter {
        // Class files are never served as resources.
        public static final boolean isResource(Path path) {
            Path root = ROOT;
            okio.ByteString separator = okio.ByteString.encodeUtf8("/");
            okio.ByteString name = okio.ByteString.encodeUtf8(path.toString());
            // Starting at the full size makes lastIndexOf search from the end for the final
            // separator.
            int startIndex = name.size();

            int slashIndex = name.lastIndexOf(separator, startIndex);
            if (slashIndex == -1) {
                // Try the other separator
                okio.ByteString altSeparator = okio.ByteString.encodeUtf8("\\");
                slashIndex = name.lastIndexOf(altSeparator, startIndex);
            }
            if (slashIndex != -1) {
                slashIndex++;
                name = name.substring(slashIndex);
            } else if (path.volumeLetter() != null && name.size() == 2) {
                name = okio.ByteString.EMPTY;
            }

            // The check ignores case, so "A.CLASS" is rejected as well.
            return !StringsKt.endsWith(name.utf8(), ".class", true);
        }
    }
}
