package accessibility2;

import app.styledtext.StringsHelper;

public final class AccessibilityStrings {

    public static final String string2131954314 = StringsHelper.getString(2131954314);

    public static final String string2131954392 = StringsHelper.getString(2131954392);

    public static final String string2131954381 = StringsHelper.getString(2131954381);

    public static final String string2131954352 = StringsHelper.getString(2131954352);

    public static final String string2131954353 = StringsHelper.getString(2131954353);

    public static final String string2131954399 = StringsHelper.getString(2131954399);

    public static final String string2131954410 = StringsHelper.getString(2131954410);

    public static final String string2131954396 = StringsHelper.getString(2131954396);

    // The placeholder keys by the names the message screens read them (CreateMessageBaseViewModel).

    public static final String labelCloseButton = string2131954314;

    public static final String labelOpenButton = string2131954392;

    public static final String labelNextButton = string2131954381;

    public static final String labelBackButton = string2131954352;

    public static final String labelSkipButton = string2131954353;

    public static final String labelDoneButton = string2131954399;

    public static final String labelSearchButton = string2131954410;

    public static final String labelMenuButton = string2131954396;
}
