package app.resources2;

import app.context.ThemedDrawableProvider;

import executors.ScheduledExecutorProvider;

import kotlin.reflect.KProperty;

public final class DrawableRefs {
    /**
     * Property metadata for the themed drawable declared below.
     */
    public static final KProperty<Object>[] properties = new KProperty[]{ScheduledExecutorProvider.createProperty(DrawableRefs.class, "tallaDexIconLongPathNotFound", "getTallaDexIconLongPathNotFound()Ldesign/foundation/utils/drawable/ThemedDrawable;", 0)};
    public static final DrawableRefs INSTANCE = new DrawableRefs();
    public static final ThemedDrawableProvider tallaDexIconLongPathNotFound = new ThemedDrawableProvider(2130971231, 2131232075);
}
