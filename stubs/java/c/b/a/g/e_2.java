// Stands in for Glide's RequestOptions under its obfuscated name; the stand-in keeps no caches, so
// the cache settings change nothing.
package c.b.a.g;

import com.bumptech.glide.request.RequestOptions;

import c.b.a.c.b.q;
import c.b.a.c.o;

public class e_2 extends RequestOptions {

    public static e_2 c() {
        e_2 options = new e_2();
        options.b();
        return options;
    }

    @Override
    public e_2 b(int placeholder) {
        super.b(placeholder);
        return this;
    }

    public e_2 a(o[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public e_2 a(q diskCacheStrategy) {
        return this;
    }

    public e_2 a(boolean skipMemoryCache) {
        return this;
    }
}
