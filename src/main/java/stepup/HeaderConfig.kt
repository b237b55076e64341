package stepup

/**
 * The header art of the step-up code screens that the app may set: the icon, its tint, the
 * background behind it and the text style of the header. A null id means the app sets none, and
 * the screen then shows no header icon or title.
 */
interface HeaderConfig {
    fun iconRes(): Int?
    fun iconTintRes(): Int?
    fun iconBackgroundRes(): Int?
    fun styleRes(): Int?
}
