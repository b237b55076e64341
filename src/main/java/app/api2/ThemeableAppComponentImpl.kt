/*
 * Wraps a tag string and returns it unchanged as the label.
 */
package app.api2

data class ThemeableAppComponentImpl(val themeableTag: String) : Labeled {
  override fun getLabel(): String = themeableTag
}
