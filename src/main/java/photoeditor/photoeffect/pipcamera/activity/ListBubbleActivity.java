/*
 * Lets the user pick a speech bubble and a font from two grids, saving each pick as an index in
 * the default SharedPreferences. The screen closes once both have been picked, either on the
 * second tap or through DONE; DONE with a pick missing shows a toast naming what is missing. On
 * opening, the saved bubble index is read back to set the bubble grid's selection. Picks are
 * stored by position in mThumbIds and mThumbIdsFont, so reordering those arrays changes what a
 * saved index refers to.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adapter.ImageAdapterFont;

public class ListBubbleActivity extends AppCompatActivity{
    /**
     * Display size in pixels, overwritten each time this screen is built.
     */
    public static int CAMERA_WIDTH;
    public static int CAMERA_HEIGHT;
    private RelativeLayout mainLayout;
    public String[] mThumbIds = { "bubble_0.png", "bubble_1.png", "bubble_2.png",
            "bubble_3.png", "bubble_4.png", "bubble_5.png", "bubble_6.png",
            "bubble_7.png", "bubble_8.png", "bubble_9.png","bubble_10.png","bubble_11.png","bubble_12.png",
            "bubble_13.png","bubble_14.png","bubble_15.png","bubble_16.png","bubble_17.png","bubble_18.png",
            "bubble_19.png","bubble_20.png","bubble_21.png","bubble_22.png","bubble_23.png","bubble_24.png",
            "bubble_25.png","bubble_26.png","bubble_27.png","bubble_28.png","bubble_29.png","bubble_30.png",
            "bubble_31.png","bubble_32.png","bubble_33.png","bubble_34.png","bubble_35.png","bubble_36.png",
            "bubble_37.png","bubble_38.png","bubble_39.png","bubble_40.png","bubble_41.png","bubble_42.png",
            "bubble_43.png","bubble_44.png","bubble_45.png","bubble_46.png","bubble_47.png","bubble_48.png",
            "bubble_49.png","bubble_50.png"};
    public String[] mThumbIdsFont = { "font_0.png","font_1.png","font_2.png"};

    /**
     * These flags live only in this instance, so picks saved during an earlier visit do not count
     * toward closing.
     */
    private boolean chooseBubble = false;
    private boolean chooseFont = false;
    private GridView gridView;

    protected void onCreate(Bundle savedInstanceState) {

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mainLayout = new RelativeLayout(this);
        mainLayout.setBackgroundColor(Color.parseColor("#383330"));
        setContentView(R.layout.choice_bubble_font);

        TextView txtTit= findViewById(R.id.txt_tit);
        txtTit.setText("DONE");
        txtTit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both picked closes the screen; otherwise the toast names the missing choice, and
                // chooseFont being true here means only the bubble is missing.
                if(chooseBubble && chooseFont) {
                    finish();
                } else if (!chooseFont && !chooseBubble) {
                    Toast.makeText(ListBubbleActivity.this,"Please choose bubble and font!",Toast.LENGTH_SHORT).show();
                } else if (chooseFont) {
                    Toast.makeText(ListBubbleActivity.this,"Please choose bubble!",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ListBubbleActivity.this,"Please choose font!",Toast.LENGTH_SHORT).show();
                }
            }
        });


        Display display = getWindowManager().getDefaultDisplay();
        CAMERA_WIDTH = display.getWidth();
        CAMERA_HEIGHT = display.getHeight();
        GridView gridview = findViewById(R.id.gridView1);
        gridview.setBackgroundColor(Color.parseColor("#ffffff"));
        gridview.setAdapter(new ImageAdapterFont(this, mThumbIds));
        gridview.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                chooseBubble = true;
                // finish only schedules the close, so the preference write below still runs in the
                // same tap.
                if(chooseFont) {
                    finish();
                }
                final SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(ListBubbleActivity.this);
                final SharedPreferences.Editor edit = prefs.edit();
                // The index is zero-based into mThumbIds, so tapping the third bubble stores 2.
                edit.putInt("com.vt.ringpattern.bubble_id", position);
                // Tap vao anh nao thi cai position cua bubble luu lai cho anh do
                edit.putInt("com.vt.ringpattern.bubble_id.true",1);
                // apply writes in the background, so the call returns without waiting for the
                // disk.
                edit.apply();
            }

        });
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // With nothing saved yet the bubble grid is set to index 1, the second bubble.
        int defaultValue = 1;
        int bubblePositionSaved = prefs.getInt("com.vt.ringpattern.bubble_id", defaultValue);
        gridview.setSelection(bubblePositionSaved);

        // The grid with id gridView holds the fonts, and the one with id gridView1 holds the
        // bubbles.
        GridView gridView1 = findViewById(R.id.gridView);
        gridView1.setBackgroundColor(Color.parseColor("#ffffff"));
        gridView1.setAdapter(new ImageAdapterFont(this, mThumbIdsFont));
        gridView1.setOnItemClickListener(new OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                chooseFont = true;
                if (chooseBubble) {
                    finish();
                }
                final SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(ListBubbleActivity.this);
                final SharedPreferences.Editor edit = prefs.edit();
                // Stores a zero-based index into mThumbIdsFont, from 0 to 2.
                edit.putInt("com.vt.ringpattern.font_id", position);
                // A font pick sets the same ".true" flag that a bubble pick sets.
                edit.putInt("com.vt.ringpattern.bubble_id.true", 1);
                edit.apply();

            }
        });

        Toast.makeText(ListBubbleActivity.this, "Sroll to show more Bubble", Toast.LENGTH_SHORT).show();
    }

}
