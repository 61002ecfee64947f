// Stands in for DialogPlusBuilder: content, its background and its height.
package com.orhanobut.dialogplus;

import android.content.Context;

public class DialogPlusBuilder {

    final Context context;
    ViewHolder holder;
    int backgroundResource;
    int expandedHeight;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public void setContentHolder(ViewHolder holder) {
        this.holder = holder;
    }

    public void setContentBackgroundResource(int backgroundResource) {
        this.backgroundResource = backgroundResource;
    }

    /**
     * The expanded flag is ignored and only the height is kept, whereas DialogPlus also stores the
     * flag.
     */
    public void setExpanded(boolean expanded, int expandedHeight) {
        this.expandedHeight = expandedHeight;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
