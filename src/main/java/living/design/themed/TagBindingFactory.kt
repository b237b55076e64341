/*
 * Creates a TagBinding by inflating its layout into the given tag and attaching it.
 */
package living.design.themed

import android.content.Context
import android.view.LayoutInflater

import databinding.TagBinding

class TagBindingFactory(
  private val context: Context,
  private val tag: Tag,
) : () -> TagBinding {
  override operator fun invoke(): TagBinding {
    val inflater = LayoutInflater.from(context)
    return TagBinding.inflate(inflater, tag, true)
  }
}
