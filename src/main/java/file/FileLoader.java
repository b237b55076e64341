/*
 * A Glide ResourceDecoder that accepts every source and wraps it, cast to File, in a FileResource
 * without reading it. Width, height and options are ignored, and a source that is not a File
 * throws ClassCastException.
 */
package file;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileLoader implements ResourceDecoder {
    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        return new FileResource((File) source);
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        return true;
    }
}
