package config

/**
 * The image loading settings an app registers with ApiRegistry. When [isDefaultOptionsEnabled]
 * is on, image requests ask for the image loader's supported formats by default; with no config
 * registered requests are left as built.
 */
interface ImageLoadingConfig {
    fun isDefaultOptionsEnabled(): Boolean
}
