/*
 * Robolectric tests of the launcher and of the interstitial flow behind its buttons. Ads here load
 * on the next main-looper turn when their id is non-empty and fail when it is empty, and a shown
 * ad reports opened and closed at once. Tests therefore set timing by idling the looper and pick
 * outcomes by passing empty or non-empty ids. Analytics events are logged under the
 * FirebaseAnalytics tag, and counting them shows which ads loaded, failed or were requested again.
 */
package photoeditor.photoeffect.pipcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adclass.AdModel;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /** Starts the app as Android does, from the manifest's launcher intent, and lets ads load. */
    static LauncherActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Confirms the manifest marks LauncherActivity as the launcher, then builds it with that
        // same intent.
        assertEquals(LauncherActivity.class.getName(), launch.getComponent().getClassName());
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        // Ad loads are posted to the main looper, so idling here delivers their loaded or error
        // callbacks before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Replaces the ad settings and loads the ads again. */
    private static LauncherActivity startWithAds(int admob, int fb, String admobId, String fbId) {
        LauncherActivity activity = start();
        // Replaces the model onCreate built from resources; loadAds runs again so the new ids take
        // effect, and idling delivers the results.
        LauncherActivity.adModel = new AdModel(admob, fb, admobId, fbId);
        activity.loadAds();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int events(String name) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The log message is the event name, a space, then the bundle; the space keeps a name
            // from matching a longer name that starts with it.
            if (item.msg.startsWith(name + " ")) count++;
        }
        return count;
    }

    private static String next(LauncherActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Null when no activity was started since the last call.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startOpensFramesAfterAdmobAndAlbumAfterFacebook() {
        LauncherActivity activity = start();
        // The resource settings turn Facebook on, and start() already saw one AdMob interstitial
        // load.
        assertEquals(1, LauncherActivity.adModel.getIsfbEnable());
        assertEquals(1, events("AdmobInterLoaded"));

        activity.findViewById(R.id.btn_frames).performClick();
        // The AdMob ad was already loaded, so showing it opens and closes at once and the frame
        // list starts right away.
        assertEquals(FrameListActivity.class.getName(), next(activity));
        // The AdMob ad was shown and closed, so another one is requested.
        assertEquals(2, events("AdmobInterLoading"));

        activity.findViewById(R.id.btn_album).performClick();
        // The Facebook route first shows a dialog and starts nothing; the album starts, and the
        // dialog closes, only after the looper runs.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(next(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlbumActivity.class.getName(), next(activity));
        assertFalse(dialog.isShowing());
        assertEquals(1, events("FbInterLoaded"));
    }

    @Test
    public void facebookErrorOpensAnywayAndFallsBackToAdmobOnlyOnFbRoute() {
        // An empty Facebook id makes its load report an error.
        LauncherActivity activity = startWithAds(1, 1, "admob", "");
        int admobRequests = events("AdmobInterLoading");
        activity.showInter(new Intent(activity, AlbumActivity.class), 0, BaseActivity.AD_FB);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AlbumActivity.class.getName(), next(activity));
        assertEquals(1, events("FbInterError"));
        // Even after the error the album opens, and AdMob is asked for exactly one more ad.
        assertEquals(admobRequests + 1, events("AdmobInterLoading"));

        // AdMob is loaded but off: the AD_ADMOB route tries Facebook and shows no AdMob ad.
        activity = startWithAds(0, 1, "admob", "");
        admobRequests = events("AdmobInterLoading");
        activity.showInter(new Intent(activity, FrameListActivity.class), 0, BaseActivity.AD_ADMOB);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FrameListActivity.class.getName(), next(activity));
        // An unchanged request count shows that no AdMob request was made on this route.
        assertEquals(admobRequests, events("AdmobInterLoading"));
    }

    @Test
    public void failedAdmobOrNoNetworkOpensAtOnceAndKeepsRequestCode() {
        // An empty AdMob id makes the load at start fail, which is logged once.
        LauncherActivity activity = startWithAds(1, 0, "", "fb");
        assertEquals(1, events("AdmobInterError"));
        activity.showInter(new Intent(activity, FrameListActivity.class), 0, BaseActivity.AD_ADMOB);
        // Checked without idling: with no AdMob ad loaded, the screen opens at once.
        assertEquals(FrameListActivity.class.getName(), next(activity));

        activity = startWithAds(0, 0, "admob", "fb");
        // With both networks off, request code 5 still reaches the started activity.
        activity.showInter(new Intent(activity, AlbumActivity.class), 5, BaseActivity.AD_FB);
        assertEquals(5, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
