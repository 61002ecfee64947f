// Stands in for DialogPlus under its obfuscated name: a dialog at the bottom of the screen holding the
// inflated content, shown by d() and dismissed by a touch outside or back.
package c.h.a;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class g_2 {

    final Dialog dialog;
    final View holderView;

    g_2(h builder) {
        holderView = LayoutInflater.from(builder.context).inflate(builder.holder.layoutId, null);
        holderView.setBackgroundResource(builder.backgroundResource);
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(holderView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, builder.expandedHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public static h a(Context context) {
        return new h(context);
    }

    public View b() {
        return holderView;
    }

    public void d() {
        dialog.show();
    }
}
