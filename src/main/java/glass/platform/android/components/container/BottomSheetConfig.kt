package glass.platform.android.components.container

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlinx.parcelize.Parcelize
import living.design.bottomsheet.HeightConfig

/**
 * Configuration parameters for a bottom sheet. Based on the fragment type, certain required
 * args are necessary to be included in the extension implementations of the [BottomSheetConfig].
 */
public sealed interface BottomSheetConfig : Parcelable {
  /** A label to identify the application component running inside this bottom sheet. */
  public val fragmentTag: String

  /**
   * The height of the expanded bottom sheet. See comments for [HeightConfig] for more details.
   * Defaults to [HeightConfig.WRAP].
   */
  public val sheetHeight: HeightConfig

  /** Indicates if the bottom sheet should display the close button. */
  public val shouldShowClose: Boolean

  // The following variables are all related to the top toolbar.

  /** Indicates if the bottom sheet should display the toolbar at all. */
  public val shouldShowToolbar: Boolean

  /** Indicates if the top toolbar should apply a margin. */
  public val shouldApplyToolbarMargin: Boolean

  /** Indicates if the content below the toolbar should apply a top margin. */
  public val shouldApplyContentTopMargin: Boolean
    get() = true

  /** Indicates if the title should be set as a heading for accessibility */
  public val isTitleAccessibilityHeading: Boolean

  /** Indicates if the bottom sheet should display the drag handle at all. */
  public val shouldShowHandle: Boolean

  /** Indicates if the drag handle should apply a margin. */
  public val shouldApplyHandleMargin: Boolean

  /**
   * Bottom sheet configuration for Fragments that manage a toolbar, and can show it inside the
   * bottom sheet container.
   */
  public sealed class WithToolbarConfig : BottomSheetConfig {

    /** Indicates if the toolbar should show the up navigation arrow. */
    public open val shouldShowUpNavArrow: Boolean = false

    /**
     * An optional page title displayed in the bottom sheet toolbar. This will be the visual
     * representation of the title.
     */
    public open val pageTitle: String? = null

    /**
     * An optional page title displayed for accessibility in the bottom sheet toolbar. This will be
     * read out aloud to accessibility clients, but will not be displayed visually.
     */
    public open val accessibilityPageTitle: String? = null
  }

  /**
   * Bottom sheet configuration for content given as a layout resource.
   *
   * @property contentLayoutResId The resource ID of the fragment's layout.
   */
  @Parcelize
  public data class AndroidLayoutConfig(
    override val fragmentTag: String,
    public val contentLayoutResId: Int,
    override val pageTitle: String? = null,
    override val accessibilityPageTitle: String? = null,
    override val shouldShowUpNavArrow: Boolean = false,
    override val shouldShowClose: Boolean = true,
    override val sheetHeight: HeightConfig = HeightConfig.WRAP,
    override val shouldShowToolbar: Boolean = true,
    override val shouldApplyToolbarMargin: Boolean = true,
    override val isTitleAccessibilityHeading: Boolean = true,
    override val shouldShowHandle: Boolean = false,
    override val shouldApplyHandleMargin: Boolean = true,
  ) : WithToolbarConfig(), Parcelable

  /**
   * Bottom sheet configuration for Fragments set as a [NavHostFragment].
   *
   * @property navGraphResId The resource ID of the [NavGraph].
   * @property startDestinationArgs optional arguments for the [startDestination], if needed.
   * @property startDestination see [NavGraph.startDestinationId].
   */
  @Parcelize
  public data class NavGraphConfig(
    override val fragmentTag: String,
    public val navGraphResId: Int,
    public val startDestinationArgs: Bundle? = null,
    public val startDestination: Int? = null,
    override val shouldShowClose: Boolean = true,
    override val sheetHeight: HeightConfig = HeightConfig.WRAP,
    override val shouldShowToolbar: Boolean = true,
    override val shouldApplyToolbarMargin: Boolean = true,
    override val isTitleAccessibilityHeading: Boolean = true,
    override val shouldShowHandle: Boolean = false,
    override val shouldApplyHandleMargin: Boolean = true,
    /** Whether the sheet's toolbar follows the nav graph: up and close act on it, titles follow destinations. */
    public val syncToolbarWithNavigation: Boolean = true,
    /** Whether back first pops the graph's back stack, closing the sheet only with nothing to pop. */
    public val delegatePopBackStack: Boolean = true,
    /**
     * Whether the nav host's container (content_fragment) fills the height that the sheet gives
     * it (its maximum) rather than wrapping the destination.
     */
    public val useParentMaxHeightContainer: Boolean = false,
    /**
     * Option the order-detail sheet sets (true) when its nav host's container is attached; kept
     * with the config. Nothing in the sheet host reads it.
     */
    public val attachContainerRetries: Boolean = false,
    /**
     * Option the issue-refund sheet sets (true) for its nav host's nav controller; kept with the
     * config. Nothing in the sheet host reads it.
     */
    public val useCustomNavController: Boolean = false,
  ) : BottomSheetConfig, Parcelable

  /**
   * Bottom sheet configuration for Fragments that set their content through a view binding.
   */
  @Parcelize
  public data class ViewBindingConfig(
    override val fragmentTag: String,
    override val pageTitle: String? = null,
    override val accessibilityPageTitle: String? = null,
    override val shouldShowUpNavArrow: Boolean = false,
    override val shouldShowClose: Boolean = true,
    override val sheetHeight: HeightConfig = HeightConfig.WRAP,
    override val shouldShowToolbar: Boolean = true,
    override val shouldApplyToolbarMargin: Boolean = true,
    override val isTitleAccessibilityHeading: Boolean = true,
    override val shouldShowHandle: Boolean = false,
    override val shouldApplyHandleMargin: Boolean = true,
  ) : WithToolbarConfig(), Parcelable

  /**
   * Bottom sheet configuration for Fragments that should be launched in the sheet without other
   * requirements.
   *
   * @property nestedFragment a nullable Function that returns a
   *   [androidx.fragment.app.Fragment]. It is not written to the parcel.
   */
  public data class SingleFragmentConfig(
    override val fragmentTag: String,
    public var nestedFragment: (() -> Fragment)? = null,
    override val pageTitle: String? = null,
    override val accessibilityPageTitle: String? = null,
    override val shouldShowUpNavArrow: Boolean = false,
    override val shouldShowClose: Boolean = true,
    override val sheetHeight: HeightConfig = HeightConfig.WRAP,
    override val shouldShowToolbar: Boolean = true,
    override val shouldApplyToolbarMargin: Boolean = true,
    override val isTitleAccessibilityHeading: Boolean = true,
    override val shouldShowHandle: Boolean = false,
    override val shouldApplyHandleMargin: Boolean = true,
    /** Whether the system navigation bar is hidden while the sheet shows. */
    public val uiHideNavBar: Boolean = false,
    /** Whether the sheet's window draws behind the status bar, so its dim scrim covers it too. */
    public val statusBarScrim: Boolean = false,
  ) : WithToolbarConfig(), Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so any added field must sit at
     * the same position in both. nestedFragment is not read, so a restored instance always has a
     * null nestedFragment and the caller must set it again. A null tag throws
     * IllegalArgumentException, and a null sheetHeight throws NullPointerException.
     */
    private constructor(parcel: Parcel) : this(
      fragmentTag = requireNotNull(parcel.readString()),
      pageTitle = parcel.readString(),
      accessibilityPageTitle = parcel.readString(),
      shouldShowUpNavArrow = parcel.readInt() != 0,
      shouldShowClose = parcel.readInt() != 0,
      sheetHeight = parcel.readParcelable<HeightConfig>(SingleFragmentConfig::class.java.classLoader)!!,
      shouldShowToolbar = parcel.readInt() != 0,
      shouldApplyToolbarMargin = parcel.readInt() != 0,
      isTitleAccessibilityHeading = parcel.readInt() != 0,
      shouldShowHandle = parcel.readInt() != 0,
      shouldApplyHandleMargin = parcel.readInt() != 0,
      uiHideNavBar = parcel.readInt() != 0,
      statusBarScrim = parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(fragmentTag)
      parcel.writeString(pageTitle)
      parcel.writeString(accessibilityPageTitle)
      // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
      parcel.writeInt(if (shouldShowUpNavArrow) 1 else 0)
      parcel.writeInt(if (shouldShowClose) 1 else 0)
      // Written as a nested Parcelable; the reader passes this class's class loader so that
      // HeightConfig can be resolved when unparcelling.
      parcel.writeParcelable(sheetHeight, flags)
      parcel.writeInt(if (shouldShowToolbar) 1 else 0)
      parcel.writeInt(if (shouldApplyToolbarMargin) 1 else 0)
      parcel.writeInt(if (isTitleAccessibilityHeading) 1 else 0)
      parcel.writeInt(if (shouldShowHandle) 1 else 0)
      parcel.writeInt(if (shouldApplyHandleMargin) 1 else 0)
      parcel.writeInt(if (uiHideNavBar) 1 else 0)
      parcel.writeInt(if (statusBarScrim) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR because Android's Parcelable machinery looks up a static
     * field with that name to rebuild instances.
     */
    public companion object CREATOR : Parcelable.Creator<SingleFragmentConfig> {
      override fun createFromParcel(parcel: Parcel): SingleFragmentConfig {
        return SingleFragmentConfig(parcel)
      }

      /**
       * Returns an array of the requested size with every slot null; the caller fills it in.
       */
      override fun newArray(size: Int): Array<SingleFragmentConfig?> {
        return arrayOfNulls(size)
      }
    }
  }
}
