/*
 * Holds a themed drawable reference in a singleton, alongside a Kotlin property descriptor array
 * that describes that same reference by name and getter signature.
 */
package app.resources2;

import app.context.ThemedDrawableProvider;

import com.miroro.android.seller.R;
import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class DrawableRefs {
    /**
     * The array has one entry, built for the tallaDexIconLongPathNotFound property of this class.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ScheduledExecutorProvider.createProperty(DrawableRefs.class, "tallaDexIconLongPathNotFound", "getTallaDexIconLongPathNotFound()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
    public static final DrawableRefs INSTANCE = new DrawableRefs();
    /**
     * The provider is built from a theme attribute and a drawable resource, both fixed at class
     * load.
     */
    public static final ThemedDrawableProvider tallaDexIconLongPathNotFound = new ThemedDrawableProvider(R.attr.drawableRefsTallaDexIconLongPathNotFound, R.drawable.drawable_refs_talla_dex_icon_long_path_not_found);
}
