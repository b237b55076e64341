/*
 * Singleton holder of seller icons. Each ThemedDrawableProvider pairs a theme attribute with a
 * drawable resource and is read in the way of a Kotlin property delegate: the getters pass this
 * object and a KProperty taken from sellerIconProperties, then cast the result to DrawableSource.
 */
package seller.icons;

import app.context.DrawableSource;
import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class SellerIcons {

    /**
     * Property metadata in a fixed order; the getters pick entries by position, so reordering or
     * inserting entries shifts the metadata each getter passes.
     */
    public static final KProperty<Object>[] sellerIconProperties = new KProperty[]{ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconDisabledSpam", "getSellerMessageCenterIconDisabledSpam()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconLongPathSpark", "getSellerMessageCenterIconLongPathSpark()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconSmallTag", "getSellerMessageCenterIconSmallTag()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconSpam", "getSellerMessageCenterIconSpam()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconTemplate", "getSellerMessageCenterIconTemplate()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconUser", "getSellerMessageCenterIconUser()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0),
            ScheduledExecutorProvider.createProperty(SellerIcons.class, "sellerMessageCenterIconSearch", "getSellerMessageCenterIconSearch()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
    /**
     * Static fields initialize in textual order: the metadata array first, then INSTANCE, then the
     * providers in the static block, so the providers are still null while the constructor runs.
     */
    public static final SellerIcons INSTANCE = new SellerIcons();
    public static final ThemedDrawableProvider iconTemplate;
    public static final ThemedDrawableProvider iconSmallTag;
    public static final ThemedDrawableProvider iconLongPathSpark;
    public static final ThemedDrawableProvider iconAddSpam;

    static {
        // Each provider takes the theme attribute first and the drawable resource second; the
        // order of these four assignments does not matter, since none reads another.
        iconAddSpam = new ThemedDrawableProvider(R.attr.sellerIconsIconAddSpam, R.drawable.seller_icons_icon_add_spam);
        iconSmallTag = new ThemedDrawableProvider(R.attr.sellerIconsIconSmallTag, R.drawable.seller_icons_icon_small_tag);
        iconLongPathSpark = new ThemedDrawableProvider(R.attr.sellerIconsIconLongPathSpark, R.drawable.seller_icons_icon_long_path_spark);
        iconTemplate = new ThemedDrawableProvider(R.attr.sellerIconsIconTemplate, R.drawable.seller_icons_icon_template);
    }

    /**
     * The spam icon of the message menu; index 3 is the sellerMessageCenterIconSpam entry.
     */
    public final DrawableSource getAddSpam() {
        // The provider gets this singleton as the receiver and the property metadata as the second
        // argument.
        return (DrawableSource) iconAddSpam.getValue(this, sellerIconProperties[3]);
    }

    /**
     * The tag icon of the message menu and list rows; index 2 is the
     * sellerMessageCenterIconSmallTag entry.
     */
    public final DrawableSource getSmallTag() {
        // Same delegate read as getAddSpam, but through iconSmallTag and the entry at index 2.
        return (DrawableSource) iconSmallTag.getValue(this, sellerIconProperties[2]);
    }
}
