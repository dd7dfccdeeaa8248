package view;

/**
 * Events of an editing panel: the body warp slider started or moved (onCropStarted,
 * onCropProgress), and panel life-cycle notices.
 */
public interface ViewActionListener {
    void onToolClosed();

    void onEditorIdle();

    void onNeonStarted();

    void onCropStarted();

    /**
     * Carries the warp slider's current progress.
     */
    void onCropProgress(long progress);
}
