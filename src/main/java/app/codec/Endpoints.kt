package app.codec

import com.google.zxing.datamatrix.encoder.HighLevelEncoder

/**
 * The Data Matrix look-ahead: which encodation mode suits the input from a position on. This is
 * ZXing's HighLevelEncoder.lookAheadTest, which ZXing keeps package-private, so it is reached by
 * reflection; the mode numbers are ZXing's (0 ASCII, 1 C40, 2 text, 3 X12, 4 EDIFACT, 5 base 256).
 */
object Endpoints {
    private val lookAheadTest = HighLevelEncoder::class.java.getDeclaredMethod(
        "lookAheadTest",
        CharSequence::class.java,
        Int::class.javaPrimitiveType,
        Int::class.javaPrimitiveType,
    ).apply { isAccessible = true }

    fun lookAhead(index: Int, currentMode: Int, input: CharSequence): Int =
        lookAheadTest.invoke(null, input, index, currentMode) as Int
}
