// Stand-in for the image cropper's CropImageView: shows a bitmap and crops it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public Bitmap bitmap;
    public boolean fixedAspectRatio;

    public CropImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        this.bitmap = bitmap;
    }

    public void setFixedAspectRatio(boolean fixedAspectRatio) {
        this.fixedAspectRatio = fixedAspectRatio;
    }

    /**
     * A new bitmap of the crop: with a fixed aspect ratio the largest centred square, else the
     * whole image; null when no image is shown.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = fixedAspectRatio ? Math.min(width, height) : width;
        int cropHeight = fixedAspectRatio ? cropWidth : height;
        Bitmap crop = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        return crop == bitmap ? bitmap.copy(bitmap.getConfig(), false) : crop;
    }
}
