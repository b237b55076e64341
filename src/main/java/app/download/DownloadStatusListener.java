package app.download;

import app.download.BaseDownloadListener;

/**
 * Listener for download status changes.
 */
public interface DownloadStatusListener
  extends BaseDownloadListener {}
