/*
 * Pumps bytes from a read channel into a writer's channel through one pooled buffer, reporting the
 * running total after every chunk. When the source closes, it closes the destination with the same
 * cause.
 */
package app.channel

import io.ktor.utils.io.pool.ByteArrayPool
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.WriterScope

/** Copies [source] into the writer scope's channel, reporting progress after each chunk. */
internal class ChannelCopier(
    private val expectedLength: Long?,
    private val source: ByteReadChannel,
    private val onProgress: suspend (bytesRead: Long, contentLength: Long) -> Unit,
) {

    suspend fun copy(scope: WriterScope) {
        val buffer = ByteArrayPool.borrow()
        var totalProgress = 0L
        // -1 tells onProgress the length is unknown when no expected length was given.
        val contentLength: Long = expectedLength ?: -1L

        try {
            while (!source.isClosedForRead) {
                val read = source.readAvailable(buffer, 0, buffer.size)
                scope.channel.writeFully(buffer, 0, read)
                totalProgress += read.toLong()
                onProgress(totalProgress, contentLength)
            }

            val failure = source.closedCause
            // A null closedCause closes the destination normally; otherwise the source's failure
            // is passed on to its reader.
            scope.channel.close(failure)
            if (failure == null && totalProgress == 0L) {
                // Report progress once for an empty, successful copy.
                onProgress(totalProgress, contentLength)
            }
        } finally {
            // Recycling in finally returns the pooled buffer even when a write or the progress
            // callback throws.
            ByteArrayPool.recycle(buffer)
        }
    }
}
