// Stands in for DialogPlus: a dialog at the bottom of the screen holding the inflated content, shown
// by show() and dismissed by a touch outside or back.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class DialogPlus {

    final Dialog dialog;
    final View holderView;

    DialogPlus(DialogPlusBuilder builder) {
        holderView = LayoutInflater.from(builder.context).inflate(builder.holder.layoutId, null);
        holderView.setBackgroundResource(builder.backgroundResource);
        dialog = new Dialog(builder.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(holderView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, builder.expandedHeight);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    public View getHolderView() {
        return holderView;
    }

    public void show() {
        dialog.show();
    }
}
