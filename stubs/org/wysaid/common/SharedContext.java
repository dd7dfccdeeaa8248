// Stand-in for the CGE engine's shared GL context (org.wysaid, native code, not served): with no GL
// here it only records whether it is current.
package org.wysaid.common;

public class SharedContext {
    private boolean current;

    public static SharedContext create() {
        return new SharedContext();
    }

    public void makeCurrent() {
        current = true;
    }

    public boolean isCurrent() {
        return current;
    }

    public void release() {
        current = false;
    }
}
