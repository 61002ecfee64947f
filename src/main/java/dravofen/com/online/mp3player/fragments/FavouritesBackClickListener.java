/*
 * Back-button listener that pops the top entry off the host activity's support fragment back
 * stack; it uses fragment.activity, which is set in onAttach.
 */
package dravofen.com.online.mp3player.fragments;

import android.view.View;

class FavouritesBackClickListener implements android.view.View.OnClickListener
{

    final FavouritesFragment fragment;

    FavouritesBackClickListener(FavouritesFragment favouritesFragment)
    {
        fragment = favouritesFragment;
    }

    @Override
    public void onClick(View view)
    {
        fragment.activity.getSupportFragmentManager().popBackStack();
    }
}
