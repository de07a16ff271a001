package app.search;

import android.animation.AnimatorListenerAdapter;

/**
 * Attached to the home screen's scroll-reset animation; nothing needs doing when it ends.
 */
public final class ScrollResetListener extends AnimatorListenerAdapter {
}
