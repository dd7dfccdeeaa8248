package util;

/**
 * Shapes and modes are stored as numbers counted from 1; switches over them count from 0.
 */
public final class SwitchIndexer {
    private SwitchIndexer() {
    }

    public static int ordinal(int value) {
        // A stored 1 becomes case 0. A stored 0 gives -1.
        return value - 1;
    }
}
