/*
 * OkHttp interceptor that lets the request proceed, then copies the response with its body
 * replaced by a ProgressResponseBody. That body wraps the original body, the request URL and a new
 * ProgressRegistry, so reads of it can report download progress.
 */
package app.adjust;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressInterceptor implements Interceptor {
   @Override
   public final Response intercept(Interceptor.Chain chain) throws IOException {
      Request request = chain.request();
      Response response = chain.proceed(request);
      // A new registry per call; its listener maps are static and shared, and only mainHandler is
      // per instance.
      ProgressRegistry registry = new ProgressRegistry();
      Response.Builder builder = response.newBuilder();
      builder.body(new ProgressResponseBody(request.url(), response.body(), registry));
      return builder.build();
   }
}
