/*
 * Base for EncryptionParams that hands its optional base64 string to the superclass along with a
 * shared singleton factory, which wraps a byte array in an IvParameterSpec.
 */
package app.security.crypto

import javax.crypto.spec.IvParameterSpec
import app.cache.crypto.EncryptionParams

internal abstract class IvSpecBase(base64: String?) : EncryptionParams(
    base64, IvSpecFactory.FACTORY
) {
    class IvSpecFactory private constructor() : @kotlin.Suppress("""PARAMETER_NAME_CHANGED_ON_OVERRIDE""") (ByteArray?) -> IvParameterSpec {

        override fun invoke(base: ByteArray?): IvParameterSpec {
            return IvParameterSpec(base)
        }

        companion object {
            val FACTORY = IvSpecFactory()
        }
    }
}
