/*
 * Loads the equalizer preset picked in a spinner and copies the resulting band levels into the
 * activity's seek bars and level array. It then refreshes the display and saves. Selecting
 * position 0 changes nothing.
 */
package dravofen.com.online.mp3player;

import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.AdapterView;

class EqualizerPresetSelectedListener implements AdapterView.OnItemSelectedListener {

    final EqualizerServiceConnection owner;
    final Equalizer equalizer;
    final int bandCount;
    final short minLevel;

    EqualizerPresetSelectedListener(EqualizerServiceConnection owner, Equalizer equalizer, int bandCount, short minLevel) {
        this.owner = owner;
        this.equalizer = equalizer;
        this.bandCount = bandCount;
        this.minLevel = minLevel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0){

            // Position 0 is not a preset, so presets start at index 1.
            equalizer.usePreset((short) (position - 1));

            // For each band, the seek bar and bandLevels get the preset's level minus minLevel,
            // the same offset the band listeners use. For example, position 3 loads preset 2.
            // These setProgress calls also fire each bar's change listener.
            for (short i = 0; i < bandCount; i++) {
                owner.activity.seekBars[i].setProgress(equalizer.getBandLevel(i) - minLevel);
                owner.activity.bandLevels[i] = equalizer.getBandLevel(i) - minLevel;
            }
            owner.activity.levelUpdater.update(owner.activity.bandLevels);
            owner.activity.settingsSaver.save();

        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
