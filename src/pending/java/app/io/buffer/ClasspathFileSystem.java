package app.io.buffer;

import okio.Path;
import okio.Sink;
import okio.Source;
import Qs.z_2;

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

    public static final Path ROOT;
    public final ClassLoader classLoader;
    public final okio.FileSystem systemFileSystem = okio.FileSystem.SYSTEM;
    public final Lazy roots;

    public ClasspathFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.roots = LazyKt.lazy(new RootsLoader(this));
    }

    static {
        String separator = Path.DIRECTORY_SEPARATOR;
        ROOT = Path.get("");
    }

    public static String toPathString(Path path) {
        Path root = ROOT;
        return PathUtils.resolve(root, path, true).c(root).f.q();
    }

    @Override
    public Sink a(Path path) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void b(Path source, Path target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void c(Path path, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public List<Path> d(Path dir) {
        String relativePath = toPathString(dir);
        LinkedHashSet result = new LinkedHashSet<>();
        Iterator iterator = ((List) roots.getValue()).iterator();
        boolean foundResults = false;
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            okio.FileSystem fs = (okio.FileSystem) pair.component1();
            Path base = (Path) pair.component2();

            List list = null;
            List<Path> listResult = fs.d(base.d(relativePath));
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
                    String s = base.f.q();
                    String q = paths.f.q();
                    list2.add(ROOT.d(StringsKt.z(StringsKt.u(q, s), '\\', '/')));
                }
                list = list2;
            }
            if (list != null) {
                CollectionsKt.addAll(result, list);
                foundResults = true;
            }
        }
        return foundResults ? CollectionsKt.toList(result) : null;
    }

    @Override
    public okio.FileMetadata f(Path path) throws IOException {
        if (!ResourceFilter.isResource(path)) {
            return null;
        }
        String relativePath = toPathString(path);
        for (Pair pair : (List<Pair>) roots.getValue()) {
            okio.FileMetadata metadata = ((okio.FileSystem) pair.component1()).f(((Path) pair.component2()).d(relativePath));
            if (metadata == null) {
                continue;
            }
            return metadata;
        }
        return null;
    }

    @Override
    public okio.FileHandle g(Path file) throws IOException {
        if (!ResourceFilter.isResource(file)) {
            throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
        }

        String relativePath = toPathString(file);
        for (Pair pair : (List<Pair>) roots.getValue()) {
            okio.FileSystem fs = (okio.FileSystem) pair.component1();
            Path base = (Path) pair.component2();
            try {
                return fs.g(base.d(relativePath));
            } catch (FileNotFoundException e) {
                // try the next root
            }
        }

        throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
    }

    @Override
    public Sink h(Path path) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public Source i(Path path) throws FileNotFoundException {
        if (!ResourceFilter.isResource(path)) {
            throw new FileNotFoundException("file not found: " + path);
        }
        Path key = ROOT;
        String s = PathUtils.resolve(key, path, false).c(key).f.q();
        InputStream st = classLoader.getResourceAsStream(s);
        if (st == null) {
            throw new FileNotFoundException("file not found: " + path);
        }
        return z_2.c(st);
    }

    public static final class ResourceFilter {
        // Class files are never served as resources.
        public static final boolean isResource(Path path) {
            Path root = ROOT;
            okio.ByteString separator = PathUtils.SEPARATOR;
            int startIndex = Qs.b_2.b;
            okio.ByteString name = path.f;

            int slashIndex = name.j(startIndex, separator.f);
            if (slashIndex == -1) {
                // Try the other separator
                okio.ByteString altSeparator = PathUtils.ALT_SEPARATOR;
                slashIndex = name.j(startIndex, altSeparator.f);
            }
            if (slashIndex != -1) {
                slashIndex++;
                name = okio.ByteString.o(name, slashIndex, 0, 2);
            } else if (path.f() != null && name.c() == 2) {
                name = okio.ByteString.f0;
            }

            return !StringsKt.g(name.q(), ".class");
        }
    }
}
