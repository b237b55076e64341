/*
 * Routes a deep link to exactly one registered view factory. The entry points resolve a Uri or a
 * string into a DeepLink through the registry's LinkApi, return a failed resolution as a Failure,
 * and otherwise hand the link to dispatchLink. dispatchLink logs the request, rejects invalid
 * links, and filters the registered ViewFactory capabilities by canHandle. It applies the passed
 * function only when exactly one factory matches, and zero or several matches give distinct
 * failures. routeSync passes a RouteHandlerInvoker that calls the handler, while canRouteUri
 * passes a function that returns success without calling it.
 */
package app.link

import android.content.Context
import android.net.Uri
import app.analytics.events.AnalyticsQueue
import logging.Logger3 as Logger
import app.module3.ApiRegistry
import app.result.ApiError
import app.result.ApiResult
import app.result.ApiResult.Failure
import app.route.SuccessResultFactory
import events.EventSource
import app.view2.ViewFactory
import deeplink.CompletionListener
import deeplink.DeepLink
import diagnostics2.DiagnosticMetaData
import diagnostics2.Diagnostics
import diagnostics2.LogSink
import glass.platform.link.api.LinkApi
import glass.platform.link.routing.api.LinkRoutingApi

/**
 * Implementation of [LinkRoutingApi].
 */
internal class LinkRoutingApiImpl : LinkRoutingApi {

  override suspend fun routeLink(
      context: Context,
      uri: Uri,
      referrer: Uri?,
  ): ApiResult<Unit, ApiError> {
    val linkApi = ApiRegistry.requireApi(LinkApi::class.java)
    val resolveResult = linkApi.resolveUri(uri)
    return if (resolveResult.isSuccess()) {
      // The original uri goes along so dispatchLink can record it for analytics when a referrer is
      // also given.
      routeSync(context, resolveResult.data, uri, referrer)
    } else {
      Failure(resolveResult.error)
    }
  }

  override suspend fun canRouteUri(uri: Uri): ApiResult<Unit, ApiError> {
    Logger.debug("LinkRoutingApiImpl", "canRoute(): ($uri)")
    val linkApi = ApiRegistry.requireApi(LinkApi::class.java)
    val resolveResult = linkApi.resolveUri(uri)
    return if (resolveResult.isSuccess()) {
      // Only checks that exactly one handler exists; the handler itself is not invoked.
      dispatchLink(resolveResult.data, uri, null) {
        SuccessResultFactory.success(ApiResult, Unit)
      }
    } else {
      Failure(resolveResult.error)
    }
  }

  override fun routeSync(
      context: Context,
      link: DeepLink,
      uri: Uri?,
      referrer: Uri?,
  ): ApiResult<Unit, ApiError> {
    Logger.debug("LinkRoutingApiImpl", "route(): ${link::class.java} (${link.uri}) referrer: $referrer")
    // A new invoker carries the context and link, and dispatchLink uses its type to know that a
    // real route happened.
    return dispatchLink(link, uri, referrer, RouteHandlerInvoker(context, link))
  }

  override suspend fun routeFromString(
      context: Context,
      linkString: String,
      referrer: Uri?,
  ): ApiResult<Unit, ApiError> {
    val linkApi = ApiRegistry.requireApi(LinkApi::class.java)
    val resolveResult = linkApi.resolveLinkFactory(linkString)
    return if (resolveResult.isSuccess()) {
      // The string is parsed only after resolution succeeds, which gives dispatchLink a uri for
      // the analytics record.
      routeSync(context, resolveResult.data, Uri.parse(linkString), referrer)
    } else {
      Failure(resolveResult.error)
    }
  }

  private fun dispatchLink(
      link: DeepLink,
      uri: Uri?,
      referrer: Uri?,
      function: (ViewFactory<*>) -> ApiResult<Unit, ApiError>,
  ): ApiResult<Unit, ApiError> {
    ApiRegistry.requireApi(LogSink::class.java)
        .logEvent(
            "routeLink",
            DiagnosticMetaData(
                EventSource.PLATFORM,
                "LinkRoutingApiImpl",
                mapOf("uri" to link.uri.toString()),
            ),
            "Link routing requested",
        )

    val linkUri = link.uri
    // Invalid links are rejected before the handler lookup, so no factory's canHandle is consulted
    // for them.
    if (!link.valid) {
      ApiRegistry.requireApi(LogSink::class.java)
          .logEvent(
              "linkNotRoutable",
              DiagnosticMetaData(
                  EventSource.PLATFORM,
                  "LinkRoutingApiImpl",
                  mapOf("uri" to linkUri.toString()),
              ),
              "Link not routable",
          )
      return Failure(LinkRoutingApi.LinkIsNotRoutableFailure)
    }

    val apis = ApiRegistry.getCapabilities(ViewFactory::class.java)
    // Every capability is asked rather than stopping at the first match, so duplicate claims are
    // caught. If two factories accept the same link, the count is 2 and the else branch fails.
    val eligible = apis.filter { it.canHandle(link) }
    val handlerCount = eligible.size

    when {
      handlerCount == 1 -> {
        val vf = eligible.first()
        Logger.debug("LinkRoutingApiImpl", "Found handler for link '$linkUri': $vf")

        // Both values are needed for the analytics record. canRouteUri always passes a null
        // referrer, so it never records. If no AnalyticsQueue is registered, the record is
        // skipped.
        if (referrer != null && uri != null) {
          ApiRegistry.getApi(AnalyticsQueue::class.java)?.setDeepLinks(uri, linkUri, referrer)
        }

        // Completion listeners are notified only after the handler runs and succeeds. The
        // canRouteUri check invokes no handler, so it notifies no listeners.
        val result = function(vf)
        if (function is RouteHandlerInvoker && result.isSuccess()) {
          val listeners = ApiRegistry.getCapabilities(CompletionListener::class.java)
          listeners.forEach { it.onComplete() }
        }

        return result
      }
      handlerCount == 0 -> {
        ApiRegistry.requireApi(LogSink::class.java)
            .logEvent(
                "missingRouteHandler",
                DiagnosticMetaData(
                    EventSource.PLATFORM,
                    "LinkRoutingApiImpl",
                    mapOf("uri" to linkUri.toString(), "linkType" to link.toString()),
                ),
                "No route handler found for link",
            )
        Logger.debug(
            "LinkRoutingApiImpl",
            "No route handler found for link '$linkUri' of type $link",
        )
        Logger.debug("LinkRoutingApiImpl", " -- Registered link route handlers -- ")
        // The full registered list is logged, not the empty filtered one, so it shows which
        // factories turned the link down.
        ApiRegistry.getCapabilities(ViewFactory::class.java).forEach {
          Logger.debug("LinkRoutingApiImpl", " -- $it")
        }
        return Failure(LinkRoutingApi.MissingRouteHandlerFailure)
      }
      else -> {
        // The condition is the literal false, so the assertion fails every time this branch is
        // reached, with the matching handlers listed in its metadata.
        Diagnostics.assertTrue(
            false,
            DiagnosticMetaData(
                EventSource.PLATFORM,
                "LinkRoutingApiImpl",
                mapOf("uri" to linkUri.toString(), "handlers" to eligible.joinToString(",")),
            ),
            "Multiple handlers found for link",
        )
        Logger.warn("LinkRoutingApiImpl", "Multiple handlers found for link '$linkUri':", null)
        eligible.forEach {
          Logger.warn("LinkRoutingApiImpl", " --- $it", null)
        }
        return Failure(LinkRoutingApi.MultipleRouteHandlerFailure)
      }
    }
  }

  /**
   * A named class, rather than a lambda, lets dispatchLink tell real routing apart from the
   * canRouteUri check with an is test.
   */
  private class RouteHandlerInvoker(
      private val context: Context,
      private val link: DeepLink,
  ) : (ViewFactory<*>) -> ApiResult<Unit, ApiError> {
    override fun invoke(factory: ViewFactory<*>): ApiResult<Unit, ApiError> {
      // The star-projected factory is cast so the link can be passed to handle. This factory's
      // canHandle has already accepted the link.
      return (factory as ViewFactory<DeepLink>).handle(context, link)
    }
  }
}
