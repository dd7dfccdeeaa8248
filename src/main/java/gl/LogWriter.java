/*
 * Writer that turns written text into verbose log lines, one per newline, under the tag
 * GLSurfaceView for type 0 and GLTextureView for any other type. Characters build up in mBuilder
 * until a newline, flush or close emits them.
 */
package gl;

import android.util.Log;

import java.io.Writer;

public final class LogWriter
extends Writer {
    public final int type;
    public final StringBuilder mBuilder = new StringBuilder();

    public LogWriter(int n) {
        this.type = n;
    }

    /**
     * Empty buffers are skipped, so blank lines produce no log entry; after logging, the builder
     * is emptied for the next line.
     */
    public final void flushBuilder() {
        switch (this.type) {
            default: {
                if (this.mBuilder.length() > 0) {
                    Log.v("GLTextureView", this.mBuilder.toString());
                    int n = this.mBuilder.length();
                    this.mBuilder.delete(0, n);
                    return;
                }
                return;
            }
            case 0: 
        }
        if (this.mBuilder.length() > 0) {
            Log.v("GLSurfaceView", this.mBuilder.toString());
            int n = this.mBuilder.length();
            this.mBuilder.delete(0, n);
            return;
        }
    }

    @Override
    public final void close() {
        switch (this.type) {
            default: {
                this.flushBuilder();
                return;
            }
            case 0: 
        }
        this.flushBuilder();
    }

    @Override
    public final void flush() {
        switch (this.type) {
            default: {
                this.flushBuilder();
                return;
            }
            case 0: 
        }
        this.flushBuilder();
    }

    /**
     * Example: writing "ab\n\ncd" logs "ab" once, the second newline finds an empty buffer, and
     * "cd" waits for the next newline, flush or close. Newline characters themselves are never
     * appended.
     */
    @Override
    public final void write(char[] cArray, int n, int n2) {
        switch (this.type) {
            default: {
                int n3 = 0;
                while (n3 < n2) {
                    char ch = cArray[n + n3];
                    if (ch == '\n') {
                        this.flushBuilder();
                        if (true) ++n3;
                        continue;
                    } else {
                        this.mBuilder.append(ch);
                    }
                    ++n3;
                }
                return;
            }
            case 0: 
        }
        int n4 = 0;
        while (n4 < n2) {
            char ch = cArray[n + n4];
            if (ch == '\n') {
                this.flushBuilder();
                ++n4;
                continue;
            } else {
                this.mBuilder.append(ch);
            }
            ++n4;
        }
    }
}
