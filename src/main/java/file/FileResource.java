/*
 * Wraps a non-null File as a Glide Resource. get returns the same File and the reported class is
 * the file's runtime class. The size always counts as 1, and recycle releases nothing because the
 * wrapper holds no pooled memory.
 */
package file;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;

import com.bumptech.glide.util.Preconditions;

public final class FileResource implements Resource {
    public final Object file;

    public FileResource(File file) {
        // A null file fails here, at construction, rather than later when the resource is used.
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) file.getClass();
    }

    @Override
    public final Object get() {
        return file;
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
