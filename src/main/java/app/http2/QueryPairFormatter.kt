package app.http2

/**
 * Writes one query pair as it is stored (already encoded): "key=value", or only the key when it
 * has no value.
 */
internal object QueryPairFormatter : (Pair<String, String?>) -> CharSequence {
    override fun invoke(pair: Pair<String, String?>): CharSequence {
        val value = pair.second ?: return pair.first
        return "${pair.first}=$value"
    }
}
