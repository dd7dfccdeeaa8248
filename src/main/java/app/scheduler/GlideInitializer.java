/*
 * On first load, the static block registers a SchedulerFactory with RxJavaPlugins for each of the
 * single, computation, io and new-thread schedulers. The scheduler returned for io is kept in
 * initResult.
 */
package app.scheduler;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.plugins.RxJavaPlugins;

import app.rxtask.SchedulerFactory;

public abstract class GlideInitializer {

    static {
        RxJavaPlugins.initSingleScheduler(new SchedulerFactory(5));

        RxJavaPlugins.initComputationScheduler(new SchedulerFactory(2));

        // Assigning the field before its declaration is allowed because the static block only
        // writes it and never reads it.
        initResult = RxJavaPlugins.initIoScheduler(new SchedulerFactory(3));

        TrampolineScheduler.instance();

        RxJavaPlugins.initNewThreadScheduler(new SchedulerFactory(4));
    }

    public static final Scheduler initResult;
}
