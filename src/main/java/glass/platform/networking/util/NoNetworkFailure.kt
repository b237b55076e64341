package glass.platform.networking.util

import glass.platform.NetworkConnectionFailure

/** Failure for when no network connection is achieved. */
public object NoNetworkFailure : NetworkConnectionFailure<Unit>() {
  /**
   * Exposed as a constant so callers can match this name without the object.
   */
  public const val NAME: String = "NoNetworkFailure"
  override val message: String? get() = NAME
}
