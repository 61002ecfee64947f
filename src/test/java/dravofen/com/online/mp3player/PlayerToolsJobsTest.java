/*
 * Drives the home screen's player tools through Robolectric. The sleep timer and equalizer tests
 * start from playingHome, which plays the first track of the Tracks tab, while the download test
 * opens an album screen through PlaybackJobsTest. The sleep timer test reads the alarm the time
 * picker schedules, fires it and then cancels it. The equalizer test moves band sliders, knobs and
 * the preset spinner, then builds a second equalizer screen to check that the values were kept.
 * The download test starts the download service from a row menu and compares the stored file with
 * the stub server's tone.
 */
package dravofen.com.online.mp3player;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.Equalizer;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.sekhontech.ituneon.R;
import com.sdsmdg.harjot.crollerTest.Croller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Calendar;

import dravofen.com.online.mp3player.models.Track;
import dravofen.com.online.mp3player.services.DownloadService;

import static dravofen.com.online.mp3player.PlaybackJobsTest.awaitPlaying;
import static dravofen.com.online.mp3player.PlaybackJobsTest.click;
import static dravofen.com.online.mp3player.PlaybackJobsTest.icon;
import static dravofen.com.online.mp3player.PlaybackJobsTest.lastStartedService;
import static dravofen.com.online.mp3player.PlaybackJobsTest.pick;
import static dravofen.com.online.mp3player.PlaybackJobsTest.tab;
import static dravofen.com.online.mp3player.PlaybackJobsTest.tapRow;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayerToolsJobsTest {

    /** The home screen playing the first track of its Tracks tab. */
    static ActivityHome playingHome() throws InterruptedException {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        tapRow(tab(home, "Tracks", R.id.lvTrack), 0);
        // Callers rely on this wait to find the player service playing Night Train before they
        // open any tool.
        awaitPlaying(home, home.playerService, "Night Train");
        return home;
    }

    @Test
    public void sleepTimerSetsAnAlarmThatStopsPlaybackAndResetCancelsIt() throws Exception {
        ActivityHome home = playingHome();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        home.findViewById(R.id.linear_sleepTimer).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The assertions below check the same hour and minute in the "timer_sleep" preferences and
        // in the alarm. They also require the trigger to lie in the future, which holds at any
        // hour of the run only if a time already past today is moved to a later day.
        picker.updateTime(23, 45);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        SharedPreferences timer = home.getSharedPreferences("timer_sleep", Context.MODE_PRIVATE);
        assertEquals(23, timer.getInt("h", 0));
        assertEquals(45, timer.getInt("m", 0));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(23, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());

        // Sending the scheduled PendingIntent delivers what the alarm would deliver at its time.
        // Playback must then stop, and the mini player's button must go back to the play icon.
        alarm.operation.send();
        assertTrue(Host.idleUntil(() -> !home.playerService.isPlaying() && icon(home, R.id.btnMiniPlayPause) == R.drawable.ic_play_no_circle, 5000));

        // Opening the timer again and pressing the negative button resets it, after which no alarm
        // may remain scheduled.
        home.findViewById(R.id.linear_sleepTimer).performClick();
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void equalizerWorksOnThePlayersAudioSession() throws Exception {
        ActivityHome home = playingHome();
        home.findViewById(R.id.linear_equalizer).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityEqualizer equalizer = Robolectric.buildActivity(ActivityEqualizer.class, intent).setup().get();
        assertTrue(Host.idleUntil(() -> equalizer.seekBars != null, 5000));

        // Band sliders carry their band index as view id, so ids 0 and 1 are the first two bands.
        // The Equalizer effect itself is reached through the first slider's listener.
        SeekBar band = equalizer.findViewById(0);
        Equalizer effect = ((EqualizerBandSeekListener) shadowOf(band).getOnSeekBarChangeListener()).equalizer;
        assertTrue(effect.getEnabled());
        assertEquals("Custom", ((Spinner) equalizer.findViewById(R.id.presetSpinner)).getSelectedItem());
        assertEquals(5, equalizer.seekBars.length);
        // The range 0 to 3000 has 1500 as flat. A progress of 1800 gives a band level of 300
        // (level = progress − 1500), while bandLevels and the "band0" preference keep the raw
        // progress, 1800.
        assertEquals(3000, band.getMax());
        assertEquals(1500, band.getProgress());

        shadowOf(band).getOnSeekBarChangeListener().onProgressChanged(band, 1800, true);
        assertEquals(300, effect.getBandLevel((short) 0));
        assertArrayEquals(new float[]{1800, 1500, 1500, 1500, 1500}, equalizer.bandLevels, 0);
        assertEquals(1800, equalizer.getSharedPreferences("equalizer", Context.MODE_PRIVATE).getFloat("band0", 0), 0);

        Croller bass = equalizer.findViewById(R.id.bassKnob), reverb = equalizer.findViewById(R.id.reverbKnob);
        // Host.frame runs before the knobs are touched. turn aims at half of getWidth, so a knob
        // with no measured width would take its touch at x 0.
        Host.frame();
        turn(bass);
        assertTrue(equalizer.bassBoost.getEnabled());
        assertEquals(bass.getProgress(), equalizer.bassBoost.getRoundedStrength());
        turn(reverb);
        assertTrue(equalizer.presetReverb.getEnabled());
        // The reverb preset is the knob progress times 6/19 in integer division; for example, a
        // progress of 10 gives 60 / 19 = 3.
        assertEquals(reverb.getProgress() * 6 / 19, equalizer.presetReverb.getPreset());
        assertEquals(reverb.getProgress(), equalizer.reverbLevel);

        Spinner presets = equalizer.findViewById(R.id.presetSpinner);
        assertEquals("Rock", presets.getItemAtPosition(4));
        // Position 4 is Rock, which puts band 0 at 2000; band 1 is then set by hand to 1000. The
        // second screen must keep both the preset name and that override: {2000, 1000, 1400, 1800,
        // 2000}.
        presets.setSelection(4);
        assertTrue(Host.idleUntil(() -> band.getProgress() == 2000, 5000));
        SeekBar second = equalizer.findViewById(1);
        shadowOf(second).getOnSeekBarChangeListener().onProgressChanged(second, 1000, true);

        // A new ActivityEqualizer built from the same intent must read back what the first screen
        // stored, so every check after this one compares against values set on the first screen.
        ActivityEqualizer again = Robolectric.buildActivity(ActivityEqualizer.class, intent).setup().get();
        assertTrue(Host.idleUntil(() -> again.seekBars != null, 5000));
        assertEquals("Rock", ((Spinner) again.findViewById(R.id.presetSpinner)).getSelectedItem());
        assertEquals(1000, again.seekBars[1].getProgress());
        assertArrayEquals(new float[]{2000, 1000, 1400, 1800, 2000}, again.bandLevels, 0);
        assertEquals(bass.getProgress(), ((Croller) again.findViewById(R.id.bassKnob)).getProgress());
        assertEquals(bass.getProgress(), again.bassBoost.getRoundedStrength());
        assertEquals(reverb.getProgress(), ((Croller) again.findViewById(R.id.reverbKnob)).getProgress());
        assertEquals(reverb.getProgress() * 6 / 19, again.presetReverb.getPreset());
    }

    /** Turns the knob to the top of its ring, half way along its sweep. */
    static void turn(Croller knob) {
        // A single ACTION_DOWN at half the width and y 1 lands on the top of the ring. The only
        // thing later checks need is a progress above 0.
        knob.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, knob.getWidth() / 2f, 1, 0));
        assertTrue(knob.getProgress() > 0);
    }

    @Test
    public void downloadFromARowMenuStoresTheFileAndSaysSo() throws Exception {
        ActivityTrack album = PlaybackJobsTest.album();
        RecyclerView rows = album.findViewById(R.id.lvTrack);
        assertTrue(Host.idleUntil(() -> rows.getChildCount() > 0, 5000));
        // The album screen goes through one pause and resume cycle before its row menu is used.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(album);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(album);
        rows.getChildAt(0).findViewById(R.id.btnMenu).performClick();
        pick(R.id.item_download);
        // The service intent carries the row's Track as the serializable extra "file". That same
        // intent then starts a built DownloadService with start id 1.
        Intent intent = lastStartedService(album);
        assertEquals(DownloadService.class.getName(), intent.getComponent().getClassName());
        assertEquals("Night Train", ((Track) intent.getSerializableExtra("file")).getTitle());

        Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1);
        assertTrue(Host.idleUntil(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The file is stored under the track title plus ".wav" in the app's external Music folder,
        // and its bytes must equal the stub server's tone. Together with the awaited toast, a
        // count of at most one means "Download complete" is shown exactly once.
        File file = new File(album.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "Night Train.wav");
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/media/tone1.wav")), Files.readAllBytes(file.toPath()));
        assertFalse(ShadowToast.shownToastCount() > 1);
    }
}
