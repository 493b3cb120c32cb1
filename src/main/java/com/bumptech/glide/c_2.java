/*
 * Collects optional Glide components in public fields and assembles them in a(), which fills each
 * field still null with a default before passing everything to the b_2 constructor. Fields set
 * before a() runs are kept as given, and b() stores the factory n that a() wraps in an o_2. The
 * order inside a() matters: j must exist before d, e and f, because their sizes are read from j. c
 * is built last, so it receives the defaults already filled in.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.collection.ArrayMap;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import t1.o_2;

public final class c_2 {
    public g1.k_2 c;
    public h1.d_2 d;
    public h1.b_2 e;
    public i1.h f;
    public j1.a_2 g;
    public j1.a_2 h;
    public i1.a_2.a_3 i;
    public i1.i_2 j;
    public t1.c_2 k;
    public o_2.b_2 n;
    public j1.a_2 o;
    public boolean p;
    public List q;
    public final Map a = new ArrayMap<>();
    public final e.a_2 b = new e.a_2();
    public int l = 4;
    public com.bumptech.glide.b_2.a_2 m = new com.bumptech.glide.b_2.a_2() {
        @Override
        public w1.f build() {
            return new w1.f();
        }
    };

    public com.bumptech.glide.b_2 a(Context context, List list, u1.a_2 module) {
        if (g == null) {
            g = j1.a_2.h();
        }
        if (h == null) {
            h = j1.a_2.f();
        }
        if (o == null) {
            o = j1.a_2.d();
        }
        if (j == null) {
            j = new i1.i_2.a_2(context).a();
        }
        if (k == null) {
            k = new t1.e();
        }
        // A size of 4096 from j.b() gives new h1.j(4096); a size of 0 or less selects h1.e
        // instead.
        if (d == null) {
            int size = j.b();
            if (size > 0) {
                d = new h1.j(size);
            } else {
                d = new h1.e();
            }
        }
        if (e == null) {
            e = new h1.i_2(j.a());
        }
        if (f == null) {
            f = new i1.g_2(j.d());
        }
        if (i == null) {
            i = new i1.f(context);
        }
        if (c == null) {
            c = new g1.k_2(f, i, h, g, j1.a_2.k(), o, p);
        }
        // q is replaced by an unmodifiable view, or by the shared empty list when unset, so
        // calling a() again wraps the previous view again.
        List existing = this.q;
        if (existing == null) {
            this.q = Collections.EMPTY_LIST;
        } else {
            this.q = Collections.unmodifiableList(existing);
        }
        e registry = b.b();
        o_2 retriever = new o_2(n);
        return new com.bumptech.glide.b_2(context, c, f, d, e, retriever, k, l, m, a, this.q, list, module, registry);
    }

    public void b(o_2.b_2 factory) {
        this.n = factory;
    }

    public abstract static class c_3 {}

    public abstract static class b_2 {}
}
