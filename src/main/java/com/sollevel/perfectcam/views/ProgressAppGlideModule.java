package com.sollevel.perfectcam.views;

import android.content.Context;

import com.bumptech.glide.b_2;
import com.bumptech.glide.j_2;
import com.google.android.gms.internal.ads.n20;

import loader.OkHttpLoaderFactory;

import okhttp3.k0_2;
import okhttp3.l0_2;

import app.adjust.ProgressInterceptor;

public class ProgressAppGlideModule extends n20 {
   // Registers an OkHttp-backed loader whose client carries the progress interceptor.
   @Override
   public final void w(Context context, b_2 glide, j_2 registry) {
      k0_2 builder = new k0_2();
      ProgressInterceptor interceptor = new ProgressInterceptor();
      builder.d.add(interceptor);
      // A new client is built on every call to this method and handed to the loader factory.
      l0_2 client = new l0_2(builder);
      OkHttpLoaderFactory factory = new OkHttpLoaderFactory(client);
      registry.i(factory);
   }
}
