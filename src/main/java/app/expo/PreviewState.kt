package app.expo

import android.content.Context
import android.net.Uri
import app.config.PayloadConfig
import app.config.api.AuthStateEvent
import app.config.api.ExpoConfigRepository
import app.config2.BootstrapConfigProvider
import app.inappmessaging2.InAppMessageProvider
import app.module3.ApiRegistry
import glass.platform.config.api.data.ExpoData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The expo (experiment) state of the app: the expo data of the last bootstrap, its experiment
 * variations by experiment spec, and the preview directives selected through the expo cookie.
 */
class PreviewState(val context: Context) : ExpoConfigRepository, PreviewActivity {
    private val expoData = MutableStateFlow<ExpoData?>(null)
    private val variations = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    /**
     * The experiments of the last expo data as session payloads (one map per experiment), active
     * while the expo preview is on; null before the first bootstrap.
     */
    private val payloadConfig = MutableStateFlow<PayloadConfig?>(null)

    @Volatile
    private var previewDirectives: String? = null

    fun updateExpoData(data: ExpoData) {
        expoData.value = data
        variations.value = data.evList.orEmpty()
            .mapNotNull { ev -> ev.experimentSpec?.let { it to ev.variationSpecs.orEmpty() } }
            .toMap()
        payloadConfig.value = PayloadConfig(
            data.evList.orEmpty().map { ev ->
                mapOf(
                    "experimentSpec" to ev.experimentSpec,
                    "variationSpecs" to ev.variationSpecs.orEmpty(),
                    "experimentCount" to ev.experimentCount,
                )
            },
            "expo",
            data.expoPreview,
        )
    }

    /** The first variation spec of the experiment [str], or null when the app is not in it. */
    override fun getValue(str: String): String? = variations.value[str]?.firstOrNull()

    /** Keeps the expo cookie value, sent as the preview directives of the next reload. */
    override fun select(str: String?) {
        previewDirectives = str
    }

    override fun observeConfig(): MutableStateFlow<Map<String, List<String>>> = variations

    override fun observeErrors(): MutableStateFlow<PayloadConfig?> = payloadConfig

    override fun observeExpoData(): MutableStateFlow<ExpoData?> = expoData

    /**
     * Reloads the config with the selected preview directives after the cookies of [str]
     * changed, unless [str] matches one of the excluded URI patterns.
     */
    override suspend fun load(str: String?) {
        val uri = str.orEmpty()
        val excluded = BootstrapConfigProvider.getBootstrapConfig().expoCookieChangeUriExcludePatterns
            .any { Regex(it).matches(uri) }
        if (excluded) return
        ApiRegistry.getPlatformApi(AuthStateEvent::class.java).sync(previewDirectives, true)
    }

    override fun previewUri(): Uri {
        val builder = Uri.parse(ApiRegistry.requireApi(InAppMessageProvider::class.java).id)
            .buildUpon()
            .appendPath("preview")
        val data = expoData.value
        if (data?.quimbyCookieName != null && data.quimbyCookieValue != null) {
            builder.appendQueryParameter(data.quimbyCookieName, data.quimbyCookieValue)
        }
        return builder.build()
    }
}
