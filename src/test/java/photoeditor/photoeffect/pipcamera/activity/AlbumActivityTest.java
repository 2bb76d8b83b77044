/*
 * Robolectric tests of the album screen, which lists pictures from the PIP Collage folder on
 * external storage. Each test writes files of chosen names and sizes into that folder and builds
 * the screen with or without read permission. It then checks the grid's adapter, the no-image text
 * and the banner container. The expected list shows which files are left out: a .txt file, and a
 * 1024-byte .jpg while 2000-byte pictures appear.
 */
package photoeditor.photoeffect.pipcamera.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adclass.AdModel;

@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    /**
     * The same folder PipFrameActivity.save writes into, which is why saved pictures show up in
     * the album.
     */
    private File dir;

    @Before
    public void setUp() {
        // The album's banner reads the static LauncherActivity.adModel, so it is set here and
        // never depends on whether another test ran LauncherActivity first.
        LauncherActivity.adModel = new AdModel(1, 1, "admob", "fb");
        dir = new File(Environment.getExternalStorageDirectory(), "PIP Collage");
    }

    private void write(String name, int size) throws IOException {
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // The contents are never decoded by these checks; only the name and the length matter.
            out.write(new byte[size]);
        }
    }

    /**
     * Granting before setup lets the screen read the folder during onCreate; with false, nothing
     * is granted.
     */
    private static AlbumActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return Robolectric.buildActivity(AlbumActivity.class).setup().get();
    }

    @Test
    public void listsPicturesInDescendingPathOrder() throws IOException {
        write("a.jpg", 2000);
        write("c.png", 2000);
        write("b.jpeg", 2000);
        // Smaller than the other pictures; the expected list leaves it out, just as it leaves out
        // notes.txt.
        write("small.jpg", 1024);
        write("notes.txt", 2000);
        AlbumActivity activity = open(true);

        assertEquals(View.GONE, activity.findViewById(R.id.txt_noimage).getVisibility());
        // One child, the banner MyApplication.showAdBanner adds when AdMob is 1.
        assertEquals(1, ((FrameLayout) activity.findViewById(R.id.adMobView)).getChildCount());
        ListAdapter adapter = ((GridView) activity.findViewById(R.id.gridView)).getAdapter();
        String[] shown = new String[adapter.getCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = new File((String) adapter.getItem(i)).getName();
        }
        // Names come back reversed, c before b before a, whatever their extension.
        assertArrayEquals(new String[]{"c.png", "b.jpeg", "a.jpg"}, shown);

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingFolderShowsNoImageText() {
        // Nothing was written in this test, so the screen finds no pictures and hides the grid.
        AlbumActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_noimage).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.gridView).getVisibility());
    }

    @Test
    public void withoutPermissionAsksForItAndShowsImagesOnceGranted() throws IOException {
        write("a.jpg", 2000);
        // Built without a grant, so the screen requests the permission and shows the empty text
        // instead of reading.
        ActivityController<AlbumActivity> controller = Robolectric.buildActivity(AlbumActivity.class).setup();
        AlbumActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_noimage).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Delivers the grant as the system would; idling the main looper then lets any work the
        // screen posted finish before the checks.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        // The grid now holds the one file written before the grant.
        assertEquals(1, ((GridView) controller.get().findViewById(R.id.gridView)).getAdapter().getCount());
        assertEquals(View.GONE, controller.get().findViewById(R.id.txt_noimage).getVisibility());
    }
}
