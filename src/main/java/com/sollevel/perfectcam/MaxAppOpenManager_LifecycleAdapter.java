package com.sollevel.perfectcam;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.c0_2;
import androidx.lifecycle.j_2;

public class MaxAppOpenManager_LifecycleAdapter implements j_2 {
    public final MaxAppOpenManager mReceiver;

    public MaxAppOpenManager_LifecycleAdapter(MaxAppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Forwards only ON_START on the call with onAny false. When logger is given, onStart runs only
     * if logger.a() returns true. Every other event is ignored.
     */
    @Override
    public final void a(Lifecycle.Event event,
                               boolean onAny, c0_2 logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.a()) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
