/*
 * Holds a one-way released flag: release sets it once, rechecking under the object's lock, and
 * from then on checkNotReleased throws IllegalStateException.
 */
package resource.release;

public final class ReleaseGuard {
    public volatile boolean released;

    public void checkNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }

    public void release() {
        if (!released) {
            synchronized (this) {
                if (released) {
                    return;
                }
                released = true;
            }
        }
    }
}
