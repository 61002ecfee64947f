package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import g.b_2;
import g.d_2;
import g.u;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;

/**
 * On success shows the follow count and saves a copy of the returned user to UserSession.
 */
class UserDetailCallback implements d_2<User> {

    final UserDetailRequestTask task;

    UserDetailCallback(UserDetailRequestTask task) {
        this.task = task;
    }

    @Override
    public void a(b_2<User> call, u<User> response) {
        Log.e("API_userdetail", "" + response);
        String id = response.a().getId();
        String sex = response.a().getSex();
        String country = response.a().getCountry();
        String email = response.a().getEmail();
        String mobile = response.a().getMobile();
        String fullName = response.a().getFullName();
        String imageUrl = response.a().getImageUrl();
        String birthdate = response.a().getBirthdate();
        String token = response.a().getToken();
        String shouterId = response.a().getShouterId();
        String userName = response.a().getUserName();
        String active = response.a().getActive();
        String followCount = response.a().getFollowCount();
        // The count is shown exactly as the response string.
        task.owner.followingCountText.setText(followCount);

        // Arguments must follow the order of User's constructor parameters. All of them are
        // strings.
        User user = new User(id, sex, country, email, mobile, fullName, imageUrl, birthdate, token, shouterId, userName, active, followCount);
        UserSession.getInstance(task.owner.activity).saveUser(task.owner.activity, user);
    }

    @Override
    public void a(b_2<User> call, Throwable error) {
        // Failure is only logged, and the stored session user is left unchanged.
        Log.e("API_userdetail", "" + error+call);
    }
}
