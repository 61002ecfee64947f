package dravofen.com.online.mp3player.fragments;

import g.b_2;

import dravofen.com.online.mp3player.models.User;

/**
 * Pairs the user-detail request with UserDetailCallback, which updates the owning profile
 * fragment.
 */
class UserDetailRequestTask implements Runnable {
    final UserProfileFragment owner;
    final b_2<User> call;

    UserDetailRequestTask(UserProfileFragment owner, b_2<User> call) {
        this.owner = owner;
        this.call = call;
    }

    @Override
    public void run() {
        call.a(new UserDetailCallback(this));
    }
}
