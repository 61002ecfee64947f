// Stands in for the loading-dialog builder under its obfuscated name: a() makes a dialog with a
// spinner in the colour given by resource to a(int). What b(int) sets cannot be told from its one
// use, so the stand-in does not use it.
package c.c.a.i;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.Window;
import android.widget.ProgressBar;

public class a_2 {

    final Context context;
    int color;

    public a_2(Context context) {
        this.context = context;
    }

    public void b(int value) {
    }

    public void a(int colorRes) {
        color = context.getColor(colorRes);
    }

    public Dialog a() {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(spinner);
        return dialog;
    }
}
