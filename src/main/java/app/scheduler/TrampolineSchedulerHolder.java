/*
 * Holds one RxJava NewThreadScheduler, built once when the class is first loaded.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.NewThreadScheduler;

public abstract class TrampolineSchedulerHolder {

    public static final NewThreadScheduler scheduler = new NewThreadScheduler();
}
