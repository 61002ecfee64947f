// Stands in for the support library's ItemTouchHelper under its real name.
package android.support.v7.widget.helper;

import android.support.v7.widget.a.h;

public class ItemTouchHelper extends h {

    public ItemTouchHelper(h.a_2 callback) {
        super(callback);
    }
}
