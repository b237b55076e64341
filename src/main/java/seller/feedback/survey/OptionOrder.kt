package seller.feedback.survey

/** Whether a rating's options are listed in their given order (ON) or not (OFF). */
enum class OptionOrder {
    ON,
    OFF,
}
