package app.download;

import modules.BaseDownloadListener;

/**
 * Listener for download status changes.
 */
public interface DownloadStatusListener
  extends BaseDownloadListener {}
