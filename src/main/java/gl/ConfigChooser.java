/*
 * Picks an EGL configuration for a GLView. The constructor hands an attribute spec to ChooserBase
 * and records the wanted sizes; chooseConfig then scans the candidates EGL returned and takes the
 * first whose queried attributes meet them.
 */
package gl;

import wrapper.ChooserBase;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public final class ConfigChooser
extends ChooserBase {
    public final GLView hostView;
    public final int[] valueBuffer = new int[1];
    public final int redSize;
    public final int greenSize;
    public final int blueSize;
    public final int depthSize;

    public ConfigChooser(GLView gLView) {
        // The spec is a list of attribute id and value pairs ending with 12344.
        super(gLView, new int[]{12324, 8, 12323, 8, 12322, 8, 12321, 0, 12325, 16, 12326, 0, 12344});
        this.hostView = gLView;
        this.redSize = 8;
        this.greenSize = 8;
        this.blueSize = 8;
        this.depthSize = 16;
    }

    /**
     * Array order decides among matches. Example: a candidate reporting 24 for 12325 and 8, 8, 8,
     * 0 for the other four attributes passes, since 12325 need only reach depthSize (16) while the
     * three sizes must equal 8 exactly and 12321 must be 0. Returns null when no candidate passes.
     */
    public final EGLConfig chooseConfig(EGL10 eGL10, EGLDisplay eGLDisplay, EGLConfig[] eGLConfigArray) {
        int n = eGLConfigArray.length;
        int n2 = 0;
        while (n2 < n) {
            EGLConfig eGLConfig = eGLConfigArray[n2];
            int n3 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12325);
            int n4 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12326);
            if (n3 >= this.depthSize && n4 >= 0) {
                int n5 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12324);
                int n6 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12323);
                int n7 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12322);
                int n8 = this.getConfigAttr(eGL10, eGLDisplay, eGLConfig, 12321);
                if (n5 == this.redSize && n6 == this.greenSize && n7 == this.blueSize && n8 == 0) {
                    return eGLConfig;
                }
            }
            ++n2;
        }
        return null;
    }

    /**
     * The one-element buffer is reused on every call; a failed query yields 0, which fails the
     * depthSize test but passes the 12321 check.
     */
    public final int getConfigAttr(EGL10 eGL10, EGLDisplay eGLDisplay, EGLConfig eGLConfig, int n) {
        int[] iArray = this.valueBuffer;
        return eGL10.eglGetConfigAttrib(eGLDisplay, eGLConfig, n, iArray) ? this.valueBuffer[0] : 0;
    }
}
