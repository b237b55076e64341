/*
 * Accepts three Strings and ignores them all; invoking it does nothing.
 */
package app.ui

object TripleStringNoOpLambda : (String, String, String) -> Unit {
  override fun invoke(p1: String, p2: String, p3: String): Unit {
  }
}
