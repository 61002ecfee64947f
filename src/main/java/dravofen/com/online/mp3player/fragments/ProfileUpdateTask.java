/*
 * Starts the update call asynchronously with enqueue; ProfileUpdateCallback receives the reply and
 * reaches the fragment through this task.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ProfileUpdateTask implements Runnable {
    final UserProfileFragment fragment;
    final Call call;

    ProfileUpdateTask(UserProfileFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    public void run() {
        call.enqueue(new ProfileUpdateCallback(this));
    }

}
