/*
 * Registration screen that checks four fields in order, sends first name, last name, email and
 * password through the API service while a loader is shown, and returns to the login screen from
 * the toolbar's up arrow. initViews must run before register, because it creates apiService and
 * finds the views. The result is handled by RegisterCallback through RegisterRunnable.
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
import android.widget.Toast;

import com.sekhontech.ituneon.R;
import com.wang.avi.AVLoadingIndicatorView;

import dravofen.com.online.mp3player.d.ApiService;
import dravofen.com.online.mp3player.d.ItuneClient;
import retrofit2.Call;

public class Register_Screen extends AppCompatActivity implements View.OnClickListener {
    Toolbar toolbar;
    String email, password,firstName,lastName;
    EditText edtEmail, edtPassword,edtFirstName,edtLastName;
    Button btnRegister;
    ApiService apiService;
    FrameLayout loadingFrame;
    AVLoadingIndicatorView loadingView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register__screen);
        initViews();
    }

    private void register(String firstName,String lastName,String email, String password) {
        loadingFrame.setVisibility(View.VISIBLE);
        loadingView.show();
        Call call = apiService.register("true", firstName,lastName, email, password);
        Log.e("STRING", email);
        // run() executes RegisterRunnable on this thread; it only enqueues the call, and Retrofit
        // sends it in the background.
        new Thread(new RegisterRunnable(this, call)).run();
    }

    /**
     * initialize Views
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Both calls on getSupportActionBar() are skipped when it returns null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        edtEmail = (EditText) findViewById(R.id.Edtxt_Email);
        edtFirstName = (EditText) findViewById(R.id.Edtxt_firstname);
        edtLastName = (EditText) findViewById(R.id.Edtxt_lastname);
        edtPassword = (EditText) findViewById(R.id.Edtxt_password);
        // The register button reuses the Btn_login ID from the layout.
        btnRegister = (Button) findViewById(R.id.Btn_login);


        loadingFrame = (FrameLayout) findViewById(R.id.Frame_loader);
        apiService = ItuneClient.createItuneRetrofit().create(ApiService.class);
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loadingView);

        btnRegister.setOnClickListener(this);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Up starts Login_Screen with CLEAR_TOP, so an existing login screen in the task comes
            // to the front with the activities above it removed, and this screen finishes.
            Intent intent = new Intent(this, Login_Screen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view == btnRegister) {
            String s = null;
            // Only the first empty field is reported, in the order first name, last name, email,
            // password. Emptiness is tested before trimming, so a field of only spaces passes and
            // is trimmed to empty.
            if (edtFirstName.getText().toString().isEmpty()) {
                s = "Enter First Name";
            } else if (edtLastName.getText().toString().isEmpty()){
                s = "Enter Last Name";
            }else if (edtEmail.getText().toString().isEmpty()){
                s = "Enter Email";
            } else if (edtPassword.getText().toString().isEmpty()) {
                s = "Enter Password";
            } else {
                this.email = edtEmail.getText().toString().trim();
                this.password = edtPassword.getText().toString().trim();
                this.firstName = edtFirstName.getText().toString().trim();
                this.lastName = edtLastName.getText().toString().trim();
                // A failed email match sets the error on the email field and returns without a
                // toast.
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    register(firstName,lastName,email,password);
                    return;
                } else {
                    edtEmail.setError("invalid Email address");
                    return;
                }
            }
            // s is non-null here, because every path that would leave it null has already
            // returned.
            Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
        }

    }

}
