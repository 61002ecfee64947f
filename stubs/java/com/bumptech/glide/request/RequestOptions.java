// Stands in for Glide's RequestOptions: placeholder, error drawable and the bitmap transformations.
// The targets of e() (circleCropTransform) are CircleImageViews, which draw round themselves, so it
// centre-crops like b().
package com.bumptech.glide.request;

import c.b.a.c.d.a.g_2;
import c.b.a.c.o;

public class RequestOptions {

    public int placeholder;
    public int error;
    public o[] transformations = {};

    public static RequestOptions e() {
        return new RequestOptions().b();
    }

    public RequestOptions b() {
        transformations = new o[]{new g_2()};
        return this;
    }

    public RequestOptions b(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public RequestOptions a(int error) {
        this.error = error;
        return this;
    }
}
