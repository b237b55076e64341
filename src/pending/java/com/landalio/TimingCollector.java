/*
 * Records per-target input events (key values, touch coordinates, timestamps and sensor sample
 * statistics) and turns them into one nested JSON array. registerTarget stores a TargetTracker and
 * a FieldState under the same integer id. registerEvent then maps each key to a position counter,
 * appends an EventRecord, and raises that id's activeCount, which registerCharacterDeleteEvent and
 * clearDataIntegrity lower or reset. getJSONTiming walks the targets in ascending id order and has
 * the add*Features methods append labelled feature groups for each event; a label is a decoded
 * string or, in compact mode, an integer code from 0 to 20. Groups that are absent or zero are
 * tallied per target in a FeatureCounts, whose summary goes into an object in the header next to
 * any sensors flagged missing.
 */
package com.landalio;

import util.IdentityStateCollector;

import android.annotation.SuppressLint;
import android.util.SparseArray;

import com.landalio.android.LogBridge;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the registrations and recorded events between calls and builds the JSON output on demand.
 * The SparseArray of targets keeps ids in ascending order, and getJSONTiming emits targets in that
 * order.
 */
@SuppressLint("UseSparseArrays")
public class TimingCollector {
	
	public final static String PRIMARY_KEY_NAME = StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29c2), (char) (RandomSource.nextInt() ^ 0xc3769709));
	public final static String SECONDARY_KEY_NAME = StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697d4), (char) (SplitMix64.getSeed() ^ 0xd7fcefb));
	public final static String TERTIARY_KEY_NAME = StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x69597291), (char) (RandomSource.nextInt() ^ 0xc3769703));
	public final static String EXTRA_KEY_NAME = StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc37697e4), (char) (WordStateRandom.nextWord() ^ 0xcbaf299d), (char) (SplitMix64.getSeed() ^ 0xd7fcefb));

	/**
	 * Compact code for a group's mean (0) and variance (1) entries, also used as indices into the
	 * FeatureCounts arrays; the other compact codes, 2 to 20, are written as bare literals.
	 */
	public final static int TIMING_TYPE_ZERO = 0;
	public final static int TIMING_TYPE_ONE = 1;
	
	/**
	 * Built once when the collector is created and rebuilt only by resetDeviceInfo; every header
	 * produced by createHeader embeds whichever instance is current at that moment.
	 */
	public JSONObject deviceInfo = createDeviceInfo();
	
	/**
	 * Chooses integer codes instead of label strings. It is read only while getJSONTiming runs, so
	 * switching it changes how already-recorded events are labelled.
	 */
	private boolean useCompactFormat = false;
	
	/**
	 * Public flags set by callers. When one is true, getJSONTiming lists that sensor as missing in
	 * the header and skips the matching feature group, neither emitting it nor counting it.
	 */
	public boolean noAccSensor = false;
	public boolean noGyroSensor = false;
	
	private SparseArray<TargetTracker> targetSessions = new SparseArray<TargetTracker>();		// registered targets by id
	private Set<String> registeredTargets = new HashSet<String>();								// names of all registered targets

	/**
	 * Label strings that switch off individual features: each add*Features check tests membership
	 * before emitting a group or incrementing a counter, so a listed feature is neither written
	 * nor counted as missing.
	 */
	public HashSet<String> ignoreFeatureSet = new HashSet<String>(); 

	/**
	 * Keyed by the same id as targetSessions and filled in the same registerTarget branch, so an
	 * id has either both entries or neither.
	 */
	private HashMap<Integer, FieldState> fieldStates = new HashMap<Integer, FieldState>();
	
	/**
	 * Empties recorded events while keeping every registration, so the same ids can go on
	 * receiving events. The running position and the per-key map are reset too, so numbering
	 * restarts at 0. Field activeCounts are left untouched; clearDataIntegrity resets those.
	 */
	public void clearTimingData() {
		for (int i = 0; i < targetSessions.size(); i++) {
			TargetTracker target = targetSessions.valueAt(i);
			target.events = new ArrayList<TimingCollector.TargetTracker.EventRecord>();
			target.eventCount = 0;
			target.eventKeyCounts.clear();
		}
	}
	
	/**
	 * Accepts a target only when its name is new, its type is one of two accepted strings and its
	 * id is unused. Any other case only logs a warning and stores nothing under the id.
	 */
	public void registerTarget(String targetName, String targetType, int id) {
		// Set.add returns false for a name already present. The name is added before the type and
		// id checks run, so a call rejected by those checks still reserves the name, and a later
		// retry under it is reported as a duplicate.
		if (!registeredTargets.add(targetName)) {
			LogBridge.w(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcebb), (char) (SplitMix64.getSeed() ^ 0xd7fce10), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)), (StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce7a), (char) (RandomSource.nextInt() ^ 0xc376976e), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a7)) + targetName));
		} else if (!targetType.equals(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x6959729f), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4))) && !targetType.equals(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972e9), (char) (SplitMix64.getSeed() ^ 0xd7fcef2)))) {
			LogBridge.w(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc376973f), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2)), (StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fceba), (char) (SeedGenerator.nextInt() ^ 0x69597224)) + targetType));
		} else if (targetSessions.get(id) != null) {
			LogBridge.w(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce88), (char) (SeedGenerator.nextInt() ^ 0x6959722a)), (StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972c5), (char) (SplitMix64.getSeed() ^ 0xd7fce92), (char) (SplitMix64.getSeed() ^ 0xd7fcef9)) + id));
		} else {
			// Both entries go in together, which is what lets registerEvent, getTargetType and
			// getFieldName resolve the same id. The field state starts with activeCount 0.
			targetSessions.append(id, new TargetTracker(targetName, targetType));
			fieldStates.put(id, new FieldState(targetName, 0));
		}
	}
	
	/**
	 * Appends one event to the target registered under targetId and works out the value stored as
	 * its key value. keyCount is a caller-supplied position used only when a key has no stored
	 * counter; -1 means use the tracker's running eventCount instead. The sample statistics are
	 * stored by reference in the EventRecord and read only later, by getJSONTiming.
	 */
	public void registerEvent(int targetId, int type, int key, long timestamp, double pressureX1, double pressureY1, double pressure, double size, SampleStats accel0, SampleStats accel1, SampleStats accel2, SampleStats orient0, SampleStats orient1, SampleStats orient2, SampleStats touch0, SampleStats touch1, SampleStats touch2, SampleStats touch3, int keyCount) {
		
		// Type 1 events other than keys 127 and -5 raise the field's activeCount;
		// registerCharacterDeleteEvent lowers it again. This runs before the target lookup, but
		// because fieldStates and targetSessions are filled together, an unknown id skips both
		// steps.
		if ((type == 1) && (key != 127) && (key != -5)) {
			FieldState state = fieldStates.get(targetId);
			if (state != null) {
				state.activeCount++;
			}
		}
		
		TargetTracker target = targetSessions.get(targetId);
		
		if (target == null) {
			String message = null;
			// The warning text tells apart "nothing registered at all" from "this particular id is
			// unknown". The event is dropped in both cases.
			if (targetSessions.size() <= 0) {
				message = StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc3769714), (char) (SplitMix64.getSeed() ^ 0xd7fceca), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3));
			} else {
				message = (StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fcec2), (char) (RandomSource.nextInt() ^ 0xc376970b)) + targetId);
			}
			LogBridge.w(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc3769733), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2)), message);
		} else {
			int keyCounter = 0;
			// Position counting applies only to targets whose type equals one particular string.
			// Other targets record the raw key code, as the outer else branch shows.
			if (StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc3769712), (char) (SeedGenerator.nextInt() ^ 0x69597258), (char) (SplitMix64.getSeed() ^ 0xd7fcefb)).equals(TargetTracker.getTargetType2(target))) {
				try {
					// HashMap.get returns null for a key with no stored counter, and intValue() on
					// it throws NullPointerException. The catch block is therefore the "first
					// event for this key" path. A key that has a stored counter reuses it, and a
					// type 1 event removes it, so the next event for that key starts fresh.
					keyCounter = target.eventKeyCounts.get(key).intValue(); 
					if (type == 1) {
						target.eventKeyCounts.remove(key);
					}
				} catch (NullPointerException ex) {
					// A negative keyCount other than -1 is used as given; only exactly -1 falls
					// back to the running counter.
					if (keyCount == -1) {
						keyCounter = target.eventCount;
					} else {
						keyCounter = keyCount;
					}
					// A second, narrower type test. Only targets matching it have their counter
					// remapped; for the rest, the plain position stays.
					if (StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697d6), (char) (SeedGenerator.nextInt() ^ 0x6959722e)).equals(TargetTracker.getTargetType2(target))) {
						if ((key == 127) || (key == -5)) {	// 127 = delete key
							keyCounter = 127;
						} else if (key < 32) {
							// Control characters below 32 keep their own code as the value, so
							// they stay distinguishable from ordinary positions.
							keyCounter = key;
						} else {
							// Ordinary keys become the negated one-based position. For example,
							// with eventCount 3, keyCount -1 and key 97, keyCounter goes 3 → 4 →
							// -4. Being negative, these values do not collide with the codes 0 to
							// 31 and 127 written by the branches above.
							keyCounter = keyCounter + 1;
							keyCounter = keyCounter * -1;
						}
					}
					// Stored even for delete and reset keys, so the matching type 1 event for the
					// same key reads back exactly this value.
					target.eventKeyCounts.put(key, keyCounter);
					if (key == 127) {	// 127 = delete key
						// The running position moves back by one for a delete. Nothing here stops
						// it at zero, so a delete at position 0 leaves -1.
						target.eventCount--;
					} else if (key == -5) {
						// Key -5 resets the running position, so the next ordinary key is numbered
						// from 0 again (-1 after remapping).
						target.eventCount = 0;
					} else {
						target.eventCount++;
					}
				}
			} else {
				// For other target types the event value is the key code unchanged, and neither
				// eventCount nor eventKeyCounts is touched.
				keyCounter = key;
			}
			TargetTracker.EventRecord ev = new TargetTracker.EventRecord(type, keyCounter, timestamp, pressureX1, pressureY1, pressure, size, accel0, accel1, accel2, orient0, orient1, orient2, touch0, touch1, touch2, touch3);
			target.events.add(ev);
		}
	}
	
	/**
	 * Returns null for an id that was never accepted by registerTarget or was dropped by
	 * clearData.
	 */
	public String getTargetType(int targetId) {
		if (targetSessions.get(targetId) != null) {
			return TargetTracker.getTargetType2(targetSessions.get(targetId));
		} else {
			return null;
		}
	}
	
	/**
	 * This method will fetch JSON format timing data.
	 */
	public JSONArray getJSONTiming(JSONArray formData, JSONArray tokenData, JSONArray verifierData) {
		
		// root array
		JSONArray root = new JSONArray();
		
		// header array
		JSONArray header = createHeader();
		
		// The ignored object and the array of per-target summaries are filled during the target
		// loop below. The header holds a reference to the same JSONObject, so keys added after
		// header.put(ignored) still appear in the output.
		JSONObject ignored = new JSONObject();
		JSONArray ignoredJSON = new JSONArray();
		
		JSONArray missingSensors = new JSONArray();
		// The compact codes for missing sensors, 4 and 8, are the same codes that addMoveFeatures
		// and addDeviceFeatures use for the groups those sensors feed.
		if (noAccSensor) {
			if (useCompactFormat) {
				missingSensors.put(4);  
			} else {
				missingSensors.put(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x69597247), (char) (RandomSource.nextInt() ^ 0xc376970e)));
			}
		}
		if (noGyroSensor) {
			if (useCompactFormat) {
				missingSensors.put(8);  
			} else {
				missingSensors.put(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce97), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a4)));
			}
		}
		// The missing-sensor key is written only when at least one flag is set, so with both
		// sensors present the object may stay empty.
		if (missingSensors.length() > 0) {
			try {
				ignored.put(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972c5), (char) (RandomSource.nextInt() ^ 0xc3769777), (char) (SeedGenerator.nextInt() ^ 0x6959722f)), missingSensors);
			} catch (JSONException ex) {
				LogBridge.e(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597229), (char) (WordStateRandom.nextWord() ^ 0xcbaf2928), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a6)), ex.getMessage(), ex);
			}
		}			
		// The header ends up as two fixed strings, the device info object, and this ignored
		// object.
		header.put(ignored);
		
		root.put(header);
		
		// iterate through timed events associated with each target
		int targetKeys = targetSessions.size();
		// valueAt walks the SparseArray by index, which follows ascending target id.
		for (int i = 0; i < targetKeys; i++) {
			
			TargetTracker target = targetSessions.valueAt(i);
			
			// at least one event
			if (target.events.size() > 0) {
				
				// per target array
				JSONArray targetJSON = new JSONArray();
				// Added to root before it is filled; later puts on the same array reference show
				// up in place. Targets with no events are left out entirely.
				root.put(targetJSON);

				// add type and name
				targetJSON.put(TargetTracker.getTargetType2(target));
				targetJSON.put(TargetTracker.getTargetName(target));
			
				// event timings array nested inside target array
				JSONArray events = new JSONArray();
				targetJSON.put(events);
				
				// Mirrors the target's type and name. It reaches the output only when the summary
				// below turns out non-empty.
				JSONArray summaryEvents = new JSONArray();
				summaryEvents.put(TargetTracker.getTargetType2(target));
				summaryEvents.put(TargetTracker.getTargetName(target));
				
				// initialize event counters
				FeatureCounts missingFeatures = new FeatureCounts();
				
				// iterate through all of the timed events for this target object
				for (TargetTracker.EventRecord event : target.events) {
					
					// each event is an array of numbers and strings
					JSONArray e = new JSONArray();
					// Each event array holds type, value and timestamp, followed by a variable
					// number of feature group arrays whose first element is a code or label.
					events.put(e);
					
					// type (press, release, etc.), key value & timestamp.
					e.put(TargetTracker.EventRecord.getEventType(event));
					e.put(TargetTracker.EventRecord.getEventValue(event));
					e.put(TargetTracker.EventRecord.getTimestamp(event));
					
					// feature groups
					addTouchFeatures(event, e, missingFeatures);
					// The call order fixes the group order inside each event: touch (12), then
					// swipe (0 to 3), size (13 to 16), touch-event (17 to 20), and finally move (4
					// to 7) and device (8 to 11) when those sensors are present.
					addSwipeFeatures(event, e, missingFeatures);
					addSizeFeatures(event, e, missingFeatures);
					addTouchEventFeatures(event, e, missingFeatures);
					
					
					// A sensor flagged missing skips its whole group, so no counts for codes 4 to
					// 7 or 8 to 11 are recorded; the header already reports the sensor instead.
					if (!noAccSensor) {
						addMoveFeatures(event, e, missingFeatures);
					}
					if (!noGyroSensor) {
						addDeviceFeatures(event, e, missingFeatures);
					}
				}

				// Always positive here because of the enclosing events.size() check. It is passed
				// to getSummary together with the per-target counts.
				int count = target.events.size();
				if (count > 0) {
					JSONArray summaryStats = missingFeatures.getSummary(count, useCompactFormat);
					try {
						// Only the first two arrays of the summary are checked. getJSONArray
						// throws JSONException when an index is missing or is not an array, and
						// that case is logged below.
						if ((summaryStats.getJSONArray(0).length() > 0) || (summaryStats.getJSONArray(1).length() > 0)) {
							summaryEvents.put(summaryStats);
							ignoredJSON.put(summaryEvents);
							// The same ignoredJSON array is put under the same key for each target
							// that has a summary, so repeated puts just replace the entry with the
							// same reference.
							ignored.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce3d), (char) (WordStateRandom.nextWord() ^ 0xcbaf29ef), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)), ignoredJSON);
						}
					} catch (JSONException ex) {
						LogBridge.e(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2989), (char) (RandomSource.nextInt() ^ 0xc3769703)), ex.getMessage(), ex);
					}
				}
			}
		}
		
		// add form data
		root.put(formData);
		
		// add token data if it's been set
		if (tokenData != null) {
			root.put(tokenData);
		}
		
		// add verifier data if it's been set
		if (verifierData != null) {
			root.put(verifierData);
		}
		
		// return new JSONArray
		return root;
	}	
	
	// Class used to keep track of timings for each target.
	public static class TargetTracker {
		
		/**
		 * Replaced, not cleared, by clearTimingData. Events are appended in arrival order, which
		 * is the order getJSONTiming writes them.
		 */
		public List<EventRecord> events;	// recorded events
        /**
         * Used as the position source when registerEvent sees a key with no stored counter and
         * keyCount is -1.
         */
        public int eventCount = 0;										// running key position counter
        /**
         * Maps a key code to the value given to its first event, until a type 1 event for that key
         * removes it.
         */
        public HashMap<Integer, Integer> eventKeyCounts = new HashMap<Integer, Integer>();	// key position per pressed key
		private final String targetType;								// target type
		private final String targetName;								// target name
		
		/**
		 * Single recorded event.
		 */
		public static class EventRecord {

			/**
			 * One event as captured by registerEvent: the derived key value, the touch values and
			 * references to eleven sample-statistics objects. These are read only through the
			 * static getters below.
			 */
			private int eventType;			// event type
			private int eventValue;			// event key value
			private long timestamp;				// timestamp of when this event occurred
			private double x;
			private double y;
			private double pressure;
			private double size;
			private SampleStats accelSeriesX;
			private SampleStats accelSeriesY;
			private SampleStats accelSeriesZ;
			private SampleStats gyroSeriesX;
			private SampleStats gyroSeriesY;
			private SampleStats gyroSeriesZ;
			private SampleStats touchSeriesA;
			private SampleStats touchSeriesB;
			private SampleStats touchSeriesC;
			private SampleStats touchSeriesD;
			
			public EventRecord(int eventType, int eventValue, long timestamp, double pressureX1, double pressureY1, double pressure, double size, SampleStats accel0, SampleStats accel1, SampleStats accel2, SampleStats orient0, SampleStats orient1, SampleStats orient2, SampleStats touch0, SampleStats touch1, SampleStats touch2, SampleStats touch3) {
				
				this.eventType = eventType;
				this.eventValue = eventValue;
				this.timestamp = timestamp;
				
				this.x = pressureX1;
				this.y = pressureY1;
				this.pressure = pressure;
				this.size = size;
				
				this.accelSeriesX = accel0;
				this.accelSeriesY = accel1;
				this.accelSeriesZ = accel2;
				
				this.gyroSeriesX = orient0;
				this.gyroSeriesY = orient1;
				this.gyroSeriesZ = orient2;
				
				this.touchSeriesA = touch0;
				this.touchSeriesB = touch1;
				this.touchSeriesC = touch2;
				this.touchSeriesD = touch3;
			}
			
			public static int getEventValue(EventRecord event) {
				return event.eventValue;
			}

			public static int getEventType(EventRecord event) {
				return event.eventType;
			}
			
			public static long getTimestamp(EventRecord event) {
				return event.timestamp;
			}

			public static double getX(EventRecord event) {
				return event.x;
			}

			public static double getY(EventRecord event) {
				return event.y;
			}

			public static double getPressure(EventRecord event) {
				return event.pressure;
			}

			public static double getSizeValue(EventRecord event) {
				return event.size;
			}
			
			public static SampleStats getAccelSeriesX(EventRecord event) {
				return event.accelSeriesX;
			}
			
			public static SampleStats getAccelSeriesY(EventRecord event) {
				return event.accelSeriesY;
			}

			public static SampleStats getAccelSeriesZ(EventRecord event) {
				return event.accelSeriesZ;
			}

			public static SampleStats getGyroSeriesX(EventRecord event) {
				return event.gyroSeriesX;
			}
			
			public static SampleStats getGyroSeriesY(EventRecord event) {
				return event.gyroSeriesY;
			}

			public static SampleStats getGyroSeriesZ(EventRecord event) {
				return event.gyroSeriesZ;
			}

			public static SampleStats getTouchSeriesA(EventRecord event) {
				return event.touchSeriesA;
			}

			public static SampleStats getTouchSeriesB(EventRecord event) {
				return event.touchSeriesB;
			}

			public static SampleStats getTouchSeriesC(EventRecord event) {
				return event.touchSeriesC;
			}

			public static SampleStats getTouchSeriesD(EventRecord event) {
				return event.touchSeriesD;
			}
		}

		/**
		 * Constructor to TargetTracker that initializes events array.
		 * @param targetName: name of target
		 * @param targetType: type of target
		 */
		public TargetTracker(String targetName, String targetType) {
			// The events list is created here, so a new tracker starts with zero events and
			// getJSONTiming skips it until one arrives.
			this.targetName = targetName;
			this.targetType = targetType;
			events = new ArrayList<TargetTracker.EventRecord>();
		}
		
		// get type of target
		public static String getTargetType2(TargetTracker target) {
			return target.targetType;
		}
		
		// get name of target
		public static String getTargetName(TargetTracker target) {
			return target.targetName;
		}
		
		/**
		 * Equality and hashing use only the target name, so two trackers with different types or
		 * events but the same name compare equal.
		 */
		@Override
		public boolean equals(Object other) {
			if (other == null) {
				return false;
			} else if (!(other instanceof TargetTracker)) {		// make sure we are comparing TargetTracker objects
				return false;
			} else {
				// compare strings of target names
				return targetName.equals(((TargetTracker)other).targetName);
			}
		}
		
		@Override
		public int hashCode() {
			return targetName.hashCode();
		}
	}
	
	// returns the registered field name for the id, or null
	public String getFieldName(int id) {
		// Returns null for an id that has no field state, such as one rejected by registerTarget
		// or dropped by clearData.
		if (fieldStates.containsKey(id)) {
			return fieldStates.get(id).fieldName;
		} else {
			return null;
		}
	}
	
	/**
	 * Drops every registration, so ids and names can be registered again from scratch. deviceInfo,
	 * the sensor flags, compact mode and ignoreFeatureSet are kept.
	 */
	public void clearData() {
		targetSessions = new SparseArray<TargetTracker>();
		registeredTargets = new HashSet<String>();
		fieldStates = new HashMap<Integer, FieldState>();
	}
	
	/**
	 * Arrays built earlier keep the old object; only headers created after this call embed the new
	 * one.
	 */
	public void resetDeviceInfo() {
		deviceInfo = createDeviceInfo();
	}
	
	/**
	 * Creates the object placed at the end of the header array.
	 */
	private final JSONObject createDeviceInfo() {
		
		// create device info object
		JSONObject info = new JSONObject();
		
		// A JSONException from put is logged and the object is returned without that entry, so the
		// constructor never fails on it.
		try {
			info.put(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf297d), (char) (RandomSource.nextInt() ^ 0xc37697ac), (char) (RandomSource.nextInt() ^ 0xc3769708)), StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29b6), (char) (SeedGenerator.nextInt() ^ 0x6959722d)));
		} catch (JSONException ex) {
			LogBridge.e(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2939), (char) (SplitMix64.getSeed() ^ 0xd7fce13), (char) (RandomSource.nextInt() ^ 0xc376970f)), ex.getMessage(), ex);
		}
		
		return info;
	}
	
	/**
	 * Creates the header array: two fixed strings followed by the device info object.
	 */
	private final JSONArray createHeader() {
		
		// create header-array
		JSONArray header = new JSONArray();
		// The two header strings are fixed; deviceInfo is placed third by reference, so later
		// changes to it before serialisation still show.
		header.put(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fceff), (char) (SeedGenerator.nextInt() ^ 0x69597229)));
		header.put(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x69597288), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a7)));
		header.put(deviceInfo);
		
		return header;
	}
	
	/**
	 * Rounds to four decimals with HALF_UP through the decimal form of the double, and maps NaN
	 * and infinities to 0.0. For example, 1.23456 becomes 1.2346. Because callers compare rounded
	 * variances with zero, a variance of 0.00004 rounds to 0.0 and is counted as zero instead of
	 * being emitted.
	 */
	private double roundValue(double value) {
		double result = 0.0;
		if (!Double.isNaN(value) && !Double.isInfinite(value)) {
			result = BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
		}
		return result;
	}
	
	/**
	 * Emits the Y acceleration series' mean, variance, upper mean and lower mean as separate
	 * groups coded 0 to 3. It is chosen by addSwipeFeatures when only Y varies.
	 */
	private void addSummaryFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		// The mean group is emitted with no ignore-set check, while each later group has its own
		// check and can be suppressed.
		JSONArray group = IdentityStateCollector.addChildArray(root);
		if (useCompactFormat) {
			group.put(TIMING_TYPE_ZERO);
		} else {
			group.put(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972d5), (char) (SplitMix64.getSeed() ^ 0xd7fcefd)));
		}
		try {
			group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesY(event).getMean()));
		} catch (JSONException ex) {
			// nothing to do here
		}
		// Rounded before the comparison, so a tiny positive variance is treated as zero.
		// zeroValueCounts tallies values that were measured but zero, while getCounts tallies
		// features that had nothing to measure.
		double variance = roundValue(TargetTracker.EventRecord.getAccelSeriesY(event).getVariance());
		if ((variance > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce0b), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(TIMING_TYPE_ONE);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972b2), (char) (SplitMix64.getSeed() ^ 0xd7fcefb)));
			}
			try {
				group.put(variance);
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((variance == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf292e), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)))) {
			counts.getZeroValueCounts()[TIMING_TYPE_ONE]++;
		}
		
		// getUpperCount() == 0 means there was no upper subset to average, so slot 2 of the
		// missing counts is incremented instead of a group being emitted. Lower, below, follows
		// the same rule with slot 3.
		if ((TargetTracker.EventRecord.getAccelSeriesY(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc3769776), (char) (SeedGenerator.nextInt() ^ 0x695972d1), (char) (SeedGenerator.nextInt() ^ 0x6959722e)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(2);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x6959723e), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesY(event).getUpperMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((TargetTracker.EventRecord.getAccelSeriesY(event).getUpperCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972e1), (char) (SplitMix64.getSeed() ^ 0xd7fcef8)))) {
			counts.getCounts()[2]++;
		}
		
		if ((TargetTracker.EventRecord.getAccelSeriesY(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fced7), (char) (WordStateRandom.nextWord() ^ 0xcbaf295b), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(3);
			} else {
				group.put(StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc3769717), (char) (WordStateRandom.nextWord() ^ 0xcbaf2926), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesY(event).getLowerMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((TargetTracker.EventRecord.getAccelSeriesY(event).getLowerCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29d4), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a8)))) {
			counts.getCounts()[3]++;
		}
	}

	/**
	 * Same layout and codes 0 to 3 as addSummaryFeatures, but over the X acceleration series.
	 * addSwipeFeatures picks this whenever X has samples and the Y-only case does not apply.
	 */
	private void addSeriesFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		JSONArray group = IdentityStateCollector.addChildArray(root);
		if (useCompactFormat) {
			group.put(TIMING_TYPE_ZERO);
		} else {
			group.put(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc376979e), (char) (SplitMix64.getSeed() ^ 0xd7fcef9)));
		}
		try {
			group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesX(event).getMean()));
		} catch (JSONException ex) {
			// nothing to do here
		}
		double variance = roundValue(TargetTracker.EventRecord.getAccelSeriesX(event).getVariance());
		if ((variance > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597224), (char) (SplitMix64.getSeed() ^ 0xd7fced0), (char) (SplitMix64.getSeed() ^ 0xd7fcefa)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(TIMING_TYPE_ONE);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce28), (char) (SplitMix64.getSeed() ^ 0xd7fcefd)));
			}
			try {
				group.put(variance);
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((variance == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697d1), (char) (SplitMix64.getSeed() ^ 0xd7fceff)))) {
			counts.getZeroValueCounts()[TIMING_TYPE_ONE]++;
		}
		
		if ((TargetTracker.EventRecord.getAccelSeriesX(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2919), (char) (SplitMix64.getSeed() ^ 0xd7fce41), (char) (SplitMix64.getSeed() ^ 0xd7fcefa)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(2);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce89), (char) (SeedGenerator.nextInt() ^ 0x69597228)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesX(event).getUpperMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((TargetTracker.EventRecord.getAccelSeriesX(event).getUpperCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972e2), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2)))) {
			counts.getCounts()[2]++;
		}
		
		if ((TargetTracker.EventRecord.getAccelSeriesX(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29ed), (char) (RandomSource.nextInt() ^ 0xc376970f)))) {
			group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(3);
			} else {
				group.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce9e), (char) (RandomSource.nextInt() ^ 0xc37697a8), (char) (SeedGenerator.nextInt() ^ 0x69597229)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesX(event).getLowerMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
		} else if ((TargetTracker.EventRecord.getAccelSeriesX(event).getLowerCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972de), (char) (SeedGenerator.nextInt() ^ 0x695972c8), (char) (SplitMix64.getSeed() ^ 0xd7fcef9)))) {
			counts.getCounts()[3]++;
		}
	}

	/**
	 * Emits the touchSeriesD statistics under codes 17 to 20 when the series has samples. With no
	 * samples, all four slots from 17 to 20 are counted as missing in one step, because none of
	 * them can be computed.
	 */
	private void addTouchEventFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		if ((TargetTracker.EventRecord.getTouchSeriesD(event).getSampleCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697cd), (char) (RandomSource.nextInt() ^ 0xc376970d)))) {
			JSONArray group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(17);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf297f), (char) (SplitMix64.getSeed() ^ 0xd7fceff)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesD(event).getMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
			double variance = roundValue(TargetTracker.EventRecord.getTouchSeriesD(event).getVariance());
			if ((variance > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972f1), (char) (SeedGenerator.nextInt() ^ 0x69597266), (char) (SplitMix64.getSeed() ^ 0xd7fcef8)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(18);
				} else {
					group.put(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29c5), (char) (WordStateRandom.nextWord() ^ 0xcbaf2916), (char) (SeedGenerator.nextInt() ^ 0x6959722c)));
				}
				try {
					group.put(variance);
				} catch (JSONException ex) { } 
			} else if ((variance == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972a5), (char) (SeedGenerator.nextInt() ^ 0x69597258), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a6)))) {
				// Zero variance is tallied as a zero value at slot 18, separately from the missing
				// count at the same index.
				counts.getZeroValueCounts()[18]++;
			}
			
			if ((TargetTracker.EventRecord.getTouchSeriesD(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697fb), (char) (SeedGenerator.nextInt() ^ 0x69597228)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(19);
				} else {
					group.put(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2915), (char) (RandomSource.nextInt() ^ 0xc37697e6), (char) (SeedGenerator.nextInt() ^ 0x6959722d)));
				}
				try {
					group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesD(event).getUpperMean()));
				} catch (JSONException ex) { }
			} else if ((TargetTracker.EventRecord.getTouchSeriesD(event).getUpperCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2920), (char) (RandomSource.nextInt() ^ 0xc376970f)))) {
				counts.getCounts()[19]++;
			}
			
			if ((TargetTracker.EventRecord.getTouchSeriesD(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2947), (char) (SplitMix64.getSeed() ^ 0xd7fcebe), (char) (SeedGenerator.nextInt() ^ 0x69597229)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(20);
				} else {
					group.put(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597265), (char) (SeedGenerator.nextInt() ^ 0x69597248), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)));
				}
				try {
					group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesD(event).getLowerMean()));
				} catch (JSONException ex) { }
			} else if ((TargetTracker.EventRecord.getTouchSeriesD(event).getLowerCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597210), (char) (RandomSource.nextInt() ^ 0xc376979d), (char) (SplitMix64.getSeed() ^ 0xd7fceff)))) {
				counts.getCounts()[20]++;
			}
		} else if ((TargetTracker.EventRecord.getTouchSeriesD(event).getSampleCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2966), (char) (SplitMix64.getSeed() ^ 0xd7fceec), (char) (SeedGenerator.nextInt() ^ 0x69597229)))) {
			// no samples
			counts.getCounts()[17]++;
			counts.getCounts()[18]++;
			counts.getCounts()[19]++;
			counts.getCounts()[20]++;
		}
	}

	/**
	 * Same pattern as addTouchEventFeatures, applied to touchSeriesC with codes 13 to 16. Zero
	 * variance goes to zeroValueCounts[14], and absent upper or lower subsets go to getCounts at
	 * 15 and 16.
	 */
	private void addSizeFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		if ((TargetTracker.EventRecord.getTouchSeriesC(event).getSampleCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972cf), (char) (SeedGenerator.nextInt() ^ 0x69597224)))) {
			JSONArray group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(13);
			} else {
				group.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce85), (char) (SplitMix64.getSeed() ^ 0xd7fcece), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesC(event).getMean()));
			} catch (JSONException ex) {
				// nothing to do here
			}
			double variance = roundValue(TargetTracker.EventRecord.getTouchSeriesC(event).getVariance());
			if ((variance > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce03), (char) (WordStateRandom.nextWord() ^ 0xcbaf296b), (char) (SeedGenerator.nextInt() ^ 0x6959722c)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(14);
				} else {
					group.put(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc376971a), (char) (SplitMix64.getSeed() ^ 0xd7fcef8)));
				}
				try {
					group.put(variance);
				} catch (JSONException ex) { }
			} else if ((variance == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2916), (char) (SplitMix64.getSeed() ^ 0xd7fcefb)))) {
				counts.getZeroValueCounts()[14]++;
			}
			
			if ((TargetTracker.EventRecord.getTouchSeriesC(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce94), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a7)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(15);
				} else {
					group.put(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697b7), (char) (SplitMix64.getSeed() ^ 0xd7fcefb)));
				}
				try {
					group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesC(event).getUpperMean()));
				} catch (JSONException ex) { }
			} else if ((TargetTracker.EventRecord.getTouchSeriesC(event).getUpperCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597275), (char) (SplitMix64.getSeed() ^ 0xd7fce28), (char) (RandomSource.nextInt() ^ 0xc376970b)))) {
				counts.getCounts()[15]++;
			}
			
			if ((TargetTracker.EventRecord.getTouchSeriesC(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc37697db), (char) (WordStateRandom.nextWord() ^ 0xcbaf2979), (char) (SeedGenerator.nextInt() ^ 0x6959722e)))) {
				group = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					group.put(16);
				} else {
					group.put(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2928), (char) (SplitMix64.getSeed() ^ 0xd7fcef9)));
				}
				try {
					group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesC(event).getLowerMean()));
				} catch (JSONException ex) { }
			} else if ((TargetTracker.EventRecord.getTouchSeriesC(event).getLowerCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29f9), (char) (SplitMix64.getSeed() ^ 0xd7fce38), (char) (SeedGenerator.nextInt() ^ 0x6959722c)))) {
				counts.getCounts()[16]++;
			}
		} else if ((TargetTracker.EventRecord.getTouchSeriesC(event).getSampleCount() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697eb), (char) (RandomSource.nextInt() ^ 0xc376970a)))) {
			// no samples
			counts.getCounts()[13]++;
			counts.getCounts()[14]++;
			counts.getCounts()[15]++;
			counts.getCounts()[16]++;
		}
	}

	/**
	 * Picks one way of emitting codes 0 to 3 per event. The first branch takes the Y series when Y
	 * has samples and non-zero variance while X variance is exactly zero; these tests use the
	 * unrounded variances.
	 */
	private void addSwipeFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		if ((TargetTracker.EventRecord.getAccelSeriesY(event).getSampleCount() > 0) && (TargetTracker.EventRecord.getAccelSeriesY(event).getVariance() != 0) && (TargetTracker.EventRecord.getAccelSeriesX(event).getVariance() == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697d0), (char) (SplitMix64.getSeed() ^ 0xd7fcefc)))) {
			addSummaryFeatures(event, root, counts);
		} else if ((TargetTracker.EventRecord.getAccelSeriesX(event).getSampleCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597202), (char) (SplitMix64.getSeed() ^ 0xd7fceb1), (char) (SeedGenerator.nextInt() ^ 0x69597228)))) {
			addSeriesFeatures(event, root, counts);
		} else if (TargetTracker.EventRecord.getAccelSeriesX(event).getSampleCount() == 0) {
			if (!ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce1d), (char) (SplitMix64.getSeed() ^ 0xd7fceaa), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a6)))) {
				counts.getCounts()[TIMING_TYPE_ZERO]++;
				counts.getCounts()[TIMING_TYPE_ONE]++;
				counts.getCounts()[2]++;
				counts.getCounts()[3]++;
			}
		}
	}

	/**
	 * Writes x, y, pressure and size as one group coded 12 when either coordinate is positive.
	 * When both are exactly zero, it counts a zero value at slot 12. A pair such as x = -1, y = 0
	 * matches neither branch.
	 */
	private void addTouchFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		// touch
		if (((TargetTracker.EventRecord.getX(event) > 0) || (TargetTracker.EventRecord.getY(event) > 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc376976d), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a3)))) {
			JSONArray group = new JSONArray();
			root.put(group);
			if (useCompactFormat) {
				group.put(12);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fcee7), (char) (SeedGenerator.nextInt() ^ 0x69597225)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getX(event)));
				group.put(roundValue(TargetTracker.EventRecord.getY(event)));
				group.put(roundValue(TargetTracker.EventRecord.getPressure(event)));
				group.put(roundValue(TargetTracker.EventRecord.getSizeValue(event)));
			} catch (JSONException ex) { }
		} else if ((TargetTracker.EventRecord.getX(event) == 0) && (TargetTracker.EventRecord.getY(event) == 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x69597285), (char) (SeedGenerator.nextInt() ^ 0x69597229)))) {
			counts.getZeroValueCounts()[12]++;
		}
	}

	/**
	 * Combines three series (accelSeriesZ, gyroSeriesY, touchSeriesA) into groups 4 to 7, each
	 * holding three values. Every series must have samples, and each later group needs all three
	 * series to qualify; if any one fails, the group is counted instead.
	 */
	private void addMoveFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		if ((TargetTracker.EventRecord.getAccelSeriesZ(event).getSampleCount() > 0) &&
				(TargetTracker.EventRecord.getGyroSeriesY(event).getSampleCount() > 0) &&
				(TargetTracker.EventRecord.getTouchSeriesA(event).getSampleCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce6d), (char) (SplitMix64.getSeed() ^ 0xd7fcefc)))) {
			JSONArray group = new JSONArray();
			root.put(group);
			if (useCompactFormat) {
				group.put(4);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc376973b), (char) (SplitMix64.getSeed() ^ 0xd7fcef8)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getAccelSeriesZ(event).getMean()));
				group.put(roundValue(TargetTracker.EventRecord.getGyroSeriesY(event).getMean()));
				group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesA(event).getMean()));
			} catch (JSONException ex) { }
	
			double xVariance = roundValue(TargetTracker.EventRecord.getAccelSeriesZ(event).getVariance());
			double yVariance = roundValue(TargetTracker.EventRecord.getGyroSeriesY(event).getVariance());
			double avgVariance = roundValue(TargetTracker.EventRecord.getTouchSeriesA(event).getVariance());
			// The variance group needs all three rounded variances above zero. If any is exactly
			// zero, slot 5 of the zero-value counts is incremented instead. Negative values, which
			// cannot come through roundValue's NaN path, would match neither branch.
			if (!ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972ac), (char) (SeedGenerator.nextInt() ^ 0x69597262), (char) (SplitMix64.getSeed() ^ 0xd7fcefa))) && (xVariance > 0) && (yVariance > 0) && (avgVariance > 0)) {
				JSONArray variances = new JSONArray();
				root.put(variances);
				if (useCompactFormat) {
					variances.put(5);
				} else {
					variances.put(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x6959721e), (char) (SeedGenerator.nextInt() ^ 0x69597234), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a5)));
				}
				try {
					variances.put(xVariance);
					variances.put(yVariance);
					variances.put(avgVariance);
				} catch (JSONException ex) { }
			} else if (!ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fceb2), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2))) && ((xVariance == 0) || (yVariance == 0) || (avgVariance == 0))) {
				counts.getZeroValueCounts()[5]++;
			}
		
			// Upper means are emitted only when each of the three series has an upper subset; a
			// single empty one moves the whole group into getCounts slot 6.
			if ((TargetTracker.EventRecord.getAccelSeriesZ(event).getUpperCount() > 0) &&
				(TargetTracker.EventRecord.getGyroSeriesY(event).getUpperCount() > 0) &&
				(TargetTracker.EventRecord.getTouchSeriesA(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29e6), (char) (SeedGenerator.nextInt() ^ 0x6959722c)))) {
				JSONArray uppers = new JSONArray();
				root.put(uppers);
				if (useCompactFormat) {
					uppers.put(6);
				} else {
					uppers.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fcef7), (char) (SeedGenerator.nextInt() ^ 0x69597292), (char) (RandomSource.nextInt() ^ 0xc376970a)));
				}
				try {
					uppers.put(roundValue(TargetTracker.EventRecord.getAccelSeriesZ(event).getUpperMean()));
					uppers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesY(event).getUpperMean()));
					uppers.put(roundValue(TargetTracker.EventRecord.getTouchSeriesA(event).getUpperMean()));
				} catch (JSONException ex) { }
			} else if (((TargetTracker.EventRecord.getAccelSeriesZ(event).getUpperCount() == 0) ||
					(TargetTracker.EventRecord.getGyroSeriesY(event).getUpperCount() == 0) ||
					(TargetTracker.EventRecord.getTouchSeriesA(event).getUpperCount() == 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29c4), (char) (SeedGenerator.nextInt() ^ 0x69597228)))) {
				counts.getCounts()[6]++;
			}
		
			if ((TargetTracker.EventRecord.getAccelSeriesZ(event).getLowerCount() > 0) &&
					(TargetTracker.EventRecord.getGyroSeriesY(event).getLowerCount() > 0) &&
					(TargetTracker.EventRecord.getTouchSeriesA(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (RandomSource.nextInt() ^ 0xc37697fe), (char) (SplitMix64.getSeed() ^ 0xd7fcefa)))) {
				JSONArray lowers = new JSONArray();
				root.put(lowers);
				if (useCompactFormat) {
					lowers.put(7);
				} else {
					lowers.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fce6d), (char) (WordStateRandom.nextWord() ^ 0xcbaf29f8), (char) (RandomSource.nextInt() ^ 0xc376970c)));
				}
				try {
					lowers.put(roundValue(TargetTracker.EventRecord.getAccelSeriesZ(event).getLowerMean()));
					lowers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesY(event).getLowerMean()));
					lowers.put(roundValue(TargetTracker.EventRecord.getTouchSeriesA(event).getLowerMean()));
				} catch (JSONException ex) { }
			} else if (((TargetTracker.EventRecord.getAccelSeriesZ(event).getLowerCount() == 0) ||
					(TargetTracker.EventRecord.getGyroSeriesY(event).getLowerCount() == 0) ||
					(TargetTracker.EventRecord.getTouchSeriesA(event).getLowerCount() == 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x695972a1), (char) (WordStateRandom.nextWord() ^ 0xcbaf299d), (char) (SeedGenerator.nextInt() ^ 0x6959722f)))) {
				counts.getCounts()[7]++;
			}
		} else if (((TargetTracker.EventRecord.getAccelSeriesZ(event).getSampleCount() == 0) || (TargetTracker.EventRecord.getGyroSeriesY(event).getSampleCount() == 0) ||
				(TargetTracker.EventRecord.getTouchSeriesA(event).getSampleCount() == 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972cb), (char) (RandomSource.nextInt() ^ 0xc3769703)))) {
			// no samples
			counts.getCounts()[4]++;
			counts.getCounts()[5]++;
			counts.getCounts()[6]++;
			counts.getCounts()[7]++;
		}
	}

	/**
	 * Same structure as addMoveFeatures over gyroSeriesX, gyroSeriesZ and touchSeriesB, with codes
	 * 8 to 11. The missing-sensor code 8 in the header refers to this group.
	 */
	private void addDeviceFeatures(TargetTracker.EventRecord event, JSONArray root, FeatureCounts counts) {

		if ((TargetTracker.EventRecord.getGyroSeriesX(event).getSampleCount() > 0) &&
			(TargetTracker.EventRecord.getGyroSeriesZ(event).getSampleCount() > 0) &&
			(TargetTracker.EventRecord.getTouchSeriesB(event).getSampleCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fceee), (char) (RandomSource.nextInt() ^ 0xc3769702)))) {
			JSONArray group = IdentityStateCollector.addChildArray(root);
			if (useCompactFormat) {
				group.put(8);
			} else {
				group.put(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29f4), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a1)));
			}
			try {
				group.put(roundValue(TargetTracker.EventRecord.getGyroSeriesX(event).getMean()));
				group.put(roundValue(TargetTracker.EventRecord.getGyroSeriesZ(event).getMean()));
				group.put(roundValue(TargetTracker.EventRecord.getTouchSeriesB(event).getMean()));
			} catch (JSONException ex) { }
			
			double xVariance = roundValue(TargetTracker.EventRecord.getGyroSeriesX(event).getVariance());
			double yVariance = roundValue(TargetTracker.EventRecord.getGyroSeriesZ(event).getVariance());
			double avgVariance = roundValue(TargetTracker.EventRecord.getTouchSeriesB(event).getVariance());
			// The ignore check is evaluated before the variance tests. When it excludes the group,
			// the zero-variance branch below can still count slot 9 if its own ignore key is not
			// set.
			if (!ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (SeedGenerator.nextInt() ^ 0x69597288), (char) (WordStateRandom.nextWord() ^ 0xcbaf290a), (char) (SplitMix64.getSeed() ^ 0xd7fcefe))) && (xVariance > 0) && (yVariance > 0) && (avgVariance > 0)) {
				JSONArray variances = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					variances.put(9);
				} else {
					variances.put(StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc37697d0), (char) (SplitMix64.getSeed() ^ 0xd7fce28), (char) (RandomSource.nextInt() ^ 0xc376970f)));
				}
				try {
					variances.put(xVariance);
					variances.put(yVariance);
					variances.put(avgVariance);
				} catch (JSONException ex) { }
			} else if (!ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29e2), (char) (RandomSource.nextInt() ^ 0xc3769709))) && ((xVariance == 0) || (yVariance == 0) || (avgVariance == 0))) {
				counts.getZeroValueCounts()[9]++;
			}
		
			if ((TargetTracker.EventRecord.getGyroSeriesX(event).getUpperCount() > 0) &&
				(TargetTracker.EventRecord.getGyroSeriesZ(event).getUpperCount() > 0) &&
				(TargetTracker.EventRecord.getTouchSeriesB(event).getUpperCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x69597246), (char) (SeedGenerator.nextInt() ^ 0x6959722e)))) {
				JSONArray uppers = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					uppers.put(10);
				} else {
					uppers.put(StringDecoder.decodeFromTriple("", (char) (SplitMix64.getSeed() ^ 0xd7fced6), (char) (SeedGenerator.nextInt() ^ 0x6959723f), (char) (SeedGenerator.nextInt() ^ 0x6959722f)));
				}
				try {
					uppers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesX(event).getUpperMean()));
					uppers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesZ(event).getUpperMean()));
					uppers.put(roundValue(TargetTracker.EventRecord.getTouchSeriesB(event).getUpperMean()));
				} catch (JSONException ex) { }
			} else if (((TargetTracker.EventRecord.getGyroSeriesX(event).getUpperCount() == 0) ||
					(TargetTracker.EventRecord.getGyroSeriesZ(event).getUpperCount() == 0) ||
					(TargetTracker.EventRecord.getTouchSeriesB(event).getUpperCount() == 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf29ba), (char) (SplitMix64.getSeed() ^ 0xd7fcef6), (char) (SeedGenerator.nextInt() ^ 0x6959722f)))) {
				counts.getCounts()[10]++;
			}
		
			if ((TargetTracker.EventRecord.getGyroSeriesX(event).getLowerCount() > 0) &&
					(TargetTracker.EventRecord.getGyroSeriesZ(event).getLowerCount() > 0) &&
					(TargetTracker.EventRecord.getTouchSeriesB(event).getLowerCount() > 0) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SplitMix64.getSeed() ^ 0xd7fce76), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a2)))) {
				JSONArray lowers = IdentityStateCollector.addChildArray(root);
				if (useCompactFormat) {
					lowers.put(11);
				} else {
					lowers.put(StringDecoder.decodeFromTriple("", (char) (RandomSource.nextInt() ^ 0xc37697fd), (char) (SplitMix64.getSeed() ^ 0xd7fce60), (char) (WordStateRandom.nextWord() ^ 0xcbaf29a0)));
				}
				try {
					lowers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesX(event).getLowerMean()));
					lowers.put(roundValue(TargetTracker.EventRecord.getGyroSeriesZ(event).getLowerMean()));
					lowers.put(roundValue(TargetTracker.EventRecord.getTouchSeriesB(event).getLowerMean()));
				} catch (JSONException ex) { }
			} else if (((TargetTracker.EventRecord.getGyroSeriesX(event).getLowerCount() == 0) ||
					(TargetTracker.EventRecord.getGyroSeriesZ(event).getLowerCount() == 0) ||
					(TargetTracker.EventRecord.getTouchSeriesB(event).getLowerCount() == 0)) &&  !ignoreFeatureSet.contains(StringDecoder.decodeFromTriple("", (char) (WordStateRandom.nextWord() ^ 0xcbaf2905), (char) (RandomSource.nextInt() ^ 0xc3769711), (char) (SeedGenerator.nextInt() ^ 0x6959722c)))) {
				counts.getCounts()[11]++;
			}
		} else if (((TargetTracker.EventRecord.getGyroSeriesX(event).getSampleCount() == 0) ||
				(TargetTracker.EventRecord.getGyroSeriesZ(event).getSampleCount() == 0) ||
				(TargetTracker.EventRecord.getTouchSeriesB(event).getSampleCount() == 0)) && !ignoreFeatureSet.contains(StringDecoder.decodeFromPair("", (char) (SeedGenerator.nextInt() ^ 0x695972e9), (char) (SeedGenerator.nextInt() ^ 0x6959722c)))) {
			// no samples
			counts.getCounts()[8]++;
			counts.getCounts()[9]++;
			counts.getCounts()[10]++;
			counts.getCounts()[11]++;
		}
	}
	
	/**
	 * Takes effect on the next getJSONTiming call and labels all stored events there, whatever
	 * mode was set when they were recorded.
	 */
	public void useCompactSensorFormat(boolean compact) {
		this.useCompactFormat = compact;
	}
	
	/**
	 * Undoes one activeCount increment from registerEvent for this id, never going below zero;
	 * unknown ids are ignored.
	 */
	public void registerCharacterDeleteEvent(int id) {
		// register event for field
		FieldState state = fieldStates.get(id);
		if (state != null) {
			if (state.activeCount > 0) {
				state.activeCount--;
			}
		}
	}
	
	/**
	 * Resets every field's activeCount but keeps the registrations and recorded events;
	 * clearTimingData and clearData do not touch these counts.
	 */
	public void clearDataIntegrity() {
		for (FieldState state : fieldStates.values()) {
			state.activeCount = 0;
		}
	}
	
	/**
	 * Single-field version of the reset above; an unregistered id is ignored.
	 */
	public void clearDataIntegrity(int id) {
		FieldState state = fieldStates.get(id);
		if (state != null) {
			state.activeCount = 0;
		}
	}
	
}
