package com.zenvovel.ads;

import com.google.android.gms.internal.ads.gw1;

/**
 * OkHttp interceptor that stamps a User-Agent header on every outgoing request when one is
 * available.
 */
public final class UserAgentInterceptor implements okhttp3.f0_2 {
 
    public static final UserAgentInterceptor instance = new UserAgentInterceptor();
    
    private UserAgentInterceptor() {
    }

    
        
    /* Private */

    private final okhttp3.o0_2 addUserAgent(okhttp3.o0_2 request) {
        String userAgent = UserAgentProvider.instance.getUserAgent();
        // With no known agent the request passes through unchanged, keeping whatever header it
        // already had.
        if (userAgent == null) {
            return request;
        }

        okhttp3.n0_2 builder = new okhttp3.n0_2(request);
        // Sets the header on a copy of the request; the original request object is left as it was.
        builder.a("User-Agent", userAgent);
        return builder.b();
    }

    
        
    /* Intercept */

    @Override
    public okhttp3.t0_2 intercept(okhttp3.e0_2 chain) {
        gw1.m(chain, "chain");
        var realChain = (ab.f_2) chain;
        var request = realChain.e;
        gw1.l(request, "chain.request()");
        return realChain.b(addUserAgent(request));
    }

}
