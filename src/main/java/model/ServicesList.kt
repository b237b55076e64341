package model

import app.session.ServicesListItem

/**
 * A services list card: its [title], an optional [primaryLink] under the list, an optional card
 * [cta], the icon in the card corner and the services in it.
 */
data class ServicesList(
    val title: String?,
    val primaryLink: Link?,
    val cta: Link?,
    val cornerIconUrl: String?,
    val items: List<ServicesListItem>?,
) {
    /** A link or button of the card: the text it shows and what a screen reader says for it. */
    data class Link(
        val innerLinkableText: String?,
        val contentDescription: String?,
    )
}
