package com.branezo.liveapp.widget;

import java.util.LinkedList;

/**
 * A FIFO queue holding at most limit items: adding to a full queue drops the oldest one.
 */
public class LimitQueue<E> {

    private final int limit;
    private final LinkedList<E> queue = new LinkedList<>();

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    public synchronized boolean add(E e) {
        if (queue.size() >= limit) {
            queue.poll();
        }
        return queue.add(e);
    }

    public synchronized E poll() {
        return queue.poll();
    }

    public synchronized boolean isEmpty() {
        return queue.isEmpty();
    }

    public synchronized int size() {
        return queue.size();
    }

    public synchronized void clear() {
        queue.clear();
    }
}
