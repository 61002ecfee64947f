/*
 * Login screen that checks the email and password fields, sends them through the API service while
 * a loader is shown, and links to registration and to a forgot-password popup. onCreate calls
 * initViews, which finds the views, creates apiService and builds the popup anchored to the
 * forgot-password text. The popup's own views are captured in onPopupViewCreated and its submit
 * button is wired in onPopupShow. Login and password reset each build a Retrofit call and hand it
 * to LoginRequestRunnable or ForgotPasswordRunnable.
 */
package dravofen.com.online.mp3player;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupViewCreatedListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupDismissListener;
import dravofen.com.online.mp3player.utilsfiles.popup.OnPopupShowListener;
import dravofen.com.online.mp3player.utilsfiles.popup.Popup;
import dravofen.com.online.mp3player.utilsfiles.popup.PopupBuilder;
import retrofit2.Call;

public class Login_Screen extends AppCompatActivity implements View.OnClickListener ,OnPopupViewCreatedListener,
        OnPopupShowListener, OnPopupDismissListener {
    Toolbar toolbar;
    TextView createAccountView, forgotPasswordView;
    String email, password,forgotEmail;
    EditText emailField, passwordField, popupEmailField;
    Button loginButton, popupSubmitButton;
    ApiService apiService;
    FrameLayout loadingFrame;
    AVLoadingIndicatorView loadingView;
    Popup popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login__screen);
        initViews();
    }




    private void login(String email, String password) {
        loadingFrame.setVisibility(View.VISIBLE);
        loadingView.show();
        Call call = apiService.login("true", email, password);
        Log.e("STRING", email);
        // Thread.run() runs LoginRequestRunnable on the current thread; no new thread is started.
        new Thread(new LoginRequestRunnable(this, call)).run();
    }


    /**
     * initialize Views
     */
    private void initViews() {
        // Both calls on getSupportActionBar() are skipped when it returns null.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        createAccountView = (TextView) findViewById(R.id.Tv_Create_account);
        forgotPasswordView = (TextView) findViewById(R.id.Tv_forgot_pass);
        emailField = (EditText) findViewById(R.id.Edtxt_Email);
        passwordField = (EditText) findViewById(R.id.Edtxt_password);
        loginButton = (Button) findViewById(R.id.Btn_login);

        loadingFrame = (FrameLayout) findViewById(R.id.Frame_loader);
        // apiService is created only here, so login and sendPasswordReset depend on initViews
        // having run first.
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loadingView);

        loginButton.setOnClickListener(this);
        createAccountView.setOnClickListener(this);

        // The activity is passed as the view-created, click, show and dismiss listener, so the
        // popup callbacks at the end of this class drive the popup's fields.
        PopupBuilder builder = new PopupBuilder(this);
        builder.setAnchorView(forgotPasswordView);
        builder.setLayout(R.layout.popup_forgotpass, this);
        builder.setFocusable(true);
        builder.setOutsideTouchable(true);
        builder.setCancelable(true);
        builder.setAnimated(true);
        builder.setOnClickListener(this);
        builder.setOnShowListener(this);
        builder.setOnDismissListener(this);
        builder.setTag("PopupFoo");
        builder.setMargin(5);
        popupWindow = builder.build();

        popupWindow.init();

    }
    /**
     * Sends forgotEmail as it stands, so the caller must set it first. The result goes to
     * ForgotPasswordRunnable.
     */
    final void sendPasswordReset(){

        Call call = apiService.forgotPassword("true", forgotEmail);
        new Thread(new ForgotPasswordRunnable(this, call)).run();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just finishes this activity.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order and only the first empty field is reported, so an empty email gives
        // "Enter Email" even if the password is empty too. Emptiness is tested before trimming, so
        // a field of only spaces passes here and is trimmed to an empty string below.
        if (view == loginButton) {
            String s = null;
            if (emailField.getText().toString().isEmpty()) {
                s = "Enter Email";
            } else if (passwordField.getText().toString().isEmpty()) {
                s = "Enter Password";
            } else {
                this.email = emailField.getText().toString().trim();
                this.password = passwordField.getText().toString().trim();
                // Only a trimmed email that matches Patterns.EMAIL_ADDRESS is sent. Otherwise the
                // error is set on the field and no toast appears, because both branches return.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    login(email, password);
                    return;
                } else {
                    emailField.setError("invalid Email address");
                    return;
                }
            }
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        } else if (view == this.createAccountView) {
            // With CLEAR_TOP, an existing registration screen in the task comes forward with the
            // activities above it removed, and this screen finishes.
            Intent intent = new Intent(this, Register_Screen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onPopupViewCreated(String tag, View view) {
        // Both popup fields stay null until the popup's view is created, and onPopupShow relies on
        // popupSubmitButton already being set.
        popupEmailField = (EditText)view.findViewById(R.id.Edt_txt_add_email);
        popupSubmitButton = (Button)view.findViewById(R.id.Btn_Submit);

    }

    @Override
    public void onPopupShow(String tag) {
        // A new ForgotPasswordSubmitListener is attached each time the popup shows.
        popupSubmitButton.setOnClickListener(new ForgotPasswordSubmitListener(this));
    }

    @Override
    public void onPopupPreShow(String tag) {

    }

    @Override
    public void onPopupDismiss(View view, boolean forcedDismiss) {

    }


}
