/*
 * Tells DiffUtil how content modules match: items count as the same when their unwrapped modules
 * share a class, and as unchanged when the modules are equal.
 */
package app.state

import android.annotation.SuppressLint
import marker2.ContentModule
import androidx.recyclerview.widget.DiffUtil
import app.tempo.layout.ContentModuleUtils

@SuppressLint("DiffUtilEquals")
class ContentModuleDiffCallback : DiffUtil.ItemCallback<ContentModule>() {

    override fun areContentsTheSame(old: ContentModule, new: ContentModule): Boolean {
        old as ContentModule
        new as ContentModule
        // TODO: Find better way to check equals
        return old == new
    }

    override fun areItemsTheSame(old: ContentModule, new: ContentModule): Boolean {
        old as ContentModule
        new as ContentModule
        // Two different modules of one class still match here, so areContentsTheSame alone decides
        // whether the row is rebound.
        return ContentModuleUtils.unwrap(old)::class.java == ContentModuleUtils.unwrap(new)::class.java
    }
}
