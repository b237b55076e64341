package app.io.buffer;

import Qs.D_2;
import Qs.K_2;
import Qs.M_2;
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

public final class ClasspathFileSystem extends Qs.p_2 {

    public static final D_2 ROOT;
    public final ClassLoader classLoader;
    public final Qs.p_2 systemFileSystem = Qs.p_2.a;
    public final Lazy roots;

    public ClasspathFileSystem(ClassLoader classLoader) {
        this.classLoader = classLoader;
        this.roots = LazyKt.lazy(new RootsLoader(this));
    }

    static {
        String separator = D_2.s;
        ROOT = D_2.a_2.b("");
    }

    public static String toPathString(D_2 path) {
        D_2 root = ROOT;
        return PathUtils.resolve(root, path, true).c(root).f.q();
    }

    @Override
    public K_2 a(D_2 path) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void b(D_2 source, D_2 target) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public void c(D_2 path, boolean mustCreate) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public List<D_2> d(D_2 dir) {
        String relativePath = toPathString(dir);
        LinkedHashSet result = new LinkedHashSet<>();
        Iterator iterator = ((List) roots.getValue()).iterator();
        boolean foundResults = false;
        while (iterator.hasNext()) {
            Pair pair = (Pair) iterator.next();
            Qs.p_2 fs = (Qs.p_2) pair.component1();
            D_2 base = (D_2) pair.component2();

            List list = null;
            List<D_2> listResult = fs.d(base.d(relativePath));
            if (listResult != null) {
                ArrayList<D_2> element = new ArrayList<>();
                for (D_2 candidate : listResult) {
                    if (ResourceFilter.isResource(candidate)) {
                        element.add(candidate);
                    }
                }

                // Map each found path back under ROOT, relative to its classpath root
                ArrayList<D_2> list2 = new ArrayList<>(CollectionsKt.f(element));
                for (D_2 paths : element) {
                    String s = base.f.q();
                    String q = paths.f.q();
                    list2.add(ROOT.d(StringsKt.z(StringsKt.u(q, s), '\\', '/')));
                }
                list = list2;
            }
            if (list != null) {
                CollectionsKt.a(result, list);
                foundResults = true;
            }
        }
        return foundResults ? CollectionsKt.toList(result) : null;
    }

    @Override
    public Qs.o_2 f(D_2 path) throws IOException {
        if (!ResourceFilter.isResource(path)) {
            return null;
        }
        String relativePath = toPathString(path);
        for (Pair pair : (List<Pair>) roots.getValue()) {
            Qs.o_2 metadata = ((Qs.p_2) pair.component1()).f(((D_2) pair.component2()).d(relativePath));
            if (metadata == null) {
                continue;
            }
            return metadata;
        }
        return null;
    }

    @Override
    public Qs.n_2 g(D_2 file) throws IOException {
        if (!ResourceFilter.isResource(file)) {
            throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
        }

        String relativePath = toPathString(file);
        for (Pair pair : (List<Pair>) roots.getValue()) {
            Qs.p_2 fs = (Qs.p_2) pair.component1();
            D_2 base = (D_2) pair.component2();
            try {
                return fs.g(base.d(relativePath));
            } catch (FileNotFoundException e) {
                // try the next root
            }
        }

        throw new FileNotFoundException(new StringBuilder().append("file not found: ").append(file).toString());
    }

    @Override
    public K_2 h(D_2 path) throws IOException {
        throw new IOException(this + " is read-only");
    }

    @Override
    public M_2 i(D_2 path) throws FileNotFoundException {
        if (!ResourceFilter.isResource(path)) {
            throw new FileNotFoundException("file not found: " + path);
        }
        D_2 key = ROOT;
        String s = PathUtils.resolve(key, path, false).c(key).f.q();
        InputStream st = classLoader.getResourceAsStream(s);
        if (st == null) {
            throw new FileNotFoundException("file not found: " + path);
        }
        return z_2.c(st);
    }

    public static final class ResourceFilter {
        // Class files are never served as resources.
        public static final boolean isResource(D_2 path) {
            D_2 root = ROOT;
            Qs.j_2 separator = PathUtils.SEPARATOR;
            int startIndex = Qs.b_2.b;
            Qs.j_2 name = path.f;

            int slashIndex = name.j(startIndex, separator.f);
            if (slashIndex == -1) {
                // Try the other separator
                Qs.j_2 altSeparator = PathUtils.ALT_SEPARATOR;
                slashIndex = name.j(startIndex, altSeparator.f);
            }
            if (slashIndex != -1) {
                slashIndex++;
                name = Qs.j_2.o(name, slashIndex, 0, 2);
            } else if (path.f() != null && name.c() == 2) {
                name = Qs.j_2.f0;
            }

            return !StringsKt.g(name.q(), ".class");
        }
    }
}
