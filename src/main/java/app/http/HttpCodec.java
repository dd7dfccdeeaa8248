/*
 * Splits one HTTP exchange into steps. These steps write request headers and body, flush and
 * finish the request, and read the response headers, length and body. Separate methods cancel the
 * exchange and expose its connection.
 */
package app.http;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

/**
 * Per-exchange request and response I/O (OkHttp's ExchangeCodec).
 */
public interface HttpCodec {

    RealConnection connection();

    void finishRequest();

    void writeRequestHeaders(Request request);

    void flushRequest();

    Sink openRequestBody(Request request, long contentLength);

    Response.Builder readResponseHeaders(boolean expectContinue);

    long reportedContentLength(Response response);

    Source openResponseBody(Response response);

    void cancel();
}
