/*
 * Pairs an okio BufferedSource with a mutable long window that starts at 262144 and can be changed
 * later.
 */
package app.buffer;

import okio.BufferedSource;

import org.jetbrains.annotations.NotNull;

public final class BufferWindow {

    @NotNull
    public final BufferedSource source;

    public long window;

    public BufferWindow(@NotNull BufferedSource responseBody) {
        this.source = responseBody;
        this.window = 262144L;
    }
}
