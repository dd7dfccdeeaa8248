package app.adjust;

import okhttp3.e0_2;
import okhttp3.f0_2;
import okhttp3.o0_2;
import okhttp3.s0_2;
import okhttp3.t0_2;

public final class ProgressInterceptor implements f0_2 {
   /**
    * Each call makes a new registry, but its listener maps are static and shared by all calls.
    */
   public final t0_2 intercept(e0_2 chain) {
      o0_2 request = ((ab.f_2)chain).e;
      t0_2 response = ((ab.f_2)chain).b(request);
      ProgressRegistry registry = new ProgressRegistry();
      s0_2 builder = new s0_2(response);
      builder.g = new ProgressResponseBody(request.a, response.g, registry);
      return builder.a();
   }
}
