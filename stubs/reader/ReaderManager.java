package reader;

/**
 * Stand-in for the Talbemex scanner SDK's reader engine, which can't be had. It opens no reader:
 * it only holds the engine lock and the certificate holder whose lock guards the readers'
 * certificate, as license.LicenseConfig uses them.
 */
public final class ReaderManager {

    /** The app-wide engine, created on first use. */
    public static ReaderManager instance;

    /** Held while the engine changes its readers. */
    public final Object lock = new Object();

    /** The readers' certificate state. */
    public final CertificateHolder certificates = new CertificateHolder();

    /** Guards the readers' certificate. */
    public static final class CertificateHolder {
        public final Object lock = new Object();
    }
}
