/*
 * Checks the trimmed email from the popup against the platform email pattern. A match is stored on
 * the screen, the reset request is sent and the popup closes; otherwise the field shows an error.
 */
package dravofen.com.online.mp3player;

import android.util.Patterns;
import android.view.View;

class ForgotPasswordSubmitListener implements View.OnClickListener {
    final Login_Screen screen;

    ForgotPasswordSubmitListener(Login_Screen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        String email = screen.popupEmailField.getText().toString().trim();
        if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            screen.forgotEmail = email;
            screen.sendPasswordReset();
            screen.popupWindow.dismiss();
        } else {
            screen.popupEmailField.setError("invalid Email address");
        }
    }
}
