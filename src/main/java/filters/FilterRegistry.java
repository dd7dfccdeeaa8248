package filters;

import org.wysaid.common.SharedContext;

/**
 * The GL context that CGEImageHandler needs off the render thread: start() creates it and makes
 * it current, finish() releases it.
 */
public final class FilterRegistry {
    private static final FilterRegistry INSTANCE = new FilterRegistry();
    private SharedContext context;

    public static FilterRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * makeCurrent binds the context to the calling thread, so call start() on the thread doing the
     * CGE work.
     */
    public synchronized void start() {
        context = SharedContext.create();
        context.makeCurrent();
    }

    public synchronized void finish() {
        if (context != null) {
            context.release();
            // Cleared so a second finish() does nothing.
            context = null;
        }
    }
}
