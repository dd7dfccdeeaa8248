package loading;

import android.widget.ProgressBar;

/**
 * The progress bar that a download, registered under its URL in ProgressRegistry, reports to.
 */
public final class ProgressTarget {
    public final ProgressBar progressBar;

    public ProgressTarget(ProgressBar progressBar) {
        // Holds only the bar; the registry key is the download URL.
        this.progressBar = progressBar;
    }
}
