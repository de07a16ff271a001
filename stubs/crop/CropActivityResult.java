// Stand-in for the image cropper library's activity result (not served here): the crop result handed back by the crop screen.
package crop;

import android.net.Uri;
import android.os.Parcel;

public class CropActivityResult extends CropResult {
    public CropActivityResult(Uri uri) {
        super(uri);
    }

    public static final Creator<CropActivityResult> CREATOR = new Creator<CropActivityResult>() {
        @Override
        public CropActivityResult createFromParcel(Parcel in) {
            return new CropActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        @Override
        public CropActivityResult[] newArray(int size) {
            return new CropActivityResult[size];
        }
    };
}
