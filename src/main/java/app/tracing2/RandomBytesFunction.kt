package app.tracing2

import kotlin.random.Random

object RandomBytesFunction : Function1<Int, ByteArray> {
  /**
   * Returns exactly size bytes; the size must not be negative.
   */
  override fun invoke(size: Int): ByteArray = Random.nextBytes(size)
}
