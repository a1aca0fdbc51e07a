/*
 * Holds up to size objects as a last-in, first-out stack of weak references, so pooled objects can
 * still be garbage-collected while they wait. put pushes above curPointer, get pops from it, and
 * clearPool empties every slot, all synchronized on the pool.
 */
package com.dorvedex.android.widget;

import java.lang.ref.WeakReference;
import java.lang.reflect.Array;

public final class SimpleWeakObjectPool<T> {

    // Stack of weakly referenced pooled objects
    private WeakReference<T>[] objsPool;

    // 当前 指针位置
    private int curPointer = -1;

    private int size;

    public SimpleWeakObjectPool(int size) {
        this.size = size;
        objsPool = (WeakReference<T>[]) Array.newInstance(WeakReference.class, size);
    }

    public SimpleWeakObjectPool() {
        // Default capacity is five: after five puts curPointer is 4, and a sixth put returns
        // false.
        this(5);
    }

    public synchronized T get() {
        if (curPointer != -1 && curPointer <= objsPool.length) {
            // This can be null even when the stack is non-empty, if the referent was collected;
            // the slot is consumed either way.
            T ret = objsPool[curPointer].get();
            objsPool[curPointer] = null;
            curPointer--;
            return ret;
        }
        return null;
    }

    public synchronized boolean put(T obj) {
        if (curPointer != -1 && curPointer >= objsPool.length - 1) {
            return false;
        }
        curPointer++;
        objsPool[curPointer] = new WeakReference<>(obj);
        return true;
    }

    public synchronized void clearPool() {
        for (int i = 0; i < objsPool.length; i++) {
            if (objsPool[i] != null) {
                objsPool[i].clear();
            }
            objsPool[i] = null;
        }
        curPointer = -1;
    }

    /**
     * Reports capacity, the array length, not how many objects are pooled.
     */
    public int size() {
        if (objsPool == null) {
            return 0;
        }
        return objsPool.length;
    }
}
