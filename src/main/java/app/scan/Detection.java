/*
 * Turns a scanner result into an immutable Detection holding decoded text, a symbology type,
 * corner points and a center distance. fromJson decodes the hex "code" to a string, builds a
 * PointQuad from the same object, and hands the raw integer type to the constructor, which maps it
 * to an enum constant. Parse failures are printed and yield null instead of throwing.
 */
package app.scan;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import app.detector.events.DetectorEvent;
import barcode.gs1.BarcodeData;

public final class Detection {
    public final String text;
    /**
     * Holds either the matched BarcodeData.SymbologyType or DetectorEvent.GeneralType.Undefined,
     * which is why its type is the raw Enum.
     */
    public final Enum type;
    public final PointQuad points;
    public final int centerDistance;

    public Detection(int type, String text, PointQuad pointQuad, int centerDistance) {
        super();
        this.text = text;
        // Uses the first symbology whose id is the raw code; with no match the type stays
        // GeneralType.Undefined.
        BarcodeData.SymbologyType[] codes = BarcodeData.SymbologyType.values();
        Enum t = DetectorEvent.GeneralType.Undefined;
        for (int i = 0; i < codes.length; i++) {
            BarcodeData.SymbologyType code = codes[i];
            if (code.getId() == type) {
                t = code;
                break;
            }
        }
        this.type = t;
        this.points = pointQuad;
        this.centerDistance = centerDistance;
    }

    public static Detection fromJson(JSONObject object) {
        Detection detection = null;
        try {
            String code = object.getString("code");
            String decodedText = "";
            // The code is hex-encoded UTF-8
            final int len = code.length();
            // Each pair of hex digits yields one byte, so "4142" gives 0x41, 0x42 and the text
            // "AB". An odd length makes charAt(i+1) throw StringIndexOutOfBoundsException, which
            // this method does not catch.
            final byte[] data = new byte[len / 2];
            for (int i = 0; i < len; i += 2) {
                data[i / 2] = (byte) ((Character.digit(code.charAt(i), 16) << 4)
                        + Character.digit(code.charAt(i+1), 16));
            }
            try {
                // Every Java platform must support UTF-8, so decodedText does not stay empty
                // through this path.
                decodedText = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            detection = new Detection(object.getInt("type"), decodedText, PointQuad.fromJson(object), object.getInt("centerdistance")
                    );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null if "code", "type", "centerdistance" or the top-level "points" entry was missing or
        // malformed.
        return detection;
    }
}
