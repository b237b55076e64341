/*
 * Accepts a String and ignores it; invoking it has no effect.
 */
package app.ui

object StringNoOpLambda : (String) -> Unit {
  override fun invoke(p1: String): Unit {
  }
}
