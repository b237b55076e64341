package app.download;

/**
 * What every download status listener is: the platform API that keeps the download states of
 * the app's on-demand modules.
 */
public interface BaseDownloadListener {
}
