package app.codec

/** One Data Matrix encodation mode; it encodes from the state's current position on. */
interface Encoder {
    fun encode(g: EncodeState)
}
