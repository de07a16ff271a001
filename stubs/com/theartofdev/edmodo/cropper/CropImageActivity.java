// Stand-in for the image cropper library's crop screen (not served here): shows the source cut to the options' initial crop window; Crop saves it as a JPEG in the cache dir and returns it.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import crop.CropActivityResult;
import crop.CropSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        CropSettings options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            finish();
            return;
        }
        // The crop is fixed to the initial window, with paddingRatio cut from each side: a
        // 1000x800 image at 0.1 gives padX 100, padY 80 and an 800x640 crop; the library lets the
        // user move and resize the window and rotate or flip the image.
        int padX = (int) (bitmap.getWidth() * options.paddingRatio);
        int padY = (int) (bitmap.getHeight() * options.paddingRatio);
        cropped = Bitmap.createBitmap(bitmap, padX, padY, bitmap.getWidth() - 2 * padX, bitmap.getHeight() - 2 * padY);

        setTitle(options.title);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(getColor(options.backgroundColorRes));
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        Button cropButton = new Button(this);
        cropButton.setId(android.R.id.button1);
        cropButton.setText("Crop");
        cropButton.setOnClickListener(view -> crop());
        layout.addView(preview);
        layout.addView(cropButton);
        setContentView(layout);
    }

    private void crop() {
        try {
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropActivityResult(Uri.fromFile(file))));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
