/*
 * Handles the login response from the call that LoginRequestRunnable enqueues, and reaches the
 * Login_Screen through that runnable. A null body is passed to onFailure wrapped in HttpException.
 * Status "0" shows the server's message. Any other status copies the user fields into a User,
 * stores it with a "true" login status and schedules FinishLoginRunnable. Every path hides the
 * progress indicator exactly once on the UI thread.
 */
package dravofen.com.online.mp3player;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.Log;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * If getStatus() equals "0", getMessage() is shown in a snackbar. Otherwise the user is stored, a success snackbar
 * is shown and FinishLoginRunnable is posted for 400 ms later.
 */
class LoginCallback implements Callback<User> {
  final LoginRequestRunnable runnable;

  LoginCallback(final LoginRequestRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onResponse(final Call<User> apiRequest, final Response<User> apiResult) {
    Log.e("API_Login",""+apiResult);
    // The early return matters: onFailure already hides the progress, so letting this path fall
    // through would hide it a second time.
    if (apiResult.body() == null) {
      onFailure(apiRequest, new HttpException(apiResult));
      return;
    }
    if (apiResult.body().getStatus().equalsIgnoreCase("0")) {
      String message = apiResult.body().getMessage();
      // The message is wrapped in a font tag so the snackbar text renders white.
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">" + message + "</font>"), Snackbar.LENGTH_SHORT).show();
    } else {
      String userId = apiResult.body().getUserId();
      String firstName = apiResult.body().getFirstName();
      String lastName = apiResult.body().getLastName();
      String email = apiResult.body().getEmail();
      String phone = apiResult.body().getPhone();
      String bio = apiResult.body().getBio();
      String country = apiResult.body().getCountry();
      String location = apiResult.body().getLocation();
      String gender = apiResult.body().getGender();
      String birthday = apiResult.body().getBirthday();
      String profilePic = apiResult.body().getProfilePic();
      String profileBack = apiResult.body().getProfileBack();
      String followingCount = apiResult.body().getFollowingCount();
      User user = new User(userId, firstName, lastName, email, phone, bio,
          country, location, gender, birthday, profilePic, profileBack, followingCount);

      // This "true" is the value that Activity_Genre_Details checks to send the saved user's id
      // instead of the guest "0".
      SettingsStore.getInstance(runnable.screen.getApplicationContext()).setLoginStatus("true");
      UserSession.getInstance(runnable.screen).saveUser(runnable.screen, user);

      Log.e("API_Login_res", "" + email);
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">Login Succesfully</font>"), Snackbar.LENGTH_SHORT).show();
      // The Handler binds to the looper of the thread running this callback, and the finish step
      // fires 400 ms after the success snackbar.
      new Handler().postDelayed(new FinishLoginRunnable(this), 400);

    }
    runnable.screen.runOnUiThread(new HideProgressRunnable(this));
  }

  @Override
  public void onFailure(final Call<User> apiRequest, final Throwable throwable) {
    Log.e("API_STATIONS", "" + throwable +apiRequest);
    runnable.screen.runOnUiThread(new HideProgressRunnable(this));
  }
}
