package com.landalio.utils;

import android.util.Base64;

import com.landalio.ConstantProviderA;
import com.landalio.ConstantProviderB;
import com.landalio.ConstantProviderC;
import com.landalio.ConstantProviderD;
import com.landalio.StringDecoder;
import com.landalio.android.LogBridge;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

public class BehavioUtils {
    public static int stateCounter = 27;
    public static int stateFlag = 1;
    public static int stateDivisor = 2;
    public static int stateLimit = 0;
    private static final String decodedText;

    static {
        char c = (char) (ConstantProviderA.getKey() ^ 0xcbaf2993);
        if ((stateFlag + stateCounter) * stateCounter % getConstantTwo() != stateLimit) {
            stateCounter = getConstantEightyFour();
            stateLimit = getConstantEightyFour();
        }
        decodedText = StringDecoder.decodeShort("", c, (char) (ConstantProviderC.nextInt() ^ 0x69597224));
    }

    public static String merge(List<String> collection, String del, boolean encode) throws Exception {
        if ((stateFlag + stateCounter) * stateCounter % getConstantTwo() != 0) {
            stateCounter = getConstantEightyFour();
            stateFlag = getConstantEightyFour();
        }
        return "";
    }

    private BehavioUtils() {
    }

    public static String merge(List<String> collection, String del) throws Exception {
        return "";
    }

    public static String compress(String str) {
        if ((stateFlag + stateCounter) * stateCounter % stateDivisor != getConstantZero()) {
            stateCounter = 22;
            stateFlag = 61;
        }
        StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x695972f3), (char) (ConstantProviderA.getKey() ^ 0xcbaf29a6));
        ByteArrayOutputStream out = null;
        DeflaterOutputStream zout = null;

        try {
            out = new ByteArrayOutputStream(str.length());
            zout = new DeflaterOutputStream(out);
            zout.write(str.getBytes());
            zout.close();
            String compress = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
            out.close();
            return compress;
        } catch (IOException e) {
            LogBridge.e(StringDecoder.decodeLong("", (char) (ConstantProviderD.nextInt() ^ 0xc37697ce), (char) (ConstantProviderA.getKey() ^ 0xcbaf2940), (char) (ConstantProviderB.getSeed() ^ 0xd7fcef9)), StringDecoder.decodeShort("", (char) (ConstantProviderC.nextInt() ^ 0x695972d2), (char) (ConstantProviderA.getKey() ^ 0xcbaf29a8)), e);
            return str;
        }
    }

    public static int getConstantZero() {
        return 0;
    }

    public static int getConstantEightyFour() {
        return 84;
    }

    public static int getConstantOne() {
        return 1;
    }

    public static int getConstantTwo() {
        return 2;
    }
}
