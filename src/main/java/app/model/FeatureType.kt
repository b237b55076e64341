package app.model

/** The kind of a review feature, matched by name from the feature's type text. */
enum class FeatureType {
    UNKNOWN
}
