package app.scheduler;

import io.reactivex.internal.schedulers.i_2;

/**
 * Holds one shared instance, created once when this class loads.
 */
public abstract class IoSchedulerHolder {

    public static final i_2 scheduler = new i_2();

}
