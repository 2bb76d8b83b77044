/*
 * Shows a full-screen grid of the image files found in the "PIP Collage" folder on external
 * storage, in reverse path order. onCreate sets the layout and calls init, which wires the back
 * button and banner, fills imageVault through getImages, shows either the empty text or the grid,
 * and then hands the list to AlbumAdapter. On Android M and later, a missing read permission
 * triggers a request, and a grant recreates the activity so the scan runs again.
 */
package photoeditor.photoeffect.pipcamera.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import photoeditor.photoeffect.pipcamera.R;
import photoeditor.photoeffect.pipcamera.adapter.AlbumAdapter;
import photoeditor.photoeffect.pipcamera.adclass.MyApplication;

public class AlbumActivity extends AppCompatActivity {
    private static final int MY_REQUEST_CODE = 1;
    private FrameLayout adMobView;
    private ImageView iv_back;
    private TextView txt_noimage;
    private GridView gridView;
    private TextView txt;
    /**
     * Absolute path strings of the files that qualify; fetchVault clears it before each scan, so a
     * rescan never duplicates entries.
     */
    ArrayList<String> imageVault = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_my_vault);
        init();

    }

    private void init() {
        adMobView = findViewById(R.id.adMobView);
        MyApplication.showAdBanner(this,adMobView);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        txt=findViewById(R.id.txt);
        txt_noimage=findViewById(R.id.txt_noimage);
        gridView = findViewById(R.id.gridView);
        getImages();

        // If the permission was only just requested, nothing has been fetched yet, so this shows
        // the no-image text until the grant recreates the screen.
        if (imageVault.size() <= 0) {
            txt_noimage.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.GONE);
        } else {
            txt_noimage.setVisibility(View.GONE);
            gridView.setVisibility(View.VISIBLE);
        }

        // Sorting and then reversing gives descending path order, so ".../b.jpg" comes before
        // ".../a.jpg"; listAllVault already did this, so repeating it leaves the order unchanged.
        Collections.sort(imageVault);
        Collections.reverse(imageVault);

        AlbumAdapter adapter = new AlbumAdapter(this, imageVault);
        gridView.setAdapter(adapter);
    }

    private void getImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                fetchVault();
            } else {
                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives later in onRequestPermissionsResult, so the list stays
                    // empty for this pass.
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},MY_REQUEST_CODE);
                }
            }
        } else {
            fetchVault();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because one permission is requested; a denial or a
        // cancelled dialog with no results leaves the empty screen in place.
        if (requestCode == MY_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Recreating reruns onCreate, so getImages now finds the permission granted and scans
            // the folder.
            recreate();
        }
    }

    private void fetchVault() {
        imageVault.clear();
        listAllVault(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/PIP Collage/"));
    }

    private void listAllVault(File rootDir) {
        // listFiles returns null when the folder does not exist or cannot be read, and then the
        // list stays empty; only the top level is scanned, not subfolders.
        File[] files = rootDir.listFiles();
        if (files != null) {
            for (int i = files.length - 1; i >= 0; i--) {
                String item = files[i].toString();
                // Files of 1024 bytes or less are skipped whatever their name.
                if (files[i].length() > 1024) {
                    // The test is a case-sensitive substring match anywhere in the path, so a file
                    // ending in ".JPG" is left out.
                    if (item.contains(".jpg") || item.contains(".png") || item.contains(".jpeg")) {
                        imageVault.add(item);
                    }
                }
                System.out.println(item);
            }
            Collections.sort(imageVault);
            Collections.reverse(imageVault);
        }
    }
}
