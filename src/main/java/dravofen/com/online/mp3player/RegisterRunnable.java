package dravofen.com.online.mp3player;

class RegisterRunnable implements Runnable {
    final Register_Screen activity;
    final g.b_2 call;

    RegisterRunnable(Register_Screen activity, g.b_2 call) {
        this.activity = activity;
        this.call = call;
    }

    @Override
    public void run() {
        // LoginCallback2 receives this runnable and reaches the activity through it.
        this.call.a(new LoginCallback2(this));
    }
}
