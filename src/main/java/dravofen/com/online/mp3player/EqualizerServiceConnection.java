/*
 * Connects the equalizer screen to the player service once it binds. It creates an Equalizer on
 * the player's audio session and fills the preset spinner, with "Custom" first. It then sets up
 * one seek bar, one label and one curve point per band, and adds bass and reverb effects driven by
 * two knobs. Saved values from the "equalizer" preferences are applied as it goes, and band levels
 * are stored as offsets from the band minimum. playerService is assigned first because every
 * effect below is built on its session id.
 */
package dravofen.com.online.mp3player;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.IBinder;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.db.chart.renderer.AxisRenderer;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.sekhontech.ituneon.R;

import java.util.ArrayList;
import java.util.HashMap;

import dravofen.com.online.mp3player.services.ServicePlayer;

class EqualizerServiceConnection implements ServiceConnection
{
    //region Fields
    final ActivityEqualizer activity;
    //endregion

    EqualizerServiceConnection(ActivityEqualizer activity) { this.activity = activity; }

    //region Overridden ServiceConnection Methods
    @SuppressLint("SetTextI18n")
    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        ServicePlayer.PlayerBinder binder = (ServicePlayer.PlayerBinder) service;
        activity.playerService = binder.getService();
        // Priority 0 on the service's audio session. The same session id is read again for the
        // bass and reverb effects further down.
        Equalizer equalizer = new Equalizer(0, activity.playerService.getAudioSessionId());

        Log.e("SESSION_ID", "" + activity.playerService.getAudioSessionId());
        equalizer.setEnabled(true);
        // Levels are in millibels, and each seek bar runs from 0 to max minus min. For example, a
        // range of -1500 to 1500 gives a bar maximum of 3000, and a level of 0 sits at progress
        // 1500.
        short minEq = equalizer.getBandLevelRange()[0];
        short maxEq = equalizer.getBandLevelRange()[1];

        final short numberOfFrequencyBands = equalizer.getNumberOfBands();
        final short numberOfEqualizerPresets = equalizer.getNumberOfPresets();
        ArrayList<String> equalizerPresetNames = new ArrayList<>();
        // Arrays are sized by the device's band count. Only bands 0–4 have layout views; any
        // further band gets a VerticalSeekBar and a label that are not in the layout.
        activity.seekBars = new VerticalSeekBar[numberOfFrequencyBands];
        activity.bandLevels = new float[numberOfFrequencyBands];
        // Each preset gets a one-entry map from its index to its name. The spinner position is the
        // preset index + 1, after "Custom".
        equalizerPresetNames.add("Custom");
        for(int i = 0; i < numberOfEqualizerPresets; i++)
        {
            HashMap<Integer, String> presetMap = new HashMap<>();
            // presetMaps is added to and never cleared here, so each connect appends one more map
            // per preset.
            presetMap.put(i, equalizer.getPresetName((short) i));
            activity.presetMaps.add(presetMap);
            equalizerPresetNames.add(equalizer.getPresetName((short) i));
        }
        ArrayAdapter<String> equalizerPresetSpinnerAdapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_list_item_1, equalizerPresetNames);
        activity.presetSpinner.setAdapter(equalizerPresetSpinnerAdapter);
        SharedPreferences saved = activity.getSharedPreferences("equalizer", Context.MODE_PRIVATE);
        // With no saved value, position 0 ("Custom") is selected. The preset listener is attached
        // only later in this method.
        activity.presetSpinner.setSelection(saved.getInt("preset", 0), false);

        for(short i = 0; i < numberOfFrequencyBands; i++)
        {
            final VerticalSeekBar equalizerSeekBar;
            switch(i)
            {
                case 0:
                {
                    equalizerSeekBar = activity.findViewById(R.id.equalizer1);
                    activity.frequencyText = activity.findViewById(R.id.tv1);
                    break;
                }
                case 1:
                {
                    equalizerSeekBar = activity.findViewById(R.id.equalizer2);
                    activity.frequencyText = activity.findViewById(R.id.tv2);
                    break;
                }
                case 2:
                {
                    equalizerSeekBar = activity.findViewById(R.id.equalizer3);
                    activity.frequencyText = activity.findViewById(R.id.tv3);
                    break;
                }
                case 3:
                {
                    equalizerSeekBar = activity.findViewById(R.id.equalizer4);
                    activity.frequencyText = activity.findViewById(R.id.tv4);
                    break;
                }
                case 4:
                {
                    equalizerSeekBar = activity.findViewById(R.id.equalizer5);
                    activity.frequencyText = activity.findViewById(R.id.tv5);
                    break;
                }
                default:
                {
                    equalizerSeekBar = new VerticalSeekBar(activity);
                    activity.frequencyText = new TextView(activity);
                }
            }
            // The view id becomes the band index.
            equalizerSeekBar.setId(i);
            equalizerSeekBar.setMax(maxEq - minEq);
            activity.seekBars[i] = equalizerSeekBar;

            // Saved values are offsets from minEq and are shifted back to millibels here. The
            // default is the band's current offset, so a missing key leaves the band unchanged.
            // For example, min -1500 and a saved 2000 give a level of 500.
            equalizer.setBandLevel(i, (short) (saved.getFloat("band" + i, equalizer.getBandLevel(i) - minEq) + minEq));
            // Progress and bandLevels are read back from the equalizer rather than the saved
            // value, so they show the level the device holds.
            equalizerSeekBar.setProgress(equalizer.getBandLevel(i) - minEq);

            activity.bandLevels[i] = equalizer.getBandLevel(i) - minEq;
            // getCenterFreq is in milliHertz, so dividing by 1000 gives Hz: 60000 becomes "60 Hz".
            // The same label text goes on the curve point and the band's TextView.
            activity.curveData
                    .addPoint
                    (equalizer.getCenterFreq(i) / 1000 + " Hz",
                            activity.bandLevels[i]);

            // frequencyText is reassigned for every band, so after the loop it refers to the last
            // band's label.
            activity.frequencyText.setText(equalizer.getCenterFreq(i) / 1000 + " Hz");

            equalizerSeekBar.setOnSeekBarChangeListener
                    (new EqualizerBandSeekListener(EqualizerServiceConnection
                            .this, equalizer, i, minEq));
        }
        activity.curveData.setSmooth(true);
        activity.curveData.setThickness(5f);

        // Curves
        activity.curveView.setXAxis(false);
        activity.curveView.setYAxis(false);
        activity.curveView.setYLabels(AxisRenderer.LabelPosition.NONE);
        activity.curveView.setXLabels(AxisRenderer.LabelPosition.NONE);
        // The chart's y range is fixed at -300 to 3300 and does not follow the band range read
        // from the device.
        activity.curveView.setAxisBorderValues(-300.0f, 3300.0f);
        activity.curveView.addData(activity.curveData);
        activity.curveView.show();
        // The listener gets the same equalizer, band count and minEq used to set up the bars
        // above.
        activity.presetSpinner
                .setOnItemSelectedListener(new EqualizerPresetSelectedListener(this, equalizer,
                        numberOfFrequencyBands, minEq));
        // If any effect call here throws, the remaining steps in this block are skipped. For
        // example, presetReverb may stay unset while the knob listeners below are still attached.
        try
        {
            activity.bassBoost =
                    new BassBoost(0, activity.playerService.getAudioSessionId());
            // Both effects start disabled. The reverb knob listener enables reverb when the knob
            // changes.
            activity.bassBoost.setEnabled(false);
            if(activity.bassBoost.getStrengthSupported())
            {
                // getRoundedStrength returns the current strength, so this re-applies the existing
                // value.
                short strengthBoost = activity.bassBoost.getRoundedStrength();
                activity.bassBoost.setStrength(strengthBoost);

                Log.e("FAPF", "FAP");
            }
            activity.presetReverb = new PresetReverb(0,
                    activity.playerService.getAudioSessionId());
            activity.presetReverb.setPreset(PresetReverb.PRESET_NONE);
            activity.presetReverb.setEnabled(false);
            activity.playerService.setAuxEffectSendLevel(1.0f);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        activity.bassKnob.setOnProgressChangedListener(new BassStrengthListener(this));
        activity.reverbKnob.setOnProgressChangedListener(new ReverbPresetChangeListener(this));
        // Knob values come from the same preferences and default to 0. Reverb is restored before
        // bass, and both after their listeners are attached.
        int bass = saved.getInt("bass", 0);
        activity.reverbKnob.setProgress(saved.getInt("reverb", 0));
        activity.bassKnob.setProgress(bass);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the service reference is cleared; the effects and views keep their state.
        activity.playerService = null;
    }
    //endregion
}
