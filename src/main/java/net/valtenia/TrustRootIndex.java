/*
 * Interface with one method mapping an X509 certificate to an X509 certificate.
 */
package net.valtenia;

import java.security.cert.X509Certificate;

public interface TrustRootIndex {
    X509Certificate a(X509Certificate x509Certificate);
}
