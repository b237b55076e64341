/*
 * One bulleted row with an optional image, heading and description, each text paired with an
 * integer style.
 */
package components

data class BulletedListItem(
    val image: produce.ImageProperty? = null,
    val heading: String? = null,
    val headingStyle: Int = 0,
    val description: String? = null,
    val descriptionStyle: Int = 0
)
