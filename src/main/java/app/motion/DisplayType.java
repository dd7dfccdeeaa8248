/*
 * Display modes; changing one on MotionTouchBase triggers a relayout.
 */
package app.motion;

public enum DisplayType {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
