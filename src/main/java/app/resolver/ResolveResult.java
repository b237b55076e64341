/*
 * Pairs an HTTP status code with a body, which is a DetectorState on success and the response text
 * otherwise.
 */
package app.resolver;

import androidx.annotation.Nullable;

public class ResolveResult {
  public final int code;

  @Nullable public final Object body;


  public ResolveResult(@Nullable Object body, int code) {
    super();
    this.code = code;
    this.body = body;
  }
}
