package app.glide.options;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestBuilder;

import ig.i_2;
import ig.q_2;

import java.io.File;

import kg.o_2;

import rg.m_2;

import app.sections.forms.j_2;

import wg.e_2;

public final class GlideRequestBuilder extends RequestBuilder {

    @Override
    public final wg.a_2 D(q_2[] transformations) {
        return (GlideRequestBuilder) super.D(transformations);
    }

    @Override
    public final wg.a_2 E() {
        return (GlideRequestBuilder) super.E();
    }

    @Override
    public final RequestBuilder F(e_2 value) {
        return (GlideRequestBuilder) super.F(value);
    }

    @Override
    public final RequestBuilder G_2(wg.a_2 options) {
        return (GlideRequestBuilder) super.G_2(options);
    }

    @Override
    public final RequestBuilder M(j_2 value) {
        return (GlideRequestBuilder) super.M(value);
    }

    @Override
    public final RequestBuilder N(Uri uri) {
        return (GlideRequestBuilder) super.N(uri);
    }

    @Override
    public final RequestBuilder O(hg.a_2 value) {
        return (GlideRequestBuilder) R(value);
    }

    @Override
    public final RequestBuilder P(File file) {
        return (GlideRequestBuilder) R(file);
    }

    @Override
    public final RequestBuilder Q(String str) {
        return (GlideRequestBuilder) R(str);
    }

    @Override
    public final GlideRequestBuilder c() {
        return (GlideRequestBuilder) super.c();
    }

    @Override
    public final GlideRequestBuilder clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    public final wg.a_2 a(wg.a_2 options) {
        return (GlideRequestBuilder) super.G_2(options);
    }

    @Override
    public final wg.a_2 d_4() {
        return clone();
    }

    @Override
    public final wg.a_2 e(Class cls) {
        return (GlideRequestBuilder) super.e(cls);
    }

    @Override
    public final wg.a_2 f(o_2 value) {
        return (GlideRequestBuilder) super.f(value);
    }

    @Override
    public final wg.a_2 g(m_2 value) {
        return (GlideRequestBuilder) super.g(value);
    }

    @Override
    public final wg.a_2 h(int value) {
        return (GlideRequestBuilder) super.h(value);
    }

    @Override
    public final wg.a_2 j() {
        // Sets the base flag directly instead of calling the base implementation.
        this.V = true;
        return this;
    }

    @Override
    public final wg.a_2 k() {
        return (GlideRequestBuilder) super.k();
    }

    @Override
    public final wg.a_2 l() {
        return (GlideRequestBuilder) super.l();
    }

    @Override
    public final wg.a_2 m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    public final wg.a_2 p(int width, int height) {
        return (GlideRequestBuilder) super.p(width, height);
    }

    @Override
    public final wg.a_2 q() {
        return (GlideRequestBuilder) super.q();
    }

    @Override
    public final wg.a_2 r(Drawable drawable) {
        return (GlideRequestBuilder) super.r(drawable);
    }

    @Override
    public final wg.a_2 s() {
        return (GlideRequestBuilder) super.s();
    }

    @Override
    public final wg.a_2 v(ig.l_2 option, Object value) {
        return (GlideRequestBuilder) super.v(option, value);
    }

    @Override
    public final wg.a_2 w(i_2 value) {
        return (GlideRequestBuilder) super.w(value);
    }

    @Override
    public final wg.a_2 x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    public final wg.a_2 y(Resources.Theme theme) {
        return (GlideRequestBuilder) super.y(theme);
    }

    @Override
    public final wg.a_2 z(q_2 transformation) {
        return (GlideRequestBuilder) A(transformation, true);
    }

    protected GlideRequestBuilder() {
        super(null, null, null, null);
    }
}
