/*
 * Handles the server's reply to a profile picture upload started by ProfilePicUploadTask. When
 * there is a body, it hides the loader and saves into UserSession a User rebuilt from the reply's
 * fields. A null body is routed to onFailure, which also hides the loader and logs.
 */
package dravofen.com.online.mp3player.fragments;

import android.util.Log;
import android.view.View;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ProfilePicCallback implements Callback<User> {
    final ProfilePicUploadTask task;

    ProfilePicCallback(ProfilePicUploadTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Call<User> request, Response<User> result) {
        Log.e("API_profilepic", "" + result);
        // A null body, as with an error status, is wrapped in HttpException and sent through
        // onFailure, so the loader is hidden on both paths.
        if (result.body() == null) {
            onFailure(request, new HttpException(result));
            return;
        }
        task.fragment.loadingIndicator.hide();
        task.fragment.loaderLayout.setVisibility(View.GONE);

        String userId = result.body().getUserId();
        String firstName = result.body().getFirstName();
        String lastName = result.body().getLastName();
        String email = result.body().getEmail();
        String phone = result.body().getPhone();
        String bio = result.body().getBio();
        String country = result.body().getCountry();
        String location = result.body().getLocation();
        String gender = result.body().getGender();
        String birthday = result.body().getBirthday();
        String profilePic = result.body().getProfilePic();
        String profileBack = result.body().getProfileBack();
        String followingCount = result.body().getFollowingCount();
        // A new User is built from the parsed fields rather than storing the body itself; the
        // argument order must match the User constructor.
        User user = new User(userId, firstName, lastName, email, phone, bio, country, location, gender, birthday, profilePic, profileBack, followingCount);
        UserSession.getInstance(task.fragment.activity).saveUser(task.fragment.activity, user);
    }

    @Override
    public void onFailure(Call<User> request, Throwable error) {
        task.fragment.loadingIndicator.hide();
        task.fragment.loaderLayout.setVisibility(View.GONE);
        Log.e("API_profilepic", "" + error + request);
    }
}
