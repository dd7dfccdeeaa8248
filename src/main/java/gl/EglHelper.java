/*
 * Owns the EGL state for one GLView: display, chosen config, rendering context and window surface.
 * start must run first: it initialises the default display, selects a config through the view's
 * ConfigChooser and creates a context. createSurface then builds a window surface on the view's
 * SurfaceHolder and makes the context current on it, and destroySurface releases that surface. The
 * view is held weakly, so each step checks that it still exists, and errorString formats EGL error
 * codes for exceptions and logs.
 */
package gl;

import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.gms.internal.ads.sz;

import surface.GlWrapper;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public final class EglHelper {
    public EGL10 egl;
    public EGLContext context;
    public EGLDisplay display;
    public EGLConfig config;
    public EGLSurface surface;
    /**
     * A weak reference does not keep the view alive; once it has been collected, start throws and
     * createSurface returns false.
     */
    public final WeakReference<GLView> viewRef;

    public EglHelper(WeakReference reference) {
        this.viewRef = reference;
    }

    /**
     * Appends the name of a known EGL error code or else the code in hex: 12300 gives
     * EGL_BAD_PARAMETER, while 12303 falls to the default and gives 0x300f.
     */
    public static String errorString(int value, String prefix) {
        StringBuilder builder = sz.k(prefix, " failed: ");
        String name;
        switch (value) {
            case 12288: {
                name = "EGL_SUCCESS";
                break;
            }
            case 12289: {
                name = "EGL_NOT_INITIALIZED";
                break;
            }
            case 12290: {
                name = "EGL_BAD_ACCESS";
                break;
            }
            case 12291: {
                name = "EGL_BAD_ALLOC";
                break;
            }
            case 12292: {
                name = "EGL_BAD_ATTRIBUTE";
                break;
            }
            case 12293: {
                name = "EGL_BAD_CONFIG";
                break;
            }
            case 12294: {
                name = "EGL_BAD_CONTEXT";
                break;
            }
            case 12295: {
                name = "EGL_BAD_CURRENT_SURFACE";
                break;
            }
            case 12296: {
                name = "EGL_BAD_DISPLAY";
                break;
            }
            case 12297: {
                name = "EGL_BAD_MATCH";
                break;
            }
            case 12298: {
                name = "EGL_BAD_NATIVE_PIXMAP";
                break;
            }
            case 12299: {
                name = "EGL_BAD_NATIVE_WINDOW";
                break;
            }
            case 12300: {
                name = "EGL_BAD_PARAMETER";
                break;
            }
            case 12301: {
                name = "EGL_BAD_SURFACE";
                break;
            }
            case 12302: {
                name = "EGL_CONTEXT_LOST";
                break;
            }
            default: {
                name = "0x" + Integer.toHexString(value);
            }
        }
        return builder.append(name).toString();
    }

    /**
     * Throws when start has not succeeded, but returns false when the view is gone, surface
     * creation fails or the context cannot be made current, so those cases can be retried by the
     * caller.
     */
    public final boolean createSurface() {
        if (this.egl == null) {
            throw new RuntimeException("egl not initialized");
        }
        if (this.display == null) {
            throw new RuntimeException("eglDisplay not initialized");
        }
        if (this.config == null) {
            throw new RuntimeException("mEglConfig not initialized");
        }
        // Any earlier surface is released first, so a helper holds at most one window surface.
        this.destroySurface();
        GLView view = this.viewRef.get();
        EGLSurface eGLSurface = null;
        if (view != null) {
            GlWrapper lefEglWindowSurfaceFactory = view.windowSurfaceFactory;
            EGL10 eGL10 = this.egl;
            EGLDisplay eGLDisplay = this.display;
            EGLConfig eGLConfig = this.config;
            GLView gLSurfaceView2 = view;
            SurfaceHolder surfaceHolder = gLSurfaceView2.getHolder();
            lefEglWindowSurfaceFactory.getClass();
            try {
                EGLSurface createdSurface = eGL10.eglCreateWindowSurface(eGLDisplay, eGLConfig, surfaceHolder, null);
                EGLSurface eGLSurface2 = createdSurface;
                eGLSurface = eGLSurface2;
            }
            catch (IllegalArgumentException throwable) {
                Log.e("GLSurfaceView", "eglCreateWindowSurface", throwable);
            }
            this.surface = eGLSurface;
        } else {
            this.surface = null;
        }
        // eglGetError is read at once, because EGL resets the error state when it is read; 12299,
        // which errorString names EGL_BAD_NATIVE_WINDOW, gets its own log line.
        if (this.surface == null || this.surface == EGL10.EGL_NO_SURFACE) {
            int errorCode = this.egl.eglGetError();
            if (errorCode == 12299) {
                Log.e("EglHelper", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
            }
            return false;
        }
        // The same surface serves as both draw and read surface for the context.
        if (!this.egl.eglMakeCurrent(this.display, this.surface, this.surface, this.context)) {
            Log.w("EGLHelper", EglHelper.errorString(this.egl.eglGetError(), "eglMakeCurrent"));
            return false;
        }
        return true;
    }

    /**
     * A no-op when there is no surface, so repeated calls do no harm.
     */
    public final void destroySurface() {
        EGLSurface surface;
        EGLSurface eGLSurface;
        if (this.surface != null && this.surface != (eGLSurface = EGL10.EGL_NO_SURFACE)) {
            // The context is unbound from the surface before the surface is destroyed, so it is
            // not left current on a destroyed surface.
            this.egl.eglMakeCurrent(this.display, eGLSurface, eGLSurface, EGL10.EGL_NO_CONTEXT);
            GLView view = this.viewRef.get();
            if (view != null) {
                GlWrapper lefEglWindowSurfaceFactory = view.windowSurfaceFactory;
                EGL10 eGL10 = this.egl;
                EGLDisplay eGLDisplay = this.display;
                surface = this.surface;
                lefEglWindowSurfaceFactory.getClass();
                eGL10.eglDestroySurface(eGLDisplay, surface);
            }
            // The field is cleared even when the view is gone and eglDestroySurface was skipped.
            this.surface = null;
        }
    }

    /**
     * Throws RuntimeException or IllegalArgumentException on any failure, including a collected
     * view: then config and context stay null and the context check below throws.
     */
    public final void start() {
        this.egl = (EGL10)EGLContext.getEGL();
        this.display = this.egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (this.display != EGL10.EGL_NO_DISPLAY) {
            int[] versionArray = new int[2];
            if (!this.egl.eglInitialize(this.display, versionArray)) {
                throw new RuntimeException("eglInitialize failed");
            }
            GLView view = this.viewRef.get();
            EGLContext eGLContext = null;
            if (view == null) {
                this.config = null;
                this.context = null;
            } else {
                ConfigChooser adaptiveConfigChooser = view.configChooser;
                EGL10 eGL10 = this.egl;
                EGLDisplay eGLDisplay = this.display;
                int[] configInt = new int[1];
                // The first eglChooseConfig call passes no array and only counts the matches into
                // configInt; the second fills an array of exactly that size.
                if (!eGL10.eglChooseConfig(eGLDisplay, (int[])adaptiveConfigChooser.configSpec, null, 0, configInt)) {
                    throw new IllegalArgumentException("eglChooseConfig failed");
                }
                int[] numConfigs = configInt;
                int i = numConfigs[0];
                if (i <= 0) {
                    throw new IllegalArgumentException("No configs match configSpec");
                }
                EGLConfig[] configs = new EGLConfig[i];
                if (!eGL10.eglChooseConfig(eGLDisplay, (int[])adaptiveConfigChooser.configSpec, configs, i, numConfigs)) {
                    throw new IllegalArgumentException("eglChooseConfig#2 failed");
                }
                EGLConfig chosenConfig = adaptiveConfigChooser.chooseConfig(eGL10, eGLDisplay, configs);
                if (chosenConfig == null) {
                    throw new IllegalArgumentException("No config chosen");
                }
                this.config = chosenConfig;
                // Context attributes are {12440, version, 12344} with the eglContextClientVersion
                // of the contextHolder's GLView, e.g. {12440, 2, 12344}; a version of 0 passes
                // null instead of the list.
                int[] contextConfig = new int[3];
                contextConfig[0] = 12440;
                int resetIndex = 1;
                int glesVersion = ((GLView)view.contextHolder.value).eglContextClientVersion;
                contextConfig[resetIndex] = glesVersion;
                int attrEglNone = 12344;
                contextConfig[2] = attrEglNone;
                boolean isNoResetContext = false;
                EGL10 eGL102 = this.egl;
                EGLDisplay eGLDisplay2 = this.display;
                EGLConfig resetConfig = chosenConfig;
                EGLContext resetContext = EGL10.EGL_NO_CONTEXT;
                int useAttrEglNone = contextConfig[resetIndex];
                if (useAttrEglNone == 0) {
                    isNoResetContext = true;
                }
                if (isNoResetContext) {
                    contextConfig = null;
                }
                this.context = eGL102.eglCreateContext(eGLDisplay2, resetConfig, resetContext, contextConfig);
            }
            eGLContext = this.context;
            if (eGLContext != null && eGLContext != EGL10.EGL_NO_CONTEXT) {
                // A new context starts without a surface, so createSurface must follow.
                this.surface = null;
            } else {
                this.context = null;
                throw new RuntimeException(EglHelper.errorString(this.egl.eglGetError(), "createContext"));
            }
        } else {
            throw new RuntimeException("eglGetDisplay failed");
        }
    }
}
