/*
 * Forwards reads and keeps a running byte total for one response. For the response URL it looks up
 * a ProgressTarget in the shared listener map. If one is found, it posts a ProgressUpdater to the
 * main thread when the whole percentage changes, and on the final read. Once the total reaches the
 * content length, the URL's entries are removed from both maps.
 */
package app.adjust;

import java.io.IOException;
import java.util.WeakHashMap;

import loading.ProgressTarget;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ProgressSource extends ForwardingSource {
   public final ProgressResponseBody body;
   /**
    * Running count for this source only.
    */
   public long totalRead = 0L;

   public ProgressSource(ProgressResponseBody body, Source source) {
      super(source);
      this.body = body;
   }

   @Override
   public final long read(Buffer sink, long byteCount) throws IOException {
      long bytesRead = super.read(sink, byteCount);
      ProgressResponseBody body = this.body;
      long contentLength = body.delegate.contentLength();
      boolean shouldUpdate;
      // -1 marks the end of the stream, so everything has been read
      if(bytesRead == -1L) {
         // Setting the total to the full length makes the final report read as complete, for
         // example 2048 of 2048.
         this.totalRead = contentLength;
         shouldUpdate = true;
      } else {
         this.totalRead += bytesRead;
         shouldUpdate = true;
      }

      long readSoFar = this.totalRead;
      // ProgressResponseBody only accepts a ProgressRegistry.
      ProgressRegistry registry = body.listener;
      String url = body.url.toString();
      WeakHashMap listeners = ProgressRegistry.listeners;
      ProgressTarget target = (ProgressTarget)listeners.get(url);
      if(target != null) {
         // The target was already fetched, so removing the entries here still lets the final
         // update below be posted.
         if(contentLength <= readSoFar) {
            listeners.remove(url);
            ProgressRegistry.lastPercent.remove(url);
         }

         // Only post when the whole percentage changed
         if(readSoFar != 0L && contentLength != readSoFar) {
            // 512 of 2048 bytes gives 25; fractions are truncated.
            long percent = (long)(100.0F * (float)readSoFar / (float)contentLength / 1.0F);
            WeakHashMap lastPercent = ProgressRegistry.lastPercent;
            Long previous = (Long)lastPercent.get(url);
            // A second read still at 25 percent posts nothing.
            if(previous != null && percent == previous.longValue()) {
               shouldUpdate = false;
            } else {
               lastPercent.put(url, percent);
               shouldUpdate = true;
            }
         }

         if(shouldUpdate) {
            registry.mainHandler.post(new ProgressUpdater(target, readSoFar, contentLength));
         }
      }

      return bytesRead;
   }
}
