package dravofen.com.online.mp3player;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.text.Html;
import android.util.Log;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.SettingsStore;
import dravofen.com.online.mp3player.settings.UserSession;

/**
 * If m() equals "0", e() is shown in a snackbar. Otherwise the user is stored, a success snackbar
 * is shown and FinishActivityRunnable2 is posted for 400 ms later.
 */
class LoginCallback implements g.d_2<User> {
  final LoginRequestRunnable runnable;

  LoginCallback(final LoginRequestRunnable runnable) {
    this.runnable = runnable;
  }

  @Override
  public void a(final g.b_2<User> apiRequest, final g.u<User> apiResult) {
    Log.e("API_Login",""+apiResult);
    if (apiResult.a().m().equalsIgnoreCase("0")) {
      String message = apiResult.a().e();
      Snackbar.make(runnable.screen.loadingFrame, Html.fromHtml("" + "<font color=\"#ffffff\">" + message + "</font>"), Snackbar.LENGTH_SHORT).k();
    } else {
      String userId = apiResult.a().i();
      String userCode = apiResult.a().f();
      String userTypeId = apiResult.a().k();
      String userName = apiResult.a().o();
      String email = apiResult.a().n();
      String password = apiResult.a().b();
      String parentId = apiResult.a().j();
      String onlineStatus = apiResult.a().l();
      String isActive = apiResult.a().h();
      String changedPassword = apiResult.a().c();
      String imuleStatus = apiResult.a().a();
      String createdBy = apiResult.a().d();
      String createdDate = apiResult.a().g();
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
  public void a(final g.b_2<User> apiRequest, final Throwable throwable) {
    Log.e("API_STATIONS", "" + throwable +apiRequest);
    runnable.screen.runOnUiThread(new LoginErrorRunnable(this));
  }
}
