/*
 * Starts the profile fragment's user-detail call asynchronously, with UserDetailCallback handling
 * the result; a Retrofit Call can be enqueued only once.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

import dravofen.com.online.mp3player.models.User;

class UserDetailRequestTask implements Runnable {
    final UserProfileFragment owner;
    final Call<User> call;

    UserDetailRequestTask(UserProfileFragment owner, Call<User> call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.enqueue(new UserDetailCallback(this));
    }
}
