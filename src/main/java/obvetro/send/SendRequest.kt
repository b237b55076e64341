package obvetro.send

import logging.Logger3
import glass.platform.analytics.obvetro.send.ObvetroEventWorker

/**
 * Performs the network request to Obvetro's API: posts the event JSON to the url.
 *
 * Responses with a 2xx or 4xx status are reported as a success.
 */
class SendRequest(
  private val api: ApiService,
  private val url: String,
  private val eventJson: String,
  private val worker: ObvetroEventWorker,
) {

  suspend operator fun invoke(): Boolean {
    // Stays false when the request itself fails, so a failed request and a 5xx reply look the same
    // to the caller.
    var isSuccess = false
    val result = api.request(url, "application/json", eventJson)
    if (result.isSuccess()) {
      val response = result.data
      val statusCode = response.statusCode
      // 4xx counts as success too: 404 returns true, while 302 or 500 returns false.
      isSuccess = statusCode in 200..299 || statusCode in 400..499
      Logger3.logWarning(
        worker.tag,
        "Obvetro response. Status=$statusCode Body=${response.headers}")
    }
    if (result.isFailure()) {
      val error = result.error
      Logger3.logVerbose(
        worker.tag,
        "Failed sending event batch to Obvetro $error")
    }
    return isSuccess
  }

}
