/*
 * Serves as one of two callbacks, chosen by kind. With kind 0 it sets the given country code as
 * the target fragment's selected code. With any other kind it writes every entry of the target map
 * to a form writer.
 */
package app.auth.nav

import com.miroro.glass.auth.domain.CountryCode
import com.miroro.glass.auth.ui.phonecollector.GetStartedFragment
import app.http.values.FormWriter
import java.util.HashMap

class CountryCodeOrParamsLambda(val target: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val code = obj as CountryCode
                (target as GetStartedFragment).selectedCountryCode = code
            }
            else -> {
                val formWriter = obj as FormWriter
                // HashMap iteration order is not insertion order, so fields reach the writer in no
                // fixed sequence.
                for (entry in (target as HashMap<*, *>).entries) {
                    // Every key and value must be a String; any other type, or a null, fails with
                    // an exception partway through writing.
                    formWriter.append(entry.key as String, entry.value as String)
                }
            }
        }
    }
}
