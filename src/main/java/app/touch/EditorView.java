package app.touch;

/**
 * The in-app picker as its folder rows see it: ImageListAdapter mode 1 keeps it as the listener and
 * FolderClickListener casts it back to the picker fragment.
 */
public interface EditorView {
}
