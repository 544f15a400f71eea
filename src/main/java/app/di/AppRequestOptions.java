/*
 * Extends r8.g_2 and overrides its chainable option methods so each result is cast to
 * AppRequestOptions before it is returned; the cast throws ClassCastException whenever the
 * superclass step yields an object of another class. Most overrides forward to the superclass
 * method of the same name. A, clone and l take other routes, and applyOptions repeats a with a
 * narrower return type.
 */
package app.di;

import android.graphics.drawable.Drawable;

/** Request options whose chained calls return this type. */
public final class AppRequestOptions extends r8.g_2 {

    @Override
    public r8.a_2 A(z7.l_2 transformation) {
        // Routes the transformation to B with true as its second argument rather than calling
        // super.A.
        return (AppRequestOptions) B(transformation, true);
    }

    @Override
    public r8.a_2 C(boolean flag) {
        return (AppRequestOptions) super.C(flag);
    }

    @Override
    public r8.a_2 a(r8.a_2 options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    public r8.a_2 b() {
        return (AppRequestOptions) super.b();
    }

    @Override
    public r8.a_2 c_5() {
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public Object clone() {
        // Delegates to the superclass c_5, not Object.clone, so clone() and c_5() produce the same
        // kind of result.
        return (AppRequestOptions) super.c_5();
    }

    @Override
    public r8.a_2 e(Class type) {
        return (AppRequestOptions) super.e(type);
    }

    @Override
    public r8.a_2 f(b8.m_2 strategy) {
        return (AppRequestOptions) super.f(strategy);
    }

    @Override
    public r8.a_2 g(i8.l_2 strategy) {
        return (AppRequestOptions) super.g(strategy);
    }

    @Override
    public r8.a_2 h(Drawable drawable) {
        return (AppRequestOptions) super.h(drawable);
    }

    @Override
    public r8.a_2 l() {
        // Sets L on this very object and returns it without calling super.l, so the change happens
        // in place and no copy is made.
        L = true;
        return this;
    }

    @Override
    public r8.a_2 m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public r8.a_2 n() {
        return (AppRequestOptions) super.n();
    }

    @Override
    public r8.a_2 p() {
        return (AppRequestOptions) super.p();
    }

    @Override
    public r8.a_2 r(int width, int height) {
        return (AppRequestOptions) super.r(width, height);
    }

    @Override
    public r8.a_2 s(Drawable drawable) {
        return (AppRequestOptions) super.s(drawable);
    }

    @Override
    public r8.a_2 t(com.bumptech.glide.g_2 priority) {
        return (AppRequestOptions) super.t(priority);
    }

    @Override
    public r8.a_2 v(z7.g_2 option, Object value) {
        return (AppRequestOptions) super.v(option, value);
    }

    @Override
    public r8.a_2 w(z7.f_2 key) {
        return (AppRequestOptions) super.w(key);
    }

    @Override
    public r8.a_2 x(boolean flag) {
        return (AppRequestOptions) super.x(flag);
    }

    /**
     * Same call as a(options), but typed as AppRequestOptions so chained callers need no cast.
     */
    public AppRequestOptions applyOptions(r8.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }
}
