/*
 * Wraps one FontLoader.fetchTypeface call as a Callable so it can be submitted to an executor. The
 * last constructor argument picks the error handling: type 0 lets exceptions from the fetch reach
 * the caller, while any other type turns any Throwable into FontResult(-3). The fourth argument is
 * the style passed through to the fetch.
 */
package fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class TypefaceCallable implements Callable {
    public final int type;
    public final String valueString;
    public final Context context;
    public final FontRequest selectedQuality;
    public final int valueInt;

    public TypefaceCallable(String string, Context context, FontRequest quality, int n, int n2) {
        this.type = n2;
        this.valueString = string;
        this.context = context;
        this.selectedQuality = quality;
        this.valueInt = n;
    }

    public final FontResult load() {
        int n = this.type;
        Context context = this.context;
        String string = this.valueString;
        int n2 = this.valueInt;
        FontRequest quality = this.selectedQuality;
        switch (n) {
            default: {
                FontResult fontResult = null;
                try {
                    FontResult fontResult2;
                    // Catching Throwable means even an Error thrown during the fetch becomes a -3
                    // result instead of failing the task.
                    FontResult fontResult3 = fontResult2 = FontLoader.fetchTypeface(string, context, quality, n2);
                    return fontResult3;
                }
                catch (Throwable throwable) {
                    fontResult = new FontResult(-3);
                }
                return fontResult;
            }
            case 0: 
        }
        return FontLoader.fetchTypeface(string, context, quality, n2);
    }

    @Override
    public final Object call() {
        switch (this.type) {
            default: {
                return this.load();
            }
            case 0: 
        }
        return this.load();
    }
}
