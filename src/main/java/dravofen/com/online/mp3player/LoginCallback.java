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
 * is shown and FinishActivityRunnable2 is posted for 400 ms later.
 */
class LoginCallback implements Callback<User> {
  final LoginRequestRunnable runnable;

  LoginCallback(final LoginRequestRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void onResponse(final Call<User> apiRequest, final Response<User> apiResult) {
    Log.e("API_Login",""+apiResult);
    if (apiResult.body() == null) {
      onFailure(apiRequest, new HttpException(apiResult));
      return;
    }
    if (apiResult.body().getStatus().equalsIgnoreCase("0")) {
      String message = apiResult.body().getMessage();
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">" + message + "</font>"), Snackbar.LENGTH_SHORT).show();
    } else {
      String userId = apiResult.body().getUserId();
      String userCode = apiResult.body().getFirstName();
      String userTypeId = apiResult.body().getLastName();
      String userName = apiResult.body().getEmail();
      String email = apiResult.body().getPhone();
      String password = apiResult.body().getBio();
      String parentId = apiResult.body().getCountry();
      String onlineStatus = apiResult.body().getLocation();
      String isActive = apiResult.body().getGender();
      String changedPassword = apiResult.body().getBirthday();
      String imuleStatus = apiResult.body().getProfilePic();
      String createdBy = apiResult.body().getProfileBack();
      String createdDate = apiResult.body().getFollowingCount();
      User user = new User(userId, userCode, userTypeId, userName, email, password,
          parentId, onlineStatus, isActive, changedPassword, imuleStatus, createdBy, createdDate);

      // Sets the login flag to "true", the value that screens like Activity_Genre_Details compare
      // against to treat the user as signed in.
      SettingsStore.getInstance(runnable.screen.getApplicationContext()).setLoginStatus("true");
      UserSession.getInstance(runnable.screen).saveUser(runnable.screen, user);

      Log.e("API_Login_res", "" + userName);
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">Login Succesfully</font>"), Snackbar.LENGTH_SHORT).show();
      final Handler handler = new Handler();
      handler.postDelayed(new FinishActivityRunnable2(this), 400);

    }
    // The progress indicator is hidden on the UI thread on both the success and the "0" path.
    runnable.screen.runOnUiThread(new HideProgressRunnable(this));
  }

  @Override
  public void onFailure(final Call<User> apiRequest, final Throwable throwable) {
    Log.e("API_STATIONS", "" + throwable +apiRequest);
    runnable.screen.runOnUiThread(new HideProgressRunnable(this));
  }
}
