package dravofen.com.online.mp3player;

import android.util.Log;

import com.sdsmdg.harjot.crollerTest.Croller;

class BassStrengthListener implements Croller.onProgressChangedListener {

    final EqualizerServiceConnection equalizerFragment;

    BassStrengthListener(EqualizerServiceConnection equalizerFragment) {
        this.equalizerFragment = equalizerFragment;
    }

    @Override
    public void onProgressChanged(int progress) {
        Log.e("FAP", "FAP");
        try {
            equalizerFragment.activity.bassBoost.setEnabled(true);
            // BassBoost.setStrength takes a short strength from 0 to 1000. Any error from the
            // effect is printed and ignored.
            equalizerFragment.activity.bassBoost.setStrength((short) progress);
        } catch (Exception e) {
            e.printStackTrace();
        }
        equalizerFragment.activity.settingsSaver.save();
    }
}
