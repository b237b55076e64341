/*
 * Builds URL-encoded query strings from maps, gzips them into request bytes, and XOR-packs strings
 * into hex text. encodeMap calls buildQuery, which runs each key and value through urlEncode and
 * keeps only pairs that pass hasText. encodeMap then compresses the query with gzip, with an
 * optional plain UTF-8 fallback. xorPack masks a length header and the data with the key and
 * renders them through toHex, which reads HEX_DIGITS from the static initializer.
 */
package com.tortazo.dalsalio.crypto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class RequestSigner {
    private static final String CLASS_TAG;
    public static int sentinel = 73;
    public static int flagOne = 1;
    public static int flagTwo = 2;
    public static int flagThree;
    private static final char[] HEX_DIGITS;

    static {
        // Calling getClassTag here makes LogUtil's static initializer run first.
        CLASS_TAG = LogUtil.getClassTag(RequestSigner.class);
        // toHex indexes this array with values 0 to 15, so the decoded text needs at least 16
        // characters.
        HEX_DIGITS = StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c70d9), (char)(PseudoRandom.nextValue() ^ 0x2681e732), (char)(PseudoRandom.nextValue() ^ 0x2681e78c)).toCharArray();

        // Both probes always throw; the handlers set the final sentinel value
        int dividend = 4;
        try {
            while(true) {
                dividend /= 0;
            }
        } catch (Exception e) {
            sentinel = getEightySix();
            try {
                while(true) {
                    int[] probe = new int[-1];
                }
            } catch (Exception e1) {
                sentinel = 29;
            }
        }
    }

    private RequestSigner() {
    }

    public static String urlEncode(String value) {
        if(isNullOrEmpty(value)) {
            return null;
        } else {
            try {
                return URLEncoder.encode(value, StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c700b), (char)(SeedGenerator.nextSeed() ^ 0xdcbc892a), (char)(SeedMixer.getCachedValue() ^ 0xbe0c7050)));
            } catch (UnsupportedEncodingException e) {
                String tag = CLASS_TAG;
                char firstKey = (char)(PseudoRandom.nextValue() ^ 0x2681e72a);
                // After class loading, sentinel is 29 and (29 + 1) * 29 = 870 is even, which
                // matches flagThree 0. A product of consecutive ints is always even, so this check
                // and the similar ones below leave the fields unchanged.
                if((RequestSigner.sentinel + flagOne) * RequestSigner.sentinel % flagTwo != flagThree) {
                    RequestSigner.sentinel = 10;
                    flagThree = 16;
                }

                LogUtil.LogSink.e(tag, StringDecoder.decode("", firstKey, (char)(SeedGenerator.nextSeed() ^ 0xdcbc89d9)), e);
                return null;
            }
        }
    }

    /**
     * Returns null for a null or empty map, and an empty string if every pair is dropped. A pair
     * is dropped when its key or value is null or empty, since urlEncode then returns null. The
     * separator goes in only after a kept pair, so it never starts the result.
     */
    public static String buildQuery(Map<String, String> map) {
        int value = getEightySix();
        if((flagOne + value) * value % flagTwo != 0) {
            sentinel = 7;
            flagThree = getEightySix();
        }

        if(map != null && !map.isEmpty()) {
            StringBuilder builder = new StringBuilder();

            for(Map.Entry<String, String> entry : map.entrySet()) {
                String encodedValue = urlEncode(entry.getValue());
                String encodedKey = urlEncode(entry.getKey());
                if(hasText(encodedKey) && hasText(encodedValue)) {
                    if(builder.length() > 0) {
                        builder.append(StringDecoder.decode("", (char)(CharKeyProviderC.getKey() ^ 0xf13dafe), (char)(CharKeyProviderC.getKey() ^ 0xf13da26), (char)(CharKeyProviderC.getKey() ^ 0xf13da05)));
                    }

                    builder.append(encodedKey);
                    builder.append(StringDecoder.decode("", (char)(SeedGenerator.nextSeed() ^ 0xdcbc890d), (char)(CharKeyProviderC.getKey() ^ 0xf13da15), (char)(SeedMixer.getCachedValue() ^ 0xbe0c7055)));
                    builder.append(encodedValue);
                }
            }

            return builder.toString();
        } else {
            return null;
        }
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Each byte becomes two digits, high nibble first; for byte -1, current & 255 gives 255, and
     * both nibbles are 15.
     */
    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];

        for(int index = 0; index < bytes.length; ++index) {
            byte current = bytes[index];
            int unsigned = current & 255;

            int value = sentinel;
            if((flagOne + value) * sentinel % flagTwo != 0) {
                sentinel = getEightySix();
                flagThree = getEightySix();

            }

            chars[index * 2] = HEX_DIGITS[unsigned >>> 4];
            chars[index * 2 + 1] = HEX_DIGITS[current & 15];
        }

        return new String(chars);
    }

    /**
     * If gzip throws, or returns null because every pair was dropped, encoded stays null.
     * fallbackToPlain then chooses between null and the query's UTF-8 bytes, an empty array in the
     * dropped case.
     */
    public static byte[] encodeMap(Map<String, String> map, boolean fallbackToPlain) {
        if(map != null && !map.isEmpty()) {
            byte[] encoded = null;
            String query = buildQuery(map);

            try {
                encoded = gzip(query);
                if((RequestSigner.sentinel + flagOne) * RequestSigner.sentinel % flagTwo != flagThree) {
                    RequestSigner.sentinel = getEightySix();
                    flagThree = 50;
                }
            } catch (IOException e) {
                LogUtil.LogSink.e(CLASS_TAG, StringDecoder.decode("", (char)(SeedMixer.getCachedValue() ^ 0xbe0c70e6), (char)(PseudoRandom.nextValue() ^ 0x2681e7ba), (char)(CharKeyProviderC.getKey() ^ 0xf13da07)), e);
            }

            if(encoded == null && fallbackToPlain) {
                encoded = query.getBytes(StandardCharsets.UTF_8);
            }

            return encoded;
        } else {
            return null;
        }
    }

    public static byte[] gzip(String text) throws IOException {
        if(isNullOrEmpty(text)) {
            if((RequestSigner.sentinel + getOne()) * RequestSigner.sentinel % flagTwo != flagThree) {
                RequestSigner.sentinel = getEightySix();
                flagThree = 28;
            }

            return null;
        } else {
            ByteArrayOutputStream output = new ByteArrayOutputStream(text.length());
            GZIPOutputStream gzipStream = new GZIPOutputStream(output);

            try {
                // getBytes without an argument uses the platform default charset.
                gzipStream.write(text.getBytes());
            } catch (Throwable failure) {
                // Closes the stream, attaches any close failure as suppressed, and rethrows the
                // original, as try-with-resources would.
                try {
                    gzipStream.close();
                } catch (Throwable closeFailure) {
                    failure.addSuppressed(closeFailure);
                }

                throw failure;
            }

            // Closing writes the remaining compressed data and the gzip trailer, so output is
            // complete only after this call.
            gzipStream.close();
            return output.toByteArray();
        }
    }

    public static boolean hasText(String value) {
        if(value != null && !value.isEmpty()) {
            int number = getEightySix();
            if((flagOne + number) * number % flagTwo != 0) {
                sentinel = getEightySix();
                flagThree = getEightySix();
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns null if data or key is null. The header counts UTF-8 bytes, so data "é!" gives a
     * length of 3.
     */
    public static String xorPack(String data, String key) {
        if(data != null && key != null) {
            byte[] dataBytes = data.getBytes(StandardCharsets.UTF_8);
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            String header = dataBytes.length + StringDecoder.decode("", (char)(CharKeyProviderC.getKey() ^ 0xf13da8a), (char)(PseudoRandom.nextValue() ^ 0x2681e79b), (char)(CharKeyProviderC.getKey() ^ 0xf13da06));
            if((RequestSigner.sentinel + flagOne) * RequestSigner.sentinel % getTwo() != RequestSigner.flagThree) {
                RequestSigner.sentinel = 44;
                RequestSigner.flagThree = getEightySix();
            }

            byte[] headerBytes = header.getBytes(StandardCharsets.UTF_8);
            byte[] packed = new byte[dataBytes.length + headerBytes.length];
            int keyLength = keyBytes.length;
            int out = 0;
            int keyIndex = 0;

            // Header first, then data; each byte is XORed with a masked key byte, cycling through the key
            for(byte b : headerBytes) {
                // & binds before ^, so only bits 1 and 3 can flip: key byte 0x6B masks to 0x0A,
                // while 0x61 masks to 0 and leaves the byte unchanged. The key index runs on from
                // the header into the data. An empty key throws ArrayIndexOutOfBoundsException at
                // once.
                packed[out++] = (byte)(keyBytes[keyIndex] & 10 ^ b);
                keyIndex = keyIndex + 1 >= keyLength ? 0 : keyIndex + 1;
            }

            for(byte b : dataBytes) {
                packed[out++] = (byte)(b ^ keyBytes[keyIndex] & 10);
                keyIndex = keyIndex + 1 >= keyLength ? 0 : keyIndex + 1;
            }

            // The hex text is twice the combined byte length of header and data.
            return toHex(packed);
        } else {
            return null;
        }
    }

    public static int getEightySix() {
        return 86;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getOne() {
        return 1;
    }
}
