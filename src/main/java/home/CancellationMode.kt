package home

/**
 * How a PIN flow was launched, and so how it closes when done or cancelled: [Cancellable] goes
 * back within the flow's own graph, [Activity] finishes the hosting activity, [BottomSheet]
 * dismisses the enclosing sheet. Screens branch on the ordinal in this order.
 */
enum class CancellationMode {
    Cancellable,
    Activity,
    BottomSheet,
}

/** The name under which a [glass.platform.auth.api.PinContext] carries its launch type. */
typealias RequestPinLaunchType = CancellationMode
