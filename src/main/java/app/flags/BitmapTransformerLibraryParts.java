/*
 * One class that plays many unrelated roles, chosen by the constructor that ran and the kind it
 * set. Its state lives in two untyped slots, first and second, which each method casts to the type
 * it needs. The roles include saving and loading an installation record as JSON in the files
 * directory, a cross-process file lock, a concurrent map of channel trackers, a no-argument object
 * constructor, Retrofit response conversion and OkHttp callback forwarding, a bottom sheet insets
 * listener, and an asset pack lookup. A method works only on an instance whose slots hold what it
 * casts them to; otherwise it throws ClassCastException.
 */
package app.flags;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import app.adjust.SeekListener;
import appcore.AppInstance;
import bounds.Bound;
import graphics.InsetValues;
import indexing.IndexFunction;
import indexing.IndexLocator;
import indexing.IndexedSource;
import influence.TrackerKeys;
import installations.InstallationEntry;
import installations.RegistrationStatus;
import json.JsonTokenReader;
import layout.InitialPadding;
import trackers.ChannelTracker;
import trackers.ChannelTrackerImpl;
import app.util.BitmapScaler;
import viewcompat.InsetsListener;
import viewcompat.WindowInsetsWrapper;
import wrapper.BottomSheetInsetsCallback;
import app.wrapper.TaggedWrapperLibraryParts;
import com.google.android.gms.internal.ads.gw1;
import com.google.android.gms.internal.ads.sz;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.sollevel.perfectcam.activities.HSLActivity;
import com.sollevel.perfectcam.views.TwoLineSeekBar;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.OkHttpCall;
import retrofit2.Utils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.wysaid.nativePort.CGENativeLibrary;

// Library internals that the obfuscator merged into BitmapTransformer (no app code calls them). They were
// moved here verbatim (constructors, and the constructions and types of this role, named after this class; fields declared as in BitmapTransformer) so that
// BitmapTransformer keeps only the app jobs; this file stays out of the build
// (it names library classes that are not served), see README.
class BitmapTransformerLibraryParts implements NetworkCallback, InsetsListener, com.google.android.play.core.assetpacks.o0_2, ObjectConstructor, SeekListener, IndexFunction, okhttp3.Callback, Converter {

    /**
     * Untyped slot whose content depends on the role: a JSONArray, Constructor, File, FileChannel,
     * tracker map, Gson, Retrofit callback, insets callback or extraction service.
     */
    public Object first;
    /**
     * Second untyped slot: for example an AppInstance, FileLock, OkHttpCall, TypeAdapter,
     * UploadHandler, initial padding or module name list.
     */
    public Object second;
    /**
     * Only the constructors and toString branch on kind; the other methods rely on the slots
     * already holding the types they cast to.
     */
    public int kind;

    /**
     * With kind 14 both slots get empty JSONArrays, which is what toString and toJSONObject read;
     * any other kind leaves both slots null.
     */
    public BitmapTransformerLibraryParts(int kind) {
        this.kind = kind;
        switch(kind) {
            case 14:
                this.first = new JSONArray();
                this.second = new JSONArray();
                break;
            default:
                break;
        }
    }

    /**
     * Sets only second and leaves first null, which getInstallationFile treats as a path not yet
     * computed.
     */
    public BitmapTransformerLibraryParts(Object second, int kind){
        this.kind = kind;
        switch(kind) {
            default:
                this.second = second;
                break;
        }
    }
    
    /**
     * The arguments are stored crosswise: the parameter named second goes into first and first
     * goes into second. acquireProcessLock passes (channel, lock), so the channel ends up in first
     * and the lock in second, as releaseLock expects.
     */
    public BitmapTransformerLibraryParts(Object second, Object first, int kind){
        this.kind = kind;
        switch(kind) {
            default:
                this.first = second;
                this.second = first;
                break;
        }
    }
    
    public BitmapTransformerLibraryParts(String proName){

        this.kind = 3;
        this.first = proName;
    }

    /**
     * The registered and unregistered trackers share one wrapper of the source, which is also kept
     * in second; they differ only in the final argument, 0 and 1.
     */
    public BitmapTransformerLibraryParts(com.onesignal.k_2 wrappedSource, com.onesignal.k_2 firstDependency, com.onesignal.k_2 secondDependency) {

        this.kind = 13;
        ConcurrentHashMap models = new ConcurrentHashMap<>();
        this.first = models;
        TaggedWrapperLibraryParts appId = new TaggedWrapperLibraryParts(wrappedSource);
        this.second = appId;
        models.put(TrackerKeys.REGISTERED, new ChannelTrackerImpl((TaggedWrapperLibraryParts) appId, firstDependency, secondDependency, 0));
        ((ConcurrentHashMap) this.first).put(TrackerKeys.UNREGISTERED, new ChannelTrackerImpl((TaggedWrapperLibraryParts) this.second, firstDependency, secondDependency, 1));
    }
    /**
     * The Paint and Path copy constructors take snapshots, so later changes to the caller's
     * objects do not reach this instance.
     */
    public BitmapTransformerLibraryParts(Path path, Paint paint) {
        this.kind = 16;
        this.first = new Paint(paint);
        this.second = new Path(path);
    }
    public BitmapTransformerLibraryParts(Bound s, Bound firstquartile) {
        this.kind =  5;

        // Each getClass call acts as a null check and throws NullPointerException on a null
        // argument before either slot is set.
        s.getClass();
        firstquartile.getClass();
        boolean validArguments = 0.0F <= 0.0F;
        if (!validArguments) {
            throw new IllegalArgumentException();
        }
        this.first = s;
        this.second = firstquartile;
    }

    /**
     * Serializes the entry to a temp file in the files directory and then renames it onto the
     * installation file, so the target is replaced in one step rather than written in place. JSON
     * and IO errors are swallowed, so a failed write is not reported to the caller.
     */
    public final void writeInstallation(InstallationEntry persistedInstallationEntry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", persistedInstallationEntry.fid);
            json.put("Status", persistedInstallationEntry.status.ordinal());
            json.put("AuthToken", persistedInstallationEntry.authToken);
            json.put("RefreshToken", persistedInstallationEntry.refreshToken);
            json.put("TokenCreationEpochInSecs", persistedInstallationEntry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", persistedInstallationEntry.expiresInSecs);
            json.put("FisError", persistedInstallationEntry.fisError);
            // second must be an AppInstance, and ensureActive runs before its context is used.
            AppInstance app = (AppInstance) this.second;
            app.ensureActive();
            Context context = app.context;
            File tempFile = File.createTempFile("PersistedInstallation", "tmp", context.getFilesDir());
            FileOutputStream outputStream = new FileOutputStream(tempFile);
            outputStream.write(json.toString().getBytes("UTF-8"));
            outputStream.close();
            if (!tempFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {}
    }

    @Override
    public final Object construct() {
        try {
            return ((Constructor) this.first).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke "+ this.first + " with no args", e);
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            throw new RuntimeException("Failed to invoke "+ this.first + " with no args", targetException);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
    public final File getInstallationFile() {
        // Lazy initialization checked twice: the path is built once under the instance lock from
        // the files directory and the app's persistence key, then cached in first for later calls.
        if (((File) this.first) == null) {
            synchronized (this) {
                if (((File) this.first) == null) {
                    AppInstance app = (AppInstance) this.second;
                    app.ensureActive();
                    this.first = new File(app.context.getFilesDir(), "PersistedInstallation." + ((AppInstance) this.second).getPersistenceKey() + ".json");
                }
            }
        }
        return (File) this.first;
    }

    /**
     * Reads the whole file into memory in 16 KB chunks and parses it. A missing, unreadable or
     * malformed file becomes an empty object, so every field falls back to its default: null
     * strings, status 0 and zero times.
     */
    public final InstallationEntry readInstallation() {
        JSONObject json;
        ByteArrayOutputStream contents = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        try {
            FileInputStream file = new FileInputStream(getInstallationFile());
            try {
                while (true) {
                    int n = file.read(buffer, 0, buffer.length);
                    if (n < 0) {
                        break;
                    }
                    contents.write(buffer, 0, n);
                }
                json = new JSONObject(contents.toString());
            } finally {
                file.close();
            }
        } catch (IOException | JSONException e) {
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String cachedAuthToken = json.optString("AuthToken", null);
        String cachedRefreshToken = json.optString("RefreshToken", null);
        long mTokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long mExpiresInSecs = json.optLong("ExpiresInSecs", 0L);
        String mFisError = json.optString("FisError", null);
        int i = InstallationEntry.NOT_SET;
        androidx.appcompat.widget.d4_2 builder = new androidx.appcompat.widget.d4_2(13);
        // These first builder values are defaults; each one is overwritten by the value read from
        // the file a few lines below.
        builder.f = 0L;
        builder.h(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.a = fid;
        // The stored number indexes the enum values directly, so a number outside the enum's range
        // throws ArrayIndexOutOfBoundsException.
        builder.h(RegistrationStatus.values()[status]);
        builder.c = cachedAuthToken;
        builder.d = cachedRefreshToken;
        builder.f = mTokenCreationTime;
        builder.e = mExpiresInSecs;
        builder.g = mFisError;
        return builder.g();
    }

    /**
     * Trace by argument: 0 throws NullPointerException through throw null; 3 returns an empty
     * list; 2 returns the unregistered entry followed by the registered one; any other value
     * returns only the registered entry.
     */
    public final ArrayList buildEntryList(int countActiveInstalled) {
        ChannelTracker unregisteredEntry;
        sz.o(countActiveInstalled, "entryAction");
        ArrayList entries = new ArrayList();
        int i = 1;
        if ((countActiveInstalled == 0 ? i : 0) != 0) {
            throw null;
        }
        if (countActiveInstalled != 3) {
            i = 0;
        }
        if (i != 0) {
            return entries;
        }
        if (countActiveInstalled == 0) {
            throw null;
        }
        if (countActiveInstalled == 2) {
            unregisteredEntry = getUnregisteredEntry();
        } else {
            unregisteredEntry = null;
        }
        if (unregisteredEntry != null) {
            entries.add(unregisteredEntry);
        }
        entries.add(getRegisteredEntry());
        return entries;
    }

    public final ChannelTracker getRegisteredEntry() {
        // first must be the map built by the kind 13 constructor, which always puts both keys in
        // it.
        ConcurrentHashMap hashMap = (ConcurrentHashMap) this.first;
        Object obj = TrackerKeys.REGISTERED;
        Object obj2 = hashMap.get(TrackerKeys.REGISTERED);
        gw1.j(obj2);
        return (ChannelTracker) obj2;
    }

    public final ChannelTracker getUnregisteredEntry() {
        ConcurrentHashMap hashMap = (ConcurrentHashMap) this.first;
        Object obj = TrackerKeys.REGISTERED;
        Object obj2 = hashMap.get(TrackerKeys.UNREGISTERED);
        gw1.j(obj2);
        return (ChannelTracker) obj2;
    }

    /**
     * The lock is released before its channel is closed. An IO failure is logged and ignored, so
     * the caller gets no error.
     */
    public final void releaseLock() {
        try {
            ((FileLock) this.second).release();
            ((FileChannel) this.first).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    public final void onTriggerRegistrationFailed(Throwable error) {
        ((MeasurementFrontend) this.second).checkOnWorkerThread();
        MeasurementFrontend frontend = (MeasurementFrontend) this.second;
        frontend.triggerRegistrationInProgress = false;
        frontend.processPendingTriggers();
        ((MeasurementFrontend) this.second).getLogger().errorChannel.log(error, "registerTriggerAsync failed with throwable");
    }

    @Override
    public final boolean isEnabled(){
        // Always reports enabled, whatever the role.
        return true;
    }

    @Override
    public final Object apply(Object input) {
        IndexedSource source = (IndexedSource) input;
        int start = ((IndexLocator) this.first).locate(source);
        int end = ((IndexLocator) this.second).locate(source);
        int result;
        if (!source.isSet(start)) {
            result = source.valueAt(end);
        } else {
            start++;
            result = com.bumptech.glide.d_2.c(source, start);
        }
        return result;
    }

    // Returns null when the lock file cannot be opened or locked.
    public static BitmapTransformerLibraryParts acquireProcessLock(Context appContext) {
        // Opens or creates generatefid.lock in the files directory; FileChannel.lock() blocks
        // until the exclusive lock is granted.
        FileChannel fileChannel = null;
        FileLock fileLock = null;
        try {
            File lockFile = new File(appContext.getFilesDir(), "generatefid.lock");
            fileChannel = new RandomAccessFile(lockFile, "rw").getChannel();
            fileLock = fileChannel.lock();
            // kind 10; the crosswise constructor leaves the channel in first and the lock in
            // second.
            return new BitmapTransformerLibraryParts(fileChannel, fileLock, 10);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (fileLock != null) {
                try {
                    fileLock.release();
                } catch (IOException e2) {}
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException e3) {}
            }
            return null;
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insetsCompat) {
        BottomSheetInsetsCallback updatePaddedByRelativePadding = (BottomSheetInsetsCallback) first;
        InitialPadding source = (InitialPadding) second;
        int paddingStart = source.start;
        int paddingEnd = source.end;
        int paddingBottom = source.bottom;
        Objects.requireNonNull(updatePaddedByRelativePadding);
        InsetValues fix = insetsCompat.getInsets(7);
        InsetValues mandatorySystemGestureStart = insetsCompat.getInsets(32);
        BottomSheetBehavior behavior = (BottomSheetBehavior) updatePaddedByRelativePadding.behavior;
        behavior.w = fix.top;
        boolean isRtl = BitmapScaler.isLayoutRtl(view);
        int viewPaddingBottomDisplayCutout = view.getPaddingBottom();
        int viewPaddingStart2 = view.getPaddingLeft();
        int viewPaddingEnd2 = view.getPaddingRight();
        if (behavior.o) {
            int viewPaddingBottom = insetsCompat.getBottomInset();
            behavior.v = viewPaddingBottom;
            // Bottom padding is the bottom inset plus the recorded bottom padding; for example, 48
            // + 8 gives 56.
            viewPaddingBottomDisplayCutout = viewPaddingBottom + paddingBottom;
        }
        if (behavior.p) {
            // Under RTL the recorded end padding sits on the left; for example, end 12 with a left
            // inset of 24 gives 36. Under LTR the recorded start padding is used instead.
            viewPaddingStart2 = (isRtl ? paddingEnd : paddingStart) + fix.left;
        }
        if (behavior.q) {
            viewPaddingEnd2 = (isRtl ? paddingStart : paddingEnd) + fix.right;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean mLayoutChanged = false;
        if (behavior.s && marginLayoutParams.leftMargin != fix.left) {
            marginLayoutParams.leftMargin = fix.left;
            mLayoutChanged = true;
        }
        if (behavior.t && marginLayoutParams.rightMargin != fix.right) {
            marginLayoutParams.rightMargin = fix.right;
            mLayoutChanged = true;
        }
        if (behavior.u && marginLayoutParams.topMargin != fix.top) {
            marginLayoutParams.topMargin = fix.top;
            mLayoutChanged = true;
        }
        // setLayoutParams runs once and only when a margin changed, which avoids a layout request
        // when nothing moved.
        if (mLayoutChanged) {
            view.setLayoutParams(marginLayoutParams);
        }
        view.setPadding(viewPaddingStart2, view.getPaddingTop(), viewPaddingEnd2, viewPaddingBottomDisplayCutout);
        if (updatePaddedByRelativePadding.handleGestureInsets) {
            behavior.m = mandatorySystemGestureStart.bottom;
        }
        if (behavior.o || updatePaddedByRelativePadding.handleGestureInsets) {
            behavior.I();
        }
        return insetsCompat;
    }
    @Override
    public final void onComplete(String url, int responseCode, Throwable error, byte[] responseData, Map responseHeaders) {

        UploadHandler callback = (UploadHandler) second;
        callback.handleUploadResult(true, responseCode, error, responseData);
    }
    
    @Override
    public final void onFailure(okhttp3.Call call, IOException t) {
        try {
            ((retrofit2.Callback) this.first).onFailure((OkHttpCall) this.second, t);
        } catch (Throwable callbackError) {
            Utils.throwIfFatal(callbackError);
            callbackError.printStackTrace();
        }

    }

    @Override
    public final void onResponse(okhttp3.Call call, okhttp3.Response response) {
        retrofit2.Response mResponse;

        try {
            mResponse = ((OkHttpCall) this.second).parseResponse(response);
        } catch (Throwable error) {
            Utils.throwIfFatal(error);

            try {
                ((retrofit2.Callback) this.first).onFailure((OkHttpCall) this.second, error);
            } catch (Throwable callbackError) {
                Utils.throwIfFatal(callbackError);
                callbackError.printStackTrace();
            }
            return;
        }

        try {
            ((retrofit2.Callback) this.first).onResponse((OkHttpCall) this.second, mResponse);
        } catch (Throwable error) {
            Utils.throwIfFatal(error);
            error.printStackTrace();
        }

    }

    @Override
    public final String toString() {
        // Only kind 14 prints both id arrays; every other kind uses Object's default text.
        switch(this.kind) {
            case 14:
                return "OSOutcomeSourceBody{notificationIds=" + (JSONArray) this.first + ", inAppMessagesIds=" + (JSONArray) this.second + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Both slots must be JSONArrays, as set up for kind 14, and they go under the notification_ids
     * and in_app_message_ids keys.
     */
    public final JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject().put("notification_ids", (JSONArray) this.first)
                .put("in_app_message_ids", (JSONArray) this.second);
        gw1.l(json, "JSONObject()\n        .pu\u2026AM_IDS, inAppMessagesIds)");
        return json;
    }

    @Override
    public final Object convert(Object input) {
        ResponseBody body = (ResponseBody) input;
        Gson gson = (Gson) this.first;
        okhttp3.u0_2 responseBodyReader = body.a;
        if (responseBodyReader == null) {
            MediaType contentType = body.c();
            Charset charset = contentType == null ? null : contentType.charset(Charsets.a);
            if (charset == null) {
                charset = Charsets.a;
            }

            responseBodyReader = new okhttp3.u0_2(body.e(), charset);
            body.a = responseBodyReader;
        }

        gson.getClass();
        JsonTokenReader jsonReader = new JsonTokenReader(responseBodyReader);
        // The reader takes Gson's strictness setting before the TypeAdapter in second reads the
        // value.
        jsonReader.strictness = gson.k;
        try {
            Object result = ((TypeAdapter)this.second).read(jsonReader);
            // Any content left after the value throws, so trailing data such as a second object is
            // rejected. The body is closed in every case by the finally block.
            if (jsonReader.peekToken() == 10) {
                return result;
            } else {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            body.close();
        }
    }
    @Override
    public final Object zza() {
        com.google.android.play.core.assetpacks.p0_2 assetPackExtractionService = (com.google.android.play.core.assetpacks.p0_2)this.first;
        List<String> moduleNames = (List)this.second;
        assetPackExtractionService.getClass();
        HashMap fulfilledPacks = new HashMap();
        for(com.google.android.play.core.assetpacks.m0_2 packStorage : (Collection<com.google.android.play.core.assetpacks.m0_2>) assetPackExtractionService.d.values()) {
            String assetPackName = packStorage.c.a;
            if (moduleNames.contains(assetPackName)) {
                com.google.android.play.core.assetpacks.m0_2 pack = (com.google.android.play.core.assetpacks.m0_2) fulfilledPacks.get(assetPackName);
                if ((pack == null ? -1 : pack.a) < packStorage.a) {
                    fulfilledPacks.put(assetPackName, packStorage);
                }
            }
        }

        return fulfilledPacks;
    }
    /**
     * kind 14 with two new empty JSONArrays, matching the single-argument constructor for that
     * kind; the crosswise storage makes no difference here.
     */
    public BitmapTransformerLibraryParts() {
        this(new JSONArray(), new JSONArray(), 14);
    }

}
