package app.scheduler;

import io.reactivex.internal.schedulers.t_2;

import app.rx.RxScheduler;
import app.rxtask.SchedulerFactory;

public abstract class GlideInitializer {

    static {
        com.bumptech.glide.d_2.d(new SchedulerFactory(5));

        com.bumptech.glide.d_2.d(new SchedulerFactory(2));

        initResult = com.bumptech.glide.d_2.d(new SchedulerFactory(3));

        // reading the field makes sure t_2 is initialized here
        int loadedValue = t_2.a;

        com.bumptech.glide.d_2.d(new SchedulerFactory(4));
    }

    public static final RxScheduler initResult;
}
