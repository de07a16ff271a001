// Stand-in for the image cropper library's guidelines mode (not served here): when the crop guidelines show.
package crop;

public enum GuideMode {
    OFF, ON_TOUCH, ON
}
