/*
 * Subclasses y3.h_2 and overrides its chained option methods so each returns an
 * ImageRequestOptions, by casting the superclass result. Each cast relies on the superclass
 * returning this same type, or it throws ClassCastException. Method a lets ImageRequestManager.r
 * fold a foreign options object into a new instance of this class. clone and c_5 both return the
 * superclass c_5 result, and j sets t itself.
 */
package app.adjust;

import android.content.res.Resources;

public final class ImageRequestOptions extends y3.h_2 {
   public final y3.a_2 B(r3.h_2 transformation) {
      // Calls y with true rather than a superclass B.
      return (ImageRequestOptions)this.y(transformation, true);
   }

   public final y3.a_2 C() {
      return (ImageRequestOptions)super.C();
   }

   /**
    * The return type is narrowed to this class so ImageRequestManager.r can pass the result on
    * directly.
    */
   public final ImageRequestOptions a(y3.a_2 options) {
      return (ImageRequestOptions)super.a(options);
   }

   public final y3.a_2 b() {
      return (ImageRequestOptions)super.b();
   }

   public final y3.a_2 c_5() {
      return (ImageRequestOptions)super.c_5();
   }

   /**
    * Returns the superclass c_5 result instead of Object.clone.
    */
   public final Object clone() {
      return (ImageRequestOptions)super.c_5();
   }

   public final y3.a_2 d(Class resourceClass) {
      return (ImageRequestOptions)super.d(resourceClass);
   }

   public final y3.a_2 e(k3.p_2 strategy) {
      return (ImageRequestOptions)super.e(strategy);
   }

   public final y3.a_2 f(r3.m_2 strategy) {
      return (ImageRequestOptions)super.f(strategy);
   }

   public final y3.a_2 g() {
      return (ImageRequestOptions)super.g();
   }

   /**
    * Sets field t directly and returns this without calling the superclass j.
    */
   public final y3.a_2 j() {
      this.t = true;
      return this;
   }

   public final y3.a_2 k() {
      return (ImageRequestOptions)super.k();
   }

   public final y3.a_2 l() {
      return (ImageRequestOptions)super.l();
   }

   public final y3.a_2 m() {
      return (ImageRequestOptions)super.m();
   }

   public final y3.a_2 o(int width, int height) {
      return (ImageRequestOptions)super.o(width, height);
   }

   public final y3.a_2 p() {
      return (ImageRequestOptions)super.p();
   }

   public final y3.a_2 q() {
      return (ImageRequestOptions)super.q();
   }

   public final y3.a_2 u(i3.l_2 option, Object value) {
      return (ImageRequestOptions)super.u(option, value);
   }

   public final y3.a_2 v(i3.j_2 key) {
      return (ImageRequestOptions)super.v(key);
   }

   public final y3.a_2 w() {
      return (ImageRequestOptions)super.w();
   }

   public final y3.a_2 x(Resources.Theme theme) {
      return (ImageRequestOptions)super.x(theme);
   }
}
