package fonts;

import android.os.Process;

/**
 * A named thread that runs at the given process priority.
 */
public final class NamedThread extends Thread {
    private final int priority;

    public NamedThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override
    public void run() {
        // Set inside run() because setThreadPriority applies to the calling thread, which exists
        // only once started.
        Process.setThreadPriority(priority);
        super.run();
    }
}
