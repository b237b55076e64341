package file;

import load.DataDecoder;
import load.DecodeOptions;

import engine.LoadedResource;

import java.io.File;
import java.io.IOException;

/**
 * Decoder that wraps a File source as a resource without reading its contents.
 */
public final class FileLoader implements DataDecoder {
    @Override
    public final LoadedResource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        // The source is cast to File, so any other source type throws ClassCastException.
        return new FileResource((File) source);
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) throws IOException {
        // Claims every source, so nothing is checked before decode casts it.
        return true;
    }
}
