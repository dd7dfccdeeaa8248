/*
 * Holds one RxJava SingleScheduler, built once when the class is first loaded.
 */
package app.scheduler;

public abstract class SingleSchedulerHolder {

    public static final io.reactivex.internal.schedulers.SingleScheduler scheduler = new io.reactivex.internal.schedulers.SingleScheduler();
}
