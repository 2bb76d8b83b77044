/*
 * Lists frame thumbnails in a grid under a banner ad and opens PipFrameActivity for the tapped
 * frame. It records the display size in public static fields each time the screen is built. When
 * PipFrameActivity returns result code 4000 for request 2000, this screen closes as well.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adapter.ImageAdapter;
import photoeditor.photoeffect.pipcamera.adclass.MyApplication;

public class FrameListActivity extends Activity {
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;
    /**
     * Asset file names handed to ImageAdapter; their order fixes the frame number, which is the
     * index plus one.
     */
    public String[] mThumbIds = { "ti1_0.jpg", "ti1_1.jpg", "ti1_2.jpg",
            "ti1_3.jpg", "ti1_4.jpg", "ti1_5.jpg", "ti1_6.jpg",
            "ti1_7.jpg", "ti1_8.jpg", "ti1_9.jpg", "ti1_10.jpg",
            "ti1_11.jpg", "ti1_12.jpg", "ti1_13.jpg",
            "ti1_14.jpg", "ti1_15.jpg", "ti1_16.jpg",
            "ti1_17.jpg", "ti1_18.jpg", "ti1_19.jpg",
            "ti1_20.jpg", "ti1_21.jpg", "ti1_22.jpg",
            "ti1_23.jpg", "ti1_24.jpg",
            "ti1_25.jpg", "ti1_26.jpg"};

    private RelativeLayout mainLayout;
    private ImageView iv_back;
    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);

        setContentView(R.layout.choice_frame);


        FrameLayout adMobView = findViewById(R.id.adMobView);
        MyApplication.showAdBanner(this,adMobView);
        inIT();
    }

    private void inIT() {
        iv_back=findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The display size in pixels is stored in the shared static fields, overwriting earlier
        // values.
        Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();

        GridView gridview = findViewById(R.id.gridView1);
        gridview.setAdapter(new ImageAdapter(this, mThumbIds));

        gridview.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position,
                                    long id) {

                    Intent intent = new Intent(FrameListActivity.this, PipFrameActivity.class);
                    // Frame numbers are one-based: the first thumbnail, position 0, sends 1, and
                    // the last of the 27 sends 27.
                    intent.putExtra("number_frame", position + 1);
                    startActivityForResult(intent, 2000);

            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match; any other result leaves the list open so another frame can be
        // picked.
        if (resultCode == 4000 && requestCode == 2000) {
            finish();
        }
    }
}
