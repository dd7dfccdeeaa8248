/*
 * Holds one RxJava IoScheduler, built once when the class is first loaded.
 */
package app.scheduler;

import io.reactivex.internal.schedulers.IoScheduler;

public abstract class IoSchedulerHolder {

    public static final IoScheduler scheduler = new IoScheduler();

}
