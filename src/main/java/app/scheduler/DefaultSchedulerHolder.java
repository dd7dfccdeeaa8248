/*
 * Holds one RxJava ComputationScheduler, built once when the class is first loaded.
 */
package app.scheduler;

public abstract class DefaultSchedulerHolder {

    public static final io.reactivex.internal.schedulers.ComputationScheduler scheduler = new io.reactivex.internal.schedulers.ComputationScheduler();
}
