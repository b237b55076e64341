/*
 * One ItemDiffCallback, built on first access to this object, shared by callers.
 */
package app.diff

object ItemDiffCallbacks {
    val callback = ItemDiffCallback()
}
