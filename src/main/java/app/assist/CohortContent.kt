package app.assist

/*
 * The pieces of a cohort form's Tempo content (see app.content.ContentData), in the shapes the
 * IAP assurance form configs carry: images with alt text and size, texts that may hold a link,
 * input and select groups with their labels and error texts, help screens and legal link groups.
 */

/** Where a link leads: its link type, the value (url or route) and the raw value if any. */
data class ClickThrough(
    val type: String,
    val value: String,
    val rawValue: String? = null,
)

/** An image: source url, alt text for accessibility, and its size when given. */
data class Logo(
    val src: String,
    val alt: String? = null,
    val height: Int? = null,
    val width: Int? = null,
)

/** A text, optionally carrying a link action (title and link text with its destination). */
data class Title(
    val text: String,
    val linkTitle: String? = null,
    val linkText: String? = null,
    val clickThrough: ClickThrough? = null,
)

/** A call to action: its label and, when it opens something, the link it follows. */
data class Button(
    val text: String,
    val clickThrough: ClickThrough? = null,
)

/** A help screen: its heading is always there; logo, description and call to action are optional. */
data class HelpScreenContents(
    val headingTitle: String,
    val logo: Logo? = null,
    val description: String? = null,
    val primaryCta: Button? = null,
)

/**
 * An input or select field's texts: label, placeholder, the error for an empty field, for an
 * invalid value and for a value over the maximum length, and a tip shown under the field.
 */
data class InputFieldContent(
    val label: String,
    val placeholder: String? = null,
    val emptyFieldError: String? = null,
    val invalidInputError: String? = null,
    val maxLengthInputError: String? = null,
    val bottomTip: String? = null,
)

/** One legal link: the text shown and the link it opens. */
data class LegalLinkGroup(
    val linkText: String,
    val linkAction: Title? = null,
)

/** A list of labelled entries shown together, such as the two legal link groups. */
data class ImageLabelValueList<T>(
    val values: List<T> = emptyList(),
)

/** The analytics metadata a Tempo module sends with its page and module views. */
data class BaseMetaDataConfig(
    val analyticsData: Map<String, String> = emptyMap(),
)
