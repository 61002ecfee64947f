/*
 * Applies the croller's progress as bass boost strength on the equalizer activity, enabling the
 * effect first, then saves settings. Errors from the effect are printed and ignored, so saving
 * still happens.
 */
package dravofen.com.online.mp3player;

import android.util.Log;

import com.sdsmdg.harjot.crollerTest.Croller;

class BassStrengthListener implements Croller.onProgressChangedListener {

    final EqualizerServiceConnection owner;

    BassStrengthListener(EqualizerServiceConnection owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(int progress) {
        Log.e("FAP", "FAP");
        try {
            owner.activity.bassBoost.setEnabled(true);
            owner.activity.bassBoost.setStrength((short) progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.activity.settingsSaver.save();
    }
}
