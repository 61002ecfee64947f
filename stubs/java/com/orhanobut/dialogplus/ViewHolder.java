// Stands in for DialogPlus's ViewHolder: the layout of the dialog's content.
package com.orhanobut.dialogplus;

public class ViewHolder {

    final int layoutId;

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }
}
