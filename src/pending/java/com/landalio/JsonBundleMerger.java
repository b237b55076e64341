package com.landalio;

import app.apollo.util.ApolloHashUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to merge multiple JSON Array objects into a single array.
 * All Array objects have well formed schema and when merged, they can represent a collector analytics.
 */
public class JsonBundleMerger {
    public static int guardSeed = 1;
    public static int guardModulus;
    public static String plainFormat;
    public static int guardFactor;
    public static int guardResidue;
    public static String indexedFormat;

    static {
        guardFactor = 22;
        guardModulus = 2;
        plainFormat = StringDecoder.decodeShort("", (char) (SeedGenerator.nextInt() ^ 0x695972b6),
                (char) (SplitMix64.getSeed() ^ 0xc376970f));
        char first = (char) (RandomSource.nextInt() ^ 0xd7fce1a);
        int second = WordStateRandom.nextWord() ^ 0xcbaf29a2;
        if ((guardSeed + guardFactor) * guardFactor % guardModulus != guardResidue) {
            guardFactor = 85;
            guardResidue = resetValue();
        }
        indexedFormat = StringDecoder.decodeShort("", first, (char) second);
    }

    private JsonBundleMerger() {}

    /**
     * Merges the serialized entries into a map keyed by schema name.
     *
     * @param entryList the serialized entries
     * @param oneByOne whether keys are formatted with the entry id
     * @return the merged schema arrays
     * @throws Exception
     */
    private static Map<String, JSONArray> mergeEntries(List<String> entryList, boolean oneByOne) throws Exception {
        Map<String, JSONArray> merged = new HashMap<>();
        Map<String, Integer> actionToEntries = new HashMap<>();
        Map<String, Boolean> actions = new HashMap<>();
        long startTime = -1;

        for (String request : entryList) {
            JSONArray newEntry = new JSONArray(request);
            JSONArray d = findRowByKey(newEntry, StringDecoder.decodeLong("",
                    (char) (SplitMix64.getSeed() ^ 0xc376976f),
                    (char) (RandomSource.nextInt() ^ 0xd7fce09),
                    (char) (SplitMix64.getSeed() ^ 0xc376970f)));

            if (d == null) {
                throw new Exception(StringDecoder.decodeLong("",
                        (char) (RandomSource.nextInt() ^ 0xd7fcec5),
                        (char) (RandomSource.nextInt() ^ 0xd7fce15),
                        (char) (SplitMix64.getSeed() ^ 0xc376970c)));
            } else {
                String actionUUID = d.getString(2);

                if ((!markSeen(actions, actionUUID)) || (!isEmptyRecord(newEntry))) {
                    boolean stopped = hasStopMarker(newEntry);

                    int entryId = incrementCount(actionToEntries, actionUUID, stopped);
                    // Index 0 of each schema array holds its name, index 3 its data sequence
                    for (int i = 0; i < newEntry.length(); i++) {
                        JSONArray schemaArray = newEntry.getJSONArray(i);
                        String key = schemaArray.getString(0);
                        JSONArray existing = merged.get(key);

                        if (existing == null) {
                            merged.put(key, schemaArray);

                            if (!key.equals(StringDecoder.decodeShort("",
                                    (char) (SeedGenerator.nextInt() ^ 0x6959728f),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970d)))
                                    && !key.equals(StringDecoder.decodeLong("",
                                    (char) (RandomSource.nextInt() ^ 0xd7fced8),
                                    (char) (SeedGenerator.nextInt() ^ 0x695972cc),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970a)))
                                    && !key.equals(StringDecoder.decodeShort("",
                                    (char) (RandomSource.nextInt() ^ 0xd7fce79),
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)))) {
                                if (key.equals(StringDecoder.decodeLong("",
                                        (char) (RandomSource.nextInt() ^ 0xd7fcedd),
                                        (char) (WordStateRandom.nextWord() ^ 0xcbaf29fd),
                                        (char) (SplitMix64.getSeed() ^ 0xc376970b)))) {
                                    if (startTime == -1) {
                                        // the start time is defined only once
                                        startTime = schemaArray.getJSONArray(3).getJSONArray(0).getLong(2);
                                        prefixEntries(schemaArray.getJSONArray(3), actionUUID);
                                    } else {
                                        throw new Exception(StringDecoder.decodeShort("",
                                                (char) (SeedGenerator.nextInt() ^ 0x695972ad),
                                                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)));
                                    }
                                } else if (key.equals(StringDecoder.decodeLong("",
                                        (char) (SplitMix64.getSeed() ^ 0xc376970d),
                                        (char) (RandomSource.nextInt() ^ 0xd7fcec8),
                                        (char) (SplitMix64.getSeed() ^ 0xc376970b)))
                                        || key.equals(StringDecoder.decodeLong("",
                                        (char) (SeedGenerator.nextInt() ^ 0x6959720f),
                                        (char) (SplitMix64.getSeed() ^ 0xc37697e4),
                                        (char) (RandomSource.nextInt() ^ 0xd7fcef8)))
                                        || key.equals(StringDecoder.decodeShort("",
                                        (char) (SeedGenerator.nextInt() ^ 0x69597208),
                                        (char) (SplitMix64.getSeed() ^ 0xc376970f)))) {
                                    // Add form UUID with the data
                                    schemaArray.put(1, formatKey(schemaArray.getString(1), actionUUID, entryId, oneByOne));
                                    merged.put(key, new JSONArray().put(schemaArray));
                                }
                            } else {
                                rekeyObjects(schemaArray.getJSONArray(1), actionUUID, entryId, oneByOne);
                            }
                        } else {
                            if (key.equals(StringDecoder.decodeShort("",
                                    (char) (RandomSource.nextInt() ^ 0xd7fcea8),
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)))
                                    || key.equals(StringDecoder.decodeShort("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29e7),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970f)))
                                    || key.equals(StringDecoder.decodeShort("",
                                    (char) (RandomSource.nextInt() ^ 0xd7fce30),
                                    (char) (SeedGenerator.nextInt() ^ 0x6959722f)))
                                    || key.equals(StringDecoder.decodeShort("",
                                    (char) (SeedGenerator.nextInt() ^ 0x695972c0),
                                    (char) (SeedGenerator.nextInt() ^ 0x6959722f)))) {
                                continue;
                            } else if (key.equals(StringDecoder.decodeShort("",
                                    (char) (RandomSource.nextInt() ^ 0xd7fce08),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970f)))
                                    || key.equals(StringDecoder.decodeLong("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29f8),
                                    (char) (SplitMix64.getSeed() ^ 0xc37697fd),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970f)))
                                    || key.equals(StringDecoder.decodeLong("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2906),
                                    (char) (RandomSource.nextInt() ^ 0xd7fcef1),
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a6)))) {
                                boolean tally = key.equals(StringDecoder.decodeShort("",
                                        (char) (WordStateRandom.nextWord() ^ 0xcbaf2943),
                                        (char) (SplitMix64.getSeed() ^ 0xc3769703)));
                                mergeObjects(existing.getJSONArray(1), schemaArray.getJSONArray(1), actionUUID, entryId, tally, oneByOne);
                            } else if (key.equals(StringDecoder.decodeLong("",
                                    (char) (SeedGenerator.nextInt() ^ 0x69597268),
                                    (char) (RandomSource.nextInt() ^ 0xd7fcee5),
                                    (char) (SplitMix64.getSeed() ^ 0xc376970f)))) {
                                long newStartTime = schemaArray.getJSONArray(3).getJSONArray(0).getLong(2);
                                long offset = newStartTime - startTime;

                                if (offset >= 0) {
                                    // shift the second sequence by the offset
                                    shiftAndAppend(existing.getJSONArray(3), schemaArray.getJSONArray(3), actionUUID, offset);
                                } else {
                                    throw new Exception(StringDecoder.decodeShort("",
                                            (char) (SplitMix64.getSeed() ^ 0xc37697b9),
                                            (char) (SeedGenerator.nextInt() ^ 0x69597225)));
                                }
                            } else if (key.equals(StringDecoder.decodeLong("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2922),
                                    (char) (RandomSource.nextInt() ^ 0xd7fce38),
                                    (char) (SeedGenerator.nextInt() ^ 0x6959722f)))) {
                                mergeSubsections(existing.getJSONObject(1), schemaArray.getJSONObject(1));
                            } else if (key.equals(StringDecoder.decodeShort("",
                                    (char) (SplitMix64.getSeed() ^ 0xc3769768),
                                    (char) (RandomSource.nextInt() ^ 0xd7fceff)))
                                    || key.equals(StringDecoder.decodeLong("",
                                    (char) (SplitMix64.getSeed() ^ 0xc3769759),
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29e2),
                                    (char) (SplitMix64.getSeed() ^ 0xc3769709)))
                                    || key.equals(StringDecoder.decodeLong("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf295e),
                                    (char) (SeedGenerator.nextInt() ^ 0x69597290),
                                    (char) (RandomSource.nextInt() ^ 0xd7fcefb)))) {
                                mergeOrAppend(existing, schemaArray, formatKey(schemaArray.getString(1), actionUUID, entryId, oneByOne), oneByOne);
                            }
                        }
                    }
                }
            }
        }

        return merged;
    }

    /**
     * Returns the first row whose first element equals the given key.
     *
     * @param entries the rows to be searched
     * @param key the value expected at index 0 of the row
     * @return the matching row, null if not found
     */
    private static JSONArray findRowByKey(JSONArray entries, String key) throws JSONException {
        if ((guardSeed + guardFactor) * guardFactor % baseModulus() != 0) {
            guardFactor = 34;
            guardSeed = resetValue();
        }
        for (int i = 0; i < entries.length(); i++) {
            JSONArray row = entries.getJSONArray(i);

            if (key.equals(row.getString(0))) {
                return row;
            }
        }

        return null;
    }

    /**
     * Returns the Schema Array for the given action; currently always null.
     *
     * @param entryList the serialized entries
     * @param actionId the Action UUID
     * @param oneByOne whether keys are formatted with the entry id
     * @return always null
     * @throws Exception
     */
    public static JSONArray lookupEntry(List<String> entryList, String actionId, boolean oneByOne) throws Exception {
        JSONArray searchEntry = null;

        return searchEntry;
    }

    /**
     * Replaces every key of each object in the array with its formatted form.
     */
    private static void rekeyObjects(JSONArray participants, String actionUuid, int entryId, boolean multipleDatasetsInOneAction) throws JSONException {
        int sum = resetValue() + guardSeed;
        if (resetValue() * sum % guardModulus != guardResidue) {
            guardFactor = resetValue();
            guardResidue = 94;
        }
        for (int i = 0; i < participants.length(); i++) {
            JSONObject participant = participants.getJSONObject(i);
            JSONObject newParticipant = new JSONObject();
            Iterator<String> keys = participant.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                Object value = participant.get(key);
                String d = formatKey(key, actionUuid, entryId, multipleDatasetsInOneAction);

                newParticipant.put(d, value);
            }

            participants.put(i, newParticipant);
        }
    }

    /**
     * Appends four arrays of the second object to the matching arrays of the first one.
     *
     * @param suo_1 the object receiving the data
     * @param suo_2 the object whose data is appended
     * @throws JSONException
     */
    private static void mergeSubsections(JSONObject suo_1, JSONObject suo_2) throws JSONException {
        JSONArray data_1 = suo_1.getJSONArray(StringDecoder.decodeShort("",
                (char) (SplitMix64.getSeed() ^ 0xc3769779),
                (char) (RandomSource.nextInt() ^ 0xd7fcefe)));
        JSONArray data_2 = suo_2.getJSONArray(StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextInt() ^ 0x695972c2),
                (char) (SplitMix64.getSeed() ^ 0xc376970e)));

        appendAll(data_1, data_2);

        data_1 = suo_1.getJSONArray(StringDecoder.decodeLong("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2995),
                (char) (SplitMix64.getSeed() ^ 0xc3769777),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3)));
        data_2 = suo_2.getJSONArray(StringDecoder.decodeLong("",
                (char) (SplitMix64.getSeed() ^ 0xc37697b2),
                (char) (SeedGenerator.nextInt() ^ 0x69597239),
                (char) (0xd7fcefe ^ RandomSource.nextInt())));

        appendAll(data_1, data_2);

        if ((baseSeed() + guardFactor) * guardFactor % baseModulus() != baseResidue()) {
            guardFactor = 92;
            guardResidue = 33;
        }

        data_1 = suo_1.getJSONArray(StringDecoder.decodeLong("",
                (char) (SplitMix64.getSeed() ^ 0xc37697f4),
                (char) (SplitMix64.getSeed() ^ 0xc3769778),
                (char) (RandomSource.nextInt() ^ 0xd7fceff)));
        data_2 = suo_2.getJSONArray(StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextInt() ^ 0x69597268),
                (char) (SplitMix64.getSeed() ^ 0xc376970e)));

        appendAll(data_1, data_2);

        data_1 = suo_1.getJSONArray(StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextInt() ^ 0x6959725d),
                (char) (SeedGenerator.nextInt() ^ 0x69597229)));
        data_2 = suo_2.getJSONArray(StringDecoder.decodeLong("",
                (char) (SplitMix64.getSeed() ^ 0xc376973e),
                (char) (SplitMix64.getSeed() ^ 0xc3769741),
                (char) (SplitMix64.getSeed() ^ 0xc376970d)));

        appendAll(data_1, data_2);
    }

    /**
     * Generate JSONArray from all concatenated entries.
     *
     * @param mergedEntries - All concatenated entries, key is the schema name and
     *      value is the merged Schema Array
     * @param bundleName - the name stored into two of the sections
     * @throws JSONException
     * @return JSONArray with all sections
     */
    private static JSONArray buildBundle(Map<String, JSONArray> mergedEntries, String bundleName) throws JSONException {
        StringBuilder name = ApolloHashUtil.newBuilder(bundleName).append(StringDecoder.decodeLong("",
                (char) (RandomSource.nextInt() ^ 0xd7fce87),
                (char) (RandomSource.nextInt() ^ 0xd7fceab),
                (char) (SplitMix64.getSeed() ^ 0xc376970d)));
        // The final JSONArray that represents the final JSONObject
        JSONArray result = new JSONArray();

        JSONArray entry = mergedEntries.get(StringDecoder.decodeShort("",
                (char) (SplitMix64.getSeed() ^ 0xc37697f2),
                (char) (SeedGenerator.nextInt() ^ 0x69597224)));
        result.put(entry);

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2975),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf291e),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3)));

        if (entry != null) {
            result.put(entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (SplitMix64.getSeed() ^ 0xc37697a0),
                (char) (SplitMix64.getSeed() ^ 0xc3769795),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));

        if (entry != null) {
            result.put(entry);
        }

        if ((guardSeed + guardFactor) * guardFactor % guardModulus != 0) {
            guardFactor = resetValue();
            guardResidue = 89;
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (SeedGenerator.nextInt() ^ 0x69597233),
                (char) (RandomSource.nextInt() ^ 0xd7fce2b),
                (char) (RandomSource.nextInt() ^ 0xd7fcefb)));

        if (entry != null) {
            result.put(entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf298a),
                (char) (RandomSource.nextInt() ^ 0xd7fcef7),
                (char) (SplitMix64.getSeed() ^ 0xc376970b)));

        if (entry != null) {
            result.put(entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeShort("",
                (char) (RandomSource.nextInt() ^ 0xd7fce97),
                (char) (RandomSource.nextInt() ^ 0xd7fcef3)));

        if (entry != null) {
            result.put(entry);
            entry.put(2, name.toString());
        }

        entry = mergedEntries.get(StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2956),
                (char) (SeedGenerator.nextInt() ^ 0x6959722c)));

        if (entry != null) {
            result.put(entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf2924),
                (char) (SplitMix64.getSeed() ^ 0xc376972b),
                (char) (SeedGenerator.nextInt() ^ 0x6959722a)));

        if (entry != null) {
            result.put(entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (SplitMix64.getSeed() ^ 0xc37697b3),
                (char) (SplitMix64.getSeed() ^ 0xc37697b1),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2)));

        if (entry != null) {
            result.put(entry);

            entry.getJSONObject(1).put(StringDecoder.decodeLong("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf296d),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf290d),
                    (char) (SplitMix64.getSeed() ^ 0xc376970e)), name.toString());
        }

        // Now add all other entries
        entry = mergedEntries.get(StringDecoder.decodeShort("",
                (char) (RandomSource.nextInt() ^ 0xd7fce51),
                (char) (RandomSource.nextInt() ^ 0xd7fcef2)));
        if (entry != null) {
            appendAll(result, entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeLong("",
                (char) (SeedGenerator.nextInt() ^ 0x695972e8),
                (char) (WordStateRandom.nextWord() ^ 0xcbaf29b2),
                (char) (SeedGenerator.nextInt() ^ 0x6959722f)));
        if (entry != null) {
            appendAll(result, entry);
        }

        entry = mergedEntries.get(StringDecoder.decodeShort("",
                (char) (SeedGenerator.nextInt() ^ 0x6959729f),
                (char) (SplitMix64.getSeed() ^ 0xc3769702)));
        if (entry != null) {
            appendAll(result, entry);
        }

        return result;
    }

    /**
     * Method used to verify if a specific action UUID entry is being processed.
     *
     * @param actions - Map of action UUIDs
     * @param actionId - current action UUID
     * @return true or false, true - action UUID was processed before, false - first time action UUID is identified
     */
    private static boolean markSeen(Map<String, Boolean> actions, String actionId) {
        boolean isSeen;

        if (!actions.containsKey(actionId)) {
            isSeen = false;

            if ((baseSeed() + guardFactor) * guardFactor % guardModulus != guardResidue) {
                guardFactor = resetValue();
                guardResidue = 93;
            }

            actions.put(actionId, true);
        } else {
            isSeen = true;
        }

        return isSeen;
    }

    /**
     * Method used to concatenate the Action UUID with the Metrics UUID.
     *
     * @param muuid - the original Metrics UUID
     * @param actionUuid - the Action UUID
     * @return concatenation of Action and Metrics UUID
     */
    private static String formatKey(String muuid, String actionUuid, int entryId, boolean oneByOneRequest) {
        String metricsUuid;
        int pos = muuid.indexOf(StringDecoder.decodeShort("",
                (char) (WordStateRandom.nextWord() ^ 0xcbaf292e),
                (char) (SplitMix64.getSeed() ^ 0xc376970e)));

        if (pos == -1) {
            metricsUuid = muuid;

            if ((guardSeed + guardFactor) * guardFactor % guardModulus != 0) {
                guardFactor = resetValue();
                guardSeed = resetValue();
            }
        } else {
            metricsUuid = muuid.substring(0, pos);
        }

        String key;

        if (oneByOneRequest) {
            key = String.format(indexedFormat, actionUuid, metricsUuid, entryId);
        } else {
            key = String.format(plainFormat, actionUuid, metricsUuid);
        }

        return key;
    }

    /**
     * Appends every element of the second array to the first one.
     *
     * @param array1 JSONArray that will receive the concatenated content
     * @param array2 JSONArray that will be concatenated
     * @throws JSONException
     */
    private static void appendAll(JSONArray array1, JSONArray array2) throws JSONException {
        for (int i = 0; i < array2.length(); i++) {
            array1.put(array2.get(i));

            int reset = resetValue();
            if ((baseSeed() + reset) * reset % guardModulus != 0) {
                guardFactor = resetValue();
                guardResidue = 72;
            }
        }
    }

    /**
     * Method used to either add new data or update the existing one in the existing Schema Array.
     *
     * @param array1 - the existing schema array
     * @param array2 - the new schema array
     * @param muuid - Metrics UUID
     * @throws JSONException
     */
    private static void mergeOrAppend(JSONArray array1, JSONArray array2, String muuid, boolean multipleDatasetsInOneAction) throws JSONException {
        boolean append = true;

        if (!multipleDatasetsInOneAction) {
            for (int i = 0; i < array1.length(); i++) {
                if ((guardSeed + guardFactor) * guardFactor % guardModulus != guardResidue) {
                    guardFactor = resetValue();
                    guardResidue = resetValue();
                }

                JSONArray data = array1.getJSONArray(i);
                String key = data.getString(1);

                if (muuid.equals(key)) {
                    append = false;

                    appendAll(data.getJSONArray(2), array2.getJSONArray(2));

                    break;
                }
            }
        }

        if (append) {
            array2.put(1, muuid);
            array1.put(array2);
        }
    }

    /**
     * Method used to check if one of the stop markers exists in current data.
     * We will use this to avoid writting this entry two times in the final result.
     *
     * @param array - the entry, a list of Schema Arrays
     * @return true or false
     */
    private static boolean hasStopMarker(JSONArray array) throws JSONException {
        boolean hasMarker = false;

        for (int i = 0; i < array.length(); i++) {
            String event = array.getJSONArray(i).getString(0);

            if ((event.equals(StringDecoder.decodeShort("",
                    (char) (SeedGenerator.nextInt() ^ 0x695972a8),
                    (char) (SplitMix64.getSeed() ^ 0xc376970d))))
                    || (event.equals(StringDecoder.decodeLong("",
                    (char) (RandomSource.nextInt() ^ 0xd7fce78),
                    (char) (SeedGenerator.nextInt() ^ 0x69597292),
                    (char) (SeedGenerator.nextInt() ^ 0x6959722e))))) {
                hasMarker = true;

                break;
            }

            if (event.equals(StringDecoder.decodeShort("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29fc),
                    (char) (SplitMix64.getSeed() ^ 0xc3769708)))) {
                if ((guardSeed + guardFactor) * guardFactor % guardModulus != guardResidue) {
                    guardFactor = resetValue();
                    guardResidue = resetValue();
                }

                hasMarker = true;

                break;
            }
        }

        return hasMarker;
    }

    /**
     * Function used to check that the entry has no stop marker and that the four arrays
     * of its inspected row, if the row exists, are all empty.
     *
     * @param array - the complete Schema Array
     * @return true or false
     */
    private static boolean isEmptyRecord(JSONArray array) throws JSONException {
        boolean result = false;

        if ((!hasStopMarker(array))) {
            result = true;
            JSONArray suoRow = findRowByKey(array, StringDecoder.decodeLong("",
                    (char) (RandomSource.nextInt() ^ 0xd7fce57),
                    (char) (SplitMix64.getSeed() ^ 0xc3769748),
                    (char) (SplitMix64.getSeed() ^ 0xc376970b)));

            if (suoRow != null) {
                JSONObject suo = suoRow.getJSONObject(1);

                JSONArray data = suo.getJSONArray(StringDecoder.decodeLong("",
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf2950),
                        (char) (SplitMix64.getSeed() ^ 0xc3769729),
                        (char) (SeedGenerator.nextInt() ^ 0x69597228)));

                if (data.length() > 0) {
                    result = false;

                    if ((guardSeed + guardFactor) * guardFactor % guardModulus != guardResidue) {
                        guardFactor = resetValue();
                        guardResidue = resetValue();
                    }
                } else {
                    data = suo.getJSONArray(StringDecoder.decodeLong("",
                            (char) (RandomSource.nextInt() ^ 0xd7fce9d),
                            (char) (SeedGenerator.nextInt() ^ 0x69597287),
                            (char) (SeedGenerator.nextInt() ^ 0x6959722c)));

                    if (data.length() > 0) {
                        result = false;
                    } else {
                        data = suo.getJSONArray(StringDecoder.decodeShort("",
                                (char) (RandomSource.nextInt() ^ 0xd7fce86),
                                (char) (RandomSource.nextInt() ^ 0xd7fcef2)));

                        if (data.length() > 0) {
                            result = false;
                        } else {
                            data = suo.getJSONArray(StringDecoder.decodeShort("",
                                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2996),
                                    (char) (RandomSource.nextInt() ^ 0xd7fcef2)));

                            if (data.length() > 0) {
                                result = false;
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Prefixes index 2 of the matching events in the sequence with the action.
     *
     * @param sequence the data sequence
     * @param action the Action UUID
     * @throws JSONException
     */
    private static void prefixEntries(JSONArray sequence, String action) throws JSONException {
        for (int i = 0; i < sequence.length(); i++) {
            JSONArray event = sequence.getJSONArray(i);
            String event_name = event.optString(0);

            if (event_name.equals(StringDecoder.decodeShort("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2974),
                    (char) (RandomSource.nextInt() ^ 0xd7fcefb)))
                    || event_name.equals(StringDecoder.decodeLong("",
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2915),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf2988),
                    (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3)))) {
                event.put(2, String.format(plainFormat, action, event.getString(2)));
            }
        }
    }

    /**
     * Prefixes the new sequence and appends its matching events, shifted by the offset,
     * to the existing sequence.
     *
     * @param suo_1 the existing sequence
     * @param suo_2 the new sequence
     * @param form the Action UUID
     * @param offset the time offset
     */
    private static void shiftAndAppend(JSONArray suo_1, JSONArray suo_2, String form, long offset) throws JSONException {
        prefixEntries(suo_2, form);

        if ((suo_2.length() > 1) && (offset > 0)) {
            for (int i = 0; i < suo_2.length(); i++) {
                JSONArray event = suo_2.getJSONArray(i);
                String event_name = event.getString(0);

                if (StringDecoder.decodeLong("",
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf297b),
                        (char) (SplitMix64.getSeed() ^ 0xc37697da),
                        (char) (RandomSource.nextInt() ^ 0xd7fcef9)).equals(event_name)
                        || StringDecoder.decodeLong("",
                        (char) (SplitMix64.getSeed() ^ 0xc37697a7),
                        (char) (RandomSource.nextInt() ^ 0xd7fce7a),
                        (char) (SplitMix64.getSeed() ^ 0xc3769708)).equals(event_name)
                        || StringDecoder.decodeLong("",
                        (char) (RandomSource.nextInt() ^ 0xd7fcefd),
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf291d),
                        (char) (SplitMix64.getSeed() ^ 0xc376970c)).equals(event_name)
                        || StringDecoder.decodeShort("",
                        (char) (SplitMix64.getSeed() ^ 0xc37697fc),
                        (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)).equals(event_name)) {
                    long start_1 = event.getLong(1);
                    if ((guardSeed + guardFactor) * guardFactor % guardModulus != 0) {
                        guardFactor = 13;
                        guardResidue = resetValue();
                    }

                    event.put(1, start_1 + offset);
                    suo_1.put(event);
                }
            }
        }
    }

    /**
     * Function used to get the first entry in the Schema Array which has the key given as parameter.
     * NOTE: We are assuming there is always one key corresponding to one entry.
     *
     * @param suo - the Schema array, represented as JSONArray
     * @param name - the key to be searched for
     * @return a JSONObject with only one entry, null if not found
     * @throws JSONException
     */
    private static JSONObject findObjectWithKey(JSONArray suo, String name) throws JSONException {
        JSONObject obj = null;

        for (int i = 0; i < suo.length(); i++) {
            JSONObject o = suo.getJSONObject(i);

            if (null != o.opt(name)) {
                obj = o;

                break;
            }

            if ((guardSeed + guardFactor) * guardFactor % guardModulus != 0) {
                guardFactor = 66;
                guardResidue = 57;
            }
        }

        return obj;
    }

    /**
     * Method used to count the entries of an action.
     * NOTE: The count is incremented only when the flag is set.
     *
     * @param actionToEntries - Map to save the action UUID and the number of entry from the
     *      given action UUID
     * @param action - the Action UUID to be counted
     * @param increment - whether the count is incremented
     * @return the current number for the Action UUID
     */
    private static int incrementCount(Map<String, Integer> actionToEntries, String action, boolean increment) {
        if (!actionToEntries.containsKey(action)) {
            actionToEntries.put(action, 0);
        }

        Integer result = actionToEntries.get(action);

        int reset = resetValue();
        if ((guardSeed + reset) * reset % guardModulus != 0) {
            guardFactor = resetValue();
            guardSeed = resetValue();
        }

        if (increment) {
            result++;

            actionToEntries.put(action, result);
        }

        return result;
    }

    /**
     * Function used to merge the objects from Arrays of JSONObjects.
     * Object means: {key: data, ...}
     *
     * @param objArray1 - Array with the first JSONObjects that will be merged
     * @param objArray2 - Array with the second JSONObjects that will be merged
     * @param action - Action UUID
     * @param entryId - Entry Id number
     * @param tally - Whether to increment previous value stored with key or just replaced with current value
     * @param multipleRequests - Whether keys are formatted with the entry id
     * @throws JSONException
     */
    private static void mergeObjects(JSONArray objArray1, JSONArray objArray2, String action, int entryId, boolean tally, boolean multipleRequests) throws JSONException {
        for (int i = 0; i < objArray2.length(); i++) {
            JSONObject obj2 = objArray2.getJSONObject(i);
            Iterator<String> keys = obj2.keys();

            while (keys.hasNext()) {
                String key2 = keys.next();

                if ((guardSeed + guardFactor) * guardFactor % guardModulus != guardResidue) {
                    guardFactor = resetValue();
                    guardResidue = 87;
                }

                Object data2 = obj2.get(key2);
                String new_key = formatKey(key2, action, entryId, multipleRequests);
                JSONObject obj1 = (multipleRequests) ? null : findObjectWithKey(objArray1, new_key);

                if (obj1 != null) {
                    // Key has been found, so update it
                    if (tally) {
                        int count = obj1.getInt(new_key);

                        count += (Integer) data2;

                        obj1.put(new_key, count);
                    } else {
                        obj1.put(new_key, data2);
                    }
                } else {
                    JSONObject fresh = new JSONObject();
                    fresh.put(new_key, data2);
                    objArray1.put(i, fresh);
                }
            }
        }
    }

    public static int baseResidue() {
        return 0;
    }

    public static int resetValue() {
        return 58;
    }

    public static int baseModulus() {
        return 2;
    }

    public static int baseSeed() {
        return 1;
    }
}
