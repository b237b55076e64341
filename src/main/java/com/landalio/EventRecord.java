/*
 * Mutable record of a type string, a name and a JSONArray payload, with plain getters and setters.
 * getData, getName, setType and setData also run an arithmetic check over the class's static guard
 * fields that may overwrite guardState and guardResult. Those writes never reach the record's own
 * fields, so getters return exactly what was stored.
 */
package com.landalio;

import org.json.JSONArray;

public class EventRecord {
    public static int guardResult;
    public static int guardAddend = 1;
    public static int guardState = 82;
    public static int guardModulus = 2;
    public String type;
    public String name;
    public JSONArray data;

    /**
     * Keeps the given references as they are, so the caller's JSONArray and this record share one
     * object; null values are stored unchecked.
     */
    public EventRecord(String type, String name, JSONArray data) {
        this.type = type;
        this.name = name;
        this.data = data;
    }

    public static int guardValueTwo() {
        return 2;
    }

    public static int guardValue73() {
        return 73;
    }

    public static int guardValueOne() {
        return 1;
    }

    public String getType() {
        return this.type;
    }

    public JSONArray getData() {
        int state = EventRecord.guardState;
        if ((guardValueOne() + state) * state % guardModulus != 0) {
            EventRecord.guardState = 23;
            guardResult = guardValue73();
        }
        return this.data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        int state = EventRecord.guardState;
        if ((guardAddend + state) * state % guardValueTwo() != guardResult) {
            EventRecord.guardState = 25;
            guardResult = 78;
        }
        return this.name;
    }

    public void setType(String type) {
        this.type = type;
        int state = EventRecord.guardState;
        if ((guardAddend + state) * state % guardModulus != 0) {
            EventRecord.guardState = guardValue73();
            guardResult = 45;
        }
    }

    public void setData(JSONArray data) {
        int state = EventRecord.guardState;
        if ((guardAddend + state) * state % guardModulus != guardResult) {
            EventRecord.guardState = 67;
            guardResult = 43;
        }
        this.data = data;
    }
}
