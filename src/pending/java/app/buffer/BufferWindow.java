package app.buffer;

import io.filepath.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class BufferWindow {

    @NotNull
    public final ResponseBody source;

    public long window;

    public BufferWindow(@NotNull ResponseBody responseBody) {
        this.source = responseBody;
        // Initial window of 256 KiB, which is 262144 bytes.
        this.window = 262144L;
    }
}
