package com.zenvovel.ads;

import android.content.Context;

/**
 * Fetch operations suspended through a Kotlin continuation, with or without a load request.
 */
public interface DataFetcher {

    public abstract Object fetch(Context context, kotlin.coroutines.g_2<? super fa.j_2> continuation);

    public abstract Object fetch(Context context, LoadRequest request, kotlin.coroutines.g_2<? super fa.j_2> continuation);
}
