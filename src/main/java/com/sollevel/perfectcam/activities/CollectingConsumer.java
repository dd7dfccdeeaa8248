package com.sollevel.perfectcam.activities;

import java.util.List;
import java.util.function.Consumer;

/** Adds every element it is given to the list (My works collects its image files with it). */
public final class CollectingConsumer implements Consumer {
    public final List list;

    public CollectingConsumer(List list) {
        // The caller's list itself is stored, so the caller sees every element added through it.
        this.list = list;
    }

    @Override
    public final void accept(Object obj) {
        // Duplicates are kept, in arrival order.
        list.add(obj);
    }
}
