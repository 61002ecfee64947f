/*
 * Starts the upload call asynchronously with enqueue; the reply arrives in ProfilePicCallback,
 * which reaches the fragment through this task.
 */
package dravofen.com.online.mp3player.fragments;

import retrofit2.Call;

class ProfilePicUploadTask implements Runnable {
    final UserProfileFragment fragment;
    final Call call;

    ProfilePicUploadTask(UserProfileFragment fragment, Call call) {
        this.fragment = fragment;
        this.call = call;
    }

    public void run() {
        call.enqueue(new ProfilePicCallback(this));
    }
}
