// Stands in for the loading-dialog builder under its obfuscated name: a() makes a dialog with a
// spinner in the colour given by resource to a(int); once shown, the dialog closes by itself after
// the seconds given to b(int), since its one caller keeps no handle to close it.
package c.c.a.i;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

public class a_2 implements DialogInterface.OnShowListener, Runnable {

    final Context context;
    int color;
    int seconds;
    Dialog dialog;

    public a_2(Context context) {
        this.context = context;
    }

    public void b(int value) {
        seconds = value;
    }

    public void a(int colorRes) {
        color = context.getColor(colorRes);
    }

    public Dialog a() {
        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(spinner);
        dialog.setOnShowListener(this);
        return dialog;
    }

    @Override
    public void onShow(DialogInterface shown) {
        new Handler().postDelayed(this, seconds * 1000L);
    }

    @Override
    public void run() {
        dialog.dismiss();
    }
}
