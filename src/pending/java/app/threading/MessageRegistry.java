/*
 * Collects detected barcode codes grouped by BarcodeData key and exposes them through the Contents
 * interface. addCode records each key once in items, also once in pending when it is flagged as
 * repeatedly found, and appends the detection to that key's list in map. All collections are
 * created lazily, so their getters return null until the first addCode.
 */
package app.threading;

import android.graphics.Point;

import barcode.detector.Contents;
import barcode.detector.DetectedCode;
import barcode.gs1.BarcodeData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MessageRegistry implements Contents {
   public int mode = 0;
   public Point point;
   public ArrayList items;
   public ArrayList pending;
   public HashMap map;

   @Override
	public final ArrayList getItems() {
		return this.items;
	}

   @Override
	public final Point getPoint() {
		return this.point;
	}

   @Override
	public final List<DetectedCode> getCodes(BarcodeData key) {
      HashMap map = this.map;
      // Null both when nothing has been added yet and when the key is unknown.
      return map != null ? (List) map.get(key) : null;
   }

   @Override
	public final int getMode() {
		return this.mode;
	}

	@Override
	public final HashMap getCodeMap() {
		return this.map;
	}

   public final void addCode(BarcodeData key, DetectedCode datum, boolean repeatedlyFound) {
      // keys flagged as repeatedly found are also kept in the pending list
		if(repeatedlyFound) {
			if (pending == null) pending = new ArrayList();

			// contains compares with equals, so equal keys are stored once; the lookup scans the
			// whole list.
			if (!pending.contains(key)) pending.add(key);
		}

		// every key is kept in this list
		if(items == null) items = new ArrayList();
		if (!items.contains(key)) items.add(key);

		if (map == null) map = new HashMap();

      List list;
      if (map.containsKey(key)) list = (List)map.get(key);
      else {
         list = new ArrayList();
         map.put(key, list);
      }

      // Detections are not deduplicated: adding the same datum twice leaves it twice in the key's
      // list.
      list.add(datum);
   }
}
