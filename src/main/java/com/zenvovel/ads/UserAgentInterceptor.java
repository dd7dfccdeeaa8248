/*
 * OkHttp interceptor that puts the User-Agent header from UserAgentProvider on each outgoing
 * request. When no user agent is available, the request goes out unchanged.
 */
package com.zenvovel.ads;

import kotlin.jvm.internal.Intrinsics;

public final class UserAgentInterceptor implements okhttp3.Interceptor {
 
    public static final UserAgentInterceptor instance = new UserAgentInterceptor();
    
    private UserAgentInterceptor() {
    }

    
        
    /* Private */

    private final okhttp3.Request addUserAgent(okhttp3.Request request) {
        String userAgent = UserAgentProvider.instance.getUserAgent();
        if (userAgent == null) {
            return request;
        }

        // OkHttp requests are immutable, so a modified copy is built. header replaces any
        // User-Agent already present instead of adding a second one.
        okhttp3.Request.Builder builder = request.newBuilder();
        builder.header("User-Agent", userAgent);
        return builder.build();
    }

    
        
    /* Intercept */

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        var realChain = chain;
        var request = realChain.request();
        Intrinsics.checkNotNullExpressionValue(request, "chain.request()");
        // The modified request takes the place of the original for the rest of the chain.
        return realChain.proceed(addUserAgent(request));
    }

}
