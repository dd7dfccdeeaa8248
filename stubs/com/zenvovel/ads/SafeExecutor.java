package com.zenvovel.ads;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for the bundled ad SDK's internal guarded call runner (not shipped with the app): only the members its
 * own files call.
 */
public final class SafeExecutor {

    private SafeExecutor() {
    }

    /** Runs the block on this thread; any throwable gives null. */
    public static <T> T executeBlocking(Function0<? extends T> block) {
        try {
            return block.invoke();
        } catch (Throwable e) {
            ZenvovelLog.e("Caught an exception", e);
            return null;
        }
    }
}
