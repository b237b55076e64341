package app.tracing2

import java.time.Instant
import java.util.regex.Pattern
import kotlin.random.Random
import kotlin.text.toHexString

/**
 * A trace ID of 32 hex characters.
 *
 * Current approach: Timestamp + Random
 */
@JvmInline
value class TraceId(val value: String) {
  internal object TraceIdGenerator {
    /**
     * Create Trace ID from the leading hex digits of the current timestamp in nanoseconds,
     * one random byte, the fixed "51" and a generated hex value.
     */
    fun create(): String = StringBuilder().apply {
      val now = Instant.now()

      // Unsigned math; nanoseconds since the epoch, about 1.7e18, stay well inside ULong range.
      val epochSecondULong = now.epochSecond.toULong() * 1_000_000_000u
      val nanoULong = now.nano.toULong()
      val nanoSecondsSinceEpoch = epochSecondULong + nanoULong

      // ULong hex is padded to 16 digits, so the first 12 keep the high 48 bits, which change
      // every 65,536 ns.
      append(nanoSecondsSinceEpoch.toHexString().substring(0, 12))
      // One random byte adds two hex digits, splitting IDs made in the same time slice.
      appendHex(Random.Default.nextBytes(1))
      append("51")
      append(IdGenerator.generateHexValue())
    }.toString()
  }

  companion object {
    /**
     * Compiled on first use, then shared by every TraceId.
     */
    private val TRACE_ID_PATTERN by lazy(TraceIdPatternProvider)
  }

  private object TraceIdPatternProvider : Function0<Pattern> {
    override fun invoke(): Pattern = Pattern.compile("^[0-9a-f]{32}$", Pattern.CASE_INSENSITIVE)
  }
}
