package home

/**
 * How the email one-time-code flow of a ZalneNixContext was launched, and so how it closes:
 * within the navigation graph, by finishing the activity, or by dismissing the bottom sheet.
 * Parcelled by constant name.
 */
enum class RequestEmailOtpLaunchType {
    Navigate,
    Activity,
    BottomSheet,
}
