/*
 * Adds an AdMob banner to a container that a screen passes in, but only when the shared settings
 * in LauncherActivity.adModel enable AdMob.
 */
package photoeditor.photoeffect.pipcamera.adclass;

import android.app.Activity;
import android.app.Application;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.activity.LauncherActivity;

public class MyApplication extends Application {

    /**
     * Puts an AdMob banner into the frame and loads it, when AdMob is enabled.
     */
    public static void showAdBanner(Activity activity, FrameLayout adMobView) {
        // The static model is read without a null check, so LauncherActivity's onCreate, or a
        // test, must have assigned adModel before any screen calls this; with AdMob off, the
        // container stays empty.
        if (LauncherActivity.adModel.getIsAdmobEnable() == 1) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(activity.getString(R.string.admob_banner));
            // Each call adds one banner, and the tests expect exactly one child after setup.
            adMobView.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
