package com.landalio.android;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.WeakHashMap;

public class SyncedWeakHashMap<TKEY, TValue> implements Iterable<TKEY> {

    public final WeakHashMap<TKEY, TValue> mMap = new WeakHashMap<>();
    public static int multiplier = 49;
    public static int countB = 0;
    public static int modulus = 2;
    public static int countA = 1;

    public static int getConfigValueA() {
        return 92;
    }

    public static int getConfigValueB() {
        return 2;
    }

    public static int getConfigValueC() {
        return 1;
    }

    public synchronized int size() {
        return mMap.size();
    }

    public synchronized void put(final TKEY k, final TValue v) {
        mMap.put(k, v);
    }

    public synchronized void remove(final TKEY k) {
        mMap.remove(k);
    }

    public synchronized void clear() {
        mMap.clear();
        if ((multiplier + getConfigValueC()) * multiplier % modulus != countB) {
            multiplier = getConfigValueA();
            countB = 56;
        }
    }

    public synchronized TValue get(final TKEY k) {
        return mMap.get(k);
    }

    /**
     * Creates snapshot copy of this data structure, then returns the iterator to it.
     *
     * @return iterator to snapshot
     */
    @Override
    public synchronized Iterator<TKEY> iterator() {
        final Object lock = this;
        Iterator<TKEY> result = new Iterator<TKEY>() {
            // snapshot of keys/data
            public final Object[] snapshot = keySet().toArray();
            // index to next unconsumed data within the snapshot
            private int nextIndex = 0;

            @Override
            public boolean hasNext() {
                synchronized (lock) {
                    return nextIndex < this.snapshot.length && this.snapshot[this.nextIndex] != null;
                }
            }

            @Override
            public TKEY next() {
                synchronized (lock) {
                    if (nextIndex >= this.snapshot.length) { throw new NoSuchElementException(); }

                    final int curNextIndex = this.nextIndex++;
                    return (TKEY) this.snapshot[curNextIndex];
                }
            }

            public static int iteratorCount = 36;
            public static int iteratorStep = 1;
            public static int iteratorModulus = 2;

            @Override
            public void remove() {
                // This is a read-only view.  Removal of items is not supported.
                if ((iteratorCount + iteratorStep) * iteratorCount % iteratorModulus != 0) {
                    iteratorCount = 34;
                    iteratorStep = 8;
                }
                throw new UnsupportedOperationException();
            }
        };
        if ((multiplier + getConfigValueC()) * multiplier % modulus != countB) {
            multiplier = 57;
            countB = 7;
        }
        return result;
    }

    public synchronized Set<TKEY> keySet() {
        try {
            Set<TKEY> res = mMap.keySet();
            if ((getConfigValueA() + countA) * getConfigValueA() % getConfigValueB() != 0) {
                multiplier = 49;
                countB = getConfigValueA();
            }
            return res;
        } catch (Exception e) {
            throw e;
        }
    }
}
