/*
 * Adapts OkHttp's platform hooks to Android by delegating TLS work to socket adapters chosen once
 * at construction. The constructor keeps only the adapters that report support, in a fixed
 * priority order. configureTlsExtensions and getSelectedProtocol each hand a socket to the first
 * kept adapter that matches it. Certificate chain cleaning and cleartext checks instead use
 * Android's trust-manager extensions and network security policy.
 */
package net.ralmero;

import okhttp3.Protocol;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.platform.android.Android10SocketAdapter;
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter;
import okhttp3.internal.platform.android.DeferredSocketAdapter;
import okhttp3.internal.platform.android.SocketAdapter;

import android.annotation.SuppressLint;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.security.NetworkSecurityPolicy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

import kotlin.collections.CollectionsKt;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class AndroidSocketAdapter extends Platform {
    /**
     * True only on Android at API level 29 or higher, the same test that decides whether the
     * Android 10 adapter is a candidate.
     */
    public static final boolean isSupported = Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    /**
     * Holds the supported adapters in priority order; the constructor builds it once and the code
     * only reads it afterwards.
     */
    public final ArrayList policies;

    public AndroidSocketAdapter() {
        // Below API 29 the first entry is null and listOfNotNull drops it, so the list starts with
        // the deferred adapters.
        Iterable candidates = (Iterable) CollectionsKt.listOfNotNull(new SocketAdapter[]{(SocketAdapter)(Platform.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new Android10SocketAdapter() : null), new DeferredSocketAdapter(okhttp3.internal.platform.android.AndroidSocketAdapter.Companion.getPlayProviderFactory()), new DeferredSocketAdapter(okhttp3.internal.platform.android.ConscryptSocketAdapter.Companion.getFactory()), new DeferredSocketAdapter(BouncyCastleSocketAdapter.Companion.getFactory())});
        ArrayList supported = new ArrayList();
        Iterator iterator = candidates.iterator();

        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            // Filtering keeps the list order, which is the order in which both lookups below try
            // the adapters.
            if (((SocketAdapter)candidate).isSupported()) {
                supported.add(candidate);
            }
        }

        this.policies = supported;
    }

    @Override
    public final CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        CertificateChainCleaner cleaner = null;
        X509TrustManagerExtensions extensions = null;
        try {
            extensions = new X509TrustManagerExtensions(trustManager);
        } catch (IllegalArgumentException e) {
            // Trust managers the extensions cannot wrap fall back to the default cleaner.
        }

        if (extensions != null) {
            // A cleaner is built only when wrapping succeeded; otherwise cleaner stays null for
            // the fallback on the return line.
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }

        return cleaner != null ? cleaner : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // Asks the system policy per host; the lint suppression covers this per-host overload,
        // which needs API level 24.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    @Override
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List<Protocol> protocols) {
        Iterator iterator = this.policies.iterator();

        SocketAdapter match;
        // Scans in priority order: a non-matching adapter continues, the first match breaks out,
        // and running out of adapters leaves match null.
        while(true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (!((SocketAdapter)candidate).matchesSocket(socket)) {
                    continue;
                }

                match = (SocketAdapter)candidate;
                break;
            }

            match = null;
            break;
        }

        // With no matching adapter, this method sets no TLS extensions on the socket.
        if (match != null) {
            match.configureTlsExtensions(socket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        Iterator iterator = this.policies.iterator();

        Object candidate;
        // Uses the same first-match scan as configureTlsExtensions, written as a do-while;
        // candidate is null once the list is exhausted.
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!((SocketAdapter)candidate).matchesSocket(socket));

        SocketAdapter match = (SocketAdapter)candidate;
        // Null means no adapter claims this socket, so no negotiated protocol is reported.
        return match != null ? match.getSelectedProtocol(socket) : null;
    }
}
