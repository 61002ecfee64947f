// Stands in for ExoPlayer's DefaultDataSourceFactory under its obfuscated name.
package c.f.a.a.j;

import android.content.Context;

public class o implements g_2.a_2 {

    public o(Context context, y<? super g_2> listener, g_2.a_2 baseDataSourceFactory) {
    }
}
