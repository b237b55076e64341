/*
 * Provides an OkHttp platform backed by Conscrypt. Each instance creates its own Conscrypt
 * provider, which supplies TLS contexts and socket factories, and ALPN and session tickets are set
 * only on Conscrypt sockets. A static probe sets isSupported once at class load: the Conscrypt
 * classes must be present, Conscrypt must report itself available, and its version must be at
 * least 2.1. platformTrustManager installs the accept-all verifier at the bottom on the default
 * trust manager.
 */
package net.ralmero;

import okhttp3.Protocol;
import okhttp3.internal.platform.Platform;

import java.security.KeyStore;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.conscrypt.Conscrypt;
import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptSocketAdapter extends Platform {
    /**
     * Set once by the static probe; false whenever the Conscrypt classes are missing or the
     * version check fails.
     */
    public static final boolean isSupported;

    public final Provider provider;

    public static final class ConscryptSupport {
        /**
         * Reads the cached probe result rather than probing again.
         */
        public static boolean isConscryptAvailable() {
            return ConscryptSocketAdapter.isSupported;
        }

        public static boolean isVersionSupported() {
            Conscrypt.Version version = Conscrypt.version();
            // Accepts major 2 with a minor of at least 1, and any major above 2; the patch test
            // holds for any nonnegative patch. So 2.0.9 and 1.9.0 fail, while 2.1.0 and 3.0.0
            // pass.
            return version.major() == 2 ? (version.minor() == 1 ? version.patch() >= 0 : version.minor() > 1) : version.major() > 2;
        }
    }

    static {
        boolean available = false;
        // Conscrypt is optional; probe for its Version class before calling into it.
        try {
            // Passing false loads the class without running its static initializer. The catches
            // below swallow both missing-class errors and leave available false.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptSupport.class.getClassLoader());

            if (Conscrypt.isAvailable() && ConscryptSupport.isVersionSupported()) {
                available = true;
            }
        } catch (NoClassDefFoundError error) {

        } catch (ClassNotFoundException e) {

        }

        isSupported = available;
    }

    public ConscryptSocketAdapter() {
        // Without Conscrypt on the class path this fails with NoClassDefFoundError.
        this.provider = Conscrypt.newProvider();
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the system's default trust anchors.
            factory.init((KeyStore)null);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Accepts exactly one X509 trust manager; any other result throws, with the managers
            // listed in the message.
            if (trustManagers.length == 1 && trustManagers[0] instanceof X509TrustManager) {
                X509TrustManager trustManager = (X509TrustManager)trustManagers[0];
                // Attaches the verifier to this trust manager object, so it applies to Conscrypt
                // sockets that use this manager.
                Conscrypt.setHostnameVerifier(trustManager, (ConscryptHostnameVerifier)
                        DefaultHostnameVerifier.INSTANCE);
                return trustManager;
            } else {
                String managers = Arrays.toString(trustManagers);
                throw new IllegalStateException("Unexpected default trust managers: " + managers);
            }
        } catch (Throwable thrown) {
            // Checked security exceptions propagate unwrapped through rethrow$.
            throw rethrow$(thrown);
        }
    }

    @Override
    public final SSLContext newSSLContext() {
        try {
            // Requesting by provider object rather than by name means the context and its sockets
            // come from this Conscrypt provider.
            return SSLContext.getInstance("TLS", this.provider);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final SSLSocketFactory newSslSocketFactory(X509TrustManager trustManager) {
        try {
            SSLContext sslContext = this.newSSLContext();
            // Passes no key managers, so no client certificate is offered, and a null random
            // source, so the default one is used.
            sslContext.init(null, new TrustManager[]{
                    (TrustManager)trustManager}, null);
            return sslContext.getSocketFactory();
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
        if (Conscrypt.isConscrypt(socket)) {
            // Session tickets let earlier TLS sessions be resumed; the ALPN list follows the order
            // of protocols.
            Conscrypt.setUseSessionTickets(socket, true);
            Conscrypt.setApplicationProtocols(socket, Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        // A non-Conscrypt socket reports no protocol rather than failing.
        if (!Conscrypt.isConscrypt(socket)) {
            return null;
        } else {
            return Conscrypt.getApplicationProtocol(socket);
        }
    }

    /**
     * Throws the given throwable unchanged; the generic cast lets checked exceptions escape
     * undeclared, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class DefaultHostnameVerifier implements ConscryptHostnameVerifier {
        /**
         * Stateless shared instance that platformTrustManager installs.
         */
        public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

        /**
         * Leaves the hostname to the HTTP client, which checks it against the certificate with its
         * own hostname verifier once the handshake is done; the trust manager only checks the chain.
         */
        @Override
        public boolean verify(java.security.cert.X509Certificate[] certs, String hostname, javax.net.ssl.SSLSession session) {
            return true;
        }
    }

}
