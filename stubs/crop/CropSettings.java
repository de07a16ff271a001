// Stand-in for the image cropper library's crop options (not served here): the options the app sets, checked and parcelled.
package crop;

import android.os.Parcel;
import android.os.Parcelable;

public class CropSettings implements Parcelable {
    public String title = "";
    public int backgroundColorRes;
    public boolean rotationEnabled = true;
    public boolean flipEnabled = true;
    public boolean autoZoomEnabled = true;
    /** Part of the width and of the height left off each side by the initial crop window. */
    public float paddingRatio = 0.1F;
    public GuideMode guidelines = GuideMode.ON_TOUCH;

    public CropSettings() {
    }

    /** Throws IllegalArgumentException when an option is out of range. */
    public void validate() {
        // Only these two checks; the library's options also check zoom, touch radius, window sizes
        // and more.
        if (paddingRatio < 0 || paddingRatio >= 0.5F) {
            throw new IllegalArgumentException("Cannot set initial crop window padding value to a number < 0 or >= 0.5");
        }
        if (guidelines == null) {
            throw new IllegalArgumentException("Guidelines mode must be set");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeInt(backgroundColorRes);
        out.writeBooleanArray(new boolean[] {rotationEnabled, flipEnabled, autoZoomEnabled});
        out.writeFloat(paddingRatio);
        out.writeInt(guidelines.ordinal());
    }

    public static final Creator<CropSettings> CREATOR = new Creator<CropSettings>() {
        @Override
        public CropSettings createFromParcel(Parcel in) {
            CropSettings settings = new CropSettings();
            settings.title = in.readString();
            settings.backgroundColorRes = in.readInt();
            boolean[] flags = new boolean[3];
            in.readBooleanArray(flags);
            settings.rotationEnabled = flags[0];
            settings.flipEnabled = flags[1];
            settings.autoZoomEnabled = flags[2];
            settings.paddingRatio = in.readFloat();
            settings.guidelines = GuideMode.values()[in.readInt()];
            return settings;
        }

        @Override
        public CropSettings[] newArray(int size) {
            return new CropSettings[size];
        }
    };
}
