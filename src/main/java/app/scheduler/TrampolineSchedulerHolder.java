package app.scheduler;

import io.reactivex.internal.schedulers.q_2;

/**
 * Holds one shared instance, created once when this class loads.
 */
public abstract class TrampolineSchedulerHolder {

    public static final q_2 scheduler = new q_2();
}
