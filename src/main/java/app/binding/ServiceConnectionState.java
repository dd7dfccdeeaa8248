/*
 * Mutable per-service record holding the component name, bound flag, pending queue, bind counter
 * and side-channel connection, which starts unset.
 */
package app.binding;

import android.content.ComponentName;

import java.util.ArrayDeque;

import android.support.v4.app.INotificationSideChannel;

public final class ServiceConnectionState {
    public final ComponentName componentName;
    public boolean bound = false;
    public final ArrayDeque pendingQueue = new ArrayDeque();
    public int bindCount = 0;
    public INotificationSideChannel connection;

    public ServiceConnectionState(ComponentName componentName) {
        this.componentName = componentName;
    }
}
