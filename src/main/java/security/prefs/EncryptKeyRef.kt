/*
 * Function object that maps a key to its prefixed form through the receiver's key mapper.
 */
package security.prefs

/**
 * Lambda that delegates to keyMapper.applyPrefix.
 */
internal class EncryptKeyRef(
    private val receiver: EncryptedPreferences
) : (String) -> String {

    override fun invoke(key: String): String =
        receiver.keyMapper.applyPrefix(key)
}
