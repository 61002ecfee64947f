/*
 * Maps one seek bar to one equalizer band, where progress 0 stands for minLevel. With minLevel
 * -1500, a progress of 1500 sets the band to 0. Each change updates the stored levels, the level
 * display and the saved settings.
 */
package dravofen.com.online.mp3player;

import android.media.audiofx.Equalizer;
import android.widget.SeekBar;

class EqualizerBandSeekListener implements SeekBar.OnSeekBarChangeListener {

    final EqualizerServiceConnection owner;
    final Equalizer equalizer;
    final short bandIndex;
    final short minLevel;

    EqualizerBandSeekListener(EqualizerServiceConnection owner, Equalizer equalizer, short bandIndex, short minLevel) {
        this.owner = owner;
        this.equalizer = equalizer;
        this.bandIndex = bandIndex;
        this.minLevel = minLevel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        equalizer.setBandLevel(bandIndex, (short) (progress + minLevel));
        // bandLevels is indexed by the seek bar's id, so each bar's id must equal its band index.
        // fromUser is not checked, so programmatic setProgress calls also run this code.
        owner.activity.bandLevels[seekBar.getId()] = equalizer.getBandLevel(bandIndex) - minLevel;
        owner.activity.levelUpdater.update(owner.activity.bandLevels);
        owner.activity.settingsSaver.save();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
