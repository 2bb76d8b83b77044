/*
 * Shows one frame thumbnail from assets and lets the user pick a bubble in ListBubbleActivity,
 * which is laid over the frame. It then renders the whole frame layout into a full-quality JPEG on
 * external storage. The pick does not come back in the result Intent; onActivityResult reads it
 * from default SharedPreferences keys that the picker writes. A successful save returns result
 * code 4000 and finishes, and FrameListActivity takes that code as its signal to close too.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adapter.ImageAdapter;

/**
 * Shows frame number_frame, with the bubble picked in ListBubbleActivity over it, and saves the
 * frame area as a JPEG into the "PIP Collage" folder.
 */
public class PipFrameActivity extends Activity {
    /**
     * Request code for the picker; only results carrying it are checked for a bubble.
     */
    private static final int REQUEST_BUBBLE = 3000;
    private FrameLayout frame;
    private ImageView iv_bubble;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pip_frame);

        frame = findViewById(R.id.frame);
        iv_bubble = findViewById(R.id.iv_bubble);
        // Frame numbers start at 1, thumbnails at ti1_0.jpg.
        int numberFrame = getIntent().getIntExtra("number_frame", 1);
        ((ImageView) findViewById(R.id.iv_frame)).setImageBitmap(
                ImageAdapter.getBitmapFromAsset(this, "ti1_" + (numberFrame - 1) + ".jpg"));

        findViewById(R.id.btn_bubble).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result Intent is never read, because the pick comes back through
                // preferences.
                startActivityForResult(new Intent(PipFrameActivity.this, ListBubbleActivity.class), REQUEST_BUBBLE);
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Only the flag key equal to 1 counts as a pick, and resultCode is not checked, so a
        // cancelled return still applies whatever pick is stored, including one left from an
        // earlier visit.
        if (requestCode == REQUEST_BUBBLE && prefs.getInt("com.vt.ringpattern.bubble_id.true", 0) == 1) {
            int bubbleId = prefs.getInt("com.vt.ringpattern.bubble_id", 0);
            // Bubble id 50 loads bubble_50.png; an id with no asset gives a null bitmap, so the
            // view becomes visible but empty.
            iv_bubble.setImageBitmap(ImageAdapter.getBitmapFromAsset(this, "bubble_" + bubbleId + ".png"));
            iv_bubble.setVisibility(View.VISIBLE);
        }
    }

    private void save() {
        // Sized to the frame's current layout; drawing the FrameLayout captures the frame picture
        // and the bubble together as they are laid out.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(bitmap));
        // The mkdirs result is ignored: an existing folder is fine, and any real failure surfaces
        // as an IOException when the stream opens.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PIP Collage/");
        dir.mkdirs();
        // A millisecond timestamp keeps the names of separate saves distinct.
        File file = new File(dir, "pip_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 of 100; JPEG has no alpha channel, so transparent areas are not kept.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            // On failure the screen stays open and no result is set, so the frame list stays open
            // too.
            Toast.makeText(this, "Could not save: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // FrameListActivity closes too on this result.
        setResult(4000);
        finish();
    }
}
