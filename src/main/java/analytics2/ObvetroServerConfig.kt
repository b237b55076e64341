package analytics2

import com.miroro.analytics.schema.ApplIDEnum
import networkdefaults.DefaultsConfig

/**
 * The analytics server that the event worker uploads batches to: its base URL (moved to the server
 * of the base-URL setting when that is set), the app's tenant on it, and the Retrofit service that
 * posts a batch. The tracker's endpoint is `<id>/analytics/<index>`.
 */
class ObvetroServerConfig : IndexedScreen {
    override fun getId(): String = DefaultsConfig.baseUrl(BASE_URL).removeSuffix("/")

    override fun getIndex(): String = ApplIDEnum.scoa.name

    override fun getType(): Class<BatchPostService> = BatchPostService::class.java

    private companion object {
        const val BASE_URL = "https://analytics.example"
    }
}
