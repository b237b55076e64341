package com.landalio;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.landalio.android.BehavioButtonTouchListener;
import com.landalio.android.LogBridge;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONArray;

public class TouchRecorder {
	public ViewGroup primaryRoot;
	public ViewGroup secondaryRoot;
	private boolean enabled;
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private BehavioButtonTouchListener touchListener =null;
	private static final int MAX_QUEUED_BATCHES = 100;
	private static final int MAX_PENDING_EVENTS = 100;
	private Queue<JSONArray> nonBsdkBatches =new ConcurrentLinkedQueue<JSONArray>();
	private Queue<JSONArray> bsdkBatches =new ConcurrentLinkedQueue<JSONArray>();
	private final Map<Integer, TouchPoint.TouchSession> activeSessions = new LinkedHashMap<Integer, TouchPoint.TouchSession>();
	private final BatchStore batchStore = new BatchStore();
	public static int guardIncrement = 1;
	public static int modulo;
	public static int lastG;
	public static int guardRemainder;
	private final static String DECODED_TEXT;
	static {
		lastG = 66;
		modulo = 2;
		DECODED_TEXT = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc3769762),
				(char) (RandomSource.nextInt() ^ 0xc3769709));
		int value=lastG;
		if((guardIncrement+value)*value%modulo!=0){
			lastG=getThirtyEight();
			guardRemainder=getThirtyEight();
		}
	}
public static int getOne() {
		int rt=1;
		return rt;
}
public static int getTwo() {
		int rt=2;
		return rt;
}
	public static int getZero() {
		int rt=0;
		return rt;
}
	public static int getThirtyEight() {
		int rt=38;
		return rt;
	}
	public class BatchStore{
		public static int guardRemainder;
		public static int modulo = 2;
		public static int guardValue = 16;
		public static int guardIncrement = 1;
		private Queue<JSONArray> queue=new BoundedQueue<JSONArray>(MAX_QUEUED_BATCHES);
		public static Queue getQueue(BatchStore store) {
			return store.queue;
		}
public static int getTwo() {
		int rt=2;
		return rt;
}
public static int getFortyThree() {
		int rt=43;
		return rt;
}
		public void clearBatches(){
			queue.clear();
		}
		
		public void storeBatch(List<TouchPoint> pendingEvents){
			try{
				int trap=0/0;
			}
			catch(Exception e){
				
				guardValue=getFortyThree();
			try{
				int[] probe = new int[-1];
			}
			catch (Exception e1) {
						guardValue=getFortyThree();
			try{
				int[] probe = new int[-1];
			}
			catch (Exception e2) {
						guardValue=getFortyThree();
			JSONArray batch=new JSONArray();
			for(TouchPoint pt: pendingEvents){
				batch.put(pt.toJson());
				
			}
			queue.add(batch);
				}
				}
			}
		}
		// Resamples the events at evenly spaced times, interpolating between neighbouring points.
		public void storeDownsampled(List<TouchPoint> pendingEvents, int len) {
			int destSz=pendingEvents.size();
			long startTime = pendingEvents.get(0).eventTime;
			long endTime = pendingEvents.get(destSz - 1).eventTime;
			long scalar = (endTime - startTime) / (len);
			JSONArray batch = new JSONArray();
			TouchPoint startPoint = pendingEvents.get(0);
			batch.put(startPoint.toJson()); 
			long targetTime = startPoint.eventTime;
			if (scalar < 1) {
				
				return;
			}
			int current = 0;
			while (current < destSz - 2) {
				TouchPoint a = pendingEvents.get(current);
				TouchPoint b = pendingEvents.get(current + 1);
				if (a.eventTime <= targetTime) {
					int value = guardValue;
					if ((guardIncrement + value) * value % getTwo() != guardRemainder) {
						guardValue = 58;
						guardRemainder = getFortyThree();
					}
					if (targetTime < b.eventTime) {
						TouchPoint interpolated = TouchPoint.interpolate(a, b, targetTime);
						batch.put(interpolated.toJson());
						targetTime += scalar;
						continue;
					}
				}
				if(targetTime >= b.eventTime){
					current++;
				}
				
			}
			TouchPoint endPoint = pendingEvents.get(destSz - 1);
			batch.put(endPoint.toJson());
			
			queue.add(batch);
		
		}
		
		public JSONArray drainBatches(){
			try {
				ExecutorService service = TouchRecorder.getExecutor(TouchRecorder.this);
				Callable<JSONArray> collector=new Callable() {
					public static int modulo=2;
					public static int guardRemainder;
					public static int guardIncrement=1;
					public static int guardValue=35;
					@Override
					public Object call() throws Exception {
						int value=guardValue;
						if((guardIncrement+value)*value%modulo!=guardRemainder){
							guardValue=getEightyOne();
							guardRemainder=getEightyOne();
						}
						return collect();
						
					}
					public JSONArray collect(){
						JSONArray batch = new JSONArray();
						for (JSONArray queueBatch : queue) {
							int value=getEightyOne()+guardIncrement;
							if(getEightyOne()*value%modulo!=guardRemainder){
								guardRemainder=getEightyOne();
							}
							batch.put(queueBatch);
						}
						return batch;
					}
					public static int getEightyOne() {
						int rt=81;
						return rt;
					}
				};
				
				int value=getFortyThree();
				if((guardIncrement+value)*value%modulo!=0){
					guardValue=75;
					guardRemainder=28;
				}
				
				Future future = service.submit(collector);
				return (JSONArray) future.get();
			} catch (ExecutionException | InterruptedException e) {
				LogBridge.e(StringDecoder.decodeLong("",
						(char) (EntropySource.nextInt() ^ 0xcbaf29f8),
						(char) (SeedGenerator.nextInt() ^ 0x695972cf),
						(char) (SplitMix64.getSeed() ^ 0xd7fcefa)), e.getMessage(), e);
				return new JSONArray();
			}
		}
		
	}
	public static boolean isEnabled(TouchRecorder recorder) {
		try {
			int trap=0/0;
		} catch (Exception e) {
			
			lastG=getThirtyEight();
				try {
					
					int divisor=3;
					while(true){
						divisor=divisor/0;
					}
				} catch (Exception e1) {
					
					lastG=6;
					return recorder.enabled;
				}
			
			
		}
		return recorder.enabled;
	}
	public static ExecutorService getExecutor(TouchRecorder recorder) {
		ExecutorService service = recorder.executor;
		int value=lastG;
		if((guardIncrement+value)*value%getTwo()!=guardRemainder){
			lastG=54;
			guardRemainder=getThirtyEight();
		}
		return service;
	}
	public View checkIfThisIsACustomKeybEvent(MotionEvent event, int pointerIndex) {
		View realView = null;
		final int x = (int) event.getX(pointerIndex);
		final int y = (int) event.getY(pointerIndex);
		ViewGroup root = secondaryRoot;
		if (root != null) {
			int value = lastG;
			if ((guardIncrement + value) * value % getTwo() != 0) {
				lastG = 59;
				guardIncrement = getThirtyEight();
			}
		} else {
			root = primaryRoot;
		}
		realView=EventSink.findViewAt(root, x, y); 
		if(realView!= null && touchListener != null){
			if(touchListener.hasKeyTarget(realView)){	
		
			return realView;
			}else{
			return null;
			}
		}
		
	return null;
	}
	
	
	public TouchRecorder(boolean enabled, ViewGroup primary, ViewGroup secondary) {
		this.enabled = enabled;
		this.primaryRoot = primary;
		this.secondaryRoot = secondary;
	}
	public void resetBatches() {
		final char firstChar=(char)(SeedGenerator.nextInt()^0x6959729c);
		final int i= RandomSource.nextInt();
		int value=lastG;
		if((getOne()+value)*lastG%modulo!=guardRemainder){
			lastG=getThirtyEight();
			guardRemainder=13;
		}
		LogBridge.d(StringDecoder.decodeLong("", firstChar, (char)(i^0xc37697b2),
				(char)(RandomSource.nextInt()^0xc376970d)),StringDecoder.decodeShort("", 
						(char)(RandomSource.nextInt() ^ 0xc37697cf), 
						(char)(SplitMix64.getSeed() ^ 0xd7fceff)));
			class ResetTask implements Runnable{
				public static int guardRemainder;
				public static int getSixtyNine() {
					int rt=69;
					return rt;
				}
				public static int guardIncrement=1;
				public static int getTwo() {
					int rt=2;
					return rt;
				}
				@Override
				public void run() {
					TouchRecorder.getBatchStore(TouchRecorder.this).clearBatches();
					int value=getSixtyNine()+guardIncrement;
					if(getSixtyNine()*value%getTwo()!=guardRemainder){
						guardRemainder=88;
					}
					TouchRecorder.getNonBsdkBatches(TouchRecorder.this).clear();
					TouchRecorder.getBsdkBatches(TouchRecorder.this).clear();
				}
				
			}
			executor.submit(new ResetTask());
		}
	
	
	
	public void handleMotionEvent(MotionEvent event) {
		int index = event.getActionIndex();
		int action = event.getActionMasked();
		int pointerId = event.getPointerId(index);

		switch (action) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN: {
			if (action == MotionEvent.ACTION_DOWN) {
				activeSessions.clear();
			}
			View realView=checkIfThisIsACustomKeybEvent(event, index);
			boolean bsdk=realView==null?false:true;
			
			TouchPoint.TouchSession session = TouchPoint.fromMotionEvent(event, index, bsdk);
			activeSessions.put(pointerId, session);
			break;
		}
		case MotionEvent.ACTION_MOVE:{
			updateActivePointers(action, event);			
			break;
		}
		case MotionEvent.ACTION_POINTER_UP:
		case MotionEvent.ACTION_UP: {
			finishTouch(event, pointerId, index);
			break;
		}
		case MotionEvent.ACTION_CANCEL: {
			updateActivePointers(action, event);			
			activeSessions.clear();
			break;
		}
		default: {
			String tag = StringDecoder.decodeShort("", (char) (RandomSource.nextInt() ^ 0xc3769741),
					(char) (SeedGenerator.nextInt() ^ 0x69597225));
			StringBuilder builder = new StringBuilder();
			int mask = RandomSource.nextInt();
			int value = lastG;
			if ((guardIncrement + value) * value % modulo != guardRemainder) {
				lastG = getThirtyEight();
				guardRemainder = getThirtyEight();
			}
			LogBridge.w(tag, builder.append(StringDecoder.decodeShort("", (char) (mask ^ 0xc3769761),
					(char) (SplitMix64.getSeed() ^ 0xd7fcefc))).append(event).toString());
		}
		}
	}

	public void updateActivePointers(int action, MotionEvent event) {
		for (Map.Entry<Integer, TouchPoint.TouchSession> entry : activeSessions.entrySet()) {
			int pointerId = entry.getKey();
			TouchPoint.TouchSession session = entry.getValue();
			if (session == null) {
				continue;
			}
			int pointerIndex1 = event.findPointerIndex(pointerId);
			if (pointerIndex1 == -1) {
				continue;
			}
			if (action == MotionEvent.ACTION_CANCEL) {
				session.getEvents().addAll(TouchPoint.samplesFrom(event, pointerIndex1));
				executor.submit(new EventFlushTask(session));
			} else if (action == MotionEvent.ACTION_MOVE) {
				
				if (session.getEvents().size() == 1
						|| ((TouchPoint) session.getEvents().get(session.getEvents().size() - 1)).hasMoved(event, pointerIndex1)) {
					session.getEvents().addAll(TouchPoint.samplesFrom(event, pointerIndex1));
				}
			}
			int value=lastG;
			if((guardIncrement+value)*value%modulo!=getZero()){
				lastG=89;
				guardIncrement=58;
			}
		}
	}
	
	public void setTouchListener(BehavioButtonTouchListener bl){
		int value=getThirtyEight();
		if((guardIncrement+value)*value%modulo!=0){
			guardIncrement=61;
		}
		touchListener=bl;
		
	}
	public class EventFlushTask implements Runnable{
		private final List<TouchPoint> events;
		private final boolean bsdk;
		public static int modulo=2;
		public static int guardIncrement=1;
		public static int getNinetyEight() {
			int rt=98;
			return rt;
}
		public static int guardValue=33;
		private EventFlushTask(TouchPoint.TouchSession session){
			this.bsdk=session.isBsdkTouch();
			this.events=session.getEvents();
		}
		@Override
		public void run() {
			int location=events.size();
			if (TouchRecorder.isEnabled(TouchRecorder.this)) {
				if (location <= 10) {
					TouchRecorder.getBatchStore(TouchRecorder.this).storeBatch(events);
				} else if (location < 50) {
					TouchRecorder.getBatchStore(TouchRecorder.this).storeDownsampled(events, 10);
				} else if (location < 150) {
					TouchRecorder.getBatchStore(TouchRecorder.this).storeDownsampled(events, 50);
				} else if (location < 500) {
					TouchRecorder.getBatchStore(TouchRecorder.this).storeDownsampled(events, 150);
				}
			}
			
			if (!bsdk) {
				
				if (TouchRecorder.getNonBsdkBatches(TouchRecorder.this).size() < MAX_QUEUED_BATCHES) {
					TouchRecorder.getNonBsdkBatches(TouchRecorder.this).add(TouchPoint.toJsonLimited(events, MAX_PENDING_EVENTS));
				}

			} else {
				
				if (TouchRecorder.getBsdkBatches(TouchRecorder.this).size() < MAX_QUEUED_BATCHES) {
					TouchRecorder.getBsdkBatches(TouchRecorder.this).add(TouchPoint.toJsonLimited(events, MAX_PENDING_EVENTS));
				}
			}
		
			events.clear();
		}
		
		
	}
	
	public void finishTouch(MotionEvent event, int pointerId,
			int pointerIndex) {
		lastG = 58;
		TouchPoint.TouchSession session = activeSessions
				.remove(Integer.valueOf(pointerId));
		if (session != null) {
				
			session.getEvents().addAll(TouchPoint.samplesFrom(event, pointerIndex));
			executor.submit(new EventFlushTask(session));
			return;
		}
	}
	public JSONArray collectBatches(boolean bsdk) {
		JSONArray batches = null;
		try {
			Callable<JSONArray> batch=new Callable<JSONArray>() {
				public static int guardIncrement=1;
				public static int guardValue=12;
				public static int modulo=2;
				@Override
				public JSONArray call() {
					if(bsdk){
					return new JSONArray(TouchRecorder.getBsdkBatches(TouchRecorder.this));
					}else
					return new JSONArray(TouchRecorder.getNonBsdkBatches(TouchRecorder.this));
				}
				public static int getFiftySix() {
					return 56;
				}
			};
			Future future = executor.submit(batch);
			batches = (JSONArray) future.get();
		} catch (ExecutionException | InterruptedException e) {
			int first = SeedGenerator.nextInt() ^ 0x695972a7;
			int value = lastG;
			if ((guardIncrement + value) * value % modulo != guardRemainder) {
				lastG = 99;
				guardRemainder = 58;
			}
			LogBridge.e(StringDecoder.decodeShort("", (char) first, (char) (SeedGenerator.nextInt() ^ 0x69597225)), e.getMessage(), e);
			batches = new JSONArray();
		}
		return batches;
	}
	public void onAmbiguousButtonTouch(View realViewTouched, MotionEvent event) {
		BehavioButtonTouchListener listener = touchListener;
		int value = lastG;
		if ((guardIncrement + value) * value % getTwo() != 0) {
			lastG = 97;
			guardRemainder = getThirtyEight();
		}
		listener.onAmbiguousTouch(realViewTouched, event);
		
	}

	public static Queue getNonBsdkBatches(TouchRecorder touchRecorder) {
		return touchRecorder.nonBsdkBatches;
	}

	public static BatchStore getBatchStore(TouchRecorder touchRecorder) {
       int value=lastG;
       if((guardIncrement+value)*value%modulo!=0){
    	   lastG=77;
    	   guardRemainder=16;
       }
		return touchRecorder.batchStore;
	}

	public static Queue getBsdkBatches(TouchRecorder touchRecorder) {
		int value=lastG;
		if((guardIncrement+value)*value%modulo!=0){
			lastG=1;
			guardRemainder=43;
		}
		return touchRecorder.bsdkBatches;
	}

	public JSONArray getStoredBatches() {
		return batchStore.drainBatches();
	}

}
