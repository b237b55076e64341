package app.codec

import com.google.zxing.datamatrix.encoder.SymbolInfo

/**
 * The input and output of a Data Matrix high-level encoding while an [Encoder] runs: the read
 * position in [input], the codewords written so far, the symbol chosen for them and the mode to
 * switch to next.
 */
class EncodeState(val input: String) {
    var index = 0

    val output = StringBuilder(input.length)

    /** The encodation mode to continue with (0 is ASCII); -1 while the current one goes on. */
    var state = -1

    /** The smallest symbol that holds the codewords reserved so far; null until the next reserve. */
    var bound: SymbolBound? = null

    fun hasNext(): Boolean = index < input.length

    /** The character at the read position; reading does not move it. */
    fun next(): Char = input[index]

    fun write(codeword: Char) {
        output.append(codeword)
    }

    /** Picks a larger symbol when [count] codewords no longer fit the current one. */
    fun reserve(count: Int) {
        val current = bound
        if (current == null || count > current.end) {
            bound = SymbolBound(SymbolInfo.lookup(count).dataCapacity)
        }
    }
}

/** A symbol's data capacity: data codewords take the positions before [end]. */
class SymbolBound(val end: Int)
