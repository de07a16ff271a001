/*
 * Defers building an alert dialog until the task runs.
 */
package dialogs;

import android.app.AlertDialog;

/**
 * Builds and shows a dialog when run, so that callers on a worker thread can post it to the UI
 * thread.
 */
public final class ShowDialogTask implements Runnable {
    public final AlertDialog.Builder builder;
    public final int kind;

    public ShowDialogTask(AlertDialog.Builder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Each run creates a new dialog, so running the task twice shows two.
        builder.create().show();
    }
}
