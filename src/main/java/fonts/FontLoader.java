package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.appcompat.widget.r_2;

import collection.ArrayMapStore;
import collection.SizedCache;

import com.google.android.gms.internal.ads.tr0;

import provider.FontProviderHelper;

import typeface.TypefaceSupport;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads font-provider typefaces on a single background thread and caches results by key.
 */
public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final SizedCache typefaceCache;
    public static final Object lock;
    public static final ArrayMapStore pending;

    static {
        // At most one worker thread, and it ends after 10 seconds idle because core threads may
        // time out. The queue is unbounded.
        executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory());
        ThreadPoolExecutor threadPoolExecutor = executor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        typefaceCache = new SizedCache(16);
        lock = new Object();
        pending = new ArrayMapStore();
    }

    /**
     * Returns a cached typeface when there is one. Otherwise it queries the provider and caches
     * only a successful, non-null typeface.
     */
    public static FontResult fetchTypeface(String string, Context context, r_2 request, int n) {
        tr0 result;
        int n2;
        Typeface typeface = (Typeface)typefaceCache.get(string);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        int n3 = 1;
        try {
            result = FontProviderHelper.getFontFamilyResult(context, request);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            // A missing provider package gives status -1.
            return new FontResult(-1);
        }
        int n4 = result.b;
        // A non-zero provider status maps to -2 when it is 1 and to -3 otherwise.
        if (n4 != 0) {
            n3 = -3;
            if (n4 == 1) {
                n3 = -2;
            }
            n2 = n3;
        } else {
            FontEntry[] entryArray = (FontEntry[])result.c;
            // with no fonts at all the status stays 1
            n2 = n3;
            if (entryArray != null && entryArray.length != 0) {
                int n5 = entryArray.length;
                n2 = 0;
                int index = 0;
                // The first entry with a non-zero code decides the result. Negative codes become
                // -3 and positive codes pass through unchanged.
                while (index < n5) {
                    n3 = entryArray[index].resultCode;
                    if (n3 != 0) {
                        n2 = n3 < 0 ? -3 : n3;
                        break;
                    }
                    ++index;
                }
            }
        }
        if (n2 != 0) {
            return new FontResult(n2);
        }
        FontEntry[] fonts = (FontEntry[])result.c;
        typeface = TypefaceSupport.impl.createFromFontInfo(context, fonts, n);
        if (typeface != null) {
            typefaceCache.put(string, typeface);
            return new FontResult(typeface);
        }
        // Font data that yields no typeface gives -3 and is not cached.
        return new FontResult(-3);
    }
}
