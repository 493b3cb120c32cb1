/*
 * Wraps the application context and holds the shared components passed in at construction, mostly
 * returning them through plain getters. d() builds request options once and caches them. e(cls)
 * finds transition options by exact class, then by any registered supertype, and falls back to the
 * static k. i() takes an h from the pool that the constructor wrapped with a2.e.a.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class d_2 extends ContextWrapper {
    public static final l_2 k = new a_2();
    public w1.f j;
    public final h1.b_2 a;
    public final x1.g_2 c;
    public final b_2.a_2 d;
    public final List e_3;
    public final Map f;
    public final g1.k_2 g;
    public final e h;
    public final int i;
    public final a2.e.b_2 b;

    public d_2(Context context, h1.b_2 bitmapPool, a2.e.b_2 pool, x1.g_2 imageViewTargetFactory, b_2.a_2 requestOptionsFactory, Map transitionOptions, List components, g1.k_2 engine, e registry, int logLevel) {
        // The wrapper is built on the application context, not on the context the caller passed.
        super(context.getApplicationContext());
        a = bitmapPool;
        this.c = imageViewTargetFactory;
        this.d = requestOptionsFactory;
        this.e_3 = components;
        f = transitionOptions;
        g = engine;
        h = registry;
        this.i = logLevel;
        b = a2.e.a(pool);
    }

    public x1.j a(ImageView view, Class cls) {
        return this.c.a(view, cls);
    }

    public h1.b_2 b() {
        return a;
    }

    public List c() {
        return e_3;
    }

    public synchronized w1.f d() {
        // Building happens at most once; synchronized keeps two threads from both seeing null and
        // building twice.
        if (j == null) {
            j = (w1.f) d.build().L();
        }
        return j;
    }

    public l_2 e(Class cls) {
        l_2 options = (l_2) f.get(cls);
        if (options == null) {
            // The loop does not stop at the first match, so if several keys are supertypes of cls,
            // the last one in the map's iteration order wins.
            for (Map.Entry entry : (Set<Map.Entry>) f.entrySet()) {
                if (((Class) entry.getKey()).isAssignableFrom(cls)) {
                    options = (l_2) entry.getValue();
                }
            }
        }
        // No exact or supertype entry matched, so the shared default k is returned.
        if (options == null) {
            return k;
        }
        return options;
    }

    public g1.k_2 f() {
        return g;
    }

    public e g() {
        return h;
    }

    public int h() {
        return i;
    }

    public h i() {
        return (h) b.get();
    }
}
