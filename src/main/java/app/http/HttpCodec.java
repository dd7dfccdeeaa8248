package app.http;

import app.stream.BodySink;
import app.stream.BodySource;

import okhttp3.internal.connection.m_2;
import okhttp3.o0_2;
import okhttp3.s0_2;
import okhttp3.t0_2;

/**
 * Per-exchange request and response I/O. Requests are passed as o0_2 and responses as t0_2, and
 * header reads return s0_2.
 */
public interface HttpCodec {

    m_2 connection();

    void finishRequest();

    void writeRequestHeaders(o0_2 request);

    void flushRequest();

    BodySink openRequestBody(o0_2 request, long contentLength);

    s0_2 readResponseHeaders(boolean expectContinue);

    long reportedContentLength(t0_2 response);

    BodySource openResponseBody(t0_2 response);

    void cancel();
}
