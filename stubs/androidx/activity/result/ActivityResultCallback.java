// Stand-in for AndroidX Activity's result callback (not served here).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
