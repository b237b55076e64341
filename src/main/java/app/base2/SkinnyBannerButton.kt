package app.base2

class SkinnyBannerButton {
    // All instances hold no values, so any two are equal
    override fun equals(other: Any?): Boolean {
        return this === other || other is SkinnyBannerButton
    }

    override fun hashCode(): Int {
        // All instances are equal, so every instance shares one hash code.
        return javaClass.hashCode()
    }

    override fun toString(): String {
        // Fixed text; no value is read from the instance.
        return "SkinnyBannerButton(button=null, textColor=0, type=null, position=null)"
    }
}
