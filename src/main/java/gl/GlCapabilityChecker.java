/*
 * Tracks GL capability facts shared by GL threads and which thread currently holds this object.
 * readVersion reads the GLES version once, checkRenderer refines needsWorkaround once from the
 * renderer string, and releaseThread marks a thread exited. The synchronized methods call
 * notifyAll so threads waiting on this object re-check its state.
 */
package gl;

import javax.microedition.khronos.opengles.GL10;

public final class GlCapabilityChecker {
    public GlThread currentThread;
    public boolean checked;
    public int glesVersion;
    public boolean needsWorkaround;
    public boolean rendererChecked;

    public final synchronized void checkRenderer(GL10 gL10) {
        if (!this.rendererChecked) {
            this.readVersion();
            String string = gL10.glGetString(7937);
            int glesVersionValue = this.glesVersion;
            // Below 131072 the flag depends only on the renderer string's prefix; at or above it,
            // readVersion has already set the flag true.
            if (glesVersionValue < 131072) {
                boolean check = !string.startsWith("Q3Dimension MSM7500 ");
                this.needsWorkaround = check;
                this.notifyAll();
            }
            this.rendererChecked = true;
        }
    }

    public final void readVersion() {
        if (!this.checked) {
            // Any failure, including a null property line that makes parseInt throw, leaves the
            // version at 0.
            int n = 0;
            try {
                String string = GlesVersionReader.getGlesVersion();
                n = Integer.parseInt(string);
            }
            catch (Exception exception) {
                // empty catch block
            }
            this.glesVersion = n;
            if (n >= 131072) {
                this.needsWorkaround = true;
            }
            this.checked = true;
        }
    }

    public final synchronized void releaseThread(GlThread glThread) {
        glThread.exited = true;
        // Only the current holder is cleared; if another thread is current, it stays.
        if (this.currentThread == glThread) {
            this.currentThread = null;
        }
        this.notifyAll();
    }
}
