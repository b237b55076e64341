package app.permission;

import java.util.List;

public final class PermissionEvent {

  public final String requestId;

  public final List<PermissionResult> results;

  public PermissionEvent(String str, List<? extends PermissionResult> list) {
    this.requestId = str;
    // The list is stored without copying, so later changes by the caller show through.
    this.results = (List<PermissionResult>) list;
  }

  /** The id of the request this event answers; the same value as requestId. */
  public final String getId() {
    return requestId;
  }
}
