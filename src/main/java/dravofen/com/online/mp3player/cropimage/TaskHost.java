/*
 * Activity base that relays its onStart, onStop and onDestroy to the registered TaskListener
 * objects, each call made after the framework's own callback through super has run.
 */
package dravofen.com.online.mp3player.cropimage;

import android.app.Activity;

import java.util.ArrayList;

public class TaskHost extends Activity {
    private final ArrayList<TaskListener> listeners = new ArrayList<>();

    /**
     * Duplicates are kept, so a listener added twice is called twice, and remove drops only the
     * first occurrence.
     */
    public void addListener(TaskListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Iterating over a copy lets a listener add or remove listeners during its callback
        // without a ConcurrentModificationException.
        for (TaskListener listener : new ArrayList<>(listeners)) listener.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        for (TaskListener listener : new ArrayList<>(listeners)) listener.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (TaskListener listener : new ArrayList<>(listeners)) listener.onDestroy(this);
    }

    public static abstract class TaskListener {
        public void onStart(TaskHost host) {
        }

        public void onStop(TaskHost host) {
        }

        public void onDestroy(TaskHost host) {
        }
    }
}
