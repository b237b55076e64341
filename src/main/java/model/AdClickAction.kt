package model

/**
 * The kinds of Prism container, by the __typename that the server gives a container; any other
 * name is an invalid container.
 */
enum class AdClickAction {
    TempoCommonPrismContainer,
    PrismCarouselContainer,
    InvalidContainer,
}
