/*
 * ResponseBody wrapper that reports length and media type from the delegate. Its source reads the
 * delegate through a ProgressSource, buffered, built on the first source call and reused after
 * that.
 */
package app.adjust;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

public final class ProgressResponseBody extends ResponseBody {
   public final ResponseBody delegate;
   public BufferedSource bufferedSource;
   public final ProgressRegistry listener;
   public final HttpUrl url;

   public ProgressResponseBody(HttpUrl url, ResponseBody delegate, ProgressRegistry listener) {
      this.url = url;
      this.delegate = delegate;
      this.listener = listener;
   }

   @Override
   public final long contentLength() {
      return this.delegate.contentLength();
   }

   @Override
   public final MediaType contentType() {
      return this.delegate.contentType();
   }

   @Override
   public final BufferedSource source() {
      // Reusing one buffered source keeps every read going through the same ProgressSource and its
      // running total.
      if(this.bufferedSource == null) {
         BufferedSource source = this.delegate.source();
         this.bufferedSource = Okio.buffer(new ProgressSource(this, source));
      }

      return this.bufferedSource;
   }
}
