package file;

import engine.LoadedResource;

import java.io.File;

import util.Checks;

/**
 * Resource holding a non-null File reference.
 */
public final class FileResource implements LoadedResource {
    public final Object file;

    public FileResource(File file) {
        // Rejects null at construction, so get and getResourceClass never see null.
        Checks.checkNotNull(file, "Argument must not be null");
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
        // Counts as size 1 whatever the file length.
        return 1;
    }

    @Override
    public final void recycle() {
    }
}
