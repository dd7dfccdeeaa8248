package app.adjust;

import okhttp3.d0_2;
import okhttp3.g0_2;
import okhttp3.w0_2;

public final class ProgressResponseBody extends w0_2 {
   public final w0_2 delegate;
   public jb.t_2 bufferedSource;
   public final ProgressListener listener;
   public final d0_2 url;

   /**
    * The listener is typed as ProgressRegistry so ProgressSource can cast it back.
    */
   public ProgressResponseBody(d0_2 url, w0_2 delegate, ProgressRegistry listener) {
      this.url = url;
      this.delegate = delegate;
      this.listener = listener;
   }

   public final long a() {
      return this.delegate.a();
   }

   public final g0_2 c() {
      return this.delegate.c();
   }

   /**
    * The wrapped source is built once and reused, so repeated calls share one totalRead counter.
    */
   public final jb.i_2 e() {
      if(this.bufferedSource == null) {
         jb.i_2 source = this.delegate.e();
         this.bufferedSource = h5.g_2.b(new ProgressSource(this, source));
      }

      return this.bufferedSource;
   }
}
