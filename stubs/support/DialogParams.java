// Stand-in for AppCompat's alert dialog parameters (not served here): what AlertDialog.Builder builds a dialog from.
package support;

import android.content.DialogInterface;
import android.view.View;

/**
 * Unlike AppCompat's parameters, holds no message, icon or items.
 */
public final class DialogParams {
    public CharSequence title;
    public View view;
    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public CharSequence negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;
}
