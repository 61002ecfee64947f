// Stands in for the support library's AlertDialog and its Builder under their real names.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends n {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends n.a_2 {

        public Builder(Context context) {
            super(context);
        }
    }
}
