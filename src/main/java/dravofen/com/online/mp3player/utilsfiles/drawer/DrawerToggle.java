/*
 * Toggles the start drawer from the toolbar's navigation button and keeps the button's
 * accessibility text matched to whether the drawer is open. As the drawer slides, the layout's
 * first child is shrunk toward its left edge and pushed right with the drawer, stopping offset
 * short of the drawer's width. The constructor hooks only the toolbar button; the slide, open and
 * close callbacks arrive only once the caller adds this object as the drawer layout's listener.
 * setSize needs a nonzero value before any slide, because the scale divides by it.
 */
package dravofen.com.online.mp3player.utilsfiles.drawer;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

import com.sekhontech.ituneon.R;

/**
 * Opens and closes the drawer from the toolbar's navigation button. While the drawer slides, the
 * content moves beside it, tucked offset dp under its edge, and shrinks by slideOffset / size.
 */
public class DrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openRes, closeRes;
    private final float density;
    /**
     * offset is kept in pixels; size is a divisor of the slide fraction, not a length.
     */
    private float offset, size;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openRes, int closeRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openRes = openRes;
        this.closeRes = closeRes;
        density = activity.getResources().getDisplayMetrics().density;
        // The toolbar button calls onClick directly, replacing any navigation listener set
        // earlier.
        toolbar.setNavigationOnClickListener(this);
    }

    public void setOffset(int offset) {
        // Converts dp to pixels: 16dp on a density-2 screen gives 32px.
        this.offset = offset * density;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void syncState() {
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        // Describes the action the button would take next: the close text while the drawer is
        // open, the open text while it is shut.
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen(Gravity.START) ? closeRes : openRes);
    }

    @Override
    public void onClick(View v) {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        // Assumes the drawer layout's first child is the main content.
        View content = drawerLayout.getChildAt(0);
        // With size 10 the content shrinks to 0.9 at full open; a larger size gives less shrink.
        float scale = 1 - slideOffset / size;
        // Pivoting on the left edge makes the shrink pull the right and bottom edges in while the
        // left edge follows the drawer.
        content.setPivotX(0);
        content.setScaleX(scale);
        content.setScaleY(scale);
        // With a 300px drawer and a 32px offset, the content's left edge ends 268px right at full
        // open, tucked under the drawer's edge.
        content.setTranslationX((drawerView.getWidth() - offset) * slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        // The open/close text is refreshed only when a slide settles, not during it.
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
