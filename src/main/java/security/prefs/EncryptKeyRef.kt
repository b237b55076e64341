package security.prefs

/**
 * Lambda that delegates to keyMapper.applyPrefix.
 */
internal class EncryptKeyRef(
    private val receiver: EncryptedPreferences
) : (String) -> String {

    override fun invoke(p1: String): String =
        receiver.keyMapper.applyPrefix(p1)
}
