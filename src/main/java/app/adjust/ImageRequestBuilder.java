/*
 * Subclasses m_2 and overrides its chained methods so each returns an ImageRequestBuilder. Most
 * methods call the superclass method and cast the result to this type. Each cast relies on the
 * superclass returning this same object type, or it throws ClassCastException. The model overloads
 * O, Q and S route through T, B goes through y with true, and j sets t itself.
 * ImageRequestManager.a creates these builders.
 */
package app.adjust;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.bumptech.glide.m_2;
import com.bumptech.glide.o_2;

import java.io.File;

import loading.LoadParams;

public final class ImageRequestBuilder extends m_2 {
   /**
    * Calls y with true rather than a superclass B.
    */
   public final y3.a_2 B(r3.h_2 transformation) {
      return (ImageRequestBuilder)this.y(transformation, true);
   }

   public final y3.a_2 C() {
      return (ImageRequestBuilder)super.C();
   }

   public final m_2 D(y3.g_2 listener) {
      return (ImageRequestBuilder)super.D(listener);
   }

   public final m_2 E_2(y3.a_2 options) {
      return (ImageRequestBuilder)super.E_2(options);
   }

   public final m_2 I_2() {
      return (ImageRequestBuilder)super.I_2();
   }

   public final m_2 L(LoadParams params) {
      return (ImageRequestBuilder)super.L(params);
   }

   public final m_2 N(Uri uri) {
      return (ImageRequestBuilder)super.N(uri);
   }

   /**
    * O, Q and S all go through T, each with its own argument type.
    */
   public final m_2 O(g3.a_2 model) {
      return (ImageRequestBuilder)this.T(model);
   }

   public final m_2 Q(File file) {
      return (ImageRequestBuilder)this.T(file);
   }

   public final m_2 R(Integer resourceId) {
      return (ImageRequestBuilder)super.R(resourceId);
   }

   public final m_2 S(String string) {
      return (ImageRequestBuilder)this.T(string);
   }

   public final m_2 W(m_2 request) {
      return (ImageRequestBuilder)super.W(request);
   }

   /**
    * Same result as E_2; both call the superclass E_2.
    */
   public final y3.a_2 a(y3.a_2 options) {
      return (ImageRequestBuilder)super.E_2(options);
   }

   public final y3.a_2 c_5() {
      return (ImageRequestBuilder)super.I_2();
   }

   /**
    * Returns the result of the superclass I_2, as c_5 and I_2 also do, instead of Object.clone.
    */
   public final Object clone() {
      return (ImageRequestBuilder)super.I_2();
   }

   public final y3.a_2 d(Class resourceClass) {
      return (ImageRequestBuilder)super.d(resourceClass);
   }

   public final y3.a_2 e(k3.p_2 strategy) {
      return (ImageRequestBuilder)super.e(strategy);
   }

   public final y3.a_2 f(r3.m_2 strategy) {
      return (ImageRequestBuilder)super.f(strategy);
   }

   public final y3.a_2 g() {
      return (ImageRequestBuilder)super.g();
   }

   /**
    * Sets field t directly and returns this without calling the superclass j.
    */
   public final y3.a_2 j() {
      this.t = true;
      return this;
   }

   public final y3.a_2 k() {
      return (ImageRequestBuilder)super.k();
   }

   public final y3.a_2 l() {
      return (ImageRequestBuilder)super.l();
   }

   public final y3.a_2 m() {
      return (ImageRequestBuilder)super.m();
   }

   public final y3.a_2 o(int width, int height) {
      return (ImageRequestBuilder)super.o(width, height);
   }

   public final y3.a_2 p() {
      return (ImageRequestBuilder)super.p();
   }

   public final y3.a_2 q() {
      return (ImageRequestBuilder)super.q();
   }

   public final y3.a_2 u(i3.l_2 option, Object value) {
      return (ImageRequestBuilder)super.u(option, value);
   }

   public final y3.a_2 v(i3.j_2 key) {
      return (ImageRequestBuilder)super.v(key);
   }

   public final y3.a_2 w() {
      return (ImageRequestBuilder)super.w();
   }

   public final y3.a_2 x(Resources.Theme theme) {
      return (ImageRequestBuilder)super.x(theme);
   }

   /**
    * Package-private; ImageRequestManager.a calls it with its own fields a and b and itself as the
    * manager.
    */
   ImageRequestBuilder(com.bumptech.glide.b_2 glide, o_2 requestManager, Class resourceClass, Context context) {
      super(glide, requestManager, resourceClass, context);
   }

   /**
    * Passes null for all four superclass arguments.
    */
   protected ImageRequestBuilder() {
      super(null, null, null, null);
   }
}
