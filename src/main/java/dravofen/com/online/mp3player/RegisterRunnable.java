package dravofen.com.online.mp3player;

import retrofit2.Call;

class RegisterRunnable implements Runnable {
    final Register_Screen activity;
    final Call call;

    RegisterRunnable(Register_Screen activity, Call call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        // RegisterCallback receives this runnable and reaches the activity through it.
        this.call.enqueue(new RegisterCallback(this));
    }
}
