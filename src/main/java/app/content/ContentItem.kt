package app.content

/**
 * Marks a tempo model that a content view shows as one item, as [app.briravo.BriraVo] declares
 * beside its content-module role.
 */
interface ContentItem
