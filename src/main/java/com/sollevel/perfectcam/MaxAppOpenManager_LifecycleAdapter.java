package com.sollevel.perfectcam;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MaxAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    public final MaxAppOpenManager mReceiver;

    public MaxAppOpenManager_LifecycleAdapter(MaxAppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    /**
     * Forwards only ON_START on the call with onAny false. When logger is given, onStart runs only
     * if logger approves the call. Every other event is ignored.
     */
    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event,
                               boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
            return;
        }
    }
}
