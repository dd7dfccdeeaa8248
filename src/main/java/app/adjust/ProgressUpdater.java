/*
 * Posted to the main thread, this sets the target's progress bar to the whole percentage of bytes
 * read.
 */
package app.adjust;

import android.widget.ProgressBar;

import loading.ProgressTarget;

public final class ProgressUpdater implements Runnable {
   public final long bytesRead;
   public final ProgressTarget target;
   public final long totalBytes;

   public ProgressUpdater(ProgressTarget target, long bytesRead, long totalBytes) {
      this.target = target;
      this.bytesRead = bytesRead;
      this.totalBytes = totalBytes;
   }

   public final void run() {
      ProgressBar progressBar = this.target.progressBar;
      if(progressBar != null && this.totalBytes != 0L) {
         // An empty body (total 0) shows no progress. 512 of 2048 gives 25.
         progressBar.setProgress((int)(this.bytesRead * 100L / this.totalBytes));
      }

   }
}
