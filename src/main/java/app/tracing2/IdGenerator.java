/*
 * Makes a random hex identifier from 8 random bytes and rejects the all-zero value. The byte
 * source is a function obtained from HexEncoderKt, and the bytes are appended as hex to a builder
 * sized for 16 characters.
 */
package app.tracing2;

import kotlin.jvm.functions.Function1;

public final class IdGenerator {

    // Draws random bytes until they are not all zero, giving up after 100 attempts.
    public static String generateHexValue() {
        Function1<Integer, byte[]> randomBytesFunction = HexEncoderKt.getRandomBytesFunction();
        StringBuilder builder = new StringBuilder(16);
        byte[] randomBytes = randomBytesFunction.invoke(8);
        boolean allZero = true;
        for (int attempt = 0; attempt < 100; attempt++) {
            allZero = true;
            for (byte value : randomBytes) {
                if (value != 0) {
                    allZero = false;
                    break;
                }
            }
            if (!allZero) {
                break;
            }
            randomBytes = randomBytesFunction.invoke(8);
        }
        // Reaching here with allZero set means the last checked draw was still all zero.
        if (allZero) {
            throw new IllegalStateException("generateHexValue failed to generate non all zero value in 100");
        }
        HexEncoderKt.appendHex(builder, randomBytes);
        return builder.toString();
    }
}
