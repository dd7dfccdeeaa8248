/*
 * Returns, on each call(), the shared scheduler of one of four holder classes, picked by the kind
 * fixed at construction, so RxJava code can obtain a scheduler lazily through Callable.
 */
package app.rxtask;

import java.util.concurrent.Callable;

import app.scheduler.DefaultSchedulerHolder;
import app.scheduler.IoSchedulerHolder;
import app.scheduler.SingleSchedulerHolder;
import app.scheduler.TrampolineSchedulerHolder;
import io.reactivex.Scheduler;

/**
 * Hands RxJava the shared scheduler of one holder: 2 computation, 3 io, 4 new thread, else single.
 */
public final class SchedulerFactory implements Callable<Scheduler> {

    private final int kind;

    public SchedulerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Scheduler call() {
        // Any kind other than 2, 3 or 4, including 0 or negative values, falls through to the
        // single holder.
        switch (kind) {
            case 2:
                return DefaultSchedulerHolder.scheduler;
            case 3:
                return IoSchedulerHolder.scheduler;
            case 4:
                return TrampolineSchedulerHolder.scheduler;
            default:
                return SingleSchedulerHolder.scheduler;
        }
    }
}
