package net.ralmero;

import okhttp3.Protocol;

import okhttp3.internal.platform.android.AndroidCertificateChainCleaner;
import net.ralmero.policy.SocketPolicy;
import net.ralmero.policy.Api29Policy;
import net.ralmero.policy.PackagePolicy;
import net.ralmero.policy.PlayMatcher;
import net.ralmero.policy.SdkMatcher;
import net.ralmero.policy.ClassMatcher;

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

/**
 * Hands socket setup to the first supported policy that matches each socket.
 */
public final class AndroidSocketAdapter extends SocketAdapter {
    public static final boolean isSupported = SocketAdapter.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29;

    public final ArrayList policies;

    public AndroidSocketAdapter() {
        // listOfNotNull drops the API 29 policy on older or non-Android platforms. List order sets
        // priority, because the lookups below stop at the first match.
        Iterable candidates = (Iterable) CollectionsKt.listOfNotNull(new SocketPolicy[]{(SocketPolicy)(SocketAdapter.Companion.isAndroid() && Build.VERSION.SDK_INT >= 29 ? new Api29Policy() : null), new PackagePolicy(PlayMatcher.DEFAULT), new PackagePolicy(SdkMatcher.INSTANCE), new PackagePolicy(ClassMatcher.INSTANCE)});
        ArrayList supported = new ArrayList();
        Iterator iterator = candidates.iterator();

        // Unsupported policies are filtered out once here, so per-socket lookups only test
        // matchesSocket.
        while(iterator.hasNext()) {
            Object candidate = iterator.next();
            if (((SocketPolicy)candidate).isSupported()) {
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
            cleaner = new AndroidCertificateChainCleaner(trustManager, extensions);
        }

        return cleaner != null ? cleaner : super.buildCertificateChainCleaner(trustManager);
    }

    @Override
    @SuppressLint("NewApi")
    public final boolean isCleartextTrafficPermitted(String hostname) {
        // Per-host answer from the platform's network security policy.
        return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
    }

    /**
     * Only the first matching policy configures the socket. If none matches, the socket is left
     * untouched.
     */
    @Override
    public final void customizeSocket(SSLSocket socket, String hostname, List<? extends Protocol> protocols) {
        Iterator iterator = this.policies.iterator();

        SocketPolicy match;
        while(true) {
            if (iterator.hasNext()) {
                Object candidate = iterator.next();
                if (!((SocketPolicy)candidate).matchesSocket(socket)) {
                    continue;
                }

                match = (SocketPolicy)candidate;
                break;
            }

            match = null;
            break;
        }

        if (match != null) {
            match.configureTlsSocket(socket, hostname, protocols);
        }
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        Iterator iterator = this.policies.iterator();

        Object candidate;
        do {
            if (!iterator.hasNext()) {
                candidate = null;
                break;
            }

            candidate = iterator.next();
        } while (!((SocketPolicy)candidate).matchesSocket(socket));

        SocketPolicy match = (SocketPolicy)candidate;
        return match != null ? match.selectProtocol(socket) : null;
    }
}
