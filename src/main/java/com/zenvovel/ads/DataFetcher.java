/*
 * Contract for suspending fetch operations, one with a LoadRequest and one without, expressed in
 * Java through Kotlin Continuation parameters.
 */
package com.zenvovel.ads;

import android.content.Context;

public interface DataFetcher {

    public abstract Object fetch(Context context, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    public abstract Object fetch(Context context, LoadRequest request, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
