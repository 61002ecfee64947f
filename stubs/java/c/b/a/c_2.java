// Stands in for Glide's entry point under its obfuscated name.
package c.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class c_2 {

    public static RequestManager a(Context context) {
        return Glide.with(context);
    }

    public static RequestManager b(Context context) {
        return Glide.with(context);
    }
}
