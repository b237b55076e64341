package glass.platform.networking.util

import glass.platform.NetworkConnectionFailure

/** Failure for when a network request times out. */
public class NetworkTimeoutFailure(attributes: Map<String, Any?>, statusCode: Throwable?) :
  NetworkConnectionFailure<Throwable>(attributes, statusCode) {
  /**
   * Reported as a connection failure, not a service failure.
   */
  override val message: String? get() = "NetworkTimeoutFailure"
}
