package seller.ui.controls

import android.view.View

/**
 * Kotlin form of the [ButtonOptions] constructor for the screens that pass their toolbar options
 * as named arguments. The first seven parameters are the class's own fields in constructor order
 * (so a short positional call keeps the remaining defaults); each later name is the one a screen
 * uses for one of those fields:
 *
 * - nav-driven title with the top filter option (isSelected): showTitle, showToolbar, showDivider,
 *   showFilter, hideButtons, hideButtonOnly, nextVisible, isEnabled, isOutlined, isBottomSafeArea,
 *   success, initButton, showPrevious, trackBackButtonClick, showLeftAction
 * - navigation icon kept at the start destination (isDismissible): showBack, showBackButton,
 *   showCancel, isExpanded, isFullHeight, isVisible, isSearchVisible, isShowingButtonType,
 *   showProgress, initLoadingSpinner, showNext, trackCloseButtonClick, isSearchActive
 * - close icon in place of the back arrow (isEnabledOption): showClose, showCloseButton,
 *   isSecondary, showAlertBar, initAction, showDone
 * - nav-driven title text (subtitle): title, subTitle, overrideMessage, secondaryText,
 *   accessibilityLabel
 * - plain toolbar title (label): text, labelOverride, customIcon, tempString, rightIconId
 * - navigation click handler (onClick): action, sendClick, clearFocusListener
 *
 * A flag is set when the field or any of its names is true; a text or handler takes the first
 * non-null one. A null handler leaves the class's default one.
 */
fun ButtonOptions(
    label: String? = null,
    isCollapsible: Boolean = false,
    isSelected: Boolean = false,
    isDismissible: Boolean = false,
    isEnabledOption: Boolean = false,
    subtitle: String? = null,
    onClick: ((View) -> Unit)? = null,
    showTitle: Boolean = false,
    showToolbar: Boolean = false,
    showDivider: Boolean = false,
    showFilter: Boolean = false,
    hideButtons: Boolean = false,
    hideButtonOnly: Boolean = false,
    nextVisible: Boolean = false,
    isEnabled: Boolean = false,
    isOutlined: Boolean = false,
    isBottomSafeArea: Boolean = false,
    success: Boolean = false,
    initButton: Boolean = false,
    showPrevious: Boolean = false,
    trackBackButtonClick: Boolean = false,
    showBack: Boolean = false,
    showBackButton: Boolean = false,
    showCancel: Boolean = false,
    isExpanded: Boolean = false,
    isFullHeight: Boolean = false,
    isVisible: Boolean = false,
    isSearchVisible: Boolean = false,
    isShowingButtonType: Boolean = false,
    showProgress: Boolean = false,
    initLoadingSpinner: Boolean = false,
    showNext: Boolean = false,
    trackCloseButtonClick: Boolean = false,
    showClose: Boolean = false,
    showCloseButton: Boolean = false,
    isSecondary: Boolean = false,
    showAlertBar: Boolean = false,
    initAction: Boolean = false,
    showDone: Boolean = false,
    title: String? = null,
    subTitle: String? = null,
    overrideMessage: String? = null,
    secondaryText: String? = null,
    accessibilityLabel: String? = null,
    text: String? = null,
    labelOverride: String? = null,
    customIcon: String? = null,
    tempString: String? = null,
    action: ((View) -> Unit)? = null,
    sendClick: ((View) -> Unit)? = null,
    clearFocusListener: ((View) -> Unit)? = null,
    showLeftAction: Boolean = false,
    isSearchActive: Boolean = false,
    rightIconId: String? = null,
): ButtonOptions = (onClick ?: action ?: sendClick ?: clearFocusListener).let { handler ->
  // The class's constructor that takes the mask of defaulted fields (128: the handler), as its
  // seven-argument form does; a seven-argument call here would resolve to this function again.
  ButtonOptions(
    label ?: text ?: labelOverride ?: customIcon ?: tempString ?: rightIconId,
    isCollapsible,
    isSelected || showTitle || showToolbar || showDivider || showFilter || hideButtons ||
        hideButtonOnly || nextVisible || isEnabled || isOutlined || isBottomSafeArea || success ||
        initButton || showPrevious || trackBackButtonClick || showLeftAction,
    isDismissible || showBack || showBackButton || showCancel || isExpanded || isFullHeight ||
        isVisible || isSearchVisible || isShowingButtonType || showProgress || initLoadingSpinner ||
        showNext || trackCloseButtonClick || isSearchActive,
    isEnabledOption || showClose || showCloseButton || isSecondary || showAlertBar || initAction ||
        showDone,
    subtitle ?: title ?: subTitle ?: overrideMessage ?: secondaryText ?: accessibilityLabel,
    handler,
    if (handler == null) 128 else 0,
  )
}
