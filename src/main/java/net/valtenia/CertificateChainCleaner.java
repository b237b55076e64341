/*
 * Abstract type whose one method maps a certificate list and a string to a certificate list,
 * possibly throwing SSLPeerUnverifiedException.
 */
package net.valtenia;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public abstract class CertificateChainCleaner {
    public abstract List<Certificate> a(List<? extends Certificate> list, String str) throws SSLPeerUnverifiedException;
}
