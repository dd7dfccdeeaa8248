package editor;

/** A fragment that hands picked pictures to an EditorPanel (the in-app picker). */
public interface EditorHost {
}
