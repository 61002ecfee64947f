// Stands in for the support library's AlertDialog and its Builder under their obfuscated names, over the framework's.
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class n extends android.app.AlertDialog {

    n(Context context) {
        super(context);
    }

    public void a(View view, int left, int top, int right, int bottom) {
        setView(view, left, top, right, bottom);
    }

    public static class a_2 extends android.app.AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        public AlertDialog a() {
            return new AlertDialog(getContext());
        }

        public void a(String title) {
            setTitle(title);
        }

        public void a(CharSequence[] items, DialogInterface.OnClickListener listener) {
            setItems(items, listener);
        }

        public void b(View view) {
            setView(view);
        }

        public void c() {
            show();
        }
    }
}
