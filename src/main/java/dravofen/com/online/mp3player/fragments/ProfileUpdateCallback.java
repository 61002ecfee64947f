/*
 * Applies the server's reply to a profile update started by ProfileUpdateTask. A null body goes to
 * onFailure, which hides the loader and logs. Otherwise it saves into UserSession a User rebuilt
 * from the reply and confirms with a toast. It then hides the loader and rewrites the fragment's
 * name, email, bio, location, following count and birthday views, and its submitCountry field,
 * from the same values.
 */
package dravofen.com.online.mp3player.fragments;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import dravofen.com.online.mp3player.models.User;
import dravofen.com.online.mp3player.settings.UserSession;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

class ProfileUpdateCallback implements Callback<User> {
    final ProfileUpdateTask owner;

    ProfileUpdateCallback(ProfileUpdateTask owner) {
        this.owner = owner;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponse(Call<User> request, Response<User> result) {
        Log.e("API_UpdateProfile", "" + result);
        if (result.body() == null) {
            // Wrapping the response in HttpException lets a single failure path hide the loader
            // for both a network error and an empty reply.
            onFailure(request, new HttpException(result));
            return;
        }

        // Every field comes from result.body().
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
        User user = new User(userId, firstName, lastName, email, phone, bio, country, location, gender, birthday, profilePic, profileBack, followingCount);
        UserSession.getInstance(owner.fragment.activity).saveUser(owner.fragment.activity, user);

        Toast.makeText(owner.fragment.activity, "Profile Updated Succesfully", Toast.LENGTH_SHORT).show();
        owner.fragment.loaderLayout.setVisibility(View.GONE);
        owner.fragment.loadingIndicator.hide();
        // The country is kept only in submitCountry; none of the views updated below shows it.
        owner.fragment.submitCountry = country;

        // The header joins both names with a space; a null part shows as "null".
        owner.fragment.usernameText.setText(firstName + " " + lastName);
        owner.fragment.firstNameEdit.setText(firstName);
        owner.fragment.lastNameEdit.setText(lastName);
        owner.fragment.emailText.setText(email);
        owner.fragment.bioEdit.setText(bio);
        owner.fragment.locationText.setText(location);
        // followingCount is a String, so setText shows it as given rather than treating it as a
        // resource id.
        owner.fragment.followingCountText.setText(followingCount);
        owner.fragment.birthdayText.setText(birthday);
    }

    @Override
    public void onFailure(Call<User> request, Throwable error) {
        owner.fragment.loadingIndicator.hide();
        owner.fragment.loaderLayout.setVisibility(View.GONE);
        Log.e("API_userdetail", "" + error + request);
    }
}
