/*
 * Models a section entry as a title, a TagStyle and a DrawableSource. The five final subclasses
 * add nothing but their type, so code that handles a section tells the kinds apart by instanceof
 * or by class.
 */
package app.seller.analytics;

import app.context.DrawableSource;
import app.seller.util.TagStyle;

public abstract class SectionItem {
    public final String title;
    public final TagStyle model;
    public final DrawableSource handler;

    public static final class SectionAlpha extends SectionItem {
        public SectionAlpha(String title, TagStyle model, DrawableSource handler) {
            super(title, model, handler);
        }
    }

    public static final class SectionBeta extends SectionItem {
        public SectionBeta(String title, TagStyle model, DrawableSource handler) {
            super(title, model, handler);
        }
    }

    public static final class SectionDelta extends SectionItem {
        public SectionDelta(String title, TagStyle model, DrawableSource handler) {
            super(title, model, handler);
        }
    }

    public static final class SectionEpsilon extends SectionItem {
        public SectionEpsilon(String title, TagStyle model, DrawableSource handler) {
            super(title, model, handler);
        }
    }

    public static final class SectionGamma extends SectionItem {
        public SectionGamma(String title, TagStyle model, DrawableSource handler) {
            super(title, model, handler);
        }
    }

    /**
     * Every subclass passes its three arguments straight through, so all kinds share these fields,
     * and none of the arguments is checked for null.
     */
    public SectionItem(String str, TagStyle tagStyle, DrawableSource drawableSource) {
        this.title = str;
        this.model = tagStyle;
        this.handler = drawableSource;
    }
}
