// Stands in for ExoPlayer's DefaultHttpDataSourceFactory under its obfuscated name.
package c.f.a.a.j;

import c.f.a.a.j.t.b_2;

public class q implements b_2 {

    public q(String userAgent, y<? super g_2> listener) {
    }
}
