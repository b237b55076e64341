/*
 * Runs a CharsetEncoder straight into a ByteChunk through a ByteBuffer slice from readPos to
 * writeEnd. encodeChars encodes the text body and encodeChunk the final end-of-input pass. Each
 * commits the bytes written and rejects a changed slice limit, and coder errors go through
 * throwOnError.
 */
package app.io.charset;

import nio.BufferCopier;
import nio.BufferOps;

import chunks.ByteChunk;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.MalformedInputException;

public final class EncodeHelper {

    /**
     * Zero-capacity buffers serve as the no-input side of end-of-input coder calls.
     */
    public static final CharBuffer EMPTY_CHARS = CharBuffer.allocate(0);

    public static final ByteBuffer EMPTY_BYTES = ByteBuffer.allocate(0);

    public static final boolean encodeChunk(CharsetEncoder encoder, ByteChunk chunk) {
        final int writeRemaining = chunk.writeEnd - chunk.readPos;

        ByteBuffer dst = BufferCopier.EMPTY;
        dst = BufferOps.slice(
                chunk.buffer,
                chunk.readPos,
                writeRemaining
        );

        // With no input and endOfInput set, the encoder emits only what it still holds; underflow
        // means done, overflow means the slice was too small.
        final CoderResult errorResult = encoder.encode(EMPTY_CHARS, dst, true);

        if (errorResult.isMalformed() || errorResult.isUnmappable()) {
            throwOnError(errorResult);
        }

        final boolean encoded = errorResult.isUnderflow();

        if (dst.limit() != writeRemaining) {
            throw new IllegalStateException(
                    "Buffer's limit change is not allowed".toString()
            );
        }
        chunk.commitWrite(
                dst.position()
        );

        return encoded;
    }

    public static final int encodeChars(CharsetEncoder encoder, CharSequence text, int startIndex, int endIndex, ByteChunk chunk) {
        final CharBuffer src = CharBuffer.wrap(text, startIndex, endIndex);
        // Counted first so the result is chars consumed: 10 chars with 4 left returns 6.
        final int charsEncoded = src.remaining();
        final int writeRemaining = chunk.writeEnd - chunk.readPos;
        ByteBuffer dst = BufferCopier.EMPTY;

        dst = BufferOps.slice(
                chunk.buffer,
                chunk.readPos,
                writeRemaining
        );

        // endOfInput is false because more text may follow; encodeChunk does the closing pass.
        final CoderResult errorResult = encoder.encode(src, dst, false);

        if (errorResult.isMalformed() || errorResult.isUnmappable()) {
            throwOnError(errorResult);
        }

        if (dst.limit() != writeRemaining) {
            throw new IllegalStateException(
                    "Buffer's limit change is not allowed".toString()
            );
        }
        chunk.commitWrite(
                dst.position()
        );
        final int deltaCharactersEncoded = src.remaining();
        return charsEncoded - deltaCharactersEncoded;
    }

    public static final void throwOnError(CoderResult errorResult) {
        try {
            try {
                // A java.nio MalformedInputException becomes the ktor one, with a fallback
                // message; anything else passes through sneakyThrow unchanged.
                errorResult.throwException();
            } catch (MalformedInputException ex) {
                throw new io.ktor.utils.io.charsets.MalformedInputException(ex.getMessage() != null ? ex.getMessage() : "Failed to decode bytes");
            }
        } catch(Throwable t){
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
