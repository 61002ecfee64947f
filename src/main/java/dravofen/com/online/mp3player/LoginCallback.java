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
import retrofit2.Response;

/**
 * If m() equals "0", e() is shown in a snackbar. Otherwise the user is stored, a success snackbar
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
    if (apiResult.body().m().equalsIgnoreCase("0")) {
      String message = apiResult.body().e();
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">" + message + "</font>"), Snackbar.LENGTH_SHORT).k();
    } else {
      String userId = apiResult.body().i();
      String userCode = apiResult.body().f();
      String userTypeId = apiResult.body().k();
      String userName = apiResult.body().o();
      String email = apiResult.body().n();
      String password = apiResult.body().b();
      String parentId = apiResult.body().j();
      String onlineStatus = apiResult.body().l();
      String isActive = apiResult.body().h();
      String changedPassword = apiResult.body().c();
      String imuleStatus = apiResult.body().a();
      String createdBy = apiResult.body().d();
      String createdDate = apiResult.body().g();
      User user = new User(userId, userCode, userTypeId, userName, email, password,
          parentId, onlineStatus, isActive, changedPassword, imuleStatus, createdBy, createdDate);

      // Sets the login flag to "true", the value that screens like Activity_Genre_Details compare
      // against to treat the user as signed in.
      SettingsStore.a(runnable.screen.getApplicationContext()).a("true");
      UserSession.a(runnable.screen).a(runnable.screen, user);

      Log.e("API_Login_res", "" + userName);
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">Login Succesfully</font>"), Snackbar.LENGTH_SHORT).k();
      final Handler handler = new Handler();
      handler.postDelayed(new FinishActivityRunnable2(this), 400);

    }
    // The progress indicator is hidden on the UI thread on both the success and the "0" path.
    runnable.screen.runOnUiThread(new HideProgressRunnable(this));
  }

  @Override
  public void onFailure(final Call<User> apiRequest, final Throwable throwable) {
    Log.e("API_STATIONS", "" + throwable +apiRequest);
    runnable.screen.runOnUiThread(new LoginErrorRunnable(this));
  }
}
