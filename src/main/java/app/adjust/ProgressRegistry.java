package app.adjust;

import android.os.Handler;
import android.os.Looper;

import java.util.WeakHashMap;

/**
 * Both maps are static and shared by every registry. Weak keys drop an entry once its URL key is
 * no longer strongly referenced.
 */
public final class ProgressRegistry {
   // Progress targets keyed by request URL
   public static final WeakHashMap listeners = new WeakHashMap();
   // Last reported percentage keyed by request URL
   public static final WeakHashMap lastPercent = new WeakHashMap();
   /**
    * Progress updates are posted through this handler onto the main looper.
    */
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
