/*
 * Clears a certificate by delegating the public static call to a native method.
 */
package com.talbemex.dms.internal.readers.imagereader;

public class CertificateUtils
{
	static public CertificateUtils instance;

	/* Public methods */
	static public void clearCertificate()
	{
		nativeClearCertificate();
	}

	/* Internal methods */
	private static native void nativeClearCertificate();

}
