/*
 * Holds one shared monitor object that code can synchronize on.
 */
package app.binding;

public abstract class BindingLock {
    public static final Object LOCK = new Object();
}
