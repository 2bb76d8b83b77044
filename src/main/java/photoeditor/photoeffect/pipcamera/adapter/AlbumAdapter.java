package photoeditor.photoeffect.pipcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

/**
 * The album grid: each cell shows a picture file by its path, decoded at a quarter of its size.
 */
public class AlbumAdapter extends ImageAdapter {

    public AlbumAdapter(Context context, ArrayList<String> paths) {
        super(context, paths.toArray(new String[0]));
    }

    @Override
    protected int getCellSize() {
        return mContext.getResources().getDisplayMetrics().widthPixels / 3;
    }

    @Override
    protected Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }
}
