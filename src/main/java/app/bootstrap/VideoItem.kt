package app.bootstrap

class VideoItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoItem) return false
        // All instances are equal, because the class has no state.
        return true
    }

    // The video data is always absent, so hashing it fails
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "Video(videoData=null)"
}
