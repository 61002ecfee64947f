/*
 * Takes a user-detail response, shows its following count in UserProfileFragment's
 * followingCountText, and saves every returned field as a new User in UserSession through the
 * fragment's activity. A missing body goes to onFailure, which only logs, so neither the text nor
 * the session changes.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;

class UserDetailCallback implements Callback<User> {

    final UserDetailRequestTask task;

    UserDetailCallback(UserDetailRequestTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<User> call, Response<User> response) {
        Log.e("API_userdetail", "" + response);
        if (response.body() == null) {
            onFailure(call, new HttpException(response));
            return;
        }
        // Each value is read from the same body and copied as returned, with no null checks.
        String id = response.body().getUserId();
        String sex = response.body().getGender();
        String country = response.body().getCountry();
        String email = response.body().getEmail();
        String mobile = response.body().getPhone();
        String firstName = response.body().getFirstName();
        String imageUrl = response.body().getProfilePic();
        String birthdate = response.body().getBirthday();
        String lastName = response.body().getLastName();
        String bio = response.body().getBio();
        String location = response.body().getLocation();
        String profileBack = response.body().getProfileBack();
        String followCount = response.body().getFollowingCount();
        task.owner.followingCountText.setText(followCount);

        // Every User constructor argument is a String passed by position, so this order must match
        // the constructor's; a swap still compiles and stores values under the wrong fields.
        User user = new User(id, firstName, lastName, email, mobile, bio, country, location, sex, birthdate, imageUrl, profileBack, followCount);
        UserSession.getInstance(task.owner.activity).saveUser(task.owner.activity, user);
    }

    @Override
    public void onFailure(Call<User> call, Throwable error) {
        Log.e("API_userdetail", "" + error+call);
    }
}
