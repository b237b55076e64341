package `is`

/**
 * The kinds of touch feedback a design-system control gives while it is pressed: a light tap for a
 * toggle such as living.design.widget.Radio, a stronger one for a long press.
 */
enum class PressFeedback {
    TAP,
    LONG_PRESS,
}
