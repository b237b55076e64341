/*
 * Keeps one JSONArray behind synchronized methods, so threads can append, count, clear or replace
 * it under a single lock. Reads return a recursive copy, so nested arrays and objects handed out
 * are distinct from the stored ones.
 */
package com.landalio.android;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A thread synced-blocked JSONArray.
 */
public class SyncedJSONArray {
    private JSONArray array = new JSONArray();
    public static int getStateBase() {
        return 1;
    }


    /**
     * Copies element by element, recursing into nested JSONArray and JSONObject values; other
     * values such as strings and numbers are put as they are.
     */
    private static JSONArray copyArray(JSONArray src) {
        try {
            JSONArray dest = new JSONArray();
            for (int i = 0; i < src.length(); i++) {
                Object obj_i = src.get(i);
                if (obj_i instanceof JSONArray) {
                    obj_i = copyArray((JSONArray) obj_i);
                } else if (obj_i instanceof JSONObject) {
                    obj_i = copyObject((JSONObject) obj_i);
                }
                dest.put(obj_i);
            }

            return dest;

        } catch (JSONException je) {
            // A JSONException from this level gives an empty array, not a partial copy. A nested
            // copy catches its own exception, so a failure there leaves an empty element in place
            // of that one child.
            return new JSONArray();
        }
    }


    /**
     * Follows the same recursive rules as copyArray, walking the keys and copying each value into
     * a new object.
     */
    private static JSONObject copyObject(JSONObject src) {
        JSONObject dest = new JSONObject();
        try {
            Iterator key_iter = src.keys();
            while (key_iter.hasNext()) {
                String key_i = (String) key_iter.next();
                Object obj_i = src.get(key_i);
                if (obj_i instanceof JSONArray) {
                    obj_i = copyArray((JSONArray) obj_i);
                } else if (obj_i instanceof JSONObject) {
                    obj_i = copyObject((JSONObject) obj_i);
                }
                dest.put(key_i, obj_i);
            }
        } catch (JSONException je) {
            return new JSONObject();
        }
        return dest;
    }

    public static int getStateLimit() {
        return 23;
    }

    public synchronized void clear() {
        array = new JSONArray();
    }

    /**
     * The copy is made while holding the lock, so the snapshot cannot interleave with a concurrent
     * put or clear.
     */
    public synchronized JSONArray getJSONArray() {
        return copyArray(array);
    }

    public synchronized int length() {
        return array.length();
    }

    public synchronized void put(Object value) {
        array.put(value);
    }

    /**
     * Stores the caller's array itself, so later changes the caller makes through that reference
     * show up here.
     */
    public synchronized void set(JSONArray array) {
        this.array = array;
    }
}
