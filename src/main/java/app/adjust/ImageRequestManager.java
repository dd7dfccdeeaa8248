/*
 * Subclasses o_2 so that the builders and options it hands out are of this package's typed
 * classes. Method a builds an ImageRequestBuilder from this manager's fields a and b. The other
 * loaders cast the superclass results to ImageRequestBuilder. r converts any options object that
 * is not already an ImageRequestOptions before storing it.
 */
package app.adjust;

import android.net.Uri;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;

import java.io.File;

public final class ImageRequestManager extends o_2 {
   public final m_2 a(Class resourceClass) {
      return new ImageRequestBuilder(this.a, this, resourceClass, this.b);
   }

   public final m_2 c() {
      return (ImageRequestBuilder)super.c();
   }

   public final m_2 d() {
      return (ImageRequestBuilder)super.d();
   }

   public final m_2 m(Uri uri) {
      return (ImageRequestBuilder)super.m(uri);
   }

   public final m_2 n(File file) {
      return (ImageRequestBuilder)super.n(file);
   }

   public final m_2 o(Integer resourceId) {
      return (ImageRequestBuilder)super.o(resourceId);
   }

   public final m_2 p(String string) {
      return (ImageRequestBuilder)super.p(string);
   }

   public final void r(y3.h_2 options) {
      // Wrap foreign options so that the typed options class is always stored
      if(options instanceof ImageRequestOptions) {
         super.r(options);
      } else {
         // Merges the given options into a new ImageRequestOptions through its a method.
         super.r((new ImageRequestOptions()).a(options));
      }
   }

   /**
    * Passes null for all four superclass arguments.
    */
   protected ImageRequestManager() {
      super(null, null, null, null);
   }
}
