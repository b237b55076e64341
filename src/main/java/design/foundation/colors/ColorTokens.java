/*
 * Builds the app's colour tokens once, at class load, as ThemedColorDelegate objects that each
 * pair a theme attribute with a fallback colour resource. Base tokens take both resources
 * directly. Derived tokens go through ThemeColors.createThemedColor, which keeps the new attribute
 * but borrows the default resource of an existing token, so changing a base fallback also moves
 * every token built on it. Reading a token calls getValue with INSTANCE and an entry of
 * PROPERTIES, and each read returns a new ThemedColorImpl. Static fields must be set in source
 * order, because later initialisers read earlier fields through getters that dereference them.
 */
package design.foundation.colors;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import design.foundation.utils.color.ThemedColor;

import kotlin.reflect.KProperty;

public final class ColorTokens {
    /**
     * Holds one KProperty per token, 52 in all, each made by
     * ScheduledExecutorProvider.createProperty from this class, the token name and its getter
     * signature. The code reaches them only by index: 0 is Primary, 2 OnPrimary, 7 Background, 8
     * OnBackground, 9 Surface, 10 OnSurface, 13 Brand, 14 OnBrand, 17 SurfaceBrand, 21
     * TextDefault, 24 TextOnBackgroundBody, 38 Divider, 39 NavigationTopFill, 41
     * NavigationTopOnFill and 46 NavigationTopFieldOnFill. ThemedColorDelegate.getValue does not
     * read the property, so the index labels a read without changing the colour it yields.
     */
    public static final KProperty<Object>[] PROPERTIES = new KProperty[]{
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Primary", "getPrimary()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "PrimaryVariant", "getPrimaryVariant()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnPrimary", "getOnPrimary()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Accent", "getAccent()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Secondary", "getSecondary()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "SecondaryVariant", "getSecondaryVariant()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnSecondary", "getOnSecondary()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Background", "getBackground()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnBackground", "getOnBackground()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Surface", "getSurface()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnSurface", "getOnSurface()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Error", "getError()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnError", "getOnError()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Brand", "getBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnBrand", "getOnBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "FillBrand", "getFillBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnFillBrand", "getOnFillBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "SurfaceBrand", "getSurfaceBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnSurfaceBrand", "getOnSurfaceBrand()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Success", "getSuccess()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "OnSuccess", "getOnSuccess()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextDefault", "getTextDefault()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackground", "getTextOnBackground()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundTitle", "getTextOnBackgroundTitle()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundBody", "getTextOnBackgroundBody()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundSubtle", "getTextOnBackgroundSubtle()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundDisabled", "getTextOnBackgroundDisabled()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextLink", "getTextLink()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextHint", "getTextHint()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundRed", "getTextOnBackgroundRed()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundGreen", "getTextOnBackgroundGreen()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "TextOnBackgroundInverse", "getTextOnBackgroundInverse()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimBlack40", "getScrimBlack40()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimBlack60", "getScrimBlack60()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimBlack80", "getScrimBlack80()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimWhite40", "getScrimWhite40()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimWhite60", "getScrimWhite60()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "ScrimWhite80", "getScrimWhite80()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "Divider", "getDivider()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFill", "getNavigationTopFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "StatusBar", "getStatusBar()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopOnFill", "getNavigationTopOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopTextOnFill", "getNavigationTopTextOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopIconOnFill", "getNavigationTopIconOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldFill", "getNavigationTopFieldFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldBorder", "getNavigationTopFieldBorder()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldOnFill", "getNavigationTopFieldOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldTextOnFill", "getNavigationTopFieldTextOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldTextOnFillSubtle", "getNavigationTopFieldTextOnFillSubtle()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopFieldIconOnFill", "getNavigationTopFieldIconOnFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationTopSeparatorFill", "getNavigationTopSeparatorFill()Ldesign/foundation/utils/color/ThemedColor;", 0),
            ScheduledExecutorProvider.createProperty(ColorTokens.class, "NavigationBottomFill", "getNavigationBottomFill()Ldesign/foundation/utils/color/ThemedColor;", 0)};
    /**
     * Single receiver passed as thisRef to every getValue call and used for the getter calls
     * during static initialisation. Its textual position puts it before the static block, so it is
     * already set when the block uses it.
     */
    public static final ColorTokens INSTANCE = new ColorTokens();
    /**
     * Initialised inline rather than in the static block, so the field is already assigned when
     * the block calls INSTANCE.getPrimary() to derive Brand.
     */
    public static final ThemedColorDelegate primary = new ThemedColorDelegate(R.attr.colorTokensPrimary, R.color.color_tokens_primary);
    /**
     * Public delegates that are assigned in the static block below. Each final field there must be
     * assigned exactly once before the block ends.
     */
    public static final ThemedColorDelegate background;
    public static final ThemedColorDelegate onSurface;
    public static final ThemedColorDelegate textDefault;
    public static final ThemedColorDelegate tertiary;
    /**
     * Ready ThemedColor values, taken once during class initialisation. The delegates above
     * instead build a new value on every read.
     */
    public static final ThemedColor defaultOnSurface;
    public static final ThemedColor secondaryOnSurface;
    public static final ThemedColor onPrimary;
    public static final ThemedColorDelegate divider;
    public static final ThemedColorDelegate navigationTopFill;
    public static final ThemedColorDelegate statusBar;
    public static final ThemedColorDelegate navigationTopTextOnFill;
    public static final ThemedColorDelegate navigationTopIconOnFill;
    public static final ThemedColorDelegate navigationTopSeparatorFill;
    public static final ThemedColorDelegate navigationBottomFill;

    static {
        // local delegates are only needed to derive other tokens
        ThemedColorDelegate onPrimaryDelegate = new ThemedColorDelegate(R.attr.colorTokensOnPrimary, R.color.color_tokens_on_primary_delegate);
        // Uses the same fallback resource as onPrimaryDelegate and surfaceDelegate, so these three
        // tokens share one fallback colour and differ only in their theme attribute.
        background = new ThemedColorDelegate(16842801, R.color.color_tokens_on_primary_delegate);
        // Kept local because its only read feeds a derived token.
        ThemedColorDelegate onBackgroundDelegate = new ThemedColorDelegate(R.attr.colorTokensOnBackground, R.color.color_tokens_on_background_delegate);
        ThemedColorDelegate surfaceDelegate = new ThemedColorDelegate(R.attr.colorTokensSurface, R.color.color_tokens_on_primary_delegate);
        // Shares its fallback resource with onBackgroundDelegate.
        onSurface = new ThemedColorDelegate(R.attr.colorTokensOnSurface, R.color.color_tokens_on_background_delegate);
        // Derived from Primary: keeps the Brand attribute but takes the default resource that
        // getDefaultRes reports for Primary's value.
        ThemedColorDelegate brandDelegate = ThemeColors.createThemedColor(R.attr.colorTokensBrand, INSTANCE.getPrimary());
        // The same kind of derivation, here from OnPrimary, which is read through its local
        // delegate with PROPERTIES[2].
        ThemedColorDelegate onBrandDelegate = ThemeColors.createThemedColor(R.attr.colorTokensOnBrand, (ThemedColor) onPrimaryDelegate.getValue(INSTANCE, PROPERTIES[2]));
        ThemeColors.createThemedColor(2130971952, (ThemedColor) background.getValue(INSTANCE, PROPERTIES[7]));
        ThemeColors.createThemedColor(2130971973, (ThemedColor) onBackgroundDelegate.getValue(INSTANCE, PROPERTIES[8]));
        // SurfaceBrand is derived from Surface, and NavigationBottomFill is later derived from
        // SurfaceBrand in turn.
        ThemedColorDelegate surfaceBrandDelegate = ThemeColors.createThemedColor(R.attr.colorTokensSurfaceBrand, (ThemedColor) surfaceDelegate.getValue(INSTANCE, PROPERTIES[9]));
        ThemeColors.createThemedColor(2130971974, INSTANCE.getOnSurface());
        textDefault = new ThemedColorDelegate(R.attr.colorTokensTextDefault, R.color.color_tokens_text_default);
        new ThemedColorDelegate(2130970634, R.color.color_tokens_themed_color_delegate_2);
        // Local, and read once to seed NavigationTopFieldOnFill.
        ThemedColorDelegate textOnBackgroundBodyDelegate = new ThemedColorDelegate(R.attr.colorTokensTextOnBackgroundBody, R.color.color_tokens_text_on_background_body_delegate);
        new ThemedColorDelegate(16842907, R.color.color_tokens_themed_color_delegate);
        // A base token with its own attribute and colour resource, so it is not tied to any other
        // token's fallback.
        tertiary = new ThemedColorDelegate(R.attr.colorTokensTertiary, R.color.color_tokens_tertiary);
        // Each getOnSurface call builds a new ThemedColorImpl. As a result, defaultOnSurface and
        // secondaryOnSurface are distinct objects that hold the same resource ids.
        defaultOnSurface = INSTANCE.getOnSurface();
        secondaryOnSurface = INSTANCE.getOnSurface();
        // The only public handle on the OnPrimary token, since the delegate behind it stays local.
        onPrimary = (ThemedColor) onPrimaryDelegate.getValue(INSTANCE, PROPERTIES[2]);
        divider = new ThemedColorDelegate(R.attr.colorTokensDivider, R.color.color_tokens_divider);
        // Example of a chain: NavigationTopFill borrows Brand's default resource, and Brand
        // borrowed Primary's. This token, statusBar and navigationTopSeparatorFill therefore all
        // fall back to whatever getDefaultRes gives for Primary's value, which was built from
        // R.color.color_tokens_primary.
        navigationTopFill = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopFill, (ThemedColor) brandDelegate.getValue(INSTANCE, PROPERTIES[13]));
        // Must follow the assignment of navigationTopFill, because getNavigationTopFill
        // dereferences that field and would throw a NullPointerException while it is still null.
        statusBar = ThemeColors.createThemedColor(16843857, INSTANCE.getNavigationTopFill());
        // Local intermediate derived from OnBrand. The two tokens below both borrow its fallback,
        // so they share one.
        ThemedColorDelegate navigationTopOnFillDelegate = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopOnFill, (ThemedColor) onBrandDelegate.getValue(INSTANCE, PROPERTIES[14]));
        navigationTopTextOnFill = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopTextOnFill, (ThemedColor) navigationTopOnFillDelegate.getValue(INSTANCE, PROPERTIES[41]));
        navigationTopIconOnFill = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopIconOnFill, (ThemedColor) navigationTopOnFillDelegate.getValue(INSTANCE, PROPERTIES[41]));
        // Seeded from TextOnBackgroundBody through the local delegate, using PROPERTIES[24].
        ThemedColorDelegate navigationTopFieldOnFillDelegate = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopFieldOnFill, (ThemedColor) textOnBackgroundBodyDelegate.getValue(INSTANCE, PROPERTIES[24]));
        ThemeColors.createThemedColor(2130971965, (ThemedColor) navigationTopFieldOnFillDelegate.getValue(INSTANCE, PROPERTIES[46]));
        ThemeColors.createThemedColor(2130971963, (ThemedColor) navigationTopFieldOnFillDelegate.getValue(INSTANCE, PROPERTIES[46]));
        // Shares its fallback with statusBar, since both are taken from navigationTopFill.
        navigationTopSeparatorFill = ThemeColors.createThemedColor(R.attr.colorTokensNavigationTopSeparatorFill, INSTANCE.getNavigationTopFill());
        // Derived from SurfaceBrand, which was derived from Surface, so the bottom bar inherits
        // Surface's fallback through two steps.
        navigationBottomFill = ThemeColors.createThemedColor(R.attr.colorTokensNavigationBottomFill, (ThemedColor) surfaceBrandDelegate.getValue(INSTANCE, PROPERTIES[17]));
    }

    /**
     * The default text token as a ThemedColor value, for callers that resolve it through
     * ThemeColors.resolveColor. Declared after the static block, which sets textDefault.
     */
    public static final ThemedColor textDefault2 = INSTANCE.getTextDefault();

    /** The divider token as a ThemedColor value, likewise. */
    public static final ThemedColor divider2 = INSTANCE.getDivider();

    /** The background token as a ThemedColor value, likewise. */
    public static final ThemedColor background2 = (ThemedColor) background.getValue(INSTANCE, PROPERTIES[7]);

    /** The on-surface token as a ThemedColor value, likewise. */
    public static final ThemedColor onSurface2 = INSTANCE.getOnSurface();

    /** The primary token as a ThemedColor value, likewise. */
    public static final ThemedColor primary2 = INSTANCE.getPrimary();

    /**
     * Each getter reads its static delegate and returns a fresh ThemedColorImpl. If it is called
     * before the static block has assigned that delegate, it throws a NullPointerException.
     */
    public final ThemedColor getDivider() {
        return (ThemedColor) ColorTokens.divider.getValue(this, PROPERTIES[38]);
    }

    /**
     * Read by statusBar and navigationTopSeparatorFill during class initialisation, both after
     * navigationTopFill is assigned.
     */
    public final ThemedColor getNavigationTopFill() {
        return (ThemedColor) ColorTokens.navigationTopFill.getValue(this, PROPERTIES[39]);
    }

    /**
     * Read four times during class initialisation, and the first of these reads comes after
     * onSurface is assigned.
     */
    public final ThemedColor getOnSurface() {
        return (ThemedColor) ColorTokens.onSurface.getValue(this, PROPERTIES[10]);
    }

    /**
     * Read during class initialisation by brandDelegate and primary2. This works because primary
     * has an inline initialiser that runs before the static block.
     */
    public final ThemedColor getPrimary() {
        return (ThemedColor) ColorTokens.primary.getValue(this, PROPERTIES[0]);
    }

    /**
     * Read once during class initialisation by textDefault2, whose declaration after the static
     * block guarantees that textDefault is set.
     */
    public final ThemedColor getTextDefault() {
        return (ThemedColor) ColorTokens.textDefault.getValue(this, PROPERTIES[21]);
    }
}
