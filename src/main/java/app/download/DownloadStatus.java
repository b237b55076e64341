/*
 * Models download and installation states as nested final subclasses of one abstract base, each
 * carrying a name string. Every state except DownloadingStatus has a shared constant instance.
 * Callers can tell states apart by subclass or by name.
 */
package app.download;

/**
 * Status of a download and its installation.
 */
public abstract class DownloadStatus {

  /**
   * Label given at construction; the shared constants use strings such as "pending" or
   * "requiresUserConfirmation".
   */
  public final String name;

  public DownloadStatus(String name) {
    this.name = name;
  }

  /**
   * Download in queue.
   */
  public static final class PendingStatus extends DownloadStatus {
    /**
     * The constructor is public, so other PendingStatus objects can exist. An identity check
     * against this constant matches only objects that reuse it, while a class check matches them
     * all; the same holds for every state's constant.
     */
    public static final PendingStatus PENDING = new PendingStatus("pending");

    public PendingStatus(String name) {
      super(name);
    }
  }

  /**
   * Download in progress.
   */
  public static final class DownloadingStatus extends DownloadStatus {
    /**
     * This state has no shared constant, so each instance carries whatever name its creator
     * passes.
     */
    public DownloadingStatus(String name) {
      super(name);
    }
  }

  /**
   * Download being cancelled.
   */
  public static final class CancellingStatus extends DownloadStatus {
    public static final CancellingStatus CANCELLING = new CancellingStatus("cancelling");

    public CancellingStatus(String name) {
      super(name);
    }
  }

  /**
   * Download canceled.
   */
  public static final class CancelledStatus extends DownloadStatus {
    public static final CancelledStatus CANCELLED = new CancelledStatus("cancelled");

    public CancelledStatus(String name) {
      super(name);
    }
  }

  /**
   * Download complete.
   */
  public static final class DownloadedStatus extends DownloadStatus {
    public static final DownloadedStatus DOWNLOADED = new DownloadedStatus("downloaded");

    public DownloadedStatus(String name) {
      super(name);
    }
  }

  /**
   * Installation in progress.
   */
  public static final class InstallingStatus extends DownloadStatus {
    public static final InstallingStatus INSTALLING = new InstallingStatus("installing");

    public InstallingStatus(String name) {
      super(name);
    }
  }

  /**
   * Download installed.
   */
  public static final class InstalledStatus extends DownloadStatus {
    public static final InstalledStatus INSTALLED = new InstalledStatus("installed");

    public InstalledStatus(String name) {
      super(name);
    }
  }

  /**
   * Download requires confirmation.
   */
  public static final class RequiresUserConfirmationStatus extends DownloadStatus {
    /**
     * Its name is written in camel case, unlike the lower-case names of the other constants.
     */
    public static final RequiresUserConfirmationStatus REQUIRES_USER_CONFIRMATION =
      new RequiresUserConfirmationStatus("requiresUserConfirmation");

    public RequiresUserConfirmationStatus(String name) {
      super(name);
    }
  }

  /**
   * Download failed.
   */
  public static final class FailedStatus extends DownloadStatus {
    public static final FailedStatus FAILED = new FailedStatus("failed");

    public FailedStatus(String name) {
      super(name);
    }
  }

  /**
   * Unknown download status.
   */
  public static final class UnknownStatus extends DownloadStatus {
    public static final UnknownStatus UNKNOWN = new UnknownStatus("unknown");

    public UnknownStatus(String name) {
      super(name);
    }
  }

}
