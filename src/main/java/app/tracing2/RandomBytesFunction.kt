package app.tracing2

import kotlin.random.Random

object RandomBytesFunction : Function1<Int, ByteArray> {
  /**
   * Returns exactly p1 bytes; the size must not be negative.
   */
  override fun invoke(p1: Int): ByteArray = Random.nextBytes(p1)
}
