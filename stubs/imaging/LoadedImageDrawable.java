// Stand-in for Picasso's PicassoDrawable (not served here): a bitmap drawable that knows where its bitmap came from.
package imaging;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

public final class LoadedImageDrawable extends BitmapDrawable {
    public final LoadSource source;

    LoadedImageDrawable(Context context, Bitmap bitmap, LoadSource source) {
        super(context.getResources(), bitmap);
        this.source = source;
    }

    public static void setBitmap(ImageView target, Context context, Bitmap bitmap, LoadSource source, boolean noFade,
            boolean debugging) {
        // noFade and debugging are ignored; Picasso would fade in and draw indicators.
        target.setImageDrawable(new LoadedImageDrawable(context, bitmap, source));
    }
}
