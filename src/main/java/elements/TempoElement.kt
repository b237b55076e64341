package elements

/**
 * One node of a content layout tree (a container, a slot, ...). Each kind names itself by
 * [type], the key that the layout's JSON carries for it.
 */
abstract class TempoElement(var type: String?)
