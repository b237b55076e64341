package seller.tempo.card;

import com.miroro.android.seller.R;

/**
 * Spacing attributes of an adjustable card view.
 */
public final class AdjustableCardViewAttributes {
    /**
     * All four fields hold resource ids, not pixel sizes; they have to be resolved against a
     * Context before use.
     */
    public final int marginSizeRes;
    public final int headingToSubheadingSizeRes;
    public final int subheadingToCtaSizeRes;
    public final int eyeBrowToHeadingSizeRes;

    /**
     * Constructs a new instance of AdjustableCardViewAttributes with the specified size resources.
     *
     * @param marginSizeRes The resource for the margin size.
     * @param headingToSubheadingSizeRes The resource for the spacing between heading and subheading.
     * @param subheadingToCtaSizeRes The resource for the spacing between subheading and CTA.
     * @param eyeBrowToHeadingSizeRes The resource for the spacing between eyebrow and heading.
     */
    public AdjustableCardViewAttributes(int marginSizeRes, int headingToSubheadingSizeRes, int subheadingToCtaSizeRes, int eyeBrowToHeadingSizeRes) {
        this.marginSizeRes = marginSizeRes;
        this.headingToSubheadingSizeRes = headingToSubheadingSizeRes;
        this.subheadingToCtaSizeRes = subheadingToCtaSizeRes;
        this.eyeBrowToHeadingSizeRes = eyeBrowToHeadingSizeRes;
    }

    /**
     * Creates the attributes with the default resources; the argument is ignored.
     */
    public AdjustableCardViewAttributes(int ignored) {
        // The margin uses one resource and the other three spacings share a second one, so
        // changing the shared id moves all three gaps together.
        this(R.attr.textInputHelperDimensionPixelSize2, R.attr.largeListProductTileViewSize, R.attr.largeListProductTileViewSize, R.attr.largeListProductTileViewSize);
    }

    /**
     * Creates the attributes with the default resources.
     */
    public AdjustableCardViewAttributes() {
        // Delegates through the ignored-argument constructor, so both no-data constructors always
        // produce equal instances.
        this(0);
    }

    /**
     * Equality compares all four resource ids; two instances whose ids differ are unequal even if
     * those ids resolve to the same size.
     */
    @Override
    public final boolean equals(Object other) {
        // Check if the objects are the same reference
        if (this == other) {
            return true;
        }

        // Check if the other object is not an instance of AdjustableCardViewAttributes
        if (!(other instanceof AdjustableCardViewAttributes)) {
            return false;
        }

        // Compare each property to determine equality
        AdjustableCardViewAttributes adjustableCardViewAttributes = (AdjustableCardViewAttributes) other;

        if (this.marginSizeRes != adjustableCardViewAttributes.marginSizeRes) {
            return false;
        } else if (this.headingToSubheadingSizeRes != adjustableCardViewAttributes.headingToSubheadingSizeRes) {
            return false;
        } else if (this.subheadingToCtaSizeRes != adjustableCardViewAttributes.subheadingToCtaSizeRes) {
            return false;
        } else if (this.eyeBrowToHeadingSizeRes != adjustableCardViewAttributes.eyeBrowToHeadingSizeRes) {
            return false;
        }

        return true;
    }

    /**
     * This is the usual 31-multiplier combine over the fields in declaration order; reordering the
     * lines changes the hash values but not equality.
     */
    @Override
    public final int hashCode() {
        // Initialize the hash code with the hash code of marginSizeRes
        int result = Integer.hashCode(this.marginSizeRes);

        // Combine with hash codes of other fields
        result = result * 31 + Integer.hashCode(this.headingToSubheadingSizeRes);
        result = result * 31 + Integer.hashCode(this.subheadingToCtaSizeRes);
        result = result * 31 + Integer.hashCode(this.eyeBrowToHeadingSizeRes);

        return result;
    }

    @Override
    public final String toString() {
        return "AdjustableCardViewAttributes(marginSizeRes=" + marginSizeRes
                + ", headingToSubheadingSizeRes=" + headingToSubheadingSizeRes
                + ", subheadingToCtaSizeRes=" + subheadingToCtaSizeRes
                + ", eyeBrowToHeadingSizeRes=" + eyeBrowToHeadingSizeRes
                + ")";
    }
}
