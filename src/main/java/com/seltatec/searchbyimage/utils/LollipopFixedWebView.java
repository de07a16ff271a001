/*
 * Extends WebView so that each of its five constructors routes the incoming context through
 * createConfigurationContext before the platform constructor runs, so on API 21 and 22 the view is
 * built on a context derived from a new Configuration.
 */
package com.seltatec.searchbyimage.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        super(createConfigurationContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(createConfigurationContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle) {
        super(createConfigurationContext(context), attrs, defStyle);
    }

    /**
     * The WebView constructor taking a style resource exists only from Lollipop, so the annotation
     * marks this overload as needing that API level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(createConfigurationContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyle,
                                boolean privateBrowsing) {
        super(createConfigurationContext(context), attrs, defStyle, privateBrowsing);
    }

    /**
     * On API 21 and 22, hands the WebView a context built from a fresh configuration
     * instead of the given one; on other versions the given context is returned.
     */
    public static Context createConfigurationContext(Context context) {
        Context result = context ;
        int apiLevel = Build.VERSION.SDK_INT;
        if (apiLevel >= Build.VERSION_CODES.LOLLIPOP && apiLevel < Build.VERSION_CODES.M) {
            // A separate context is derived here and used for the view, while the caller's context
            // stays as it was.
            result = context.createConfigurationContext(new Configuration());
        }
        return result;
    }
}
