package editor;

/**
 * The screen the in-app picker hands its pictures to (HomeActivity: onPicturesPicked /
 * proceedWithSelection).
 */
public interface EditorPanel {
}
