/*
 * Chooses the image url to load for a view size. An url that already carries odnWidth, odnHeight
 * and odnBg is returned as is. Otherwise the size is matched against the square list or the
 * width-height lists, and the url is rewritten with dimensions scaled for the screen density. In
 * getImageUrl, findFirstMatchingResource and the inline pair search pick a size, getScaledUrl
 * picks a density bucket and passes dp values to OdnUrlBuilder, and reportImageUrlScaleStatus
 * logs, behind remote config flags, when an url comes back unscaled. The callback gets true only
 * when this code scaled the url.
 */
package app.dimension

import android.content.Context
import android.content.res.Resources
import app.config2.RemoteConfig
import app.module3.ApiRegistry
import diagnostics2.DiagnosticMetaData
import diagnostics2.LogSink
import okhttp3.HttpUrl.Companion.toHttpUrl
import kotlin.math.roundToInt
import events.EventSource

/**
 * Divides by the display density and rounds to the nearest int, so 300 px at density 2.0 gives 150
 * dp.
 */
fun Resources.pxToDp(
    px: Float,
) = (px / displayMetrics.density).roundToInt()

/**
 * Walks the ids in the odnResource1d array in order and returns the mapped value of the first id
 * that predicate1d accepts; when no id is accepted, the last id goes to defaultProvider. An entry
 * holding no resource reads as id 0.
 */
fun <T> Resources.findFirstMatchingResource(
    predicate1d: (Int) -> Boolean,
    resource1dProvider: (Int) -> T,
    defaultProvider: (Int) -> T,
): T = with(obtainTypedArray(R.array.odnResource1d)) {
    (0 until length())
        .map { getResourceId(it, 0) }
        .firstOrNull(predicate1d)
        ?.let(resource1dProvider)
        ?: defaultProvider(getResourceId(length() - 1, 0))
}

/**
 * Uses the first density bucket whose range contains the display density, and scales the
 * provider's size, converted to dp, by that bucket's scale.
 */
internal fun Resources.getScaledUrl(
    url: String,
    dpProvider: () -> DimensionSize,
): String {
    val size = dpProvider()
    val density = displayMetrics.density
    DensityBucket.buckets.forEach {
        val range = it.range
        when {
            // A density below range.size skips this bucket.
            density < range.size -> {}
            // A non-null limit is exclusive, so a density equal to it moves on to the next bucket.
            range.limit != null && density >= range.limit -> {
            }
            else -> {
                // For example, 300x150 px at density 2.0 is 150x75 dp, and a scale of 2 passes 300
                // and 150, truncated to ints.
                return OdnUrlBuilder.applyOdnParams(
                    (pxToDp(size.width) * it.scale).toInt(),
                    (pxToDp(size.height) * it.scale).toInt(),
                    url,
                )
            }
        }
    }
    // Reached only when no bucket covers the current density.
    throw NoSuchElementException("Collection contains no element matching the predicate.")
}

/**
 * Logs that an url was returned without being scaled here. The manually scaled case and the
 * unscaled case are each gated by their own RemoteConfig flag and share one event title.
 */
fun reportImageUrlScaleStatus(
    context: Context,
    imageUrl: String,
    isImageUrlManuallyScaled: Boolean,
    imageWidth: Int,
    imageHeight: Int,
    customDimArgsProvider: () -> Map<String, Any?>,
) {
    // Built lazily, so the dp conversion and customDimArgsProvider run only when a flag allows the
    // event. Custom arguments are added last, so they replace any url, width or height key of the
    // same name.
    val diagnosticMetaData by lazy {
        DiagnosticMetaData(
            EventSource.PLATFORM,
            "AllowlistImageUtil",
            mapOf(
                    "url" to imageUrl,
                    "width" to "${context.resources.pxToDp(imageWidth.toFloat())}dp",
                    "height" to "${context.resources.pxToDp(imageHeight.toFloat())}dp",
                ) + customDimArgsProvider(),
        )
    }
    when {
        isImageUrlManuallyScaled -> {
            if (RemoteConfig.getInstance().isImageScaleStatusManualEnabled()) {
                val requestCascadeLogSink = ApiRegistry.getPlatformApi(LogSink::class.java)
                requestCascadeLogSink.logEvent(
                    "Image url scale status",
                    diagnosticMetaData,
                    "Image url manually scaled",
                )
            }
        }

        else -> {
            if (RemoteConfig.getInstance().isImageScaleStatusUnscaledEnabled()) {
                val requestCascadeLogSink = ApiRegistry.getPlatformApi(LogSink::class.java)
                requestCascadeLogSink.logEvent(
                    "Image url scale status",
                    diagnosticMetaData,
                    "Image url not scaled by Glass image platform",
                )
            }
        }
    }
}

@JvmOverloads
fun getImageUrl(
    context: Context,
    imageUrl: String,
    isImageUrlScaled: Boolean,
    imageWidth: Int,
    imageHeight: Int,
    customDimArgsProvider: () -> Map<String, Any?> = EmptyMapProvider.INSTANCE,
    callback: (isManuallyScaled: Boolean) -> Unit = NoOpBooleanConsumer.INSTANCE,
): String? {
    // True when the url already carries all of odnWidth, odnHeight and odnBg.
    fun checkOdnUrlFullyManuallyScaled(imageUrl: String): Boolean =
        try {
            // okhttp throws IllegalArgumentException for an unparsable url, which is treated here
            // as not manually scaled.
            imageUrl.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            null
        }?.let { urlObj ->
                val foo = urlObj.queryParameter("odnWidth")
                val bar = urlObj.queryParameter("odnHeight")
                val baz = urlObj.queryParameter("odnBg")
                val isOdnUrlFullyManuallyScaled = foo.isNullOrBlank().not() && bar.isNullOrBlank().not() && baz.isNullOrBlank().not()
                // When only one or two of the three parameters are non-blank, a partially scaled
                // request is logged, but the result is still false.
                if (isOdnUrlFullyManuallyScaled.not() && (foo.isNullOrBlank().not() || bar.isNullOrBlank().not() || baz.isNullOrBlank().not())) {
                    when {
                        isOdnUrlFullyManuallyScaled.not() ->
                            ApiRegistry
                                .getPlatformApi(
                                    LogSink::class.java,
                                ).logEvent(
                                    "ImageUtil partially scaled url request",
                                    DiagnosticMetaData(
                                            EventSource.PLATFORM,
                                            "ImageUtil",
                                            mapOf(
                                                    "url" to imageUrl,
                                                ),
                                        ),
                                    "Requesting partially scaled imageUrl",
                                )
                    }
                }
                isOdnUrlFullyManuallyScaled
            } ?: false

    // Square images are scaled directly; a warning is logged when the size is not allowlisted.
    fun getSquareScaledUrl(
        resources: Resources,
        imageUrl: String,
        imageWidth: Int,
    ): String? =
        imageWidth.takeIf {
            // Only positive square sizes take this path, and for them it returns an url or throws,
            // so the pair search runs only for other sizes.
            imageWidth == imageHeight && imageWidth > 0
        }?.let {
            // The url is scaled from the smallest listed size that is at least imageWidth, even
            // when no listed size matches exactly.
            resources
                .getScaledUrl(
                    url = imageUrl,
                    dpProvider = DimensionSizeProvider(resources, imageWidth),
                ).apply {
                    // A second pass over the same list looks for an exact pixel match; here the
                    // true and false predicates serve as constant results, not as tests.
                    val isAllowlistedDimension =
                        resources.findFirstMatchingResource(
                            predicate1d = ExactDimensionPredicate(resources, imageWidth),
                            resource1dProvider = AlwaysTruePredicate.INSTANCE,
                            defaultProvider = AlwaysFalsePredicate.INSTANCE,
                        )
                    // A size that is not allowlisted is only logged; apply still returns the
                    // scaled url.
                    if (isAllowlistedDimension.not()) {
                        val requestCascadeLogSink = ApiRegistry.getPlatformApi(LogSink::class.java)
                        requestCascadeLogSink.logEvent(
                            "AllowlistImageUtil unsupported Glass torbit allowlisted dimension",
                            DiagnosticMetaData(
                                    EventSource.PLATFORM,
                                    "AllowlistImageUtil",
                                    mapOf(
                                            "url" to imageUrl,
                                            "width" to "${resources.pxToDp(imageWidth.toFloat())}dp",
                                            "height" to "${resources.pxToDp(imageWidth.toFloat())}dp",
                                        ),
                                ),
                            "ImageView's dimensions do not match any of the Glass supported torbit allowlisted dimensions",
                        )
                    }
                }
        }
    // When the caller says the url is already scaled, the manual-scale check is skipped and the
    // url goes through the size lookups.
    return imageUrl
        .takeIf {
            isImageUrlScaled.not() &&
                checkOdnUrlFullyManuallyScaled(imageUrl)
        }?.also {
            reportImageUrlScaleStatus(
                context = context,
                imageUrl = it,
                isImageUrlManuallyScaled = true,
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                customDimArgsProvider = customDimArgsProvider,
            )
            // false tells the caller that this code did not scale the url.
            callback.invoke(false)
        } ?: run {
            val resources = context.resources
            getSquareScaledUrl(
                resources = resources,
                imageUrl = imageUrl,
                imageWidth = imageWidth,
            )?.also {
                callback.invoke(true)
            } ?: with(
                DimensionPairMatcher(
                    resources,
                    imageWidth,
                    imageHeight,
                ) to
                    DimensionSizeFactory(
                        resources,
                    ),
            ) {
                val predicate2d = component1()
                val mapper2d = component2()
                // When no pair matches exactly, the fallback yields null, the block gives null,
                // and the url stays unscaled.
                run {
                    // Both arrays are read by the same index, so entry i of odnResource2dWidth
                    // pairs with entry i of odnResource2dHeight.
                    val resourceIdsWidth = resources.obtainTypedArray(R.array.odnResource2dWidth)
                    val resourceIdsHeight = resources.obtainTypedArray(R.array.odnResource2dHeight)
                    (0 until resourceIdsWidth.length())
                        .asSequence()
                        .map { index ->
                            resourceIdsWidth.getResourceId(index, 0) to resourceIdsHeight.getResourceId(index, 0)
                        }.firstOrNull { (widthResId, heightResId) -> predicate2d(widthResId, heightResId) }
                        ?.let { (widthResId, heightResId) -> mapper2d(widthResId, heightResId) }
                        ?: NullBinaryFunction.INSTANCE.invoke(
                            left = resourceIdsWidth.getResourceId(resourceIdsWidth.length() - 1, 0),
                            right = resourceIdsHeight.getResourceId(resourceIdsHeight.length() - 1, 0),
                        )
                } as DimensionSize?
            }?.let {
                // The matched pair's float size is fixed through ConstantProvider; for example,
                // 320x180 px at density 2.0 becomes 160x90 dp before the bucket scale.
                resources.getScaledUrl(
                    url = imageUrl,
                    dpProvider = ConstantProvider(it),
                )
            }?.also {
                callback.invoke(true)
            } ?: imageUrl.also {
                // Reached only when no square or pair size matched; the original url is returned
                // and reported as not manually scaled.
                reportImageUrlScaleStatus(
                    context = context,
                    imageUrl = imageUrl,
                    isImageUrlManuallyScaled = false,
                    imageWidth = imageWidth,
                    imageHeight = imageHeight,
                    customDimArgsProvider = customDimArgsProvider,
                )
                callback.invoke(false)
            }
        }
}
