/*
 * A ServiceFailure that keeps attributes and a throwable and reports the fixed message
 * BotDetectionFailure.
 */
package glass.platform.networking.util

import glass.platform.ServiceFailure

public class BotDetectionFailure(attributes: Map<String, Any?>, statusCode: Throwable?) :
  ServiceFailure<Throwable>(attributes, statusCode) {
  override val message: String? get() = "BotDetectionFailure"
}
