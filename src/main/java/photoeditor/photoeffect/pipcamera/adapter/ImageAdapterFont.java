package photoeditor.photoeffect.pipcamera.adapter;

import android.content.Context;

import photoeditor.photoeffect.pipcamera.activity.ListBubbleActivity;

/**
 * The bubble and font grids: sized from ListBubbleActivity's screen width.
 */
public class ImageAdapterFont extends ImageAdapter {

    public ImageAdapterFont(Context context, String[] names) {
        super(context, names);
    }

    @Override
    protected int getCellSize() {
        return ListBubbleActivity.CAMERA_WIDTH / 3;
    }
}
