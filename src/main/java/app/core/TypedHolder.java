/*
 * Packs many small, unrelated behaviours into one class: an int kind fixed by the constructor,
 * plus two untyped slots, primary and secondary, whose contents each constructor chooses. Only
 * some methods branch on kind. The ad callbacks take the banner path for 13 and the native path
 * otherwise, toString handles 18 and zza_2 handles 22. Every other method casts the slots to the
 * types it expects, so it must only be called on an instance whose constructor stored matching
 * objects, or the cast throws ClassCastException. The largest part, evaluate, interprets command
 * statements of a small scripting language: it looks up a handler by command name in primary,
 * falls back to secondary, and switches on the handler's category. The remaining paths forward ad
 * callbacks, decode event rows from a cursor, cache availability checks and settings lookups, and
 * run callbacks ordered by priority.
 */
package app.core;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.v_2;
import androidx.work.x_2;

import availability.AvailabilityChecker;

import callback.EventHolder;

import collection.DefaultContainer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventNativeListener;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.r6_2;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.ads.t6_2;
import com.google.android.gms.internal.consent_sdk.p0_2;
import com.google.android.gms.internal.consent_sdk.s0_2;
import com.google.android.gms.internal.consent_sdk.y_2;
import com.google.android.gms.internal.consent_sdk.z_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.e_2;
import com.google.android.gms.internal.measurement.f_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h8_2;
import com.google.android.gms.internal.measurement.h_2;
import com.google.android.gms.internal.measurement.i_2;
import com.google.android.gms.internal.measurement.j_2;
import com.google.android.gms.internal.measurement.k_2;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.internal.measurement.n4_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.o_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.r_2;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.gms.internal.measurement.t_2;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

import common.Factory;

import encoding.Encoding;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.v0_2;

import load.LoadCallback;

import pool.ArrayPool;

import provider.ProviderSource;
import provider.ValueProvider;

import registry.TypeMapping;

import rpc.MessengerCompat;
import rpc.RpcClient;
import rpc.RpcExecutors;

import scheduling.Worker;

import script.Scope;

import store.EventQuery;
import store.EventStore;
import store.Function;
import store.PersistedEvent;

import sync.GuardedAction;

import transport.TransportEvent;
import transport.TransportTarget;

/**
 * Shared holder whose behaviour depends on {@link #kind}; {@link #primary} and {@link #secondary}
 * carry whatever state the selected behaviour needs.
 */
public final class TypedHolder implements ValueProvider, Factory, GuardedAction, Function, r6_2, CustomEventBannerListener, CustomEventNativeListener, Continuation, UserMessagingPlatform.OnConsentFormLoadSuccessListener, p0_2 {
    /**
     * Fixed at construction. The ad listener callbacks compare it with 13 to choose between the
     * banner listener and the native listener, toString compares it with 18, and zza_2 compares it
     * with 22. Every other method ignores it and relies on the slots holding the right types.
     */
    public final int kind;
    /**
     * First slot, whose type depends on the constructor: a name list for kind 5, a SparseIntArray
     * for 19, a command-name-to-handler map for 26, a TreeMap of callbacks for 25. It is public
     * and not final, and buildClient replaces it when it is null.
     */
    public Object primary;
    /**
     * Second slot, typically the listener, checker, pool or fallback handler that pairs with
     * primary. Some constructors leave it null, and buildClient fills it with the main looper when
     * null.
     */
    public Object secondary;

    /**
     * Kind 20 keeps only the consent source, in primary; secondary stays null.
     */
    public TypedHolder(com.google.android.gms.internal.consent_sdk.c_2 consentSource) {
        this.kind = 20;
        this.primary = consentSource;
    }

    /**
     * Kind 15 wraps a binder so that exactly one slot is non-null afterwards: primary holds a
     * platform Messenger, or secondary holds a MessengerCompat. The choice depends on the binder's
     * interface descriptor. getInterfaceDescriptor can itself throw RemoteException, which
     * propagates to the caller.
     */
    public TypedHolder(IBinder iBinder) throws RemoteException {
        this.kind = 15;
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // The literal is compared first, so a null descriptor simply fails both checks and reaches
        // the error branch instead of throwing NullPointerException.
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.primary = new Messenger(iBinder);
            this.secondary = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            this.secondary = new MessengerCompat(iBinder);
            this.primary = null;
        } else {
            // Any other descriptor is logged and rejected with RemoteException, so no instance
            // with both slots null is ever returned. String.valueOf turns a null descriptor into
            // the text "null" for the log message.
            String valueOf = String.valueOf(interfaceDescriptor);
            // Both arms of the length check produce the same prefix; a non-empty descriptor is
            // appended to it, an empty one leaves the prefix alone.
            Log.w("MessengerIpcClient", valueOf.length() != 0 ? "Invalid interface descriptor: ".concat(valueOf) : new String("Invalid interface descriptor: "));
            throw new RemoteException();
        }
    }

    /**
     * Kind 12 pairs the URL being loaded (primary) with the callback that c(t6_2) invokes on
     * failure (secondary).
     */
    public TypedHolder(String str, LoadCallback callback) {
        this.kind = 12;
        this.primary = str;
        this.secondary = callback;
    }

    /**
     * Kind 2 starts primary as an empty HashMap and keeps the source in secondary.
     */
    public TypedHolder(ProviderSource source) {
        this.kind = 2;
        this.primary = new HashMap();
        this.secondary = source;
    }

    /**
     * Generic constructor in which the first object goes to primary and the last to secondary.
     * Compare the (Object, Object, int) overload, which stores them the other way round.
     */
    public TypedHolder(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * The second int only gives this constructor a signature distinct from the others; its value
     * is never read. Each kind gets its own starting slots; unknown kinds fall through to the
     * default arm.
     */
    public TypedHolder(int kind, int ignored) {
        this.kind = kind;
        switch (kind) {
            case 5:
                // Kind 5 backs bucketFor and findAssignableClasses: the list keeps bucket names in
                // first-use order, the map goes from name to that bucket's list.
                this.primary = new ArrayList();
                this.secondary = new HashMap();
                return;
            // These kinds leave both slots null. Since the fields are public, whoever builds one
            // of these must fill the slots before calling a method that casts them.
            case 6:
            case 7:
            case 8:
            case 17:
                return;
            case 9:
                // Kind 9 gets only the map; primary stays null.
                this.secondary = new HashMap();
                return;
            case 24:
                // Initial capacity 16, load factor 0.75, concurrency level 10; the ReferenceQueue
                // goes with the map in secondary.
                this.primary = new ConcurrentHashMap(16, 0.75f, 10);
                this.secondary = new ReferenceQueue();
                return;
            case 25:
                // Kind 25 backs runCallbacks: two maps keyed by Integer priority. TreeMap makes
                // iteration run in ascending key order.
                this.primary = new TreeMap();
                this.secondary = new TreeMap();
                return;
            case 26:
                // Kind 26 backs evaluate. The map goes from command name to handler, and the
                // handler built with 6 becomes the fallback in secondary used for names not in the
                // map. Registration order matters: registerHandler overwrites existing entries, so
                // a handler registered later wins for any name that two handlers both list.
                this.primary = new HashMap();
                this.secondary = new t_2(6);
                registerHandler(new t_2(0));
                registerHandler(new t_2(1));
                registerHandler(new t_2(2));
                registerHandler(new t_2(3));
                registerHandler(new t_2(4));
                registerHandler(new t_2(5));
                registerHandler(new t_2(7));
                return;
            default:
                // Default kinds get an empty AtomicReference and a DefaultContainer; no method of
                // this class reads them.
                this.primary = new AtomicReference();
                this.secondary = new DefaultContainer();
                return;
        }
    }

    /**
     * The same as the (Object, int, Object) constructor, except that the first object lands in
     * secondary and the second in primary.
     */
    public TypedHolder(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = obj2;
    }

    /**
     * Kind 18 builds toString output. The described object sits in secondary, and add collects
     * "name=value" entries in the list in primary.
     */
    public TypedHolder(Object obj) {
        this.kind = 18;
        com.bumptech.glide.d_2.r(obj);
        this.secondary = obj;
        this.primary = new ArrayList();
    }

    /**
     * Kind 19 caches availability per minimum APK version in the SparseIntArray and asks the
     * checker only on a cache miss.
     */
    public TypedHolder(AvailabilityChecker checker) {
        this.kind = 19;
        this.primary = new SparseIntArray();
        com.bumptech.glide.d_2.r(checker);
        this.secondary = checker;
    }

    /**
     * Value comes before name in the parameters, but the entry is written name first, e.g. add(3,
     * "size") appends "size=3". String concatenation turns a null value into "null" rather than
     * failing.
     */
    public final void add(Object value, String name) {
        ((List) this.primary).add(name + "=" + value);
    }

    /**
     * primary must be a Context. The "connectivity" system service is cast to ConnectivityManager;
     * the cast also lets a null result through.
     */
    @Override
    public final Object get() {
        return (ConnectivityManager) ((Context) this.primary).getSystemService("connectivity");
    }

    /**
     * Both arms log the same message. Kind 13 forwards to the banner listener in secondary, and
     * every other kind treats secondary as a native listener. In both cases the adapter in primary
     * is passed as the source.
     */
    @Override
    public final void onAdFailedToLoad(int errorCode) {
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, errorCode);
                return;
            default:
                hv.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, errorCode);
                return;
        }
    }

    /**
     * Same routing as the int overload, for the AdError form of the failure.
     */
    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, adError);
                return;
            default:
                hv.zze("Custom event adapter called onAdFailedToLoad.");
                ((MediationNativeListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, adError);
                return;
        }
    }

    /**
     * Turns every remaining cursor row, from the current position to the end, into a
     * PersistedEvent bound to the target in secondary, and appends it to the list in primary. The
     * return value is always null; callers read the list. The expected column layout is: 0 row id,
     * 1 transport name, 2 and 3 longs, 4 encoding name, 5 payload blob, 6 an optional int.
     */
    @Override
    public final Object apply(Object obj) {
        List list = (List) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        Cursor cursor = (Cursor) obj;
        Encoding defaultEncoding = EventStore.DEFAULT_ENCODING;
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            // Each row gets a fresh builder with its own empty map, so no state carries from one
            // event to the next.
            v_2 builder = new v_2(2);
            builder.f = new HashMap();
            String string = cursor.getString(1);
            // A null name aborts the whole conversion with NullPointerException. Events from
            // earlier rows have already been appended to the list.
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.a = string;
            builder.d = cursor.getLong(2);
            builder.e = cursor.getLong(3);
            String string2 = cursor.getString(4);
            // A null encoding column falls back to the store's default encoding; otherwise the
            // stored name is wrapped in a new Encoding.
            builder.c = new transport.Payload(string2 == null ? defaultEncoding : new Encoding(string2), cursor.getBlob(5));
            // Column 6 may be SQL NULL; in that case builder.b keeps whatever value the builder
            // started with instead of reading 0 from getInt.
            if (!cursor.isNull(6)) {
                builder.b = cursor.getInt(6);
            }
            TransportEvent event = builder.c();
            list.add(new PersistedEvent(id, target, event));
        }
        return null;
    }

    /**
     * Fills in defaults only for slots that are null: a new x_2 built with 10 and the main looper.
     * The defaults are stored back into the slots, so later calls reuse the same objects, and
     * values set by the caller beforehand are kept.
     */
    public final com.google.android.gms.common.api.g_2 buildClient() {
        if (((x_2) this.primary) == null) {
            this.primary = new x_2(10);
        }
        if (((Looper) this.secondary) == null) {
            this.secondary = Looper.getMainLooper();
        }
        return new com.google.android.gms.common.api.g_2((x_2) this.primary, (Looper) this.secondary);
    }

    /**
     * Logs the URL from primary together with the error text, then delivers null to the callback
     * in secondary so the caller always hears back on failure.
     */
    @Override
    public final void c(t6_2 error) {
        String description = error.toString();
        hv.zzj("Failed to load URL: " + ((String) this.primary) + "\n" + description);
        ((LoadCallback) this.secondary).deliver(null);
    }

    /**
     * Synchronized with findAssignableClasses on this instance. The name is recorded in primary
     * only on its first use, which keeps the list free of duplicates and in first-use order. The
     * same live list is returned on every call, e.g. bucketFor("a") twice gives one list, and
     * primary stays ["a"].
     */
    public final synchronized List bucketFor(String str) {
        if (!((List) this.primary).contains(str)) {
            ((List) this.primary).add(str);
        }
        List list = (List) ((Map) this.secondary).get(str);
        if (list == null) {
            list = new ArrayList();
            ((Map) this.secondary).put(str, list);
        }
        return list;
    }

    /**
     * Walks the buckets in the order bucketFor first saw them, then each bucket's mappings in
     * insertion order. It collects each mapping's toClass when fromClass is sourceClass or a
     * supertype of it, and toClass is targetClass or a subtype of it. Example: a mapping Object to
     * String, asked with Integer and CharSequence, contributes String. The result is a new list
     * owned by the caller.
     */
    public final synchronized ArrayList findAssignableClasses(Class sourceClass, Class targetClass) {
        ArrayList list = new ArrayList();
        for (String key : (List<String>) this.primary) {
            List mappings = (List) ((Map) this.secondary).get(key);
            // Names added to primary always receive a bucket through bucketFor, but primary is a
            // public field, so a name without a bucket is skipped rather than failing.
            if (mappings == null) {
                continue;
            }
            for (TypeMapping mapping : (List<TypeMapping>) mappings) {
                // The contains check keeps each target class once even when several mappings or
                // buckets produce it; list order follows the first time each class is found.
                if (mapping.fromClass.isAssignableFrom(sourceClass) && targetClass.isAssignableFrom(mapping.toClass) && !list.contains(mapping.toClass)) {
                    list.add(mapping.toClass);
                }
            }
        }
        return list;
    }

    /**
     * Without a pool in secondary every call allocates a new array of exactly size bytes. With a
     * pool, the array comes from acquire(size, byte[].class).
     */
    public final byte[] obtainByteArray(int size) {
        Object pool = this.secondary;
        if ((ArrayPool) pool == null) {
            return new byte[size];
        }
        return (byte[]) ((ArrayPool) pool).acquire(size, byte[].class);
    }

    /**
     * A client that does not require the service yields 0 straight away, without reading or
     * writing the cache. Otherwise the result is cached per minimum version. A miss can be
     * answered from a larger version already cached as 0, and only when none is found is the
     * checker in secondary called. Example: cache {200:0} and minimum 150 gives 0, stored under
     * 150; cache {200:3} and minimum 150 calls the checker.
     */
    public final int getApkAvailability(Context context, com.google.android.gms.common.api.c_2 client) {
        com.bumptech.glide.d_2.r(context);
        com.bumptech.glide.d_2.r(client);
        boolean requiresGooglePlayServices = client.requiresGooglePlayServices();
        int result = 0;
        if (!requiresGooglePlayServices) {
            return 0;
        }
        int minApkVersion = client.getMinApkVersion();
        SparseIntArray cache = (SparseIntArray) this.primary;
        // -1 serves as the miss marker, so an availability of -1 stored in the cache would also be
        // treated as a miss.
        int availability = cache.get(minApkVersion, -1);
        if (availability == -1) {
            int i = 0;
            while (true) {
                // Reaching the end of the cache with no qualifying entry sets result to -1, which
                // means the checker must be asked.
                if (i >= cache.size()) {
                    result = -1;
                    break;
                }
                int keyAt = cache.keyAt(i);
                // A newer version already known to be available counts as available.
                if (keyAt > minApkVersion && cache.get(keyAt) == 0) {
                    // result is still 0 here, so a larger version known to be available answers
                    // the smaller request with 0.
                    break;
                }
                i++;
            }
            if (result == -1) {
                availability = ((AvailabilityChecker) this.secondary).check(minApkVersion, context);
            } else {
                availability = result;
            }
            // The outcome is cached whichever way it was found, so later calls with the same
            // minimum version skip both the scan and the checker.
            cache.put(minApkVersion, availability);
            return availability;
        }
        return availability;
    }

    /**
     * Only the native listener has this overload, so secondary is cast to MediationNativeListener
     * whatever the kind is.
     */
    @Override
    public final void onAdLoaded(UnifiedNativeAdMapper unifiedNativeAdMapper) {
        hv.zze("Custom event adapter called onAdLoaded.");
        ((MediationNativeListener) this.secondary).onAdLoaded((CustomEventAdapter) this.primary, unifiedNativeAdMapper);
    }

    /**
     * A continuation on an earlier task. If that task succeeded with a Bundle containing
     * "google.messenger", the bundle in secondary is sent again through the client in primary, and
     * the returned task is continued on RpcExecutors.EXECUTOR with v0_2.f. In every other case,
     * including failure or a null result, the original task is returned unchanged.
     */
    @Override
    public final Object then(Task task) {
        RpcClient client = (RpcClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                return client.send(bundle).onSuccessTask(RpcExecutors.EXECUTOR, v0_2.f);
            }
        }
        return task;
    }

    /**
     * Click, close, leave-application and open events all follow the same routing: kind 13 goes to
     * the banner listener, other kinds to the native listener, with the adapter in primary as the
     * source.
     */
    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdClicked.");
                ((MediationBannerListener) this.secondary).onAdClicked((CustomEventAdapter) this.primary);
                return;
            default:
                hv.zze("Custom event adapter called onAdClicked.");
                ((MediationNativeListener) this.secondary).onAdClicked((CustomEventAdapter) this.primary);
                return;
        }
    }

    @Override
    public final void onAdClosed() {
        // Same routing by kind as onAdClicked.
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdClosed.");
                ((MediationBannerListener) this.secondary).onAdClosed((CustomEventAdapter) this.primary);
                return;
            default:
                hv.zze("Custom event adapter called onAdClosed.");
                ((MediationNativeListener) this.secondary).onAdClosed((CustomEventAdapter) this.primary);
                return;
        }
    }

    /**
     * Impressions are forwarded only to a native listener, so this must not be called on a kind 13
     * instance.
     */
    @Override
    public final void onAdImpression() {
        hv.zze("Custom event adapter called onAdImpression.");
        ((MediationNativeListener) this.secondary).onAdImpression((CustomEventAdapter) this.primary);
    }

    @Override
    public final void onAdLeftApplication() {
        // Same routing by kind as onAdClicked.
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationBannerListener) this.secondary).onAdLeftApplication((CustomEventAdapter) this.primary);
                return;
            default:
                hv.zze("Custom event adapter called onAdLeftApplication.");
                ((MediationNativeListener) this.secondary).onAdLeftApplication((CustomEventAdapter) this.primary);
                return;
        }
    }

    /**
     * Banner-only load event. The view is stored in the adapter's field a before the listener is
     * told, so the field is already set when the listener runs.
     */
    @Override
    public final void onAdLoaded(View view) {
        hv.zze("Custom event adapter called onAdLoaded.");
        Object obj = this.primary;
        ((CustomEventAdapter) obj).a = view;
        ((MediationBannerListener) this.secondary).onAdLoaded((CustomEventAdapter) obj);
    }

    @Override
    public final void onAdOpened() {
        // Same routing by kind as onAdClicked.
        switch (this.kind) {
            case 13:
                hv.zze("Custom event adapter called onAdOpened.");
                ((MediationBannerListener) this.secondary).onAdOpened((CustomEventAdapter) this.primary);
                return;
            default:
                hv.zze("Custom event adapter called onAdOpened.");
                ((MediationNativeListener) this.secondary).onAdOpened((CustomEventAdapter) this.primary);
                return;
        }
    }

    /**
     * primary must be the Activity to show the form over, and secondary the dismissal listener
     * handed to show.
     */
    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        consentForm.show((Activity) this.primary, (ConsentForm.OnConsentFormDismissedListener) this.secondary);
    }

    /**
     * primary is a Worker and secondary the target. It runs a new EventQuery for that target
     * through the worker store's runGuarded and returns the result as an Iterable.
     */
    @Override
    public final Object execute() {
        Worker worker = (Worker) this.primary;
        TransportTarget target = (TransportTarget) this.secondary;
        EventStore eventStore = (EventStore) worker.eventStore;
        return (Iterable) eventStore.runGuarded(new EventQuery(eventStore, target, 0));
    }

    /**
     * Registers the handler under the toString form of every command in its list a. A command
     * already registered is overwritten, so the most recent registration wins. A handler whose
     * list is empty registers nothing.
     */
    public final void registerHandler(t_2 handler) {
        for (g0_2 command : (ArrayList<g0_2>) handler.a) {
            String name = command.toString();
            ((Map) this.primary).put(name, handler);
        }
    }

    /**
     * Only kind 18 builds the custom text, e.g. a secondary of class Foo with entries "x=1" and
     * "y=2" gives "Foo{x=1, y=2}". The 100 is only the builder's starting capacity, not a length
     * limit. Every other kind uses Object's default.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 18:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                int size = ((List) this.primary).size();
                for (int i = 0; i < size; i++) {
                    sb.append((String) ((List) this.primary).get(i));
                    // The separator goes between entries only, so there is no trailing ", " and an
                    // empty list gives "Foo{}".
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Evaluates a command statement with the handler registered for its name; any other
     * value is returned as it is.
     */
    public final o_2 evaluate(Scope scope, o_2 statement) {
        k0_2.V(scope);
        // Anything that is not a command statement (numbers, strings, lists) is returned as it is
        // without further evaluation.
        if (!(statement instanceof r_2)) {
            return statement;
        }
        r_2 command = (r_2) statement;
        ArrayList args = command.b;
        Map handlers = (Map) this.primary;
        String name = command.a;
        // Looks up the handler registered for the command name in primary and otherwise uses the
        // fallback in secondary. For kind 26 the fallback is the handler built with 6, which
        // treats the name as a function defined in the scope.
        t_2 handler = (t_2) (handlers.containsKey(name) ? (com.google.android.gms.internal.measurement.v_2) ((Map) this.primary).get(name) : (t_2) this.secondary);
        // The handler's b field picks the group of commands; within each group the name picks the
        // command. Names a group does not recognise go to handler.a(name).
        int category = handler.b;
        switch (category) {
            case 0:
                // Bitwise group: operands are converted to int with g0 and the result is stored as
                // a double. For the two-operand forms the left operand is evaluated before the
                // right.
                switch (k0_2.P(name)) {
                    case BITWISE_AND: {
                        k0_2.W(g0_2.BITWISE_AND, 2, args);
                        int left = k0_2.g0(scope.evaluate((o_2) args.get(0)).zze());
                        Double d = (double) (k0_2.g0(scope.evaluate((o_2) args.get(1)).zze()) & left);
                        return new h_2(d);
                    }
                    case BITWISE_LEFT_SHIFT: {
                        k0_2.W(g0_2.BITWISE_LEFT_SHIFT, 2, args);
                        // The shift count is masked with 0x1f, matching Java's int shifts, so a
                        // count of 33 shifts by 1 and a count of 32 leaves the value unchanged.
                        Double d = (double) (k0_2.g0(scope.evaluate((o_2) args.get(0)).zze())
                                << (int) (k0_2.u0(scope.evaluate((o_2) args.get(1)).zze()) & 0x1fL));
                        return new h_2(d);
                    }
                    case BITWISE_NOT: {
                        k0_2.W(g0_2.BITWISE_NOT, 1, args);
                        // Complements the int value, e.g. 5 becomes -6.
                        Double d = (double) ~k0_2.g0(scope.evaluate((o_2) args.get(0)).zze());
                        return new h_2(d);
                    }
                    case BITWISE_OR: {
                        k0_2.W(g0_2.BITWISE_OR, 2, args);
                        int left = k0_2.g0(scope.evaluate((o_2) args.get(0)).zze());
                        Double d = (double) (k0_2.g0(scope.evaluate((o_2) args.get(1)).zze()) | left);
                        return new h_2(d);
                    }
                    case BITWISE_RIGHT_SHIFT: {
                        k0_2.W(g0_2.BITWISE_RIGHT_SHIFT, 2, args);
                        Double d = (double) (k0_2.g0(scope.evaluate((o_2) args.get(0)).zze())
                                >> (int) (k0_2.u0(scope.evaluate((o_2) args.get(1)).zze()) & 0x1fL));
                        return new h_2(d);
                    }
                    case BITWISE_UNSIGNED_RIGHT_SHIFT: {
                        k0_2.W(g0_2.BITWISE_UNSIGNED_RIGHT_SHIFT, 2, args);
                        // Unlike the signed shift, the left operand here is converted with u0
                        // rather than g0 before the unsigned shift.
                        Double d = (double) (k0_2.u0(scope.evaluate((o_2) args.get(0)).zze())
                                >>> (int) (k0_2.u0(scope.evaluate((o_2) args.get(1)).zze()) & 0x1fL));
                        return new h_2(d);
                    }
                    case BITWISE_XOR: {
                        k0_2.W(g0_2.BITWISE_XOR, 2, args);
                        int left = k0_2.g0(scope.evaluate((o_2) args.get(0)).zze());
                        Double d = (double) (k0_2.g0(scope.evaluate((o_2) args.get(1)).zze()) ^ left);
                        return new h_2(d);
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            // Comparison group: exactly two arguments, both evaluated left to right before
            // comparing. The boolean outcome maps to the shared o_2.d0 for true and o_2.e0 for
            // false.
            case 1: {
                k0_2.Z(args, 2, k0_2.P(name).name());
                o_2 left = scope.evaluate((o_2) args.get(0));
                o_2 right = scope.evaluate((o_2) args.get(1));
                boolean outcome;
                switch (k0_2.P(name)) {
                    case EQUALS:
                        outcome = t_2.d(left, right);
                        break;
                    case GREATER_THAN:
                        // Greater-than reuses the less-than helper with the operands swapped, so a
                        // > b is computed as b < a; greater-or-equal does the same with g.
                        outcome = t_2.f(right, left);
                        break;
                    case GREATER_THAN_EQUALS:
                        outcome = t_2.g(right, left);
                        break;
                    case IDENTITY_EQUALS:
                        // Identity comparisons use k0_2.d0, while EQUALS and NOT_EQUALS go through
                        // t_2.d; the two families can disagree on the same pair of values.
                        outcome = k0_2.d0(left, right);
                        break;
                    case IDENTITY_NOT_EQUALS:
                        outcome = !k0_2.d0(left, right);
                        break;
                    case LESS_THAN:
                        outcome = t_2.f(left, right);
                        break;
                    case LESS_THAN_EQUALS:
                        outcome = t_2.g(left, right);
                        break;
                    case NOT_EQUALS:
                        outcome = !t_2.d(left, right);
                        break;
                    default:
                        handler.a(name);
                        throw null;
                }
                if (outcome) {
                    return o_2.d0;
                }
                return o_2.e0;
            }
            // Control-flow group. Several commands evaluate their arguments first to obtain lists
            // of statements, then run those lists with evaluateAll.
            case 2:
                switch (k0_2.P(name)) {
                    case APPLY: {
                        // APPLY takes a target, a method name and an argument list, all evaluated.
                        // It rejects a non-list argument value and an empty name before calling
                        // target.f with the list's elements.
                        k0_2.W(g0_2.APPLY, 3, args);
                        o_2 target = scope.evaluate((o_2) args.get(0));
                        String functionName = scope.evaluate((o_2) args.get(1)).zzf();
                        o_2 functionArgs = scope.evaluate((o_2) args.get(2));
                        if (!(functionArgs instanceof e_2)) {
                            String message = String.format("Function arguments for Apply are not a list found %s",
                                    functionArgs.getClass().getCanonicalName());
                            throw new IllegalArgumentException(message);
                        }
                        if (functionName.isEmpty()) {
                            throw new IllegalArgumentException("Function name for apply is undefined");
                        }
                        return target.f(functionName, scope, ((e_2) functionArgs).p());
                    }
                    case BLOCK:
                        // BLOCK runs its arguments in a new child scope, so declarations inside it
                        // stay local to the block.
                        return scope.createChild().evaluateAll(new e_2(args));
                    case BREAK:
                        k0_2.W(g0_2.BREAK, 0, args);
                        return o_2.b0;
                    // A CASE or DEFAULT arm runs its first argument's list in the current scope.
                    // With no arguments, or a first argument that is not a list, it yields o_2.R.
                    case CASE:
                    case DEFAULT:
                        if (!args.isEmpty()) {
                            o_2 body = scope.evaluate((o_2) args.get(0));
                            if (body instanceof e_2) {
                                return scope.evaluateAll((e_2) body);
                            }
                        }
                        return o_2.R;
                    case CONTINUE:
                        k0_2.W(g0_2.BREAK, 0, args);
                        // CONTINUE returns the o_2.a0 marker, which loops compare against their
                        // own handling of control values.
                        return o_2.a0;
                    // The function built from the arguments is bound in the current scope. A
                    // function without a name is still bound, under an empty name, and the
                    // function is also returned as the value.
                    case DEFINE_FUNCTION: {
                        k0_2.m0(g0_2.DEFINE_FUNCTION, 2, args);
                        p_2 function = t_2.c(scope, args);
                        String functionName = function.a;
                        if (functionName == null) {
                            scope.assign("", function);
                        } else {
                            scope.assign(functionName, function);
                        }
                        return function;
                    }
                    case FN:
                        // FN builds the same function value as DEFINE_FUNCTION but binds no name.
                        return t_2.c(scope, args);
                    // Both branch lists are evaluated up front, but evaluateAll runs only the
                    // chosen one. Only a control value (i_2) such as a return propagates out of
                    // the IF; ordinary results become o_2.R.
                    case IF: {
                        k0_2.m0(g0_2.IF, 2, args);
                        o_2 condition = scope.evaluate((o_2) args.get(0));
                        o_2 thenBranch = scope.evaluate((o_2) args.get(1));
                        o_2 elseBranch = null;
                        if (args.size() > 2) {
                            elseBranch = scope.evaluate((o_2) args.get(2));
                        }
                        o_2 result = o_2.R;
                        if (condition.zzd()) {
                            result = scope.evaluateAll((e_2) thenBranch);
                        } else if (elseBranch != null) {
                            result = scope.evaluateAll((e_2) elseBranch);
                        }
                        return result instanceof i_2 ? result : o_2.R;
                    }
                    case QUOTE:
                        // QUOTE wraps its arguments in a list without evaluating them.
                        return new e_2(args);
                    // A bare RETURN yields o_2.c0; otherwise the single argument is evaluated and
                    // wrapped as a "return" control value for enclosing loops and functions to
                    // pass up.
                    case RETURN: {
                        if (args.isEmpty()) {
                            return o_2.c0;
                        }
                        k0_2.W(g0_2.RETURN, 1, args);
                        o_2 returned = scope.evaluate((o_2) args.get(0));
                        return new i_2("return", returned);
                    }
                    // Args are value, list of case values and list of case bodies. Case values are
                    // evaluated one at a time and only until one matches.
                    case SWITCH: {
                        k0_2.W(g0_2.SWITCH, 3, args);
                        o_2 value = scope.evaluate((o_2) args.get(0));
                        o_2 caseValues = scope.evaluate((o_2) args.get(1));
                        o_2 caseBodies = scope.evaluate((o_2) args.get(2));
                        if (!(caseValues instanceof e_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
                        }
                        if (!(caseBodies instanceof e_2)) {
                            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
                        }
                        e_2 cases = (e_2) caseValues;
                        e_2 bodies = (e_2) caseBodies;
                        boolean matched = false;
                        int index = 0;
                        while (true) {
                            if (index < cases.i()) {
                                // Once a case matched, the following bodies run as fall-through.
                                if (matched || value.equals(scope.evaluate(cases.g(index)))) {
                                    o_2 result = scope.evaluate(bodies.g(index));
                                    if (result instanceof i_2) {
                                        // A "break" control value stops the whole switch,
                                        // including the default. Any other control value, such as
                                        // return or continue, propagates to the caller.
                                        if (!((i_2) result).b.equals("break")) {
                                            return result;
                                        }
                                        break;
                                    }
                                    matched = true;
                                }
                                index++;
                                continue;
                            }
                            // An extra trailing body is the default branch.
                            if (cases.i() + 1 == bodies.i()) {
                                o_2 result = scope.evaluate(bodies.g(cases.i()));
                                if (result instanceof i_2) {
                                    String type = ((i_2) result).b;
                                    if (type.equals("return") || type.equals("continue")) {
                                        return result;
                                    }
                                }
                            }
                            break;
                        }
                        return o_2.R;
                    }
                    case TERNARY:
                        k0_2.W(g0_2.TERNARY, 3, args);
                        // Only the selected branch is evaluated, so the other branch's effects
                        // never happen.
                        if (scope.evaluate((o_2) args.get(0)).zzd()) {
                            return scope.evaluate((o_2) args.get(1));
                        }
                        return scope.evaluate((o_2) args.get(2));
                    default:
                        handler.a(name);
                        throw null;
                }
            // Logical group. AND and OR short-circuit and return the deciding operand itself, not
            // a boolean, e.g. OR with a truthy left returns the left value and never evaluates the
            // right. Only NOT produces a boolean value (f_2).
            case 3:
                switch (k0_2.P(name)) {
                    case AND: {
                        k0_2.W(g0_2.AND, 2, args);
                        o_2 left = scope.evaluate((o_2) args.get(0));
                        if (!left.zzd()) {
                            return left;
                        }
                        return scope.evaluate((o_2) args.get(1));
                    }
                    case NOT: {
                        k0_2.W(g0_2.NOT, 1, args);
                        Boolean negated = !scope.evaluate((o_2) args.get(0)).zzd();
                        return new f_2(negated);
                    }
                    case OR: {
                        k0_2.W(g0_2.OR, 2, args);
                        o_2 left = scope.evaluate((o_2) args.get(0));
                        if (left.zzd()) {
                            return left;
                        }
                        return scope.evaluate((o_2) args.get(1));
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            case 4:
                switch (k0_2.P(name)) {
                    // The loop variable must be a literal string statement, checked before
                    // anything is evaluated. The iterable and body are then evaluated and passed
                    // to t_2.b together with a c0_2 built from the scope and variable. FOR_IN
                    // passes the iterable through zzh(), and the three FOR_IN forms differ only in
                    // the mode number given to c0_2.
                    case FOR_IN: {
                        k0_2.W(g0_2.FOR_IN, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.b(new c0_2(scope, variable, 2), iterable.zzh(), body);
                    }
                    case FOR_IN_CONST: {
                        k0_2.W(g0_2.FOR_IN_CONST, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.b(new c0_2(scope, variable, 0), iterable.zzh(), body);
                    }
                    case FOR_IN_LET: {
                        k0_2.W(g0_2.FOR_IN_LET, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.b(new c0_2(scope, variable, 1), iterable.zzh(), body);
                    }
                    // Args are a list of variable names, a condition, an update and a body. The
                    // names' current values are copied into a child loop scope. The condition and
                    // body are evaluated against the outer scope. A "break" stops the loop, a
                    // "return" propagates, and any other control value continues to the update.
                    case FOR_LET: {
                        k0_2.W(g0_2.FOR_LET, 4, args);
                        o_2 initializers = scope.evaluate((o_2) args.get(0));
                        if (!(initializers instanceof e_2)) {
                            throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
                        }
                        e_2 names = (e_2) initializers;
                        o_2 condition = (o_2) args.get(1);
                        o_2 update = (o_2) args.get(2);
                        o_2 body = scope.evaluate((o_2) args.get(3));
                        Scope loopScope = scope.createChild();
                        for (int i = 0; i < names.i(); i++) {
                            String variable = names.g(i).zzf();
                            loopScope.assign(variable, scope.lookup(variable));
                        }
                        while (scope.evaluate(condition).zzd()) {
                            o_2 outcome = scope.evaluateAll((e_2) body);
                            if (outcome instanceof i_2) {
                                i_2 control = (i_2) outcome;
                                if ("break".equals(control.b)) {
                                    break;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                            // Each iteration gets a fresh scope holding copies of the loop variables.
                            Scope nextScope = scope.createChild();
                            for (int i = 0; i < names.i(); i++) {
                                String variable = names.g(i).zzf();
                                nextScope.assign(variable, loopScope.lookup(variable));
                            }
                            nextScope.evaluate(update);
                            loopScope = nextScope;
                        }
                        return o_2.R;
                    }
                    // Same shape as the FOR_IN forms, except the evaluated iterable is passed to
                    // t_2.e directly, with no zzh() conversion.
                    case FOR_OF: {
                        k0_2.W(g0_2.FOR_OF, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.e(new c0_2(scope, variable, 2), iterable, body);
                    }
                    case FOR_OF_CONST: {
                        k0_2.W(g0_2.FOR_OF_CONST, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.e(new c0_2(scope, variable, 0), iterable, body);
                    }
                    case FOR_OF_LET: {
                        k0_2.W(g0_2.FOR_OF_LET, 3, args);
                        if (!(args.get(0) instanceof q_2)) {
                            throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
                        }
                        String variable = ((o_2) args.get(0)).zzf();
                        o_2 iterable = scope.evaluate((o_2) args.get(1));
                        o_2 body = scope.evaluate((o_2) args.get(2));
                        return t_2.e(new c0_2(scope, variable, 1), iterable, body);
                    }
                    // Args are condition, step, first-pass condition and body. If the first-pass
                    // condition holds, the body runs once before the regular loop, without a step
                    // afterwards. The loop then checks condition before each pass and runs step
                    // after each pass. Example: first-pass condition true and condition false
                    // means the body runs exactly once.
                    case WHILE: {
                        k0_2.W(g0_2.WHILE, 4, args);
                        o_2 condition = (o_2) args.get(0);
                        o_2 step = (o_2) args.get(1);
                        o_2 firstCondition = (o_2) args.get(2);
                        o_2 body = scope.evaluate((o_2) args.get(3));
                        if (scope.evaluate(firstCondition).zzd()) {
                            o_2 outcome = scope.evaluateAll((e_2) body);
                            if (outcome instanceof i_2) {
                                i_2 control = (i_2) outcome;
                                // A break during the first pass skips the regular loop entirely
                                // and ends with o_2.R.
                                if ("break".equals(control.b)) {
                                    return o_2.R;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                        }
                        while (scope.evaluate(condition).zzd()) {
                            o_2 outcome = scope.evaluateAll((e_2) body);
                            if (outcome instanceof i_2) {
                                i_2 control = (i_2) outcome;
                                if ("break".equals(control.b)) {
                                    break;
                                }
                                if ("return".equals(control.b)) {
                                    return control;
                                }
                            }
                            scope.evaluate(step);
                        }
                        return o_2.R;
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            // Arithmetic group. All results are doubles wrapped in h_2, so DIVIDE follows IEEE
            // rules (5/0 gives Infinity, 0/0 gives NaN), and MODULUS takes the dividend's sign,
            // e.g. -5 % 3 is -2.
            case 5:
                switch (k0_2.P(name)) {
                    case ADD: {
                        k0_2.W(g0_2.ADD, 2, args);
                        o_2 left = scope.evaluate((o_2) args.get(0));
                        o_2 right = scope.evaluate((o_2) args.get(1));
                        // The sum is numeric only when neither operand is a j_2 or a string (q_2).
                        // If either one is, both are converted with zzf and joined through sz.f
                        // into a new string.
                        if (!(left instanceof j_2) && !(left instanceof q_2)
                                && !(right instanceof j_2) && !(right instanceof q_2)) {
                            double doubleValue = left.zze();
                            Double d = right.zze() + doubleValue;
                            return new h_2(d);
                        }
                        String joined = sz.f(left.zzf(), right.zzf());
                        return new q_2(joined);
                    }
                    case DIVIDE: {
                        k0_2.W(g0_2.DIVIDE, 2, args);
                        Double d = scope.evaluate((o_2) args.get(0)).zze() / scope.evaluate((o_2) args.get(1)).zze();
                        return new h_2(d);
                    }
                    case MODULUS: {
                        k0_2.W(g0_2.MODULUS, 2, args);
                        Double d = scope.evaluate((o_2) args.get(0)).zze() % scope.evaluate((o_2) args.get(1)).zze();
                        return new h_2(d);
                    }
                    case MULTIPLY: {
                        k0_2.W(g0_2.MULTIPLY, 2, args);
                        Double d = scope.evaluate((o_2) args.get(0)).zze() * scope.evaluate((o_2) args.get(1)).zze();
                        return new h_2(d);
                    }
                    case NEGATE: {
                        k0_2.W(g0_2.NEGATE, 1, args);
                        Double d = scope.evaluate((o_2) args.get(0)).zze() * -1.0;
                        return new h_2(d);
                    }
                    // POST forms evaluate the first argument, then the second only for its
                    // effects, and return the first value as read before the second ran.
                    case POST_DECREMENT:
                    case POST_INCREMENT: {
                        k0_2.Z(args, 2, name);
                        o_2 previous = scope.evaluate((o_2) args.get(0));
                        scope.evaluate((o_2) args.get(1));
                        return previous;
                    }
                    case PRE_DECREMENT:
                    case PRE_INCREMENT:
                        // PRE forms return whatever their single argument evaluates to.
                        k0_2.Z(args, 1, name);
                        return scope.evaluate((o_2) args.get(0));
                    // Subtraction is done as left plus the negated right, e.g. 5 - 3 becomes 5 +
                    // (-3) = 2. The right operand is evaluated before the left value is converted
                    // to a number.
                    case SUBTRACT: {
                        k0_2.W(g0_2.SUBTRACT, 2, args);
                        o_2 left = scope.evaluate((o_2) args.get(0));
                        Double negated = scope.evaluate((o_2) args.get(1)).zze() * -1.0;
                        Double subtrahend = negated == null ? Double.valueOf(Double.NaN) : negated;
                        double doubleValue = left.zze();
                        Double d = subtrahend + doubleValue;
                        return new h_2(d);
                    }
                    default:
                        handler.a(name);
                        throw null;
                }
            // Function-call group: the command name must be non-empty, defined in the scope, and
            // bound to a k_2. The raw, unevaluated argument statements go to the function, which
            // decides how to evaluate them.
            case 6: {
                if (name == null || name.isEmpty() || !scope.isDefined(name)) {
                    String message = String.format("Command not found: %s", name);
                    throw new IllegalArgumentException(message);
                }
                o_2 function = scope.lookup(name);
                if (!(function instanceof k_2)) {
                    String message = String.format("Function %s is not defined", name);
                    throw new IllegalArgumentException(message);
                }
                return ((k_2) function).a(scope, args);
            }
            // Default group: variables, constants, literals, arrays, objects and property access.
            default:
                switch (k0_2.P(name)) {
                    // The name expression must evaluate to a string naming a variable that is
                    // already defined; ASSIGN never creates a variable. The value is evaluated
                    // only after those checks, then stored and returned.
                    case ASSIGN: {
                        k0_2.W(g0_2.ASSIGN, 2, args);
                        o_2 variable = scope.evaluate((o_2) args.get(0));
                        if (!(variable instanceof q_2)) {
                            String message = String.format("Expected string for assign var. got %s",
                                    variable.getClass().getCanonicalName());
                            throw new IllegalArgumentException(message);
                        }
                        if (!scope.isDefined(variable.zzf())) {
                            String message = String.format("Attempting to assign undefined value %s", variable.zzf());
                            throw new IllegalArgumentException(message);
                        }
                        o_2 value = scope.evaluate((o_2) args.get(1));
                        scope.assign(variable.zzf(), value);
                        return value;
                    }
                    // Arguments come as name and value pairs, so an odd count is rejected before
                    // anything is declared. Each name is declared with its evaluated value and
                    // marked TRUE in the scope's constants map, e.g. [a,1,b,2] declares a and b.
                    case CONST:
                        k0_2.m0(g0_2.CONST, 2, args);
                        if (args.size() % 2 != 0) {
                            String message = String.format("CONST requires an even number of arguments, found %s",
                                    Integer.valueOf(args.size()));
                            throw new IllegalArgumentException(message);
                        }
                        for (int i = 0; i < args.size() - 1; i += 2) {
                            o_2 constantName = scope.evaluate((o_2) args.get(i));
                            if (!(constantName instanceof q_2)) {
                                String message = String.format("Expected string for const name. got %s",
                                        constantName.getClass().getCanonicalName());
                                throw new IllegalArgumentException(message);
                            }
                            String key = constantName.zzf();
                            scope.declare(key, scope.evaluate((o_2) args.get(i + 1)));
                            ((Map) scope.constants).put(key, Boolean.TRUE);
                        }
                        return o_2.R;
                    // Elements are evaluated in order and stored at indexes 0 to n-1. A control
                    // value among them aborts the whole array with IllegalStateException.
                    case CREATE_ARRAY: {
                        if (args.isEmpty()) {
                            return new e_2();
                        }
                        e_2 array = new e_2();
                        int index = 0;
                        for (o_2 element : (ArrayList<o_2>) args) {
                            o_2 value = scope.evaluate(element);
                            if (value instanceof i_2) {
                                throw new IllegalStateException("Failed to evaluate array element");
                            }
                            array.l(index, value);
                            index++;
                        }
                        return array;
                    }
                    // Arguments come as key and value pairs, so an odd count is rejected before
                    // any pair is evaluated. Each key is evaluated, then its value, and the key is
                    // converted with zzf before storing. A control value in either position aborts
                    // with IllegalStateException.
                    case CREATE_OBJECT: {
                        if (args.isEmpty()) {
                            return new n_2();
                        }
                        if (args.size() % 2 != 0) {
                            String message = String.format("CREATE_OBJECT requires an even number of arguments, found %s",
                                    Integer.valueOf(args.size()));
                            throw new IllegalArgumentException(message);
                        }
                        n_2 object = new n_2();
                        for (int i = 0; i < args.size() - 1; i += 2) {
                            o_2 key = scope.evaluate((o_2) args.get(i));
                            o_2 value = scope.evaluate((o_2) args.get(i + 1));
                            if (key instanceof i_2 || value instanceof i_2) {
                                throw new IllegalStateException("Failed to evaluate map entry");
                            }
                            object.d(key.zzf(), value);
                        }
                        return object;
                    }
                    // Evaluates every expression in order and returns the last value; a control
                    // value anywhere aborts, so break or return cannot escape through a list.
                    case EXPRESSION_LIST: {
                        k0_2.m0(g0_2.EXPRESSION_LIST, 1, args);
                        o_2 result = o_2.R;
                        for (int i = 0; i < args.size(); i++) {
                            result = scope.evaluate((o_2) args.get(i));
                            if (result instanceof i_2) {
                                throw new IllegalStateException("ControlValue cannot be in an expression list");
                            }
                        }
                        return result;
                    }
                    case GET: {
                        k0_2.W(g0_2.GET, 1, args);
                        // The name is itself an expression and must evaluate to a string before it
                        // is looked up in the scope.
                        o_2 variable = scope.evaluate((o_2) args.get(0));
                        if (!(variable instanceof q_2)) {
                            String message = String.format("Expected string for get var. got %s",
                                    variable.getClass().getCanonicalName());
                            throw new IllegalArgumentException(message);
                        }
                        return scope.lookup(variable.zzf());
                    }
                    // GET_INDEX shares this path. A list target with a number-like property
                    // indexes the list, and a j_2 target looks up the property's string form. A
                    // string target answers "length" or a single character at an in-range index,
                    // e.g. "abc" with 1 gives "b" and with "length" gives 3. Everything else
                    // yields o_2.R.
                    case GET_INDEX:
                    case GET_PROPERTY: {
                        k0_2.W(g0_2.GET_PROPERTY, 2, args);
                        o_2 target = scope.evaluate((o_2) args.get(0));
                        o_2 property = scope.evaluate((o_2) args.get(1));
                        if (target instanceof e_2 && k0_2.q0(property)) {
                            return ((e_2) target).g(property.zze().intValue());
                        }
                        if (target instanceof j_2) {
                            return ((j_2) target).zza(property.zzf());
                        }
                        if (target instanceof q_2) {
                            if ("length".equals(property.zzf())) {
                                Double d = (double) target.zzf().length();
                                return new h_2(d);
                            }
                            if (k0_2.q0(property) && property.zze() < target.zzf().length()) {
                                String character = String.valueOf(target.zzf().charAt(property.zze().intValue()));
                                return new q_2(character);
                            }
                        }
                        return o_2.R;
                    }
                    case NULL:
                        k0_2.W(g0_2.NULL, 0, args);
                        // NULL and UNDEFINED map to two different shared values, o_2.S and o_2.R,
                        // which SET_PROPERTY and TYPEOF treat differently.
                        return o_2.S;
                    // Setting a property on o_2.R or o_2.S throws. A list with a numeric (h_2)
                    // property stores at that index, and a j_2 stores under the property's string
                    // form. For any other target nothing is stored, but the value is still
                    // returned.
                    case SET_PROPERTY: {
                        k0_2.W(g0_2.SET_PROPERTY, 3, args);
                        o_2 target = scope.evaluate((o_2) args.get(0));
                        o_2 property = scope.evaluate((o_2) args.get(1));
                        o_2 value = scope.evaluate((o_2) args.get(2));
                        if (target == o_2.R || target == o_2.S) {
                            String message = String.format("Can't set property %s of %s", property.zzf(), target.zzf());
                            throw new IllegalStateException(message);
                        }
                        if (target instanceof e_2 && property instanceof h_2) {
                            ((e_2) target).l(property.zze().intValue(), value);
                            return value;
                        }
                        if (target instanceof j_2) {
                            ((j_2) target).d(property.zzf(), value);
                        }
                        return value;
                    }
                    // The checks run in a fixed order and the first match wins. Command statements
                    // and control values are rejected. Any remaining value, such as a list, an
                    // object or o_2.S, reports "object".
                    case TYPEOF: {
                        k0_2.W(g0_2.TYPEOF, 1, args);
                        o_2 value = scope.evaluate((o_2) args.get(0));
                        String type;
                        if (value instanceof u) {
                            type = "undefined";
                        } else if (value instanceof f_2) {
                            type = "boolean";
                        } else if (value instanceof h_2) {
                            type = "number";
                        } else if (value instanceof q_2) {
                            type = "string";
                        } else if (value instanceof p_2) {
                            type = "function";
                        } else {
                            if (value instanceof r_2 || value instanceof i_2) {
                                String message = String.format("Unsupported value type %s in typeof", value);
                                throw new IllegalArgumentException(message);
                            }
                            type = "object";
                        }
                        return new q_2(type);
                    }
                    case UNDEFINED:
                        k0_2.W(g0_2.UNDEFINED, 0, args);
                        return o_2.R;
                    // Every argument must evaluate to a string, and each is declared with o_2.R as
                    // its value. An error part-way leaves the earlier names already declared.
                    case VAR:
                        k0_2.m0(g0_2.VAR, 1, args);
                        for (o_2 element : (ArrayList<o_2>) args) {
                            o_2 variable = scope.evaluate(element);
                            if (!(variable instanceof q_2)) {
                                String message = String.format("Expected string for var name. got %s",
                                        variable.getClass().getCanonicalName());
                                throw new IllegalArgumentException(message);
                            }
                            scope.declare(variable.zzf(), o_2.R);
                        }
                        return o_2.R;
                    default:
                        handler.a(name);
                        throw null;
                }
        }
    }

    /**
     * Runs the callbacks in primary in ascending priority, each with a one-element list holding a
     * wrapper around the holder. Then it runs those in secondary in the same order. A primary
     * callback that returns 2 or a non-number has its changes to holder.event rolled back; any
     * other numeric result keeps them. Example: a callback returning 2 leaves the event exactly as
     * the previous callback left it.
     */
    public final void runCallbacks(Scope scope, EventHolder holder) {
        h8_2 wrapper = new h8_2(holder);
        for (Integer priority : (Set<Integer>) ((TreeMap) this.primary).keySet()) {
            // The clone is taken before each call, so every callback sees the changes kept by the
            // callbacks before it, and a rollback undoes only the current one.
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) holder.event).clone();
            o_2 outcome = ((p_2) ((TreeMap) this.primary).get(priority)).a(scope, Collections.singletonList(wrapper));
            int code;
            // A non-numeric result is given code -1 and is therefore rolled back like code 2.
            if (outcome instanceof h_2) {
                code = k0_2.g0(outcome.zze());
            } else {
                code = -1;
            }
            if (code != 2 && code != -1) {
                continue;
            }
            // Restore the event as it was before this callback ran.
            holder.event = snapshot;
        }
        // Callbacks in secondary always keep their changes; their numeric results are converted
        // but never used.
        for (Integer priority : (Set<Integer>) ((TreeMap) this.secondary).keySet()) {
            o_2 outcome = ((p_2) ((TreeMap) this.secondary).get(priority)).a(scope, Collections.singletonList(wrapper));
            if (outcome instanceof h_2) {
                k0_2.g0(outcome.zze());
            }
        }
    }

    /**
     * Kind 22 builds an l_2 from the s0_2 in primary and z_2.b. Every other kind looks up the key
     * in secondary, using the context of the t4_2 in primary. That lookup shares one static cache
     * across all instances, guarded by the l4_2 class lock, and returns null when no value is
     * found.
     */
    @Override
    public final Object zza_2() {
        switch (this.kind) {
            case 22: {
                y_2 source = z_2.b;
                com.bumptech.glide.d_2.G0(source);
                return new com.google.android.gms.internal.consent_sdk.l_2((s0_2) this.primary, source);
            }
            default: {
                t4_2 settings = (t4_2) this.primary;
                String key = (String) this.secondary;
                ContentResolver contentResolver = ((Context) settings.b).getContentResolver();
                Object version;
                String value;
                synchronized (l4_2.class) {
                    // On first use the cache maps are created and a content observer is registered
                    // on l4_2.a, including descendant URIs.
                    if (l4_2.f == null) {
                        l4_2.e.set(false);
                        l4_2.f = new HashMap<>(16, 1.0F);
                        l4_2.k = new Object();
                        l4_2.l = false;
                        contentResolver.registerContentObserver(l4_2.a, true, new n4_2(0));
                    } else if (l4_2.e.getAndSet(false)) {
                        l4_2.f.clear();
                        l4_2.g.clear();
                        l4_2.h.clear();
                        l4_2.i.clear();
                        l4_2.j.clear();
                        l4_2.k = new Object();
                        l4_2.l = false;
                    }
                    // The version token is captured under the lock. After the unlocked provider
                    // query it shows whether a reset happened in between, in which case the
                    // fetched value must not be cached.
                    version = l4_2.k;
                    value = null;
                    // containsKey separates a cached absence (a stored null, returned as null)
                    // from a key never looked up.
                    if (l4_2.f.containsKey(key)) {
                        String cached = (String) l4_2.f.get(key);
                        if (cached != null) {
                            value = cached;
                        }
                        return value;
                    }
                    for (String prefix : l4_2.m) {
                        // A key with any listed prefix never gets a single-key query. It is
                        // answered from one bulk load that covers all prefixes, or is returned as
                        // null.
                        if (key.startsWith(prefix)) {
                            // Keys with a known prefix are loaded in bulk once.
                            if (!l4_2.l) {
                                // The bulk load runs at most once per reset, because l is set only
                                // after a non-null cursor has been read.
                                Cursor cursor = contentResolver.query(l4_2.b, null, null, l4_2.m, null);
                                HashMap map;
                                // A null cursor leaves l false, so the next prefixed lookup tries
                                // the bulk load again.
                                if (cursor == null) {
                                    map = null;
                                } else {
                                    int count = cursor.getCount();
                                    map = new HashMap<>(count, 1.0F);
                                    try {
                                        while (cursor.moveToNext()) {
                                            map.put(cursor.getString(0), cursor.getString(1));
                                        }
                                    } finally {
                                        cursor.close();
                                    }
                                }
                                if (map != null) {
                                    if (!map.isEmpty()) {
                                        // Removing keys from the key set also removes their
                                        // entries from map, so keys present in g, h, i or j are
                                        // not merged into the cache.
                                        Set keys = map.keySet();
                                        keys.removeAll(l4_2.g.keySet());
                                        keys.removeAll(l4_2.h.keySet());
                                        keys.removeAll(l4_2.i.keySet());
                                        keys.removeAll(l4_2.j.keySet());
                                    }
                                    if (!map.isEmpty()) {
                                        // An empty cache is replaced by the bulk map itself
                                        // instead of copying entries into it.
                                        if (l4_2.f.isEmpty()) {
                                            l4_2.f = map;
                                        } else {
                                            l4_2.f.putAll(map);
                                        }
                                    }
                                    l4_2.l = true;
                                }
                                if (l4_2.f.containsKey(key)) {
                                    String cached = (String) l4_2.f.get(key);
                                    if (cached != null) {
                                        value = cached;
                                    }
                                    return value;
                                }
                            }
                            return value;
                        }
                    }
                }
                // The single-key query runs outside the lock, so other lookups do not wait on the
                // provider while it runs.
                Cursor cursor = contentResolver.query(l4_2.a, null, null, new String[]{key}, null);
                if (cursor != null) {
                    String string;
                    try {
                        // No row means the key has no value; that absence is cached as null, but
                        // only if no reset happened since the version was read.
                        if (!cursor.moveToFirst()) {
                            synchronized (l4_2.class) {
                                if (version == l4_2.k) {
                                    l4_2.f.put(key, null);
                                }
                            }
                            return value;
                        }
                        string = cursor.getString(1);
                    } finally {
                        cursor.close();
                    }
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    // The lock is taken again to store the value only under an unchanged version,
                    // and to return it when non-null.
                    synchronized (l4_2.class) {
                        // Only cache the result if the cache was not reset meanwhile.
                        if (version == l4_2.k) {
                            l4_2.f.put(key, string);
                        }
                        if (string != null) {
                            value = string;
                        }
                    }
                }
                // A null cursor returns null without caching anything, so a later call queries
                // again.
                return value;
            }
        }
    }
}
