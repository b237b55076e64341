/*
 * Exposes a fixed set of accessibility strings as static constants, each fetched through
 * StringsHelper.getString from a string resource. All sixteen fields are set once, when the class
 * is first initialized, and are never read again from resources. The eight label fields hold the
 * same String references as the numbered fields above them.
 */
package accessibility2;

import app.styledtext.StringsHelper;
import com.miroro.android.seller.R;

public final class AccessibilityStrings {

    /**
     * If StringsHelper.getString throws here, class initialization fails and every later access to
     * this class fails with it.
     */
    public static final String string2131954314 = StringsHelper.getString(R.string.accessibility_strings_text);

    public static final String string2131954392 = StringsHelper.getString(R.string.accessibility_strings_text_5);

    public static final String string2131954381 = StringsHelper.getString(R.string.accessibility_strings_text_4);

    public static final String string2131954352 = StringsHelper.getString(R.string.accessibility_strings_text_2);

    public static final String string2131954353 = StringsHelper.getString(R.string.accessibility_strings_text_3);

    public static final String string2131954399 = StringsHelper.getString(R.string.accessibility_strings_text_7);

    public static final String string2131954410 = StringsHelper.getString(R.string.accessibility_strings_text_8);

    public static final String string2131954396 = StringsHelper.getString(R.string.accessibility_strings_text_6);

    // The placeholder keys by the names the message screens read them (CreateMessageBaseViewModel).

    public static final String labelCloseButton = string2131954314;

    /**
     * The labels must stay below the fields they copy, because Java rejects reading a static field
     * by simple name before its declaration.
     */
    public static final String labelOpenButton = string2131954392;

    public static final String labelNextButton = string2131954381;

    public static final String labelBackButton = string2131954352;

    public static final String labelSkipButton = string2131954353;

    public static final String labelDoneButton = string2131954399;

    public static final String labelSearchButton = string2131954410;

    public static final String labelMenuButton = string2131954396;
}
