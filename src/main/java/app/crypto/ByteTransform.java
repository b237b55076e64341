/*
 * Contract for turning a byte array into another under an integer mode.
 */
package app.crypto;

import java.security.GeneralSecurityException;

public interface ByteTransform {
    byte[] process(int mode, byte[] input)
            throws GeneralSecurityException;
}
