/*
 * Turns raw sensor angles into portrait and landscape switches, telling an optional listener each
 * time the tracked orientation flips. The first known angle seeds the state from the current
 * resource configuration and reports it. After that, changes come only from the angle crossing
 * thresholds relative to the previous angle, with gaps between thresholds so small wobbles do not
 * flip back. getInstance hands out one shared instance, and, as with any OrientationEventListener,
 * angles arrive only after enable() is called.
 */
package dravofen.com.online.mp3player.utilsfiles;

import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

public class OrientationDetector extends OrientationEventListener
{

    /**
     * 0 means not yet seeded; otherwise holds a Configuration.ORIENTATION_* value.
     */
    private int orientation;
    /**
     * Previous angle in degrees, 0 to 359, compared with the new one to detect crossings.
     */
    private int lastAngle;
    private OrientationListener listener;
    private Context context;
    private static OrientationDetector instance;
    private OrientationDetector(Context context)
    {
        super(context);
        this.context = context;
    }

    /**
     * The first caller's context is kept; later calls get the same instance and their argument is
     * ignored.
     */
    public static OrientationDetector getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new OrientationDetector(context);
        }
        return instance;
    }

    public void setListener(OrientationListener listener)
    {
        this.listener = listener;
    }


    @Override
    public void onOrientationChanged(int angle)
    {
        // ORIENTATION_UNKNOWN arrives when the device lies flat; returning here also keeps
        // lastAngle from being overwritten.
        if (angle == ORIENTATION_UNKNOWN) return;
        if (orientation == 0)
        {
            orientation = context.getResources().getConfiguration().orientation;
            if (listener != null)
            {
                listener.onOrientation(orientation);
            }
        }
        /* Landscape Mode**/
        if (orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            if (
                    (lastAngle > 10 && angle <= 10) ||
                            (lastAngle < 350 && lastAngle > 270 && angle >= 350)
                    )
            {
                // Reached when the angle falls through 10, or climbs from 271–349 to 350 or more;
                // e.g. lastAngle 15 then angle 8 switches to portrait.
                if (listener != null)
                {
                    listener.onOrientation(Configuration.ORIENTATION_PORTRAIT);
                }
                orientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }
        /* PORTRAIT Mode**/

        if (orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            //When changing to landscape dir
            if (
                    ((lastAngle < 90 && angle >= 90) && (angle < 270)) ||
                            ((lastAngle > 280 && angle <= 280) && (angle > 180))
                    )
            {
                // Reached when the angle rises through 90 while staying under 270, or falls
                // through 280 while staying above 180; e.g. lastAngle 85 then angle 95 switches to
                // landscape.
                if (listener != null)
                {
                    listener.onOrientation(Configuration.ORIENTATION_LANDSCAPE);
                }
                orientation = Configuration.ORIENTATION_LANDSCAPE;
            }
        }
        // save the current state for the next comparison
        lastAngle = angle;
    }

    public interface OrientationListener
    {
        void onOrientation(int orientation);
    }
}
