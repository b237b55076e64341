/*
 * Mutable pair holding a name and its seek value, both strings.
 */
package com.landalio;

public class SeekEntry{
    public SeekEntry(String n, String s) {
        name = n;
        seek_value = s;
    }

    public String name;
    public String seek_value;

}
