package app.collector

import forms.FormWriterImpl
import writing.FormWriter

class HeadersAction(private val headers: HashMap<String, String>) : Function1<Any?, Unit> {
    /**
     * Requires the builder to be a FormWriterImpl; any other type throws ClassCastException.
     */
    override fun invoke(builder: Any?) {
        val t: FormWriter = builder as FormWriterImpl
        headers.forEach { (key, value) ->
            t.addHeader(key, value)
        }
    }
}
