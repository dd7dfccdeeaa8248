/*
 * Keeps one broadcast receiver registered with the context while the registered flag is set or the
 * receivers set is non-empty, and unregisters it once the flag is false and the set is empty.
 * Nothing else here registers or unregisters, so updateRegistration must be called after either of
 * them changes. Subclasses supply onReceive.
 */
package broadcast.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.ads.sz;

import callback.Callback;

import app.wrapper.ForwardingReceiver;

import java.util.HashSet;
import java.util.Iterator;

public abstract class ReceiverRegistry {
    public final Callback manager;
    public final Context context;
    public final IntentFilter filter;
    public final HashSet receivers = new HashSet();
    public ForwardingReceiver receiver = null;
    public volatile boolean registered = false;

    public ReceiverRegistry(Callback manager, IntentFilter filter, Context context) {
        this.manager = manager;
        this.filter = filter;
        // The application context, when there is one, keeps the registration from being tied to a
        // shorter-lived context such as an Activity.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext != null ? applicationContext : context;
    }

    public abstract void onReceive(Context context, Intent intent);

    public final void updateRegistration() {
        // The null check on receiver makes repeated calls register at most once, and the second
        // block needs a non-null receiver with the opposite state, so one call never both
        // registers and unregisters.
        if ((this.registered || !this.receivers.isEmpty()) && this.receiver == null) {
            ForwardingReceiver receiver = new ForwardingReceiver(this, 10, 0);
            this.receiver = receiver;
            this.context.registerReceiver(receiver, this.filter);
        }
        if (!this.registered && this.receivers.isEmpty() && this.receiver != null) {
            this.context.unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public final synchronized void dispatchPending() {
        Iterator it = new HashSet(this.receivers).iterator();
        if (it.hasNext()) {
            sz.w(it.next());
            throw null;
        }
    }
}
