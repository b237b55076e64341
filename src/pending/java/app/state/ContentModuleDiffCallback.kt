package app.state

import android.annotation.SuppressLint
import marker2.ContentModule
import androidx.recyclerview.widget.DiffUtil
import contentutil.ContentModuleUtils

@SuppressLint("DiffUtilEquals")
class ContentModuleDiffCallback : DiffUtil.ItemCallback() {

    /**
     * Contents count as the same only when the modules are equal.
     */
    override fun a(old: Any?, new: Any?): Boolean {
        old as ContentModule
        new as ContentModule
        // TODO: Find better way to check equals
        return old == new
    }

    /**
     * Modules count as the same item whenever their unwrapped classes match, even if their
     * contents differ.
     */
    override fun b(old: Any?, new: Any?): Boolean {
        old as ContentModule
        new as ContentModule
        return ContentModuleUtils.unwrap(old)::class.java == ContentModuleUtils.unwrap(new)::class.java
    }
}
