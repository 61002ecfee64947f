/*
 * Bound music service that wraps one MediaPlayer. Clients reach it through PlayerBinder, hand it a
 * list and an index with play, and then control and query playback. play resets the player and
 * prepares it asynchronously, and onPrepared starts playback. onCompletion then picks the next
 * index (the same one on repeat, a random one on shuffle, otherwise the next one with wraparound)
 * and calls play again, so the list keeps playing. UI updates go out as the global broadcasts
 * BUFFERING and UPDATE_UI.
 */
package dravofen.com.online.mp3player.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.playback.PlaybackState;

public class ServicePlayer extends Service implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Action the sleep-timer receiver listens for. Sending it pauses playback.
     */
    public static final String ACTION_SLEEP_TIMER = "dravofen.com.online.mp3player.ACTION_SLEEP_TIMER";

    private final IBinder binder = new PlayerBinder();
    private final BroadcastReceiver sleepTimerReceiver = new SleepTimerReceiver();
    private MediaPlayer mediaPlayer;
    private ArrayList<Track> tracks;
    private Track currentTrack;
    /**
     * -1 until play is first called.
     */
    private int currentIndex = -1;
    /**
     * False between reset and onPrepared. Until it turns true, resume and seekTo do nothing,
     * getDuration returns 0 and refreshPosition leaves position unchanged.
     */
    private boolean prepared;
    private boolean repeat;
    /**
     * Set to "true" when a track finishes and back to "false" once the next one is prepared.
     * getCompletionState returns it.
     */
    private String completionState = "false";
    /**
     * Last known playback time in ms. getPosition returns it without querying the player, and only
     * seekTo and refreshPosition update it.
     */
    private long position;
    private int bufferedPercent;

    public class PlayerBinder extends Binder {
        public ServicePlayer getService() {
            return ServicePlayer.this;
        }
    }

    class SleepTimerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        // Registered with a filter on ACTION_SLEEP_TIMER. onDestroy unregisters it before
        // releasing the player.
        registerReceiver(sleepTimerReceiver, new IntentFilter(ACTION_SLEEP_TIMER));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(sleepTimerReceiver);
        mediaPlayer.release();
        super.onDestroy();
    }

    public void play(int index, ArrayList<Track> list) {
        // The caller's list is kept by reference, so the caller's later changes show up here.
        // getCurrentIndex uses currentTrack to find the track again after such changes.
        tracks = list;
        currentIndex = index;
        currentTrack = list.get(index);
        prepared = false;
        position = 0;
        bufferedPercent = 0;
        // reset returns the player to idle from any state, so setDataSource can be called again.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(list.get(index).getPath());
            // prepareAsync returns at once, and playback starts in onPrepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // If the source cannot be set, the error is only printed, prepared stays false, and
            // BUFFERING is still broadcast.
            e.printStackTrace();
        }
        sendBroadcast(new Intent("BUFFERING"));
    }

    /**
     * Plays a single track as a one-item list. Completion then replays it, because (0 + 1) % 1 is
     * 0 and nextInt(1) is 0.
     */
    public void playTrack(Track track) {
        ArrayList<Track> list = new ArrayList<>();
        list.add(track);
        play(0, list);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        completionState = "false";
        mp.start();
        sendBroadcast(new Intent("UPDATE_UI"));
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        completionState = "true";
        // Finds the finished track again in case the list was changed while it played.
        currentIndex = getCurrentIndex();
        if (!repeat) {
            // Example: index 4 in a 5-track list gives (4 + 1) % 5 = 0, back to the first track.
            // An empty list throws here, because both nextInt and % need a size above 0.
            currentIndex = PlaybackState.shuffle ? new Random().nextInt(tracks.size())
                    : (currentIndex + 1) % tracks.size();
        }
        play(currentIndex, tracks);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        bufferedPercent = percent;
    }

    public void pause() {
        // pause is sent only to a player that is playing. UPDATE_UI is broadcast either way.
        if (mediaPlayer.isPlaying()) mediaPlayer.pause();
        sendBroadcast(new Intent("UPDATE_UI"));
    }

    public void resume() {
        // Before preparation finishes, start is skipped, but onPrepared starts playback anyway.
        if (prepared) mediaPlayer.start();
        sendBroadcast(new Intent("UPDATE_UI"));
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void seekTo(int ms) {
        if (prepared) {
            mediaPlayer.seekTo(ms);
            // position is set at once, so getPosition shows the seek before the next
            // refreshPosition.
            position = ms;
        }
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }

    public void setShuffle(boolean shuffle) {
        // Shuffle lives in the static PlaybackState.shuffle, where onCompletion reads it, while
        // repeat is a field of this service.
        PlaybackState.shuffle = shuffle;
    }

    public ArrayList<Track> getTracks() {
        return tracks;
    }

    public int getCurrentIndex() {
        // Example: currentTrack was at index 2 and an item before it was removed, so index 2 now
        // holds another track. moved is then true and indexOf returns 1. If the track is gone, or
        // no list was set, currentIndex is returned unchanged.
        boolean moved = tracks != null && (currentIndex >= tracks.size() || tracks.get(currentIndex) != currentTrack);
        return moved && tracks.contains(currentTrack) ? tracks.indexOf(currentTrack) : currentIndex;
    }

    public String getCompletionState() {
        return completionState;
    }

    public long getDuration() {
        // Returns 0 until the player is prepared.
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getPosition() {
        return position;
    }

    public void refreshPosition() {
        // Must be called repeatedly while playing; otherwise position moves only on seekTo.
        if (prepared) position = mediaPlayer.getCurrentPosition();
    }

    public int getBufferedPosition() {
        // Scales the buffering percent to ms: a duration of 200000 at 25 percent gives 50000. The
        // product is taken as a long before the cast to int.
        return (int) (getDuration() * bufferedPercent / 100);
    }

    /**
     * The session id lets audio effects attach to this player's output.
     */
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    public void setAuxEffectSendLevel(float level) {
        // Sets how much of this player's signal goes to an attached auxiliary effect, from 0 to 1.
        mediaPlayer.setAuxEffectSendLevel(level);
    }
}
