/*
 * Decodes bytes from a ByteReader into a String of at most limit chars, and encodes a char range
 * into a ByteWriter. decodeString feeds chunk bytes through an 8192-char buffer, asking for more
 * bytes while a sequence is split, then drains the decoder at end of input. encodeTo encodes chunk
 * by chunk, then repeats the final pass until it fits. Chunks are returned through ChunkOps or
 * flushChunk.
 */
package app.io.charset;

import nio.BufferCopier;
import nio.BufferOps;

import chunks.ByteChunk;
import chunks.ChunkOps;

import streams.ByteReader;
import streams.ByteWriter;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;

public final class StringCodec {

    public static final String decodeString(CharsetDecoder decoder, ByteReader reader, int limit) {

        // For a non-null reader the initial capacity is min(limit, available bytes).
        int numberOfCharsToLog = reader instanceof ByteReader ?
                (int) Math.min(limit, reader.available()) :
                (int) Math.min(limit, Math.max(reader.available(), 16L));

        StringBuilder accumulator = new StringBuilder(numberOfCharsToLog);
        int accumulatedChars = 0;

        // Bytes the current chunk must hold before decoding again; 0 once the limit is reached
        int underfilled = 1;

        final CharBuffer buffer = CharBuffer.allocate(8192);

        ByteChunk chunk = reader.request(1, reader.minSize());

        if (chunk != null) {
            var finished = false;
            do {
                int remaining;
                try {
                    remaining = chunk.readPos - chunk.start;

                    if (remaining >= underfilled) {
                        final int limitDeficit = limit - accumulatedChars;

                        if (limitDeficit == 0) {
                            underfilled = 0;
                        } else {
                            final CoderResult result;
                            ByteBuffer dst = BufferCopier.EMPTY;
                            dst = BufferOps.slice(
                                    chunk.buffer,
                                    chunk.start,
                                    remaining
                            );
                            buffer.clear();

                            // Capping the buffer at the remaining allowance keeps the total within
                            // limit: limit 100 with 95 gathered allows 5.
                            if (limitDeficit < 8192) {
                                buffer.limit(limitDeficit);
                            }

                            result = decoder.decode(dst, buffer, false);

                            buffer.flip();

                            int charIndex = buffer.remaining();

                            accumulatedChars = accumulatedChars + charIndex;

                            accumulator.append(
                                    buffer
                            );

                            // Chars decoded before an error are appended first, but the method
                            // still throws.
                            if (result.isMalformed() || result.isUnmappable()) {
                                EncodeHelper.throwOnError(result);
                            }

                            // Leftover bytes after underflow mean an incomplete sequence: two
                            // bytes of a three-byte UTF-8 char raise underfilled to 2, then 3, so
                            // a longer chunk is requested.
                            if (result.isUnderflow() && dst.hasRemaining()) {
                                underfilled = underfilled +1;
                            }
                            else {
                                underfilled = 1;
                            }

                            if ( dst.limit() != remaining) {
                                throw new IllegalStateException(
                                        "Buffer's limit change is not allowed".toString()
                                );
                            }
                            // Only bytes the decoder read are consumed; the rest stay for the next
                            // pass.
                            chunk.consume(
                                    dst.position()
                            );
                        }
                    }

                    remaining = chunk.readPos - chunk.start;
                } catch (Throwable t) {
                    // Any failure returns the chunk to the reader before rethrowing.
                    ChunkOps.release(reader, chunk);
                    throw t;
                }

                // An empty chunk moves to the next one. One shorter than underfilled, or with
                // under 8 bytes of room past writeEnd, is swapped for a fresh request. Otherwise
                // the same chunk is decoded again.
                chunk = (remaining == 0) ? ChunkOps.releaseAndNext(reader, chunk) : ((remaining < underfilled  || (chunk.limit - chunk.writeEnd) < 8) ?
                        releaseAndRequest(reader,chunk, underfilled) : chunk);

                if (chunk != null) {
                    if (underfilled > 0) {
                        continue;
                    }

                    // Reached only once limit is hit, so the held chunk is released below; a null
                    // chunk breaks without release.
                    finished = true;
                }
                break;

            } while (true);

            if (finished) {
                ChunkOps.release(reader, chunk);
            }
        }

        CoderResult result;
        do {

            buffer.clear();

            final int limitDeficit = limit - accumulatedChars;

            if (limitDeficit == 0) break;
            if (limitDeficit < 8192) {
                buffer.limit(limitDeficit);
            }


            // Pulls out chars the decoder still holds, repeating while the buffer overflows and
            // stopping at limit.
            result = decoder.decode(
                    EncodeHelper.EMPTY_BYTES, buffer,
                    true
            );

            buffer.flip();

            final int charIndex = buffer.remaining();

            accumulatedChars = accumulatedChars + charIndex;

            accumulator.append(
                    buffer
            );

            if (result.isUnmappable() || result.isMalformed()) {
                EncodeHelper.throwOnError(result);
            }
        } while (result.isOverflow());
        return accumulator.toString();

    }

    /**
     * Releases first, then asks for a chunk of at least underfilled bytes.
     */
    private static final ByteChunk releaseAndRequest(ByteReader reader, ByteChunk chunk, int underfilled) {
        ChunkOps.release(reader,chunk);
        return reader.request(underfilled, reader.minSize());
    }

    public static final void encodeTo(CharsetEncoder encoder, ByteWriter writer, CharSequence text, int startIndex, int endIndex) {
        // An empty or reversed range writes nothing, not even the end-of-input pass.
        if (startIndex >= endIndex) return;
        ByteChunk chunk = ChunkOps.obtain(writer, null);
        try {

            while (true) {
                final int bytesWritten = EncodeHelper.encodeChars(encoder, text, startIndex, endIndex, chunk);

                if (bytesWritten < 0) throw new IllegalStateException("Check failed.".toString());

                startIndex = startIndex +
                        bytesWritten;

                final int minSize;

                // Next request size: 0 ends the loop, 8 when nothing was consumed, else 1.
                if ((startIndex) >= endIndex) {
                    minSize = 0;
                } else if (bytesWritten == 0) {
                    minSize = 8;
                } else {
                    minSize = 1;
                }

                if (minSize <= 0) break;

                writer.flushChunk();
                chunk = writer.request(minSize);
            }
        }
        finally {
            writer.flushChunk();
        }

        chunk = writer.request( 1);
        int attempts = 1;
        try {
            while (true) {

                // Repeats the end-of-input pass on fresh chunks until the encoder reports
                // underflow.
                if (EncodeHelper.encodeChunk(encoder, chunk)) {
                    attempts = 0;
                } else {
                    attempts++;
                }

                if (attempts <= 0) return;

                writer.flushChunk();
                chunk = writer.request(1);
            }
        }
        finally {
            writer.flushChunk();
        }
    }
}
