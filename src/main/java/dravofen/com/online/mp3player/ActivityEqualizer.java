/*
 * Sets up the equalizer screen, caps the bass knob at 1000 and the reverb knob at 19, then binds
 * to ServicePlayer through EqualizerServiceConnection, which receives this activity. The binding
 * lasts from onCreate until onDestroy unbinds it. SettingsSaver writes the band levels, the chosen
 * preset position, the reverb level and the bass knob progress to the private "equalizer"
 * preferences, and LevelUpdater pushes band levels to the curve chart.
 */
package dravofen.com.online.mp3player;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Spinner;
import android.widget.TextView;

import com.db.chart.model.LineSet;
import com.db.chart.view.LineChartView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.sdsmdg.harjot.crollerTest.Croller;
import com.sekhontech.ituneon.R;

import java.util.ArrayList;
import java.util.HashMap;

import dravofen.com.online.mp3player.services.ServicePlayer;

public class ActivityEqualizer extends ThemedDownloadActivity {

    ServicePlayer playerService;
    VerticalSeekBar[] seekBars;
    /**
     * One level per band, which SettingsSaver stores under "band" plus its index, so three bands
     * give band0, band1 and band2.
     */
    float[] bandLevels;
    ArrayList<HashMap<Integer, String>> presetMaps = new ArrayList<>();
    Spinner presetSpinner;
    TextView frequencyText;
    LineSet curveData = new LineSet();
    LineChartView curveView;
    BassBoost bassBoost;
    PresetReverb presetReverb;
    Croller bassKnob, reverbKnob;
    int reverbLevel;
    LevelUpdater levelUpdater = new LevelUpdater();
    SettingsSaver settingsSaver = new SettingsSaver();
    EqualizerServiceConnection serviceConnection = new EqualizerServiceConnection(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        presetSpinner = findViewById(R.id.presetSpinner);
        curveView = findViewById(R.id.curveView);
        bassKnob = findViewById(R.id.bassKnob);
        bassKnob.setMax(1000);
        reverbKnob = findViewById(R.id.reverbKnob);
        reverbKnob.setMax(19);
        // BIND_AUTO_CREATE creates the service if it is not running; the unbindService call in
        // onDestroy pairs with this bind.
        bindService(new Intent(this, ServicePlayer.class), serviceConnection, BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
    }

    class LevelUpdater {
        void update(float[] levels) {
            // Index 0 selects the chart's first data set, whose values are replaced by levels.
            curveView.updateValues(0, levels);
        }
    }

    class SettingsSaver {
        void save() {
            SharedPreferences.Editor editor = getSharedPreferences("equalizer", MODE_PRIVATE).edit();
            // bandLevels must be set before save runs, or reading its length throws.
            for (int i = 0; i < bandLevels.length; i++) {
                editor.putFloat("band" + i, bandLevels[i]);
            }
            // apply writes the edits in the background, so save returns without waiting for the
            // disk.
            editor.putInt("preset", presetSpinner.getSelectedItemPosition()).putInt("reverb", reverbLevel).putInt("bass", bassKnob.getProgress()).apply();
        }
    }
}
