/*
 * Builds the shared ad settings from resources, starts ad loading, and wires two buttons that each
 * open a screen through showInter: the frame list on the AdMob route, the album on the Facebook
 * route. The static adModel filled here is read later by MyApplication.showAdBanner, and tests
 * replace it before loading ads again.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adclass.AdModel;

/**
 * The start screen: reads the ad settings, loads the ads and opens the frames or the album.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * Static, so other screens read it without a reference to this activity; it holds null until
     * an onCreate here assigns it, so anything reached another way must assign it first.
     */
    public static AdModel adModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        adModel = new AdModel(getResources().getInteger(R.integer.admob_enable),
                getResources().getInteger(R.integer.fb_enable),
                getString(R.string.admob_inter), getString(R.string.fb_inter));
        loadAds();

        findViewById(R.id.btn_frames).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 0 is the request code the screen is started with; LauncherActivityTest
                // checks with 5 that this value is passed through.
                showInter(new Intent(LauncherActivity.this, FrameListActivity.class), 0, AD_ADMOB);
            }
        });
        findViewById(R.id.btn_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInter(new Intent(LauncherActivity.this, AlbumActivity.class), 0, AD_FB);
            }
        });
    }
}
