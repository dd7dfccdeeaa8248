/*
 * Sets up Glide so that its network image loads run through an OkHttp client with a progress
 * interceptor added.
 */
package com.sollevel.perfectcam.views;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import app.adjust.ProgressInterceptor;

@GlideModule
public class ProgressAppGlideModule extends AppGlideModule {
   // Registers an OkHttp-backed loader whose client carries the progress interceptor.
   @Override
   public final void registerComponents(Context context, Glide glide, Registry registry) {
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      ProgressInterceptor interceptor = new ProgressInterceptor();
      builder.addInterceptor(interceptor);
      OkHttpClient client = builder.build();
      OkHttpUrlLoader.Factory factory = new OkHttpUrlLoader.Factory(client);
      // Replaces Glide's default GlideUrl-to-stream loader, so every URL load uses this client.
      registry.replace(GlideUrl.class, InputStream.class, factory);
   }
}
