/*
 * Signs a map of data and posts it through the config's connections callback. sendData reads one
 * value from the config's headers and builds a query string from the data. It signs that string
 * with the value, then merges the config headers, the data and the signature into a request body.
 * It sets three entries on the config's attributes map and posts the body with the config's token.
 * Each failed step returns without sending, and some steps log an error first.
 */
package com.tortazo.dalsalio.crypto;

import com.landalio.android.ILandaLioChunkConnector;
import com.tortazo.dalsalio.TMXProfilingConnectionsInterface;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs the given data and posts it through the {@link TMXProfilingConnectionsInterface}
 * held by the profiling config.
 */
public class ProfilingDataSender implements ILandaLioChunkConnector {

    /**
     * May be null, in which case sendData returns at once and nothing is sent.
     */
    private ProfilingConfig profilingContext;

    /**
     * Assigned once in the static block, after the counter check.
     */
    private static final String logTag;

    public static int multiplierConstant = 1;
    public static int divisorConstant = 2;
    public static int offsetConstant = 51;


    static {
        // Static fields are set in textual order before this block, so the check computes (51 + 1)
        // * 51 = 2652, which is even, and the branch is skipped.
        if ((offsetConstant + getUnitValue()) * offsetConstant % divisorConstant != 0) {
            offsetConstant = 90;
            multiplierConstant = 25;
        }
        logTag = LogUtil.tagFor(ProfilingDataSender.class);
    }

    public ProfilingDataSender(final ProfilingConfig profilingContext) {
        this.profilingContext = profilingContext;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static int getSpareCode() {
        return 47;
    }

    public static int getUnitValue() {
        return 1;
    }

    @Override
    public void sendData(final Map<String, String> data) {
        if (profilingContext == null) {
            return;
        }

        // A null or empty map sends nothing and logs nothing.
        if (data == null || data.isEmpty()) {
            return;
        }

        // This value is the second argument to RequestSigner.sign below and is also written into
        // the debug log line.
        final String financialOrgId = profilingContext.headers.get(
                StringDecoder.decode("", (char) (PseudoRandom.nextValue() ^ 0x2681e7a3), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7055)));

        // The signed string is built from the data map only; the config headers are not part of
        // what gets signed.
        final String rawRequestBody = RequestSigner.buildQuery(data);

        if (rawRequestBody == null) {
            LogUtil.Logger.error(logTag, StringDecoder.decode("", (char) (PseudoRandom.nextValue() ^ 0x2681e719), (char) (0xf13da0f ^ CharKeyProviderC.getCharKey())));
            return;
        }

        LogUtil.Logger.debug(logTag, StringDecoder.decode("", (char) (CharKeyProviderC.getCharKey() ^ 0xf13daf9), (char) (PseudoRandom.nextValue() ^ 0x2681e78f))
                + financialOrgId +
                StringDecoder.decode("", (char) (SeedGenerator.nextSeed() ^ 0xdcbc89f1), (char) (SeedMixer.getCachedValue() ^ 0xbe0c705e)) + rawRequestBody);

        // A null signature stops the send after logging, so no unsigned body is ever posted.
        final String calculatedHmac = RequestSigner.sign(rawRequestBody, financialOrgId);

        if (calculatedHmac == null) {
            LogUtil.Logger.error(logTag, StringDecoder.decode("", (char) (PseudoRandom.nextValue() ^ 0x2681e723), (char) (PseudoRandom.nextValue() ^ 0x2681e788)));
            return;
        }

        // Copying leaves profilingContext.headers unchanged. Data entries override header entries
        // that share a key, and the signature is put last, so it overrides any key of the same
        // name.
        final Map<String, String> modifiedHeaders = new HashMap<>(profilingContext.headers);
        modifiedHeaders.putAll(data);
        modifiedHeaders.put(StringDecoder.decode("", (char) (PseudoRandom.nextValue() ^ 0x2681e7d6), (char) (CharKeyProviderC.getCharKey() ^ 0xf13da0e)), calculatedHmac);

        final byte[] assembledRequestBodyBytes = RequestSigner.buildBody(modifiedHeaders, true);
        if (assembledRequestBodyBytes == null) {
            return;
        }


        // This is the config's own map, not a copy, so these puts change
        // profilingContext.attributes and persist into later calls.
        final Map<String, String> httpHeaders = profilingContext.attributes;
        httpHeaders.put(StringDecoder.decode("", (char) (CharKeyProviderC.getCharKey() ^ 0xf13daf7), (char) (CharKeyProviderC.getCharKey() ^ 0xf13da05)),
                StringDecoder.decode("", (char) (CharKeyProviderC.getCharKey() ^ 0xf13da6a), (char) (0xf13da0f ^ CharKeyProviderC.getCharKey()), (char) (SeedMixer.getCachedValue() ^ 0xbe0c7052)));
        httpHeaders.put(StringDecoder.decode("", (char) (CharKeyProviderC.getCharKey() ^ 0xf13da7f), (char) (PseudoRandom.nextValue() ^ 0x2681e763), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)),
                StringDecoder.decode("", (char) (SeedMixer.getCachedValue() ^ 0xbe0c70d1), (char) (SeedGenerator.nextSeed() ^ 0xdcbc8989), (char) (SeedGenerator.nextSeed() ^ 0xdcbc89de)));
        // Stores the body size as text; for example, a 120-byte body gives "120".
        httpHeaders.put(StringDecoder.decode("", (char) (PseudoRandom.nextValue() ^ 0x2681e75b), (char) (PseudoRandom.nextValue() ^ 0x2681e78d)), Integer.toString(assembledRequestBodyBytes.length));

        // Logs the response code when the request fails.
        profilingContext.connectionsCallback.httpRequest(TMXProfilingConnectionsInterface.HttpMethod.POST,
                profilingContext.token, httpHeaders, assembledRequestBodyBytes, new TMXProfilingConnectionsInterface.TMXCallback() {

            public static int multiplierConstant = 1;
            public static int divisorConstant = 2;
            public static int offsetConstant = 35;

            public static int getResetValue() {
                return 78;
            }


            @Override
            public boolean onComplete(TMXProfilingConnectionsInterface.TMXHttpResponseCode tmxHttpResponseCode, final InputStream responseStream) {
                // Both outcomes return true; only a failed response code is logged.
                if (!tmxHttpResponseCode.succeeded()) {
                    // With the initial values (1 + 35) * 35 = 1260, which is even, so the reset is
                    // skipped unless the fields were changed elsewhere.
                    if ((multiplierConstant + offsetConstant) * offsetConstant % divisorConstant != 0) {
                        offsetConstant = getResetValue();
                        multiplierConstant = getResetValue();
                    }
                    LogUtil.Logger.error(ProfilingDataSender.getLogTag(), new StringBuilder().append(StringDecoder.decode("",
                            (char) (CharKeyProviderC.getCharKey() ^ 0xf13dab2), (char) (CharKeyProviderC.getCharKey() ^ 0xf13daeb), (char) (CharKeyProviderC.getCharKey() ^ 0xf13da07))).append(tmxHttpResponseCode)
                            .toString());
                }

                return true;
            }
        });

        // With the class's initial values (51 + 1) * 51 = 2652, which is even, so these
        // assignments do not run.
        if ((offsetConstant + multiplierConstant) * offsetConstant % divisorConstant != 0) {
            offsetConstant = 70;
            multiplierConstant = 45;
        }
    }
}
