package living.design.themed

import androidx.annotation.DrawableRes
import androidx.core.widget.TextViewCompat

/** Shows the drawable [icon] before the tag's text; null takes the icon away. */
fun Tag.setIcon(@DrawableRes icon: Int?) {
    TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(binding.text, icon ?: 0, 0, 0, 0)
}
