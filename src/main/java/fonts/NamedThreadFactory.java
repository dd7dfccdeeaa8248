/*
 * Makes threads in one of two modes chosen by the constructor. The no-argument form builds
 * NamedThread objects named "fonts-androidx" with priority 10, while the WorkTimer form takes
 * threads from the default factory and numbers their names.
 */
package fonts;

import androidx.work.impl.utils.WorkTimer;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int type;
    public final Object threadName;
    public int priority;

    public NamedThreadFactory(WorkTimer timerService) {
        this.type = 1;
        this.threadName = timerService;
        this.priority = 0;
    }

    public NamedThreadFactory() {
        this.type = 0;
        this.threadName = "fonts-androidx";
        this.priority = 10;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.type) {
            case 0: {
                return new NamedThread(runnable, (String)this.threadName, this.priority);
            }
        }
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        // Here priority serves as a counter starting at 0, so names run
        // WorkManager-WorkTimer-thread-0, then -1, and so on.
        thread.setName("WorkManager-WorkTimer-thread-" + this.priority);
        this.priority = this.priority + 1;
        return thread;
    }
}
