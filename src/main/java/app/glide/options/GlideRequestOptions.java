package app.glide.options;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import ig.i_2;
import ig.l_2;
import ig.q_2;

import kg.o_2;

import rg.m_2;

import wg.f_2;

public final class GlideRequestOptions extends f_2 {
    @Override
    public final wg.a_2 E() {
        return (GlideRequestOptions) super.E();
    }

    @Override
    public final GlideRequestOptions a(wg.a_2 options) {
        return (GlideRequestOptions) super.a(options);
    }

    @Override
    public final GlideRequestOptions w(i_2 value) {
        return (GlideRequestOptions) super.w(value);
    }

    @Override
    public final GlideRequestOptions y(Resources.Theme theme) {
        return (GlideRequestOptions) super.y(theme);
    }

    @Override
    public final wg.a_2 b() {
        return (GlideRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        GlideRequestOptions clone = (GlideRequestOptions) super.d_4();
        return clone;
    }

    @Override
    public final wg.a_2 d_4() {
        GlideRequestOptions clone = (GlideRequestOptions) super.d_4();
        return clone;
    }

    @Override
    public final wg.a_2 e(Class clazz) {
        return (GlideRequestOptions) super.e(clazz);
    }

    @Override
    public final wg.a_2 f(o_2 value) {
        return (GlideRequestOptions) super.f(value);
    }

    @Override
    public final wg.a_2 g(m_2 value) {
        return (GlideRequestOptions) super.g(value);
    }

    @Override
    public final wg.a_2 h(int value) {
        return (GlideRequestOptions) super.h(value);
    }

    @Override
    public final wg.a_2 j() {
        // Sets the base flag directly instead of calling the base implementation.
        this.V = true;
        return this;
    }

    @Override
    public final wg.a_2 k() {
        return (GlideRequestOptions) super.k();
    }

    @Override
    public final wg.a_2 l() {
        return (GlideRequestOptions) super.l();
    }

    @Override
    public final wg.a_2 m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    public final wg.a_2 p(int width, int height) {
        return (GlideRequestOptions) super.p(width, height);
    }

    @Override
    public final wg.a_2 q() {
        return (GlideRequestOptions) super.q();
    }

    @Override
    public final wg.a_2 r(Drawable drawable) {
        return (GlideRequestOptions) super.r(drawable);
    }

    @Override
    public final wg.a_2 s() {
        return (GlideRequestOptions) super.s();
    }

    @Override
    public final wg.a_2 v(l_2 option, Object value) {
        return (GlideRequestOptions) super.v(option, value);
    }

    @Override
    public final wg.a_2 x() {
        return (GlideRequestOptions) super.x();
    }

    @Override
    public final wg.a_2 z(q_2 transformation) {
        return (GlideRequestOptions) A(transformation, true);
    }
}
