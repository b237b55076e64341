package text

import marker2.ContentModule

/**
 * A content module that wraps another one, [module], and adds the analytics [data] and type [key]
 * that the wrapped module is reported under.
 */
class RewardModel(
    val module: ContentModule,
    @JvmField val data: Map<String, Any?>,
    val key: String?,
) : ContentModule
