/*
 * Fetches a typeface for a font request through the platform font provider and turns the outcome
 * into a FontResult, holding either the typeface or a status code. Results are keyed by the
 * caller's string and kept in a 16-entry LRU cache, so a repeated key skips the provider. The
 * static lock and pending map are shared with FontResultConsumer, which reads pending under lock
 * to hand one result to every consumer waiting on a key.
 */
package fonts;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class FontLoader {
    public static final ThreadPoolExecutor executor;
    public static final LruCache typefaceCache;
    public static final Object lock;
    public static final SimpleArrayMap pending;

    static {
        // Core size 0 with an unbounded queue keeps at most one worker thread, so submitted
        // fetches run one after another; the idle worker ends after 10 seconds.
        executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), new NamedThreadFactory());
        ThreadPoolExecutor threadPoolExecutor = executor;
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        typefaceCache = new LruCache(16);
        lock = new Object();
        pending = new SimpleArrayMap();
    }

    /**
     * n is passed to TypefaceCompat as the style. Codes: -1 when the provider package is not
     * found, -2 when the fetch status is 1, and -3 for any other nonzero status or a typeface that
     * cannot be built.
     */
    public static FontResult fetchTypeface(String string, Context context, FontRequest request, int n) {
        FontFamilyResult result;
        int n2;
        Typeface typeface = (Typeface)typefaceCache.get(string);
        if (typeface != null) {
            return new FontResult(typeface);
        }
        int n3 = 1;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException) {
            return new FontResult(-1);
        }
        // Example: status 0 with font result codes {0, 2} stops at the second font and yields 2,
        // while a font code of -5 would yield -3.
        int n4 = result.getStatusCode();
        if (n4 != 0) {
            n3 = -3;
            if (n4 == 1) {
                n3 = -2;
            }
            n2 = n3;
        } else {
            FontInfo[] entryArray = result.getFonts();
            // with no fonts at all the status stays 1
            n2 = n3;
            if (entryArray != null && entryArray.length != 0) {
                int n5 = entryArray.length;
                n2 = 0;
                int index = 0;
                while (index < n5) {
                    n3 = entryArray[index].getResultCode();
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
        FontInfo[] fonts = result.getFonts();
        // Only a built typeface is cached, so a failed key is fetched again on the next call.
        typeface = TypefaceCompat.createFromFontInfo(context, null, fonts, n);
        if (typeface != null) {
            typefaceCache.put(string, typeface);
            return new FontResult(typeface);
        }
        return new FontResult(-3);
    }
}
