/*
 * Robolectric tests of the frame flow: the frame list, the frame screen with its bubble overlay
 * and save, and the bubble and font picker. They check the request codes and extras passed between
 * screens, and result code 4000, which closes the list after a save. They also check the
 * preference keys that carry a bubble pick back to PipFrameActivity, and the toasts the picker
 * shows until both a bubble and a font are chosen. Ad settings are assigned first because these
 * screens add a banner from the shared model.
 */
package photoeditor.photoeffect.pipcamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adclass.AdModel;

@RunWith(RobolectricTestRunner.class)
public class FrameScreensTest {

    @Before
    public void adSettings() {
        LauncherActivity.adModel = new AdModel(1, 1, "admob", "fb");
    }

    @Test
    public void tapOnLastThumbnailOpensFrame27AndResult4000ClosesList() {
        FrameListActivity activity = Robolectric.buildActivity(FrameListActivity.class).setup().get();
        // One banner child, since the settings above turn AdMob on.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.adMobView)).getChildCount());
        GridView grid = activity.findViewById(R.id.gridView1);
        // 27 frame thumbnails, so position 26 is the last.
        assertEquals(27, grid.getAdapter().getCount());

        // Position 26 opens frame 27, so frame number is position plus 1, and PipFrameActivity
        // then loads ti1_26.jpg.
        grid.performItemClick(null, 26, 26);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // 2000 is the list's request code; its onActivityResult looks at that code together with
        // the result code.
        assertEquals(2000, started.requestCode);
        assertEquals(PipFrameActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(27, started.intent.getIntExtra("number_frame", 0));

        // A cancelled return keeps the list open; result code 4000, the code a successful save
        // sets, closes it.
        activity.onActivityResult(2000, Activity.RESULT_CANCELED, null);
        assertFalse(activity.isFinishing());
        activity.onActivityResult(2000, 4000, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedBubbleShowsOverFrameAndSavedPictureIsInAlbum() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PipFrameActivity.class);
        PipFrameActivity activity = Robolectric.buildActivity(PipFrameActivity.class,
                intent.putExtra("number_frame", 27)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A non-null drawable shows the asset for frame 27 was found and decoded.
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_frame)).getDrawable());

        activity.findViewById(R.id.btn_bubble).performClick();
        Intent bubble = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListBubbleActivity.class.getName(), bubble.getComponent().getClassName());
        ImageView iv_bubble = activity.findViewById(R.id.iv_bubble);
        // With no flag key in preferences, a returned result leaves the bubble hidden.
        shadowOf(activity).receiveResult(bubble, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, iv_bubble.getVisibility());
        // Writes what the picker stores: bubble 50 and the flag 1; commit makes the write finish
        // before the next result is delivered.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("com.vt.ringpattern.bubble_id", 50)
                .putInt("com.vt.ringpattern.bubble_id.true", 1).commit();
        // The same cancelled code as before, yet now the stored pick applies and bubble_50.png is
        // loaded.
        shadowOf(activity).receiveResult(bubble, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, iv_bubble.getVisibility());
        assertNotNull(iv_bubble.getDrawable());

        // Saving sets 4000 and finishes; the album, once it has read access, then finds exactly
        // that one new JPEG in the shared folder.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(4000, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals(1, ((GridView) album.findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void bubbleAndFontPicksAreStoredAndDoneNeedsBoth() {
        ListBubbleActivity activity = Robolectric.buildActivity(ListBubbleActivity.class).setup().get();
        GridView bubbles = activity.findViewById(R.id.gridView1);
        GridView fonts = activity.findViewById(R.id.gridView);
        // 51 bubbles and 3 fonts; the stored ids below equal the grid positions tapped.
        assertEquals(51, bubbles.getAdapter().getCount());
        assertEquals(3, fonts.getAdapter().getCount());
        View done = activity.findViewById(R.id.txt_tit);

        // Tapping done with nothing chosen shows the combined message.
        done.performClick();
        assertEquals("Please choose bubble and font!", ShadowToast.getTextOfLatestToast());
        // A font alone is not enough, so done still refuses and names the missing bubble.
        fonts.performItemClick(null, 2, 2);
        done.performClick();
        assertEquals("Please choose bubble!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Picking a bubble when a font is already chosen finishes the picker at once, with no
        // second tap on done, and stores both positions plus the flag 1.
        bubbles.performItemClick(null, 7, 7);
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(7, prefs.getInt("com.vt.ringpattern.bubble_id", -1));
        assertEquals(2, prefs.getInt("com.vt.ringpattern.font_id", -1));
        assertEquals(1, prefs.getInt("com.vt.ringpattern.bubble_id.true", 0));

        // A fresh picker starts with nothing chosen even though preferences still hold the earlier
        // pick, so a bubble alone asks for a font.
        activity = Robolectric.buildActivity(ListBubbleActivity.class).setup().get();
        ((GridView) activity.findViewById(R.id.gridView1)).performItemClick(null, 0, 0);
        activity.findViewById(R.id.txt_tit).performClick();
        assertEquals("Please choose font!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
