/*
 * A tagged holder: each constructor sets kind and a payload, and every other method casts payload
 * to the single type its role needs. Calling a method on an instance built for another role
 * therefore throws ClassCastException. Roles include a big-endian byte reader, a flag-to-priority
 * EnumMap that round-trips through a bit string (fromBitString and toString), forwarders for
 * AudienceNetworkActivity callbacks, a delayed-message scheduler, a cursor-to-map query and
 * timestamped event storage. Only dispatchMenuItem and toString read kind; the other methods rely
 * on the caller having built the matching role.
 */
package app.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.l2_2;
import androidx.appcompat.widget.o1_2;
import androidx.appcompat.widget.y3_2;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzaa;
import com.google.android.gms.ads.nonagon.signalgeneration.zzam;
import com.google.android.gms.ads.nonagon.signalgeneration.zzf;
import com.google.android.gms.internal.ads.h61;
import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.of;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.measurement.q4_2;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.CollageActivity;
import com.sollevel.perfectcam.activities.FrameActivity;
import com.sollevel.perfectcam.constants.Config;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import app.core.TypedHolder;
import textstate.EditState;
import app.motion.TextSticker;
import picker.EditorCallback;
import selection.SelectionCallback;
import n0.a2_2;
import n0.i2_2;
import n0.w1_2;
import n0.x1_2;
import n0.z1_2;
import app.flags.c3_2;
import app.flags.i3_2;
import app.flags.p5_2;
import app.flags.s2_2;
import app.flags.s3_2;
import app.flags.w3;

// Library internals that the obfuscator merged into TaggedWrapper (no app code calls them). They were
// moved here verbatim (constructors, and the constructions and types of this role, named after this class; fields declared as in TaggedWrapper) so that
// TaggedWrapper keeps only the app jobs; this file stays out of the build
// (it names library classes that are not served), see README.
public class TaggedWrapperLibraryParts implements o1_2,     y3_2,     l2_2,     androidx.appcompat.widget.p_2,     f0.l_2,     AudienceNetworkActivityApi,     p9.b_2,     o4.i_2,     h61,     p5_2,     SelectionCallback,     v7.a_2,     EditorCallback,     androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {

    /**
     * Role tag set by the constructors (22, 23, 5, 9, 18, 25, 12, 27, or any value passed to the
     * int constructor); only 1 and 18 change behaviour, in dispatchMenuItem and toString.
     */
    public int kind;
    /**
     * The single object every role works on; its runtime type depends on which constructor was
     * used.
     */
    public Object payload;

    /**
     * payload stays null, so only the methods that never touch payload are usable on such an
     * instance.
     */
    public TaggedWrapperLibraryParts() {
        kind = 23;
    }

    public TaggedWrapperLibraryParts(Activity activity) {
        kind = 22;
        payload = activity;
    }

    public TaggedWrapperLibraryParts(i2_2 value) {

        kind = 5;

        // The payload class is picked by the running API level: one class for 30 and above, one
        // for exactly 29, one for anything older, each wrapping value.
        if (Build.VERSION.SDK_INT >= 30) {

            payload = new z1_2(value);

        } else if (Build.VERSION.SDK_INT >= 29) {

            payload = new x1_2(value);

        } else {

            payload = new w1_2(value);

        }

    }

    public TaggedWrapperLibraryParts(androidx.lifecycle.c0_2 source) {

        kind = 9;

        // The entries of source.a are copied into a new HashMap before being made read-only, so
        // later changes to source.a are not seen here.
        payload =
            Collections.unmodifiableMap(
                new HashMap<>(source.a));

    }

    public TaggedWrapperLibraryParts(EnumMap enumMap) {

        kind = 18;

        // The caller's entries are copied into a fresh EnumMap, so setPriority and
        // setPriorityFromCode never write into the caller's map.
        EnumMap enumMap1 = new EnumMap(s3_2.class);

        payload = enumMap1;

        enumMap1.putAll(enumMap);

    }

    /**
     * The int argument is ignored; construction is the same as with the Field alone.
     */
    public TaggedWrapperLibraryParts(Field field, int i) {

        this(field);

    }

    public TaggedWrapperLibraryParts(Field field) {

        kind = 25;

        payload = field;

        // Made accessible once here so later reflective reads and writes work on non-public
        // fields.
        field.setAccessible(true);

    }

    public TaggedWrapperLibraryParts(byte[] bArr, int i) {

        kind = 12;

        // ByteBuffer.wrap shares bArr, so writes to the array show through. Position starts at 0,
        // which makes remaining() equal to i; i must lie between 0 and bArr.length, otherwise
        // limit throws. The cast through Buffer calls Buffer.limit, and the result is cast back to
        // ByteBuffer.
        payload =
            (ByteBuffer) ((Buffer) ByteBuffer
                .wrap(bArr)
                .order(ByteOrder.BIG_ENDIAN))
                .limit(i);

    }

    public TaggedWrapperLibraryParts(int kind) {

        this.kind = kind;

        // kind 10 gets an empty byte-array deque and kind 18 an empty flag map; every other kind
        // gets the same version-picked object as the i2_2 constructor, built without an argument.
        switch (kind) {

            case 10: {

                payload = new ArrayDeque<byte []>();

                break;

            }
            case 18: {

                payload = new EnumMap<s3_2, t5.h_2>(s3_2.class);

                break;

            }
            default: {

                if (Build.VERSION.SDK_INT >= 30) {

                    payload = new z1_2();

                } else if(Build.VERSION.SDK_INT >= 29) {

                    payload = new x1_2();

                } else {

                    payload = new w1_2();

                }

            }
        }

    }

    public TaggedWrapperLibraryParts(com.onesignal.k_2 handler) {
        kind = 27;
        payload = handler;
    }

    /**
     * The checks run in order: the "data:image" prefix, then a comma, then a ";base64" suffix on
     * the text before the first comma. For example "data:image/png;base64,XXXX" passes and the
     * text after the first comma is decoded, while "data:image/png,XXXX" fails the suffix check.
     * Base64.decode throws IllegalArgumentException on malformed input, and empty data gives an
     * empty stream.
     */
    public static ByteArrayInputStream decodeDataUrl(String url) {

        final String imagePrefix = "data:image";

        final String base64Suffix = ";base64";

        if (!url.startsWith(imagePrefix)) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }

        int commaPosition = url.indexOf(',');

        if (commaPosition == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }

        String metadata = url.substring(0, commaPosition);

        if (!metadata.endsWith(base64Suffix)) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }

        String base64Data = url.substring(commaPosition + 1);

        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

        return new ByteArrayInputStream(decodedBytes);
    }

    /**
     * Reads the form written by toString: a leading '1', then one character per s3_2 constant in
     * declaration order, with character i+1 belonging to constant i. With three constants the
     * string must have at least four characters; a shorter string, or one not starting with '1',
     * yields an empty map with kind 18.
     */
    public static TaggedWrapperLibraryParts fromBitString(String bitString) {

        EnumMap enumMap =
            new EnumMap<s3_2, t5.h_2>(s3_2.class);

        if (bitString.length() > s3_2.values().length
            && bitString.charAt(0) == '1') {

            int i7 = 1;

            for (
                s3_2 flag : s3_2.values()) {

                enumMap.put(flag, t5.h_2.b(
                    bitString.charAt(i7)));

                ++i7;

            }

            return new TaggedWrapperLibraryParts(enumMap);

        }

        return new TaggedWrapperLibraryParts(18);

    }

    /**
     * Failure callback: logs the error and reports "sgf" with the message and the current count in
     * E. When flag A8 is on and D is still unset, E is read and then incremented, and J1 retries
     * while the old count is below B8. With B8 at 3, failures seen at counts 0, 1 and 2 retry and
     * the fourth does not. Method a sets D, which stops these retries.
     */
    @Override
    public final void B(Throwable error) {

        zzt.zzo().f(
            "SignalGeneratorImpl.initializeWebViewForSignalCollection", error);

        com.google.android.gms.ads.nonagon.signalgeneration.zzaa
            signalGeneratorImpl = (zzaa) this.payload;

        zzf.zzc(
            signalGeneratorImpl.m,
            signalGeneratorImpl.e, "sgf",
            new Pair("sgf_reason", error.getMessage()),
            new Pair("sgi_rn", Integer.toString(signalGeneratorImpl.E.get())));

        hv.zzh(
            "Failed to initialize webview for loading SDKCore. ", error);

        if ((Boolean) zzba.zzc().a(of.A8) &&
            !(signalGeneratorImpl.D.get())) {

            if (signalGeneratorImpl.E.getAndIncrement() < ((Integer) zzba.zzc().a(of.B8)).intValue()) {

                signalGeneratorImpl.J1();

            }

        }

    }


    @Override
    public final Object D() {

        o4.o_2 realOne =
            (o4.o_2) payload;

        return realOne.getWritableDatabase();

    }

    /**
     * Success callback: when flag A8 is on it reports "sgs" with the retry count in E and sets D,
     * which disables further retries in B.
     */
    @Override
    public final void a(Object o) {

        zzam zzamVar = (zzam) o;

        hv.zze(
            "Initialized webview successfully for SDKCore.");

        if ((Boolean) zzba.zzc().a(of.A8)) {

            com.google.android.gms.ads.nonagon.signalgeneration.zzaa
                signalGeneratorImpl =
                (com.google.android.gms.ads.nonagon.signalgeneration.zzaa) payload;

            zzf.zzc(signalGeneratorImpl.m,
                signalGeneratorImpl.e,
                "sgs", new Pair("sgi_rn",
                    Integer.toString(signalGeneratorImpl.E.get())));

            signalGeneratorImpl.D.set(true);

        }

    }


    public final i2_2 resolveDelegate() {

        return ((a2_2) payload).b();

    }

    /**
     * Position is 0, so remaining() is the limit. With a limit of 10, i7 = 8 reads bytes 8 and 9
     * big-endian, while i7 = 9 leaves one byte and returns -1.
     */
    public final short readShortAt(int i7) {

        return ((ByteBuffer) payload).remaining() - i7 >= 2
            ? ((ByteBuffer) payload).getShort(i7)
            : (short) -1;

    }

    @Override
    public final void dump(String s, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] ss) {

        AudienceNetworkActivity.access$1201(
            (AudienceNetworkActivity) payload,
            s,
            fileDescriptor,
            printWriter,
            ss);

    }

    /**
     * A non-empty name throws IllegalStateException; the getClass() calls serve only as null
     * checks on what they touch. Only an empty or null name goes on to pass "auto", origin, the
     * bundle and the wall-clock time to F.
     */
    @Override
    public final void e(String name, Bundle bundle, String origin) {

        if (!TextUtils.isEmpty(name)) {

            ((i3_2) ((w3) payload).b).getClass();

            throw new IllegalStateException("Unexpected call on client side");

        }

        w3 w3 = (w3) payload;

        ((d5.b_2) w3.zzb()).getClass();

        w3.F(
            "auto",
            origin,
            bundle,
            true,
            true,
            System.currentTimeMillis());

    }

    /**
     * The int argument is ignored.
     */
    @Override
    public final void finish(int i7) {

        AudienceNetworkActivity.access$601(
            (AudienceNetworkActivity) payload);

    }

    /**
     * Removes every pending message on payload.g, then finds the entry of payload.i whose b is
     * this timeout, compared by identity; if there is none, nothing is posted. Otherwise the entry
     * after it, or null when the match is the last one, goes into a message posted 200 ms ahead on
     * the uptime clock. The timeout serves as that message's token, so h can cancel it.
     */
    @Override
    public final void g(k.o_2 timeout, k.q_2 timeoutCallback) {

        ((k.i_2) payload).g.removeCallbacksAndMessages(null);

        int i7 = -1;

        int size = ((k.i_2) payload).i.size();

        for (int i10 = 0; i10 < size; ++i10) {

            if (timeout == ((k.h_2) ((k.i_2) payload).i.get(i10)).b) {

                i7 = i10;
                break;

            }

        }

        if (i7 == -1) {

            return;

        }

        int i13 = i7 + 1;

        k.h_2 nextRoute =
            i13 < ((k.i_2) payload).i.size()
                ? (k.h_2) ((k.i_2) payload).i.get(i13)
                : null;

        k.g_2 msg = new k.g_2(
            this,
            nextRoute,
            timeoutCallback,
            timeout,
            0);

        long uptimeTimeoutApplies = SystemClock.uptimeMillis() + 200L;

        ((k.i_2) payload).g.postAtTime(
            msg, timeout, uptimeTimeoutApplies);

    }

    /**
     * Builds the provider's n4.b_2 from payload's clock and three priority configs, with times in
     * milliseconds: DEFAULT waits 30000 (30 s), HIGHEST 1000 (1 s), and VERY_LOW 86400000 (24 h)
     * and also requires NETWORK_UNMETERED and DEVICE_IDLE. All three cap at 86400000. Building
     * fails if the clock is null or if fewer keys are configured than h4.c_2 has constants.
     */
    @Override
    public final Object get() {

        ba.a_2 provider =
            (ba.a_2) payload;

        q4.a_2 clock = (q4.a_2) provider.get();

        TypedHolder
            typedHolder = new TypedHolder(9, 0);

        h4.c_2 priority = h4.c_2.DEFAULT;

        TaggedBuilder defaultConfig =
            new TaggedBuilder(21);

        Set set =
            Collections.emptySet();

        if (set == null) {

            throw new NullPointerException("Null flags");

        } else {

            defaultConfig.flags = set;

            defaultConfig.delay = 30000L;

            defaultConfig.maxDelay = 86400000L;

            n4.c_2 defaultConfig2 =
                defaultConfig.build();

            ((Map) typedHolder.secondary).put(priority, defaultConfig2);

            priority = h4.c_2.HIGHEST;

            TaggedBuilder highestConfig =
                new TaggedBuilder(21);

            Set set1 =
                Collections.emptySet();

            if (set1 == null) {

                throw new NullPointerException("Null flags");

            } else {

                highestConfig.flags = set1;

                highestConfig.delay = 1000L;

                highestConfig.maxDelay = 86400000L;

                n4.c_2 priority3 =
                    highestConfig.build();

                ((Map) typedHolder.secondary).put(priority, priority3);

                priority = h4.c_2.VERY_LOW;

                TaggedBuilder veryLowConfig =
                    new TaggedBuilder(21);

                n4.e_2[] networkUnmeteredAndDeviceIdle = new n4.e_2[]
                    {
                        n4.e_2.NETWORK_UNMETERED,
                        n4.e_2.DEVICE_IDLE
                    };

                Set set2 =
                    Collections.unmodifiableSet(
                        new HashSet(Arrays.asList(networkUnmeteredAndDeviceIdle)));

                if (set2 == null) {

                    throw new NullPointerException("Null flags");

                } else {

                    veryLowConfig.flags = set2;

                    veryLowConfig.delay = 86400000L;

                    veryLowConfig.maxDelay = 86400000L;

                    n4.c_2 veryLowPriorityConfig =
                        veryLowConfig.build();

                    ((Map) typedHolder.secondary).put(priority, veryLowPriorityConfig);

                    typedHolder.primary = clock;

                    if (typedHolder.primary == null) {

                        throw new NullPointerException(
                            "missing required property: clock");

                    } else if (((Map)
                        typedHolder.secondary).keySet().size()
                        < h4.c_2.values().length) {

                        throw new IllegalStateException(
                            "Not all priorities have been configured");

                    } else {

                        Map
                            map = (Map) typedHolder.secondary;

                        // The holder gets a new empty map, so only the returned n4.b_2 keeps the
                        // filled one.
                        typedHolder.secondary = new HashMap();

                        return new n4.b_2(
                            (q4.a_2) typedHolder.primary, map);

                    }

                }

            }

        }

    }

    /**
     * Cancels the message that g posted under this same token.
     */
    @Override
    public final void h(k.o_2 token, MenuItem menuItem) {

        ((k.i_2) payload).g.removeCallbacksAndMessages(
            token);

    }

    /**
     * kind 1 forwards the item to the held window callback as an options-panel selection. Any
     * other kind treats payload as a Toolbar and returns false when J is null; otherwise it hands
     * the item to J's dispatchMenuItem.
     */
    public final boolean dispatchMenuItem(MenuItem menuItem) {

        switch (kind) {

            case 1: {


                return
                    ((WindowCallbackHolder) payload)
                        .windowCallback
                        .onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menuItem);


            }
            default: {

                for (
                    Object menuProvider : ((Toolbar) payload).H.b) {

                    sz
                        .w(menuProvider);

                    throw null;

                }

                y3_2 y3 = ((Toolbar) payload).J;

                return y3 != null && ((TaggedWrapper) y3).dispatchMenuItem(menuItem);

            }

        }

    }

    /**
     * Column 0 of each row becomes the key and column 1 the value, and a later row with a
     * duplicate key overwrites an earlier one. A null cursor or zero rows give the immutable empty
     * map; other results are mutable. The finally block closes the cursor on every path, including
     * the early empty return.
     */
    public final Object queryAsMap() {

        q4_2 realOne =
            (q4_2) payload;

        Cursor cursor =
            realOne
                .a
                .query(realOne.b, q4_2.i, null, null, null);

        if (cursor == null) {

            return Collections.emptyMap();

        }

        Map map;

        try {

            int count = cursor.getCount();

            if (count == 0) {

                return Collections.emptyMap();

            }

            // Small result sets go into the compact map.
            if (count <= 256) {

                map = new r.b_2(count);

            } else {

                // With load factor 1.0 and capacity count, the map never resizes while filling:
                // 300 rows get capacity 512 and a threshold of 512.
                map = new HashMap(count, 1.0F);

            }

            while (cursor.moveToNext()) {

                map.put(cursor.getString(0), cursor.getString(1));

            }

        } finally {

            cursor.close();

        }

        return map;

    }

    /**
     * After the d and m calls on j, and only while e() is false, a non-empty bundle becomes a
     * path-plus-query string. The origin defaults to "auto", so origin "app" with bundle {a:"1"}
     * gives "app?a=1". That string goes into h.w and the current time into h.x, which
     * hasPendingData and isSessionExpired read. An empty bundle leaves str null, and nothing is
     * stored.
     */
    public final void logBundleEvent(Bundle bundle, String eventOrigin) {

        c3_2 j = ((i3_2) payload).j;

        i3_2.d(j);

        j.m();

        if (!((i3_2) payload).e()) {

            String str = null;

            if (!bundle.isEmpty()) {

                if (eventOrigin == null || eventOrigin.isEmpty()) {

                    eventOrigin = "auto";

                }

                Uri.Builder builder = new Uri.Builder();

                builder.path(eventOrigin);

                for (String key : bundle.keySet()) {

                    builder.appendQueryParameter(
                        key, bundle.getString(key));

                }

                str = builder.build().toString();

            }

            if (!TextUtils.isEmpty(str)) {

                s2_2 store = ((i3_2) payload).h;

                i3_2.c(store);

                store.w.j(str);

                s2_2 timeStore = ((i3_2) payload).h;

                i3_2.c(timeStore);

                ((i3_2) payload).n.getClass();

                timeStore.x.a(
                    System.currentTimeMillis());

            }

        }

    }

    /**
     * Codes map as follows: -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and
     * any other code gives UNSET. The result replaces any earlier value for the flag.
     */
    public final void setPriorityFromCode(s3_2 flag, int code) {

        t5.h_2 priority =
            t5.h_2.UNSET;

        if (code != -20) {
            if (code == -10) {

                priority = t5.h_2.MANIFEST;

            } else if (code != 0) {

                if (code == 30) {

                    priority = t5.h_2.INITIALIZATION;

                }

            } else {

                priority = t5.h_2.API;

            }

        } else {

            priority = t5.h_2.API;

        }

        ((EnumMap) payload).put(flag, priority);

    }

    /**
     * Each lifecycle and input callback from here on forwards unchanged to the matching access
     * method of the held AudienceNetworkActivity.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        AudienceNetworkActivity.access$1101(
            (AudienceNetworkActivity) payload, requestCode, resultCode, data);

    }

    @Override
    public final void onBackPressed() {

        AudienceNetworkActivity.access$801(
            (AudienceNetworkActivity) payload);

    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {

        AudienceNetworkActivity.access$901(
            (AudienceNetworkActivity) payload, configuration);

    }

    @Override
    public final void onCreate(Bundle bundle) {

        AudienceNetworkActivity.access$001(
            (AudienceNetworkActivity) payload, bundle);

    }

    @Override
    public final void onDestroy() {

        AudienceNetworkActivity.access$701(
            (AudienceNetworkActivity) payload);

    }

    @Override
    public final void onPause() {

        AudienceNetworkActivity.access$201(
            (AudienceNetworkActivity) payload);

    }

    @Override
    public final void onResume() {

        AudienceNetworkActivity.access$301(
            (AudienceNetworkActivity) payload);

    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {

        AudienceNetworkActivity.access$501(
            (AudienceNetworkActivity) payload, bundle);

    }

    @Override
    public final void onStart() {

        AudienceNetworkActivity.access$101(
            (AudienceNetworkActivity) payload);

    }

    @Override
    public final void onStop() {

        AudienceNetworkActivity.access$401(
            (AudienceNetworkActivity) payload);

    }

    /**
     * obj lists the file names to keep. Each file from realOne.e() whose name is not listed is
     * passed to g, but only when b(file, true) differs from the value of realOne.b.a() read once
     * before the loop.
     */
    @Override
    public final void onSuccess(Object obj) {

        com.google.android.play.core.assetpacks.o_2 realOne =
            (com.google.android.play.core.assetpacks.o_2) payload;

        List lt = (List) obj;

        final int a = realOne.b.a();

        for (
            File file : (ArrayList<File>) realOne.e()) {

            if (!lt.contains(file.getName())) {

                if (com.google.android.play.core.assetpacks.o_2.b(file, true) != a) {

                    com.google.android.play.core.assetpacks.o_2.g(file);

                }

            }

        }

    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {

        return AudienceNetworkActivity.access$1001(
            (AudienceNetworkActivity) payload, motionEvent);

    }

    /**
     * Overwrites any earlier priority for the flag.
     */
    public final void setPriority(s3_2 flag, t5.h_2 priority) {

        ((EnumMap) payload).put(flag, priority);

    }

    /**
     * True once logBundleEvent has stored a time; a stored 0 reads as nothing pending.
     */
    public final boolean hasPendingData() {

        s2_2 store = ((i3_2) payload).h;

        i3_2.c(store);

        return store.x.c() > 0L;

    }

    @Override
    public final int r(Object obj) {

        return ((e0.g_2) obj).b;

    }

    @Override
    public final boolean s(Object obj) {

        return ((e0.g_2) obj).c;

    }

    /**
     * Compares the milliseconds since the stored time with the limit from g.t, strictly greater:
     * stored 1000, now 5000 and a limit of 3000 give 4000 > 3000, so true.
     */
    public final boolean isSessionExpired() {

        if (!hasPendingData()) return false;

        ((i3_2) payload).n.getClass();

        long a = System.currentTimeMillis();

        s2_2 store = ((i3_2) payload).h;

        i3_2.c(store);

        long b = a - store.x.c();

        return b > ((i3_2) payload).g.t(
            null,
            t5.w_2.S);

    }

    @Override
    public final String toString() {

        switch (kind) {

            // Writes "1" followed by one character per s3_2 constant in declaration order, with
            // missing flags written as UNSET. The length is always one more than the number of
            // constants, which is the shape fromBitString accepts.
            case 18: {

                StringBuilder sb = new StringBuilder("1");

                for (s3_2 flag : s3_2.values()) {

                    t5.h_2 source = (t5.h_2) ((EnumMap) payload).get(flag);

                    if (source == null) {

                        source = t5.h_2.UNSET;

                    }

                    sb.append(
                        t5.h_2.a(source));

                }

                return sb.toString();

            }
            default: {

                return super.toString();

            }

        }

    }


}
