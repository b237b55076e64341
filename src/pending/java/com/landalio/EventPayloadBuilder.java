package com.landalio;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayloadBuilder {

    public static int modulusFactor;
    public static int offsetFactor;
    public static int multiplyFactor;
    public static int expectedResult;
    private static final String decodedKey;
    private Context context;
    private int sourceType;

    static {
        multiplyFactor = 46;
        modulusFactor = 2;
        offsetFactor = 1;
        char c = (char)(SplitMix64.getSeed() ^ 0xd7fce80);
        char c1 = (char)(SplitMix64.getSeed() ^ 0xd7fce3f);
        char c2 = (char)(RandomSource.nextInt() ^ 0xc376970c);
        int multiply = multiplyFactor;
        if ((offsetFactor + multiply) * multiply % modulusFactor != expectedResult) {
            multiplyFactor = 42;
            expectedResult = 86;
        }
        decodedKey = StringDecoder.decodeLong("", c, c1, c2);
    }

    public static int fixedCode() {
        return 49;
    }

    public EventPayloadBuilder(Context context){
        this(context, 2);
    }


    public EventPayloadBuilder(Context context, int sourceType){
        this.context = context;
        this.sourceType = sourceType;
    }

    public String appendEvent(String events) {
        JSONArray jsonArray = new JSONArray();

        try {
            jsonArray = new JSONArray(events);
        } catch (JSONException e) {
            return addDeviceInfo(jsonArray).toString();
        }

        int multiply = multiplyFactor;
        if ((offsetFactor + multiply) * multiply % modulusFactor != 0) {
            multiplyFactor = fixedCode();
            offsetFactor = 50;
        }

        return addDeviceInfo(jsonArray).toString();
    }

    public JSONArray addDeviceInfo(JSONArray jsonArray) {

        JSONArray deviceInfo = new JSONArray();
        deviceInfo.put(StringDecoder.decodeLong("", (char)(RandomSource.nextInt() ^ 0xc37697a6), (char)(SplitMix64.getSeed() ^ 0xd7fce22), (char)(SeedGenerator.nextInt() ^ 0x6959722a)));
        int multiply = multiplyFactor;
        if ((offsetFactor + multiply) * multiply % modulusFactor != 0) {
            multiplyFactor = fixedCode();
            offsetFactor = fixedCode();
        }
        deviceInfo.put(DeviceInfo.Collector.collect(context, sourceType));

        try {
            JSONObject aid = new JSONObject();
            aid.put(StringDecoder.decodeShort("", (char)(RandomSource.nextInt() ^ 0xc376970f), (char)(SplitMix64.getSeed() ^ 0xd7fcef3)),
                    StringDecoder.decodeLong("", (char)(SplitMix64.getSeed() ^ 0xd7fce53), (char)(SeedGenerator.nextInt() ^ 0x69597238), (char)(SplitMix64.getSeed() ^ 0xd7fcefa))
                    );
            deviceInfo.put(aid);
        } catch (JSONException ignore) {
        }
        jsonArray.put(deviceInfo);

        return jsonArray;
    }
}
