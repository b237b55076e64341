/*
 * Turns a link string or Uri into a DeepLink by choosing exactly one registered DeepLinkProvider
 * whose patterns match it. For resolveUri and resolveLinkFactory, it then follows FallbackDeepLink
 * results through a single resolvable DeferredLinkResolver. Providers, resolvers and NoGlobal
 * overrides are read from ApiRegistry on every call, so the class holds no state of its own. Any
 * failure while redirecting becomes an internal-error link built from the app scheme, which is
 * then routed like any other link. Zero or several matches are reported to LogSink or Diagnostics
 * and logged before a failure is returned.
 */
package app.link

import android.net.Uri
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import appinfo.AppInfo
import deeplink.DeepLink
import deeplink.DeepLinkProvider
import deeplink.FallbackDeepLink
import deeplink.NoGlobal
import deeplink.UriNormalizer
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import diagnostics2.LogSink
import events.EventSource
import glass.platform.link.api.LinkApi
import glass.platform.link.routing.api.DeferredLinkResolver
import logging.Logger3

private const val TAG = "LinkApiImpl"

class LinkApiImpl : LinkApi {
    /**
     * Picks the one provider for rawUri out of res. The result is that provider's match of the
     * parsed, possibly NoGlobal-replaced Uri, not of the normalized Uri used only for matching.
     */
    fun selectFactory(
        rawUri: String,
        res: Set<DeepLinkProvider>,
    ): ApiResult<DeepLink, ApiError> {
        // Every registered NoGlobal replaces the link; the value of the last one is used.
        val uri = Uri.parse(ApiRegistry.getCapabilities(NoGlobal::class.java).fold(rawUri) { _, ng -> ng.uri })
        // Find the Deep Link factories that match the given URI. (Note that there may be multiple matches)
        val matching =
            res
                .mapNotNull { link ->
                    if (link.patterns.any { factory_ ->
                                val normalized = UriNormalizer.normalize(uri)
                                (
                                    "tel".equals(normalized.scheme, ignoreCase = true) ||
                                        (
                                            normalized.path != null &&
                                                factory_.pattern
                                                    .matcher(normalized.path?.trim('/').toString())
                                                    .matches()
                                        )
                                ) &&
                                    factory_.matchers.any { it.matches(normalized) }
                        }
                    ) {
                        // A provider qualifies if any one of its patterns passes both checks. For
                        // a path of "/a/b/", the pattern must fully match "a/b", since matches()
                        // rejects partial matches. A "tel" Uri, compared without case, skips the
                        // path pattern but still needs one of that pattern's matchers to accept
                        // it.
                        link
                    } else {
                        // Providers with no qualifying pattern drop out here.
                        null
                    }
                }.toSet()

        // Checks to make sure we found any factories at all.
        return when (matching.size) {
            0 -> {
                // If there were no matches, we were unable to handle the URI. Simply report to
                // diagnostics and let our caller handle it.
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "missingLinkFactory",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        "LinkApiImpl",
                        mapOf("uri" to uri.toString()),
                    ),
                    "No factory found for link",
                )

                // Print a list of all the factories we were able to check.
                Logger3.error(TAG, "No factory found for link '$uri'; the following were checked:", null)
                // All of res is listed, because matching is empty on this branch.
                for (lf in res) {
                    Logger3.error(TAG, " --- $lf", null)
                }
                // The failure carries rawUri, the input string, even when a NoGlobal replaced the
                // Uri that was actually matched.
                return ApiResult.Failure(LinkApi.MissingLinkFactoryFailure(rawUri))
            }
            1 -> {
                Logger3.debug(TAG, "Found factory for link '$uri': ${matching.first()}")
                // match receives the un-normalized Uri.
                ApiResult.Success(matching.first().match(uri))
            }
            else -> {
                // With more than one match, factories marked as last are dropped. Anything but a
                // single remaining factory is treated as an error.
                val nonLastFactories =
                    matching.filterNot {
                        it.isLast
                    }
                // If providers A and B match and only B is marked isLast, A remains and wins. If
                // both or neither are marked, the size is 0 or 2 and the call fails.
                if (nonLastFactories.size == 1) {
                    Logger3.debug(TAG, "Found factory for link '$uri': ${nonLastFactories.first()} (after filtering out @Last factory)")
                    ApiResult.Success(nonLastFactories.first().match(uri))
                } else {
                    // Report multiple factory failure.
                    Diagnostics.assertTrue(
                        false,
                        DiagnosticMetaData(
                            owner = EventSource.PLATFORM,
                            tag = "LinkApiImpl",
                            extras =
                                mapOf(
                                    "uri" to uri.toString(),
                                    "factories" to matching.joinToString(","),
                                ),
                        ),
                        "Multiple factories found for link",
                    )

                    // Print the matching factories.
                    Logger3.error(TAG, "Multiple factories found for link '$uri':", null)
                    for (lf in matching) {
                        Logger3.error(TAG, " --- $lf", null)
                    }

                    // Reached when several non-last providers remain or when every match was
                    // isLast.
                    return ApiResult.Failure(LinkApi.MultipleLinkFactoryFailure(rawUri))
                }
            }
        }
    }

    /**
     * Routes uri through resolveRouteUri. A FallbackDeepLink result goes to followRedirect with a
     * budget of three resolutions, while failures and ordinary links are returned unchanged.
     */
    override suspend fun resolveUri(uri: Uri): ApiResult<DeepLink, ApiError> {
        val link = resolveRouteUri(uri)
        val value = link.getOrNull()
        if (value != null && value is FallbackDeepLink) {
            return followRedirect(value, 3)
        }
        return link
    }

    /**
     * Logs why redirection failed, then routes a synthetic error link instead of returning the
     * failure. Callers get whatever DeepLink a provider yields for the internal error route, or a
     * selectFactory failure if none matches.
     */
    fun buildInternalErrorLink(
        result: ApiError,
        link: DeepLink,
    ): ApiResult<DeepLink, ApiError> {
        // Only these two failure kinds are logged here; any other ApiError goes straight to
        // building the link.
        when (result) {
            is LinkApi.LinkFactoryFailure -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "redirectionParsingFailure",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        "LinkApiImpl",
                        mapOf("deferredLink" to link.uri.toString(), "resolvedLink" to result.uri),
                    ),
                    "Parsing failed for: ${link.uri} -> ${result.uri}",
                )
            }
            is DeferredLinkResolver.NotResolvableFailure -> {
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "redirectionResolutionFailure",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        "LinkApiImpl",
                        mapOf("deferredLink" to link.uri.toString(), "failureMessage" to result.message),
                    ),
                    "Resolution failed for ${link.uri}",
                )
            }
        }
        // A null message becomes an empty path segment.
        val errorInfo = result.message.orEmpty()
        val uri = link.uri
        val builtUri =
            Uri
                .parse("${ApiRegistry.getPlatformApi(AppInfo::class.java).scheme}://internalError")
                .buildUpon()
        builtUri.appendPath(errorInfo)
        builtUri.appendQueryParameter("uri", uri.toString())
        // This calls resolveRouteUri, not resolveUri, so a FallbackDeepLink from the error route
        // is returned as is and starts no new redirect chain.
        return resolveRouteUri(builtUri.build())
    }

    /**
     * Resolves a FallbackDeepLink using the registry's resolvers that report isResolvable. The
     * link is not passed to them; it serves only for logging and for the error link. Each further
     * FallbackDeepLink result costs one from remainingRedirects.
     */
    tailrec suspend fun followRedirect(
        link: DeepLink,
        remainingRedirects: Int,
    ): ApiResult<DeepLink, ApiError> {
        // With the budget of 3 from resolveUri, resolvers run at counts 3, 2 and 1. A fourth
        // FallbackDeepLink arrives with 0 and becomes the internal error link.
        if (remainingRedirects == 0) {
            return buildInternalErrorLink(
                DeferredLinkResolver.NotResolvableFailure(
                    "Redirected to a DeferredLink more than 3 times",
                ),
                link,
            )
        }

        // Only a first call with a non-fallback link stops here, because the recursion below
        // passes only FallbackDeepLink values.
        if (link !is FallbackDeepLink) {
            return ApiResult.Success(link)
        }

        val matching =
            ApiRegistry.getCapabilities(DeferredLinkResolver::class.java)
                .filter { it.isResolvable }

        return when (matching.size) {
            0 -> {
                // If there were no matches, we were unable to handle the URI. Simply report to
                // diagnostics and let our caller handle it.
                ApiRegistry.getPlatformApi(LogSink::class.java).logEvent(
                    "missingDeferredLinkResolver",
                    DiagnosticMetaData(
                        EventSource.PLATFORM,
                        "LinkApiImpl",
                        mapOf("uri" to link.uri.toString()),
                    ),
                    "No resolver found for link '${link.uri}'",
                )

                Logger3.debug(TAG, "No resolver found for link '${link.uri}'")
                // Like the multiple-resolver failure, this is not returned directly: the let below
                // turns it into an internal error link.
                ApiResult.Failure(LinkApi.MissingLinkResolverFailure)
            }
            1 -> {
                Logger3.debug(TAG, "Found resolver for link '${link.uri}': ${matching.first()}")
                // The resolver's resolvedValue() may itself be another FallbackDeepLink, which is
                // handled below.
                matching.first().resolvedValue()
            }
            else -> {
                // Report multiple resolver failure.
                Diagnostics.assertTrue(
                    false,
                    DiagnosticMetaData(
                        owner = EventSource.PLATFORM,
                        tag = "LinkApiImpl",
                        extras =
                            mapOf(
                                "uri" to link.uri,
                                "resolvers" to matching.joinToString(","),
                            ),
                    ),
                    "Multiple resolvers found for link",
                )

                // Print the matching resolvers.
                Logger3.error(TAG, "Multiple resolvers found for link '${link.uri}':", null)
                for (lr in matching) {
                    Logger3.error(TAG, " --- $lr", null)
                }

                ApiResult.Failure(LinkApi.MultipleLinkResolverFailure)
            }
        }.let {
            // Failures use the link currently being resolved, which after a redirect is the latest
            // FallbackDeepLink rather than the one resolveUri started with.
            if (!it.isSuccess()) {
                // In case of failure, build the internal error URI with the original link
                buildInternalErrorLink(it.error as ApiError, link)
            } else {
                // In case of success, get the resulting link and follow
                val resolvedLink = it.getOrNull() as DeepLink
                if (resolvedLink !is FallbackDeepLink) {
                    ApiResult.Success(resolvedLink)
                } else {
                    // Recurse with one fewer redirect left.
                    followRedirect(resolvedLink, remainingRedirects - 1)
                }
            }
        }
    }

    /**
     * Parses the string and follows redirects, unlike resolveByName, which only selects a
     * provider.
     */
    override suspend fun resolveLinkFactory(link: String): ApiResult<DeepLink, ApiError> = resolveUri(Uri.parse(link))

    /**
     * This and resolveRouteUri stop at provider selection, so a FallbackDeepLink is returned
     * without being followed.
     */
    override fun resolveByName(link: String): ApiResult<DeepLink, ApiError> =
        selectFactory(link, ApiRegistry.getCapabilities(DeepLinkProvider::class.java))

    /**
     * resolveUri and buildInternalErrorLink reach selectFactory through this method.
     */
    override fun resolveRouteUri(uri: Uri): ApiResult<DeepLink, ApiError> =
        selectFactory(uri.toString(), ApiRegistry.getCapabilities(DeepLinkProvider::class.java))
}
