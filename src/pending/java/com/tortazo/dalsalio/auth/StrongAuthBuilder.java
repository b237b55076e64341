package com.tortazo.dalsalio.auth;

import android.content.Context;

import com.tortazo.dalsalio.TMXStrongAuth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.PrivateKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Strong-auth operations that are looked up by the marker type each method returns.
 */
public class StrongAuthBuilder {

    public static int modulus = 2;

    public static int flagA = one();

    public static int flagB = 83;

    public static int flagC;

    private static final String keyOne;

    private static final String keyTwo;

    private static final String keyThree;

    private static final String keyFour;

    public static final String keyFive;

    public static int one() {
        return 1;
    }

    static {
        char first = (char) (DecodeSeed.seed() ^ 0x28fdc3f8);
        int mask = DecodeMask.mask();
        if ((flagA + flagB) * flagB % modulus != 0) {
            flagB = 18;
            flagC = fortyEight();
        }
        keyOne = StringDecoder.decodeInterned("", first, (char) (mask ^ 0x20eae183));
        keyTwo = StringDecoder.decodeInterned("", (char) (DecodeSeed.seed() ^ 0x28fdc32c), (char) (DecodeOffset.offset() ^ 0x5aafadab));
        keyThree = StringDecoder.decodeInterned("", (char) (DecodeSeed.seed() ^ 0x28fdc355), (char) (DecodeSeed.seed() ^ 0x28fdc307));
        keyFour = StringDecoder.decodeInterned("", (char) (DecodeMask.mask() ^ 0x20eae107), (char) (DecodeMask.mask() ^ 0x20eae185));
        keyFive = StringDecoder.decodeInterned("", (char) (DecodeOffset.offset() ^ 0x5aafad3c), (char) (DecodeBias.bias() ^ 0xa53c3f5c));
    }

    public static int fortyEight() {
        return 48;
    }

    /**
     * Copies configuration values from the map into {@link ConfigFlags}.
     *
     * @param vitalMap Map with the configuration values, may be null.
     */
    private static void loadConfig(final Map<String, Object> vitalMap) {

        if (vitalMap != null) {

            if (vitalMap.containsKey(StringDecoder.decodeInterned("", (char) (DecodeOffset.offset() ^ 0x5aafadd2), (char) (DecodeMask.mask() ^ 0x20eae187)))) {

                ConfigFlags.pendingCount = (Integer) vitalMap.get(
                        StringDecoder.decodeWithKeys("", (char) (DecodeBias.bias() ^ 0xa53c3f77), (char) (DecodeBias.bias() ^ 0xa53c3f4c), (char) (DecodeBias.bias() ^ 0xa53c3f5a))
                );
            }

            if (vitalMap.containsKey(StringDecoder.decodeWithKeys("", (char) (DecodeMask.mask() ^ 0x20eae13a), (char) (DecodeBias.bias() ^ 0xa53c3f22), (char) (DecodeOffset.offset() ^ 0x5aafadac)))) {

                ConfigFlags.checkedFlag = (Boolean) vitalMap.get(
                        StringDecoder.decodeInterned("", (char) (DecodeOffset.offset() ^ 0x5aafad52), (char) (DecodeBias.bias() ^ 0xa53c3f59))
                );
            }

            if (vitalMap.containsKey(StringDecoder.decodeInterned("", (char) (DecodeBias.bias() ^ 0xa53c3f8c), (char) (DecodeSeed.seed() ^ 0x28fdc30c)))) {

                ConfigFlags.resolvedFlag = (Boolean) vitalMap.get(
                        StringDecoder.decodeInterned("", (char) (DecodeBias.bias() ^ 0xa53c3fab), (char) (DecodeBias.bias() ^ 0xa53c3f58))
                );
                try {
                    throw null;
                } catch (final Exception e) {
                    flagB = 22;
                }
            }

            if (vitalMap.containsKey(StringDecoder.decodeWithKeys("", (char) (DecodeOffset.offset() ^ 0x5aafad2f), (char) (DecodeBias.bias() ^ 0xa53c3f8b), (char) (DecodeSeed.seed() ^ 0x28fdc304)))) {

                ConfigFlags.loadedFlag = (Boolean) vitalMap.get(
                        StringDecoder.decodeWithKeys("", (char) (DecodeOffset.offset() ^ 0x5aafadfa), (char) (DecodeSeed.seed() ^ 0x28fdc367), (char) (DecodeBias.bias() ^ 0xa53c3f5c))
                );
            }
        }
    }

    public interface ResultMarkerA {
    }

    public static int two() {
        return 2;
    }

    public interface ResultMarkerJ {
    }

    public interface ResultMarkerI {
    }

    public interface ResultMarkerH {
    }

    public interface ResultMarkerG {
    }

    public interface ResultMarkerF {
    }

    public interface ResultMarkerE {
    }

    public interface ResultMarkerD {
    }

    public interface ResultMarkerC {
    }

    public interface ResultMarkerB {
    }

    public interface ResultMarkerK {
    }

    public static int zero() {
        return 0;
    }

    /**
     * Adds the timestamp for the given index to the list.
     *
     * @param index    index
     * @param longList list that receives the timestamp
     */
    public ResultMarkerA collectLong(final int index, final List<Long> longList) {
        Long timestamp = EventTimestamp.getTimestamp(index);

        if ((flagA + flagB) * flagB % modulus != flagC) {
            flagB = fortyEight();
            flagC = fortyEight();
        }

        longList.add(timestamp);

        return null;
    }

    /**
     * Runs a static method looked up by name, attests the context, adds a status string
     * and loads the configuration from the map.
     *
     * @param context      Interface to global information about an application environment
     * @param threadParams Map with configuration values.
     * @param stringList   String list.
     */
    public ResultMarkerJ invokeAndCollect(final Context context, final Map<String, Object> threadParams, final List<String> stringList) {
        try {
            Method method = Class.forName(
                    StringDecoder.decodeInterned("", (char) (DecodeBias.bias() ^ 0xa53c3f13), (char) (DecodeSeed.seed() ^ 0x28fdc300))
            ).getMethod(
                    StringDecoder.decodeInterned("", (char) (DecodeOffset.offset() ^ 0x5aafad0b), (char) (DecodeOffset.offset() ^ 0x5aafadaa))
                    , new Class[0]
            );
            try {
                method.invoke(
                        null
                        , new Object[0]
                );
            } catch (final InvocationTargetException e) {
                throw e.getCause();
            }

            TmxAuthenticator authenticator = TmxAuthenticator.getInstance();
            char first = (char) (DecodeSeed.seed() ^ 0x28fdc386);
            int offset = DecodeOffset.offset();
            int factor = fortyEight();
            if ((flagA + factor) * factor % modulus != 0) {
                flagB = 65;
                flagC = 79;
            }
            authenticator
                    .attest(
                            context
                            , StringDecoder.decodeInterned("", first, (char) (offset ^ 0x5aafadae))
                    );

            String status;
            if (TmxAuthenticator.getInstance().isReady()) {
                status = StringDecoder.decodeInterned("", (char) (DecodeBias.bias() ^ 0xa53c3f68), (char) (DecodeOffset.offset() ^ 1521462700));
            } else if (!TmxAuthenticator.getInstance().isTampered()) {
                status = StringDecoder.decodeWithKeys("", (char) (DecodeOffset.offset() ^ 0x5aafad1f), (char) (DecodeBias.bias() ^ 0xa53c3fe2), (char) (DecodeMask.mask() ^ 0x20eae180));
            } else {
                status = StringDecoder.decodeInterned("", (char) (DecodeMask.mask() ^ 0x20eae1eb), (char) (DecodeSeed.seed() ^ 687719171));
            }

            stringList.add(status);

            loadConfig(threadParams);
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }

        return null;
    }

    /**
     * Adds the names from {@link NameRegistry} to the set.
     *
     * @param setOfStrings Set of strings.
     */
    public ResultMarkerC collectNames(final Set<String> setOfStrings) {

        if ((flagA + flagB) * flagB % modulus != 0) {
            flagB = 44;
            flagC = fortyEight();
        }

        setOfStrings.addAll(NameRegistry.getNames());
        return null;
    }

    /**
     * Adds the result of dispatching the auth method.
     *
     * @param context    Interface to global information about an application environment
     * @param authMethod Authentication method to use.
     * @param paramOne   Param one.
     * @param paramTwo   Param two.
     * @param paramThree Param three.
     * @param paramFour  Param four.
     * @param callback   Auth callback.
     * @param flag       Flag passed to the dispatch.
     * @param key        Private key.
     * @param nonce      Value passed to the dispatch.
     * @param resultList List of authentication results.
     */
    public ResultMarkerG addAuthResult(final Context context, final TMXStrongAuth.AuthMethod authMethod, final String paramOne, final String paramTwo, final String paramThree, final byte[] paramFour, final TMXStrongAuth.StrongAuthCallback callback, final boolean flag, final PrivateKey key, final long nonce, final List<TMXStrongAuth.AuthParamResult> resultList) {
        resultList.add(
                StrongAuthRegistry
                        .dispatchAuthMethod(context, authMethod, paramOne, paramTwo, paramThree, paramFour, callback, flag, key, nonce)
        );

        if ((flagA + flagB) * flagB % modulus != zero()) {
            flagB = 99;
            flagC = 89;
        }

        return null;
    }

    /**
     * Collect parameters.
     *
     * @param paramOne   Param one.
     * @param paramTwo   Param Two.
     * @param context    Context.
     * @param parameters Map that receives the parameters.
     */
    public ResultMarkerF collectParams(final String paramOne, final String paramTwo, final Context context, final Map<String, String> parameters) {

        final Map<String, String> paramsList = TmxAuthenticator.getInstance().getParams(paramOne, paramTwo, context);

        if (paramsList != null) {

            parameters.putAll(paramsList);

            if ((flagA + flagB) * flagB % modulus != zero()) {
                flagB = fortyEight();
                flagC = fortyEight();
            }
        }

        return null;
    }

    /**
     * Adds a status string that depends on the authenticator's ready state.
     *
     * @param stringList List of strings.
     */
    public ResultMarkerE addStatusString(final List<String> stringList) {
        String status;

        if (TmxAuthenticator.getInstance().ready) {
            status = StringDecoder.decodeWithKeys("", (char) (DecodeMask.mask() ^ 0x20eae16c), (char) (DecodeMask.mask() ^ 0x20eae194), (char) (DecodeSeed.seed() ^ 0x28fdc302));
        } else {
            int bias = DecodeBias.bias();
            if ((flagA + flagB) * flagB % two() != flagC) {
                flagB = fortyEight();
                flagC = fortyEight();
            }
            status = StringDecoder.decodeInterned("", (char) (bias ^ 0xa53c3fdc), (char) (DecodeBias.bias() ^ 0xa53c3f5b));
        }
        stringList.add(status);
        return null;
    }

    /**
     * Maps lookup keys to this instance and to the declared methods.
     *
     * @return Map from key to this instance or method.
     */
    public Map<String, Object> buildMethodMap() {
        final Map<String, Object> outcomeMap = new HashMap<>();

        outcomeMap.put(StringDecoder.decodeWithKeys("", (char) (DecodeOffset.offset() ^ 0x5aafaddd), (char) (DecodeSeed.seed() ^ 0x28fdc3fc), (char) (DecodeMask.mask() ^ 0x20eae186)), this);

        for (final Method method : this.getClass().getDeclaredMethods()) {
            // The marker return type of each method selects its key.
            final String key;
            if (method.getReturnType().isAssignableFrom(ResultMarkerK.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeOffset.offset() ^ 0x5aafad89), (char) (DecodeBias.bias() ^ 0xa53c3fcb), (char) (DecodeSeed.seed() ^ 687719172));

            } else if (method.getReturnType().isAssignableFrom(ResultMarkerJ.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeSeed.seed() ^ 0x28fdc308), (char) (DecodeBias.bias() ^ 0xa53c3fad), (char) (DecodeBias.bias() ^ -1522778276));

            } else if (method.getReturnType().isAssignableFrom(ResultMarkerI.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeSeed.seed() ^ 0x28fdc36d), (char) (DecodeBias.bias() ^ 0xa53c3fb7), (char) (DecodeSeed.seed() ^ 687719170));

            } else if (method.getReturnType().isAssignableFrom(ResultMarkerH.class)) {
                key = StringDecoder.decodeInterned("", (char) (DecodeSeed.seed() ^ 0x28fdc3bb), (char) (552264069 ^ DecodeMask.mask()));

            } else if (method.getReturnType().isAssignableFrom(ResultMarkerG.class)) {
                outcomeMap.put(StringDecoder.decodeInterned("", (char) (DecodeMask.mask() ^ 0x20eae15c), (char) (DecodeSeed.seed() ^ 0x28fdc301)), method);
                if ((flagA + flagB) * flagB % modulus != flagC) {
                    flagB = 80;
                    flagC = 97;
                }
                continue;
            } else if (method.getReturnType().isAssignableFrom(ResultMarkerF.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeBias.bias() ^ 0xa53c3fa7), (char) (DecodeBias.bias() ^ 0xa53c3f5a), (char) (DecodeBias.bias() ^ -1522778280));
            } else if (method.getReturnType().isAssignableFrom(ResultMarkerC.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeMask.mask() ^ 0x20eae189), (char) (DecodeMask.mask() ^ 0x20eae1cb), (char) (0x20eae185 ^ DecodeMask.mask()));
            } else if (method.getReturnType().isAssignableFrom(ResultMarkerE.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeSeed.seed() ^ 0x28fdc324), (char) (DecodeOffset.offset() ^ 0x5aafadc6), (char) (0xa53c3f5e ^ DecodeBias.bias()));
            } else if (method.getReturnType().isAssignableFrom(ResultMarkerD.class)) {
                key = StringDecoder.decodeWithKeys("", (char) (DecodeSeed.seed() ^ 0x28fdc3c5), (char) (DecodeOffset.offset() ^ 0x5aafad8e), (char) (DecodeMask.mask() ^ 552264071));
            } else if (method.getReturnType().isAssignableFrom(ResultMarkerB.class)) {
                key = StringDecoder.decodeInterned("", (char) (DecodeMask.mask() ^ 0x20eae198), (char) (-1522778274 ^ DecodeBias.bias()));
            } else {
                if (!method.getReturnType().isAssignableFrom(ResultMarkerA.class)) {
                    continue;
                }
                key = StringDecoder.decodeInterned("", (char) (DecodeMask.mask() ^ 0x20eae18c), (char) (DecodeMask.mask() ^ 0x20eae180));
            }

            outcomeMap.put(key, method);
        }

        return outcomeMap;
    }

    /**
     * Clear the authentication state.
     */
    public ResultMarkerB clearState() {
        TmxAuthenticator.getInstance().cancelAttestation();

        if ((flagA + flagB) * flagB % modulus != zero()) {
            flagB = 52;
            flagC = 20;
        }
        return null;
    }

    /**
     * Adds the registration result for the given method name.
     *
     * @param methodName Name of method.
     * @param resultList List of authentication results.
     */
    public ResultMarkerD addAuthParam(final String methodName, final List<TMXStrongAuth.AuthParamResult> resultList) {
        resultList.add(StrongAuthRegistry.isRegistered(methodName));

        if ((one() + flagB) * flagB % modulus != zero()) {
            flagB = 54;
            flagC = 80;
        }
        return null;
    }

    /**
     * Adds the result of deregistering the given key.
     *
     * @param keyName    Key name.
     * @param resultList List of authentication results.
     */
    public ResultMarkerH addNamedAuthParam(final String keyName, final List<TMXStrongAuth.AuthParamResult> resultList) {

        resultList.add(StrongAuthRegistry.deregisterKey(keyName));

        if ((flagA + flagB) * flagB % modulus != zero()) {
            flagB = 5;
            flagC = fortyEight();
        }
        return null;
    }

    /**
     * Adds the result of registering a key with a callback.
     *
     * @param context    Interface to global information about an application environment
     * @param paramOne   Parameter one.
     * @param paramTwo   Parameter two.
     * @param paramThree Parameter three.
     * @param paramFour  Parameter four.
     * @param callback   Auth callback.
     * @param resultList List of authentication results.
     */
    public ResultMarkerI addCallbackAuthParam(final Context context, final String paramOne, final String paramTwo, final String paramThree, final byte[] paramFour, final TMXStrongAuth.StrongAuthCallback callback, final List<TMXStrongAuth.AuthParamResult> resultList) {

        resultList.add(
                StrongAuthRegistry
                        .registerKey(context, paramOne, paramTwo, paramThree, paramFour, callback)
        );

        if ((flagA + flagB) * flagB % modulus != flagC) {
            flagB =  fortyEight();
            flagC =  fortyEight();
        }
        return null;
    }

    /**
     * Adds a decoded string to the list.
     *
     * @param stringList List of strings.
     */
    public ResultMarkerK addDecodedString(final List<String> stringList) {
        char c = (char) (DecodeOffset.offset() ^ 0x5aafadbd);
        int i = DecodeSeed.seed() ^ 0x28fdc300;
        if ((flagA + flagB) * flagB % modulus != flagC) {
            flagB = fortyEight();
            flagC = 6;
        }
        stringList.add(StringDecoder.decodeInterned("", c, (char) i));
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(final Throwable th) throws T {
        throw (T) th;
    }
}
