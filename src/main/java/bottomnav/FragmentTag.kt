/*
 * Encodes the identity of a navigation fragment as its FragmentManager tag string and parses it
 * back. toString joins six pipe-separated segments: the fixed navigation prefix, class name,
 * custom tag, detachable marker, uuid and version. FragmentTagParser reverses this, returning a
 * tag with valid set to false for strings that lack the prefix. Executors match fragments by
 * comparing parsed tags, so equality covers all five constructor fields.
 */
package bottomnav

import androidx.fragment.app.Fragment
import logging.LogTagged
import java.util.UUID

class FragmentTag(
    val fragmentClassName: String?,
    val customTag: String?,
    val detachableFlag: Boolean?,
    val uuid: String?,
    val version: Version?
) {
    /**
     * Not part of equals or hashCode, so two invalid tags with all-null fields compare equal.
     */
    var valid: Boolean = true
    /**
     * A null detachableFlag counts as not detachable.
     */
    val detachable = detachableFlag == true

    /**
     * Each call makes a new random uuid, so two tags built for the same fragment are never equal.
     */
    constructor(fragment: Fragment, makesItDetachable: Boolean, version: Version?) :
            this(
                fragment.javaClass.name,
                (fragment as? LogTagged)?.TAG,
                makesItDetachable,
                UUID.randomUUID().toString(),
                version
            )

    object FragmentTagParser {
        fun parse(tagToParse: String?): FragmentTag {
            // A null tag or one without the prefix anywhere in it is untracked.
            if (tagToParse == null || tagToParse.contains("glass.platform.navigation").not()) {
                val productCarouselAdapter = FragmentTag(null, null, null, null, null)
                productCarouselAdapter.valid = false
                return productCarouselAdapter
            }
            // We know we have a uniqueWindowTag
            val segments = tagToParse.split(
                "|"
            )
            val fragmentId = segments[0]
            val fragClassName = segments[1]
            val customTag = segments[2]
            val detachable = segments[3]
            val uuid = segments[4]
            val version = segments[5]

            // The prefix must be the first segment, not just appear somewhere in the string.
            if (fragmentId != "glass.platform.navigation") {
                val productCarouselAdapter = FragmentTag(null, null, null, null, null)
                productCarouselAdapter.valid = false
                return productCarouselAdapter
            }

            val customTagNullIfEmpty = when (customTag.isEmpty()) {
                true -> null
                false -> customTag
            }

            // The parsed flag is always true or false, never null.
            val detachableFlag = "DETACHABLE" == detachable

            val versionInfo = if (version.contains(".")) {
                val parts = version.split(".")
                Version(parts[0].toInt(), parts[1].toInt(), parts[2].toInt(), parts[3].toInt())
            } else {
                null
            }
            return FragmentTag(fragClassName, customTagNullIfEmpty, detachableFlag, uuid, versionInfo)
        }
    }

    /**
     * Note that this is NOT automatically updated by adding a new field, you have to edit the sep
     * and the parser
     */
    override fun toString(): String {
        val sep = "|"
        val customTagNullIfEmpty = customTag ?: ""
        val detachableNullIfEmpty = if (detachableFlag == true) "DETACHABLE" else ""
        val version = version ?: ""
        // A null customTag becomes an empty segment, and parse turns it back into null.
        return "glass.platform.navigation$sep$fragmentClassName$sep$customTagNullIfEmpty$sep$detachableNullIfEmpty$sep$uuid$sep$version"
    }

    override fun hashCode(): Int {
        var result = fragmentClassName?.hashCode() ?: 0
        result = 31 * result + (customTag?.hashCode() ?: 0)
        result = 31 * result + (detachableFlag?.hashCode() ?: 0)
        result = 31 * result + (uuid?.hashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FragmentTag) return false

        if (fragmentClassName != other.fragmentClassName) return false
        if (customTag != other.customTag) return false
        if (detachableFlag != other.detachableFlag) return false
        if (uuid != other.uuid) return false
        if (version != other.version) return false

        return true
    }

    data class Version(val major: Int, val minor: Int, val patch: Int, val build: Int) {
        /**
         * Gives the dotted form that parse splits back into four integers.
         */
        override fun toString(): String = "$major.$minor.$patch.$build"
    }
}
