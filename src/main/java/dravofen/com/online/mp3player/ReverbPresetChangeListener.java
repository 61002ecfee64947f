/*
 * Maps the reverb knob to a PresetReverb preset and enables reverb. It then stores the raw knob
 * value on the activity and saves settings. Errors from the effect are printed and do not stop the
 * save.
 */
package dravofen.com.online.mp3player;

import com.sdsmdg.harjot.crollerTest.Croller;

class ReverbPresetChangeListener implements Croller.onProgressChangedListener
{
    //region Fields
    private final EqualizerServiceConnection equalizerServiceConnection;
    //endregion

    ReverbPresetChangeListener(EqualizerServiceConnection equalizerServiceConnection)
    {
        this.equalizerServiceConnection = equalizerServiceConnection;
    }

    //region On Progress Changed Override Method
    @Override
    public void onProgressChanged(int progress)
    {
        // Scale the knob progress to a reverb preset index
        short preset = (short) ((progress * 6) / 19);
        // Integer division maps progress 0–19 onto presets 0–6. For example, 10 gives 60/19 = 3,
        // 19 gives 6, and 3 gives 0. A null presetReverb throws here and is caught.
        try
        {
            equalizerServiceConnection.activity.presetReverb.setEnabled(true);
            equalizerServiceConnection.activity.presetReverb.setPreset(preset);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        // reverbLevel keeps the knob value, not the preset index.
        equalizerServiceConnection.activity.reverbLevel = progress;
        equalizerServiceConnection.activity.settingsSaver.save();
    }
    //endregion
}
