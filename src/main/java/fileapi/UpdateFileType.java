package fileapi;

/**
 * Where an update file is kept: the app's files or cache directory, in its documents or images
 * folder. CacheDirectoryNames and FileProviderApiImpl pick the directory and folder by its order.
 */
public enum UpdateFileType {
    FILES_DOCUMENT,
    FILES_IMAGE,
    CACHE_DOCUMENT,
    CACHE_IMAGE
}
