package dravofen.com.online.mp3player.fragments;

import android.widget.RadioGroup;

/**
 * Any change of the gender selection calls genderPopup.dismiss() on the owning profile fragment.
 */
class RadioChangeListener implements RadioGroup.OnCheckedChangeListener {

    final UserProfileFragment owner;

    RadioChangeListener(UserProfileFragment owner){
        this.owner =owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup genderGroup, int checkedId) {
        owner.genderPopup.dismiss();
    }
}
