package com.prilevex.controls;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.prilevex.tools.StringHelper;

/**
 * An image view that shows the file its source names: a resource, a path or a URL that is
 * downloaded first.
 */
public class ImageBox extends ImageView implements FileSource.Listener {
    private ImageSource source = new ImageSource();

    public ImageBox(Context context) {
        super(context);
        source.setListener(this);
    }

    public ImageBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        source.setListener(this);
    }

    public ImageSource getSource() {
        return source;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        source.onOwnerDetachedFromWindow();
    }

    /**
     * Decodes the file, sampled down by powers of two until it has no more pixels than the
     * source's limit size; no path clears the box.
     */
    @Override
    public void acceptFile(String filePath) {
        if (StringHelper.isNullOrEmpty(filePath)) {
            setImageDrawable(null);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = 1;
        while (source.limitSize > 0 && (long) (options.outWidth / options.inSampleSize) * (options.outHeight / options.inSampleSize) > source.limitSize) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        setImageBitmap(BitmapFactory.decodeFile(filePath, options));
    }

    @Override
    public void acceptFile(int resourceID) {
        setImageResource(resourceID);
    }

    /**
     * The box's file source, with the most pixels its image may have.
     */
    public static class ImageSource extends FileSource {
        private int limitSize;

        public void setLimitSize(int limitSize) {
            this.limitSize = limitSize;
        }

        public void setImageUrl(String url, String extension) {
            setFileUrl(url, extension);
        }
    }
}
