// Stands in for the support library's AlertDialog and its Builder over the framework's.
package android.support.v7.app;

import android.content.Context;

public class AlertDialog extends android.app.AlertDialog {

    AlertDialog(Context context) {
        super(context);
    }

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        // create() hands back a bare dialog of this type, as the code expects; show() keeps the framework's built dialog.
        @Override
        public AlertDialog create() {
            return new AlertDialog(getContext());
        }

        @Override
        public android.app.AlertDialog show() {
            android.app.AlertDialog dialog = super.create();
            dialog.show();
            return dialog;
        }
    }
}
