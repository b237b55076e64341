package app.html

/**
 * A part of a config that carries HTML copy for a bottom sheet or a disclaimer.
 */
interface HtmlSource
