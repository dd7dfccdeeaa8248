/*
 * Groups unrelated callback roles in one class. The constructor chosen sets kind and target, and
 * most callbacks cast target to the one type they need, so calling a callback that does not match
 * the constructor fails with a ClassCastException. The write methods stream fields into an s5_2,
 * each with a field number and a type code. The typeface methods score fonts by weight and italic
 * in pickBestMatch and load the winner through a temporary file. deleteExpiredEvents trims an
 * event table in a transaction, and onTick builds and then animates a mesh warp of a photo slice
 * under a moving overlay.
 */
package dispatch;

import android.content.Context;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.ads.mediation.facebook.rtb.FacebookRtbNativeAd;
import com.google.android.gms.appset.zza;
import com.google.android.gms.internal.ads.sz;
import com.google.android.gms.internal.consent_sdk.v0_2;
import com.google.android.gms.internal.consent_sdk.x_2;
import com.google.android.gms.internal.measurement.d7_2;
import com.google.android.gms.internal.measurement.e6_2;
import com.google.android.gms.internal.measurement.j5_2;
import com.google.android.gms.internal.measurement.m5_2;
import com.google.android.gms.internal.measurement.p7_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.onesignal.g4_2;
import com.sollevel.perfectcam.R;
import com.sollevel.perfectcam.activities.DripActivity;
import com.sollevel.perfectcam.activities.GlitchActivity;
import com.sollevel.perfectcam.constants.Config;
import accessibility.FontInfo;
import accessibility.IdleListener;
import accessibility.NodeProvider;
import action.ViewActionListener;
import app.adjust.SeekListener;
import appset.AppSetCallback;
import appset.AppSetClient;
import appset.AppSetService;
import appset.ParcelUtils;
import behavior.DismissCallback;
import client.Client;
import client.ServiceClient;
import clock.Clock;
import dismiss.SwipeDismissListener;
import eventstore.EventDatabase;
import fetch.Fetcher;
import fetching.BaseFetcher;
import fetching.ListFetcher;
import fetching.ValueFetcher;
import fontresource.FamilyHolder;
import fontresource.FontEntry;
import effects.EffectFactory;
import handler.AsyncHandlerFactory;
import inset.InsetsPadding;
import keyframe.Keyframe;
import language.LanguageSource;
import menu.MenuBuilder;
import menu.MenuCallback;
import persistence.TaskListener;
import picker.CollageEditor;
import provider.FontFile;
import result.ResultCallback;
import result.ResultData;
import slide.SlideState;
import tracking.Tracker;
import typeface.FontMatcher;
import typeface.TypefaceHelper;
import ui.FontFileMatcher;
import app.wrapper.TaggedWrapper;
import ui.TypeProvider;
import ui.WindowCallbackWrapper;
import viewsupport.InsetsListener;
import viewsupport.LayoutDirection;
import viewsupport.ViewRegistry;
import viewsupport.WindowInsetsWrapper;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;
import retrofit2.a0_2;
import retrofit2.h_2;

// Library internals that the obfuscator merged into CallbackDispatcher (no app code calls them). They were
// moved here verbatim (their constructors named after this class, its fields declared as in CallbackDispatcher) so that
// CallbackDispatcher keeps only the app jobs; this file stays out of the build
// (it names library classes that are not served), see README.
class CallbackDispatcherLibraryParts implements TypeProvider, MenuCallback, DismissCallback, MediaViewListener, TaskListener, com.google.android.gms.common.api.internal.m_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener, ConsentInformation.OnConsentInfoUpdateSuccessListener, IdleListener, InsetsListener, LanguageSource, ResultCallback, SeekListener, ViewActionListener, retrofit2.e_2 {
    public static volatile CallbackDispatcher sharedInstance;
    /**
     * Role selector fixed at construction. The constructors store 18, 17, 11 or the int they are
     * given. Only onMenuItemSelected and onMenuChanged branch on it, and both treat 2 specially.
     */
    public final int kind;
    /**
     * The one object that every role works on. Its real type follows from the constructor used,
     * and callbacks cast it without checking, so it must match the callback being invoked.
     */
    public final java.lang.Object target;

    /**
     * Kind 18 keeps a Tracker after passing it to com.bumptech.glide.d_2.r.
     */
    public CallbackDispatcherLibraryParts(final Tracker tracker) {
        this.kind = 18;
        com.bumptech.glide.d_2.r(tracker);
        this.target = tracker;
    }

    /**
     * Kind 17 makes this object the writer for output; every write method casts target to s5_2.
     */
    public CallbackDispatcherLibraryParts(final s5_2 output) {
        this.kind = 17;
        final Charset charset = e6_2.a;
        if (output == null) {
            // A null output fails here, before output.m is touched.
            throw new NullPointerException("output");
        }
        this.target = output;
        // Links the output back to this writer, so writeGroup and writeMessage hand this same
        // object to schema.d for nested content.
        output.m = this;
    }

    public CallbackDispatcherLibraryParts(final java.lang.Object unused) {
        this.kind = 11;
        // Kind 11: the Fetcher is given this object when it is built.
        this.target = new Fetcher(this);
    }

    public CallbackDispatcherLibraryParts(final int kind) throws IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        // Kind 5 yields a ConcurrentHashMap, which createTypefaceFromFamily fills. Kind 6 yields a
        // NodeProvider, kind 8 a main-looper Handler, and any other value a HashSet.
        this.kind = kind;
        if (kind != 5) {
            if (kind != 6) {
                if (kind != 8) {
                    this.target = new HashSet<>();
                    return;
                }
                final Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // On API 28 and later, AsyncHandlerFactory creates the asynchronous handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = AsyncHandlerFactory.createAsync(mainLooper);
                } else {
                    // Older releases only expose the async flag through a hidden constructor.
                    try {
                        // Passing TRUE as the third argument asks for an asynchronous handler on
                        // the main looper.
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                                .newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        // If the constructor cannot be reached, a plain synchronous main-looper
                        // handler is used instead, so construction still succeeds.
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // An exception thrown inside the constructor is unwrapped. Unchecked
                        // causes propagate as they are, and checked ones are wrapped in a
                        // RuntimeException.
                        final Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }
                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }
                        throw new RuntimeException(cause);
                    }
                }
                this.target = handler;
                return;
            }
            this.target = new NodeProvider(this);
            return;
        }
        this.target = new ConcurrentHashMap<>();
    }

    // Picks the entry whose weight and italic flag are closest to the requested style.
    public static java.lang.Object pickBestMatch(final java.lang.Object[] fonts, final int style, final FontMatcher matcher) {
        // Style bit 1 asks for weight 700, otherwise 400, and bit 2 asks for italic. Each unit of
        // weight difference costs 2 and an italic mismatch only 1, so weight dominates. For style
        // 3, a 700 upright font scores 1 and a 600 italic font scores 200, so the upright one
        // wins.
        final int boldTargetWeight =
                (style & 1) == 0 ? 400 : 700;
        final boolean isTargetItalic = (style & 2) != 0;
        java.lang.Object bestMatch = null;
        int maxFontDelta = Integer.MAX_VALUE;
        for (final java.lang.Object font : fonts) {
            final int weightDiff =
                    matcher.getWeight(font) - boldTargetWeight;
            final int diff = (matcher.isItalic(font) == isTargetItalic ? 0 : 1) +
                    (2 * Math.abs(weightDiff));
            // The strict comparison keeps the earliest font on ties. An empty array returns null;
            // any other array returns one of its fonts.
            if (bestMatch == null || maxFontDelta > diff) {
                bestMatch = font;
                maxFontDelta = diff;
            }
        }
        return bestMatch;
    }

    public final void writeFloat(final float f, final int n) {
        final s5_2 output = (s5_2) this.target;
        // The raw bits keep the float's exact pattern, NaN payloads included. It is sent with code
        // 5, like writeFixed32 and writeSFixed32.
        final int bits = Float.floatToRawIntBits(f);
        output.M(n, 5);
        output.x(bits);
    }

    public final void writeDouble(final int n, final double n2) {
        final s5_2 output = (s5_2) this.target;
        // Uses the same raw-bit approach as writeFloat, and is sent with code 1 like writeFixed64
        // and writeSFixed64.
        final long bits = Double.doubleToRawLongBits(n2);
        output.M(n, 1);
        output.y(bits);
    }

    public final void writeUInt32(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        output.G(n2);
    }

    public final void writeFixed64(final int n, final long n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 1);
        output.y(n2);
    }

    public final void writeBytes(final int n, final m5_2 bytes) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 2);
        output.z(bytes);
    }

    public final void writeGroup(final int n, final p7_2 schema, final java.lang.Object o) {
        final s5_2 output = (s5_2) this.target;
        final d7_2 message = (d7_2) o;
        // A group has no separate size value. Codes 3 and 4 with the same field number bracket the
        // body that schema.d writes, matching writeStartGroup and writeEndGroup.
        output.M(n, 3);
        schema.d(message, output.m);
        output.M(n, 4);
    }

    public final void writeBool(final int n, final boolean b) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        // A boolean goes out as a single byte, 1 for true and 0 for false.
        output.w((byte) (b ? 1 : 0));
    }

    public final void writeEndGroup(final int n) {
        ((s5_2) this.target).M(n, 4);
    }

    public final void writeFixed32(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 5);
        output.x(n2);
    }

    public final void writeUInt64(final int n, final long n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        output.H(n2);
    }

    public final void writeMessage(final int n, final p7_2 schema, final java.lang.Object o) {
        final s5_2 output = (s5_2) this.target;
        final d7_2 message = (d7_2) o;
        output.M(n, 2);
        // Unlike a group, a message uses code 2 like writeBytes, and the result of the message's
        // a(schema) is passed to L before schema.d writes the body.
        output.L(((j5_2) message).a(schema));
        schema.d(message, output.m);
    }

    public final void writeStartGroup(final int n) {
        ((s5_2) this.target).M(n, 3);
    }

    public final void writeEnum(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        output.G(n2);
    }

    public final void writeSFixed64(final int n, final long n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 1);
        output.y(n2);
    }

    public final void writeSFixed32(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 5);
        output.x(n2);
    }

    // Zigzag encoding keeps small negative values short.
    public final void writeSInt64(final int n, final long n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        // The same mapping as writeSInt32 with a 63-bit shift. The arithmetic shift gives all ones
        // for negative values and zero otherwise.
        output.H(n2 >> 63 ^ n2 << 1);
    }

    public final void writeSInt32(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        // Worked values: 0 maps to 0, -1 to 1 (-1 XOR -2), 1 to 2 and -2 to 3, so signed values
        // interleave into small non-negative numbers.
        output.L(n2 >> 31 ^ n2 << 1);
    }

    public final void writeInt64(final int n, final long n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        output.H(n2);
    }

    public final void writeInt32(final int n, final int n2) {
        final s5_2 output = (s5_2) this.target;
        output.M(n, 0);
        // A plain int32 goes to L unchanged. writeSInt32 applies zigzag first, and writeUInt32
        // hands its value to G instead.
        output.L(n2);
    }

    @Override
    public final void a(final Client client, final java.lang.Object o) {
        // Builds the request Parcel by hand: first the interface token, then 1 ahead of the zza
        // request to mark it as present, then the AppSetCallback binder that wraps
        // taskCompletionSource.
        try {
            final ServiceClient serviceClient = (AppSetClient) client;
            final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o;
            final AppSetService service = (AppSetService) serviceClient.getService();
            final Parcelable request = new zza(null, null);
            final AppSetCallback callback = new AppSetCallback(taskCompletionSource);
            final Parcel data = Parcel.obtain();
            data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
            final int marker = ParcelUtils.marker;
            data.writeInt(1);
            request.writeToParcel(data, 0);
            data.writeStrongBinder(callback);
            final Parcel reply = Parcel.obtain();
            try {
                // Transaction code 1 with flag 0 runs synchronously. readException rethrows any
                // exception the remote side wrote into the reply.
                service.remote.transact(1, data, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether or not the transaction threw.
                data.recycle();
                reply.recycle();
            }
        } catch (final Throwable t) {
            // Any failure, checked ones included, leaves unwrapped through rethrow.
            throw rethrow(t);
        }
    }

    @Override
    public final Type b() {
        return (Type) this.target;
    }

    @Override
    public final void showProgress() {
        // The progress bar is reset only while no mesh warp is running, so a running animation
        // keeps its progress. The mesh view is made visible either way.
        final SlideState state = (SlideState) this.target;
        if (!state.meshActive) {
            state.progressBar.setProgress(0.0);
        }
        state.meshView.setVisibility(0);
    }

    @Override
    public final boolean dismissOnSwipe(final View view) {
        // When behavior.r accepts the view, the view is pushed one full width aside and made
        // transparent before the listener is told.
        final SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        if (behavior.r(view)) {
            final WeakHashMap views = ViewRegistry.views;
            final boolean rtl = LayoutDirection.getLayoutDirection(view) == 1;
            final int swipeDirection = behavior.e;
            // Direction 0 under a right-to-left layout, or direction 1 under left-to-right, slides
            // the view left by its width; any other combination slides it right. Example: width
            // 300, left-to-right, direction 1 gives an offset of -300.
            final boolean towardsStart = (swipeDirection == 0 && rtl) || (swipeDirection == 1 && !rtl);
            final int width = view.getWidth();
            view.offsetLeftAndRight(towardsStart ? -width : width);
            view.setAlpha(0.0f);
            final SwipeDismissListener listener = behavior.b;
            if (listener != null) {
                listener.onDismiss(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final boolean onMenuItemSelected(final MenuBuilder menuBuilder, final MenuItem item) {
        // Kind 2 never consumes a selection. Every other kind forwards it to the toolbar's n0_3
        // callback and returns false when that is unset.
        switch (this.kind) {
            case 2: {
                return false;
            }
            default: {
                final MenuCallback n0_3 = ((Toolbar) this.target).n0_3;
                return n0_3 != null && n0_3.onMenuItemSelected(menuBuilder, item);
            }
        }
    }

    @Override
    public final String getLanguage() {
        // Looks up "PREFS_OS_LANGUAGE" through g4_2.f, passing "en" as the third argument.
        return g4_2.f(g4_2.a, "PREFS_OS_LANGUAGE", "en");
    }

    @Override
    public final void onMenuChanged(final MenuBuilder menuBuilder) {
        // Kind 2 toggles the window's panel. If the menu presenter's k() is true, the panel is
        // closed; otherwise it is opened only when onPreparePanel agrees.
        switch (this.kind) {
            case 2: {
                final WindowCallbackWrapper wrapper = (WindowCallbackWrapper) this.target;
                final ActionMenuView menuView = wrapper.decorToolbar.a.a;
                boolean menuShowing = false;
                if (menuView != null) {
                    final androidx.appcompat.widget.m_2 presenter = menuView.t;
                    menuShowing = presenter != null && presenter.k();
                }
                final Window.Callback callback = wrapper.windowCallback;
                if (menuShowing) {
                    callback.onPanelClosed(108, menuBuilder);
                } else if (callback.onPreparePanel(0, null, menuBuilder)) {
                    callback.onMenuOpened(108, menuBuilder);
                }
                return;
            }
            default: {
                final Toolbar toolbar = (Toolbar) this.target;
                final androidx.appcompat.widget.m_2 presenter = toolbar.a.t;
                if (presenter == null || !presenter.k()) {
                    final Iterator iterator = toolbar.H.b.iterator();
                    if (iterator.hasNext()) {
                        sz.w(iterator.next());
                        throw null;
                    }
                }
                // Other kinds end by forwarding the change to the toolbar's n0_3 callback, if one
                // is set.
                final MenuCallback n0_3 = toolbar.n0_3;
                if (n0_3 != null) {
                    n0_3.onMenuChanged(menuBuilder);
                }
                return;
            }
        }
    }

    @Override
    public final BaseFetcher createFetcher() {
        final java.lang.Object keyframes = this.target;
        // Needs at least one keyframe, because get(0) is read without a guard. A static first
        // keyframe selects the single-value fetcher, and anything else the list fetcher.
        if (((Keyframe) ((List) keyframes).get(0)).isStatic()) {
            return new ValueFetcher(1, (List) keyframes);
        }
        return new ListFetcher((List) keyframes);
    }

    @Override
    public final java.lang.Object j(final a0_2 call) {
        final h_2 future = new h_2(call);
        call.M(new retrofit2.g_2(this, 1, future));
        return future;
    }

    @Override
    public final List getList() {
        return (List) this.target;
    }

    @Override
    public final void onTick(final long n) {
        // The target must be the SlideState. Each tick shows n as a whole number in tvValue before
        // either mesh branch runs.
        final SlideState state = (SlideState) this.target;
        ((TextView) state.rootView.findViewById(R.id.tvValue)).setText("" + (int) n);

        if (state.meshActive) {
            // The time elapsed since the previous tick drives the warp, so the motion's speed
            // follows the spacing of ticks rather than their count.
            final long elapsed = n - state.lastTime;
            state.lastTime = n;
            // Only even indices, the x coordinates, move; y never changes. Each vertex slides by
            // its offset per 50 units of elapsed time, e.g. offset 4 over 25 units adds 2.
            for (int i = 0; i < state.vertexCount; i += 2) {
                final float[] vertices = state.vertices;
                vertices[i] += state.offsets[i] * elapsed / 50.0f;
            }
            // A fresh bitmap of meshBitmap's size receives the warped slice. That bitmap is then
            // drawn onto state.canvas at the slice origin and recycled.
            Bitmap bitmap = Bitmap.createBitmap(state.meshBitmap.getWidth(), state.meshBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            // A Canvas needs a mutable bitmap, so an immutable result would be swapped for a
            // mutable copy.
            if (!bitmap.isMutable()) {
                final Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                bitmap.recycle();
                bitmap = copy;
            }
            new Canvas(bitmap).drawBitmapMesh(state.meshBitmap, state.meshWidth, state.meshHeight, state.vertices, 0, null, 0, null);
            state.canvas.drawBitmap(bitmap, (float) state.sliceX, (float) state.sliceY, null);
            bitmap.recycle();
        }
        // The overlay is hidden after every tick, whether or not the warp ran.
        state.meshView.setVisibility(4);

        if (!state.meshActive) {
            state.lastTime = 0L;
            // The image matrix maps the bitmap to the view. Subtracting the matrix translation
            // from the overlay's translation and dividing by the matrix scale gives bitmap
            // coordinates, e.g. translationX 150, matrix x-translation 50 and scale 2 give sliceX
            // 50.
            state.imageView.getImageMatrix().getValues(state.matrixValues);
            state.sliceX = Math.round((state.meshView.getTranslationX() - state.matrixValues[2]) / state.matrixValues[0]);
            state.sliceY = Math.round((state.meshView.getTranslationY() - state.matrixValues[5]) / state.matrixValues[4]);
            final int viewWidth = Math.round(state.meshView.getWidth() / state.matrixValues[0]);
            final int viewHeight = Math.round(state.meshView.getHeight() / state.matrixValues[4]);
            final float halfWidth = viewWidth / 2.0f;
            final float halfHeight = viewHeight / 2.0f;
            float centerX = halfWidth;
            float shiftY = 0.0f;
            int sliceWidth = viewWidth;
            // A slice that starts left of the bitmap is clipped to x 0. Its width shrinks by the
            // overhang and the warp centre moves left with it, e.g. sliceX -20 and width 200 give
            // width 180 and centre 80.
            if (state.sliceX < 0) {
                sliceWidth = viewWidth + state.sliceX;
                centerX = state.sliceX + halfWidth;
                state.sliceX = 0;
            }
            int sliceHeight = viewHeight;
            // A slice above the bitmap is clipped to y 0, and shiftY keeps the sine phase measured
            // from the overlay's original top.
            if (state.sliceY < 0) {
                shiftY = -state.sliceY;
                sliceHeight = viewHeight + state.sliceY;
                state.sliceY = 0;
            }
            // The slice is also cut at the bitmap's right and bottom edges.
            final int width = Math.min(sliceWidth, state.sourceBitmap.getWidth() - state.sliceX);
            final int height = Math.min(sliceHeight, state.sourceBitmap.getHeight() - state.sliceY);
            // Slices under 50 pixels in either dimension are skipped. meshActive then stays false,
            // so later ticks try again.
            if (width >= 50 && height >= 50) {
                state.meshBitmap = Bitmap.createBitmap(state.sourceBitmap, state.sliceX, state.sliceY, width, height);
                state.meshWidth = 10;
                final float cellWidth = (float) width / 10;
                // There are always ten columns, and one row per 10 pixels of height, up to 30
                // rows. Example: a 200×400 slice gives cells 20 wide, 30 rows 13.33 high, and
                // (30+1)×(10+1)×2 = 682 vertex floats.
                state.meshHeight = Math.min(height / 10, 30);
                final float cellHeight = (float) height / state.meshHeight;
                state.vertexCount = (state.meshHeight + 1) * ((state.meshWidth + 1) * 2);
                state.vertices = new float[state.vertexCount];
                state.offsets = new float[state.vertexCount];
                for (int i = 0; i < state.vertexCount; i += 2) {
                    final int index = i / 2;
                    final int column = index % (state.meshWidth + 1);
                    final float x = column * cellWidth;
                    final float y = index / (state.meshWidth + 1) * cellHeight;
                    final float[] vertices = state.vertices;
                    vertices[i] = x;
                    vertices[i + 1] = y;
                    // Inner columns get a sine-shaped horizontal displacement.
                    if (column != 0 && column != state.meshWidth) {
                        // The offset grows with distance from centerX and with a sine taken over
                        // the overlay's full height. The sine is 0 at the overlay's top and bottom
                        // edges and 1 midway, so inner vertices spread outward from centerX. The
                        // edge columns keep offset 0 and stay pinned.
                        state.offsets[i] = (x - centerX) * ((float) Math.sin((y + shiftY) * 3.141592653589793 / (halfHeight * 2.0f)) * cellWidth) / halfWidth;
                    }
                }
                // From here on, ticks take the animation branch instead of rebuilding the mesh.
                state.meshActive = true;
            }
        }
    }

    @Override
    public final boolean isSingleReady() {
        final java.lang.Object keyframes = this.target;
        // True only for exactly one static keyframe. The size check short-circuits, so an empty
        // list never reaches get(0).
        return ((List) keyframes).size() == 1 && ((Keyframe) ((List) keyframes).get(0)).isStatic();
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(final View view, final WindowInsetsWrapper insets) {
        final InsetsPadding padding = (InsetsPadding) this.target;
        // The left, top and right insets become padding; the bottom inset is not copied. The
        // insets are returned exactly as they were received.
        padding.left = insets.getInsetLeft();
        padding.top = insets.getInsetTop();
        padding.right = insets.getInsetRight();
        padding.applyInsets();
        return insets;
    }

    @Override
    public final void onComplete(final MediaView mediaView) {
        final FacebookRtbNativeAd nativeAd = (FacebookRtbNativeAd) this.target;
        // Completion is forwarded only when the ad's v field is set. The fullscreen, pause, play
        // and volume callbacks below do nothing.
        if (nativeAd.v != null) {
            nativeAd.v.onVideoComplete();
        }
    }

    /**
     * Publishes the loaded form through the AtomicReference, so a reader on another thread sees
     * it.
     */
    @Override
    public final void onConsentFormLoadSuccess(final ConsentForm consentForm) {
        ((AtomicReference) this.target).set(consentForm);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        final v0_2 consentManager = (v0_2) this.target;
        // The flag g is cleared while holding the monitor of consentManager.e.
        synchronized (consentManager.e) {
            consentManager.g = false;
        }
    }

    @Override
    public final void onEnterFullscreen(final MediaView mediaView) {
    }

    @Override
    public final void onExitFullscreen(final MediaView mediaView) {
    }

    @Override
    public final void onFullscreenBackground(final MediaView mediaView) {
    }

    @Override
    public final void onFullscreenForeground(final MediaView mediaView) {
    }

    @Override
    public final void onPause(final MediaView mediaView) {
    }

    @Override
    public final void onPlay(final MediaView mediaView) {
    }

    @Override
    public final void onVolumeChange(final MediaView mediaView, final float n) {
    }

    public FontInfo getFontInfoForIndex(final int n) {
        return null;
    }

    public Typeface createTypefaceFromFamily(final Context context, final FamilyHolder familyHolder, final Resources resources, final int n) {
        // The matcher is built with tag 4 and this object as its owner. The chosen entry is null
        // only when the family has no entries.
        final TaggedWrapper matcher = new TaggedWrapper(this, 4);
        final FontEntry fontEntry = (FontEntry) pickBestMatch(familyHolder.entries, n, matcher);
        if (fontEntry == null) {
            return null;
        }
        final int resourceId = fontEntry.resourceId;
        final String fileName = fontEntry.fileName;
        // A typeface that loads is cached under a key built from the resources, the id, the file
        // name, 0 and the style.
        final Typeface typeface = TypefaceHelper.impl.createTypefaceFromResource(context, resources, resourceId, fileName, n);
        if (typeface != null) {
            final String key = TypefaceHelper.createResourceUid(resources, resourceId, fileName, 0, n);
            TypefaceHelper.cache.put(key, typeface);
        }
        long longValue = 0L;
        if (typeface != null) {
            try {
                // The native handle sits in Typeface's private native_instance field, which
                // reflection reads. A missing or inaccessible field is logged and leaves the
                // handle at 0.
                final Field declaredField = Typeface.class.getDeclaredField("native_instance");
                declaredField.setAccessible(true);
                longValue = ((Number) declaredField.get(typeface)).longValue();
            } catch (NoSuchFieldException e) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e);
                longValue = 0L;
            } catch (IllegalAccessException e2) {
                Log.e("TypefaceCompatBaseImpl", "Could not retrieve font from family.", e2);
                longValue = 0L;
            }
        }
        // Only a non-zero handle is mapped back to its family. The target must therefore be the
        // ConcurrentHashMap from the kind 5 constructor, and the handle is autoboxed to a Long
        // key.
        if (longValue != 0L) {
            ((ConcurrentHashMap) this.target).put(longValue, familyHolder);
        }
        return typeface;
    }

    public Typeface createTypefaceFromFiles(final Context context, final FontFile[] fonts, final int n) {
        InputStream openInputStream = null;
        if (fonts.length < 1) {
            return null;
        }
        // With at least one file in the array, findBestFont always returns one, so bestFont is
        // never null below.
        final FontFile bestFont = this.findBestFont(n, fonts);
        try {
            // The content resolver opens the chosen file's uri. An IOException from opening or
            // loading gives null, and the stream is passed to x_2.c in every case, even when it is
            // still null.
            openInputStream = context.getContentResolver().openInputStream(bestFont.uri);
            return this.createTypefaceFromStream(context, openInputStream);
        }
        catch (final IOException ex) {
            return null;
        }
        finally {
            x_2.c(openInputStream);
        }
    }

    @Override
    public final java.lang.Object deleteExpiredEvents() {
        final EventDatabase store = (EventDatabase) this.target;
        // Rows older than maxAge are removed. With clock 10,000 and maxAge 3,000 the cutoff is
        // 7,000, so a row stamped 6,999 goes and one stamped 7,000 stays.
        final long cutoff = ((Clock) store.clock).getTime() - store.config.maxAge;
        final SQLiteDatabase database = store.getDatabase();
        // If the delete throws, setTransactionSuccessful is never called, so endTransaction rolls
        // the delete back and the exception propagates.
        database.beginTransaction();
        Integer deleted;
        try {
            deleted = database.delete("events", "timestamp_ms < ?", new String[] { String.valueOf(cutoff) });
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The count is returned boxed, as the Object result type requires.
        return deleted.intValue();
    }

    public Typeface createTypefaceFromStream(final Context context, final InputStream inputStream) {
        // The font data is staged in a temporary file from x_2.s; without a file there is no
        // typeface.
        final File file = x_2.s(context);
        if (file == null) {
            return null;
        }
        try {
            if (x_2.h(inputStream, file)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        }
        catch (final RuntimeException ex) {
            return null;
        }
        finally {
            // The file is deleted on every path, after Typeface.createFromFile has read it or
            // failed.
            file.delete();
        }
    }

    public Typeface createTypefaceFromResource(final Context context, final Resources resources, final int n, final String s, final int n2) {
        final File file = x_2.s(context);
        if (file == null) {
            return null;
        }
        try {
            // Uses the same staging as createTypefaceFromStream, filling the file from resource n
            // through x_2.g. Runtime failures yield null.
            if (x_2.g(file, resources, n)) {
                return Typeface.createFromFile(file.getPath());
            }
            return null;
        }
        catch (final RuntimeException ex) {
            return null;
        }
        finally {
            file.delete();
        }
    }

    public FontFile findBestFont(final int n, final FontFile[] array) {
        // Shares pickBestMatch's scoring with createTypefaceFromFamily, using FontFileMatcher to
        // read the weight and italic flag of each file.
        return (FontFile) pickBestMatch(array, n, new FontFileMatcher(this));
    }

    public FontInfo getSupportedFontInfo(final int n) {
        return null;
    }

    public boolean onExtraCallback(final int n, final int n2, final Bundle bundle) {
        return false;
    }

    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked or not, is thrown without being
        // declared or wrapped. The method never returns normally, which lets callers write throw
        // rethrow(t).
        throw (T) thrown;
    }
}
