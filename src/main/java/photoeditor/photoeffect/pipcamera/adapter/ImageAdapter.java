/*
 * Backs a GridView with square ImageView cells, one for each name, and decodes each picture when
 * its cell is bound. Subclasses change only the cell size and the way a name becomes a bitmap.
 * AlbumAdapter, for example, takes file paths and decodes them at reduced size. Screens also call
 * getBitmapFromAsset directly to load single assets.
 */
package photoeditor.photoeffect.pipcamera.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

import photoeditor.photoeffect.pipcamera.activity.FrameListActivity;

/**
 * Grid cells showing the named pictures from assets, a third of the screen wide.
 */
public class ImageAdapter extends BaseAdapter {
    protected final Context mContext;
    /**
     * Held as passed, not copied; its length is the item count, and its entries are the items
     * returned by getItem.
     */
    private final String[] mNames;

    public ImageAdapter(Context context, String[] names) {
        mContext = context;
        mNames = names;
    }

    public int getCount() {
        return mNames.length;
    }

    public Object getItem(int position) {
        return mNames[position];
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Cell side in pixels, a third of FrameListActivity.CAMERA_WIDTH: a width of 1080 gives 360.
     */
    protected int getCellSize() {
        return FrameListActivity.CAMERA_WIDTH / 3;
    }

    protected Bitmap getBitmap(String name) {
        return getBitmapFromAsset(mContext, name);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused, but the bitmap is decoded again on every bind, because
        // nothing is cached.
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(mContext);
        imageView.setLayoutParams(new GridView.LayoutParams(getCellSize(), getCellSize()));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageBitmap(getBitmap(mNames[position]));
        return imageView;
    }

    /**
     * Returns null when the asset is missing.
     */
    public static Bitmap getBitmapFromAsset(Context context, String name) {
        // try-with-resources closes the asset stream; decodeStream also returns null for data it
        // cannot decode, so callers see null in that case as well.
        try (InputStream in = context.getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
