package app.dorreria.ui

import glass.platform.data.validation.InputErrorCode

/**
 * The verification (assurance) forms' field error texts, looked up through ApiRegistry, as the
 * flow's other link [DorreRiaApi] is.
 */
interface AssuranceErrorMessages {

    /** The text shown under a field for each error code. */
    val messages: Messages

    fun interface Messages {
        fun getMessage(code: InputErrorCode): String
    }
}
