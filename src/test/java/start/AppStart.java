/*
 * Replays a script of UI steps against the app in one Robolectric test and reports what each step
 * leaves on screen. Steps run in order through run(). After each one, settle() lets network
 * replies land, and the intents the top activity started are drained; the last drained intent is
 * the target of pick, camera, cancel and open. Activities opened by steps sit on a stack whose
 * head is the current screen. The intents that opened them sit on a parallel stack, so back can
 * return a result to the screen beneath. Lookups by id name check the top dialog first, then the
 * shown views of the current screen.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.seltatec.searchbyimage.MainActivity;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.ApiServer;

/**
 * The start command: starts the API stand-in, launches MainActivity under Robolectric, runs the
 * steps given in -Dsteps (see README), prints the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart {
    /**
     * The head is the current screen; launch, share and open push onto it, and back pops.
     */
    private final ArrayDeque<Activity> activities = new ArrayDeque<>();
    /**
     * Only open pushes here, so back pops the matching intent; a back with no earlier open finds
     * this stack empty.
     */
    private final ArrayDeque<Intent> starts = new ArrayDeque<>();
    /**
     * Counts the pictures written so far and numbers the file names.
     */
    private int shots;
    /**
     * Holds the toast count at the end of the last launch; show prints a toast only when the count
     * has grown past it.
     */
    private int launchToasts;
    /**
     * Set by the drain loop in start(), so it holds the last intent started by any step so far.
     */
    private Intent lastStarted;
    /**
     * Built by press and used by item, so an item step needs a press before it.
     */
    private ContextMenuBuilder contextMenu;

    @Test
    public void start() throws Exception {
        ApiServer.start();
        // A device creates the app's providers at start; Robolectric only on first use.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // The host has no device id of its own: give it one, as a device has.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "5e1f0c0ffee0a1b2");
        String steps = System.getProperty("steps", "");
        // These two steps launch on their own, so a leading launch would push an extra
        // MainActivity beneath them; other scripts get one, so "click=x" runs as "launch;click=x".
        if (!steps.startsWith("share=") && !steps.startsWith("settings=")) {
            steps = "launch;" + steps;
        }
        for (String step : steps.split(";")) {
            if (step.isBlank()) {
                continue;
            }
            System.out.println("== " + step);
            // Splits at the first '=' only, so values such as URLs may carry their own '='.
            String[] kv = step.split("=", 2);
            run(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
            settle();
            // Drains every intent the current screen started during the step; the update clause
            // stores each one, so lastStarted ends on the last.
            for (Intent next; (next = shadowOf(top()).getNextStartedActivity()) != null; lastStarted = next) {
                // For a chooser the wrapped intent is printed, since it shows what is being
                // offered.
                Intent inner = Intent.ACTION_CHOOSER.equals(next.getAction()) ? next.getParcelableExtra(Intent.EXTRA_INTENT) : next;
                System.out.println("---- started: " + (inner == next ? "" : "chooser for ") + inner.toUri(0));
            }
        }
        show();
    }

    private Activity top() {
        return activities.peek();
    }

    private void run(String action, String arg) throws Exception {
        switch (action) {
            case "settings":
                ApiServer.useSettings(Paths.get(arg));
                // The launch follows useSettings, which is why a settings step replaces the
                // automatic leading launch.
                run("launch", "");
                break;
            case "launch":
                activities.push(Robolectric.buildActivity(MainActivity.class).setup().get());
                // Toasts shown by the launch are counted here and left out of show's output.
                launchToasts = ShadowToast.shownToastCount();
                break;
            case "share":
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/jpeg")
                        .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg).getAbsoluteFile()));
                activities.push(Robolectric.buildActivity(MainActivity.class, send).setup().get());
                launchToasts = ShadowToast.shownToastCount();
                break;
            case "click":
                // Looks the id name up in the top dialog first, then among the shown views of the
                // current screen.
                View view = find(arg);
                if (view == null) {
                    throw new IllegalArgumentException("No view " + arg);
                }
                view.performClick();
                break;
            case "tap":
                View tapped = withText(top().getWindow().getDecorView(), arg);
                // Matched text is often a label inside a clickable parent, so the tap climbs to
                // the nearest clickable ancestor.
                while (tapped != null && !tapped.isClickable()) {
                    tapped = (View) tapped.getParent();
                }
                if (tapped == null) {
                    throw new IllegalArgumentException("Nothing to tap with the text " + arg);
                }
                tapped.performClick();
                break;
            case "press":
                String[] typeAndUrl = arg.split(":", 2);
                WebView page = shown(top().getWindow().getDecorView(), WebView.class);
                shadowOf(page).setHitTestResult(ShadowWebView.createHitTestResult(typeAndUrl[0].equals("image")
                        ? WebView.HitTestResult.IMAGE_TYPE : WebView.HitTestResult.SRC_ANCHOR_TYPE, typeAndUrl[1]));
                contextMenu = new ContextMenuBuilder(top());
                page.createContextMenu(contextMenu);
                for (int i = 0; i < contextMenu.size(); i++) {
                    System.out.println("menu: " + contextMenu.getItem(i).getTitle());
                }
                break;
            case "item":
                for (int i = 0; i < contextMenu.size(); i++) {
                    // Every item whose title equals the argument exactly is performed.
                    if (contextMenu.getItem(i).getTitle().toString().equals(arg)) {
                        contextMenu.performIdentifierAction(contextMenu.getItem(i).getItemId(), 0);
                    }
                }
                break;
            case "download":
                shadowOf(shown(top().getWindow().getDecorView(), WebView.class)).getDownloadListener()
                        .onDownloadStart(arg, "", "", "", 0);
                break;
            case "menu":
                ((android.widget.Toolbar) find("toolbar")).getMenu().performIdentifierAction(id(arg), 0);
                break;
            case "type":
                // Types into the first EditText of the top dialog, so a dialog must be showing.
                editText(topDialog().getWindow().getDecorView()).setText(arg);
                break;
            case "dialog":
                ((AlertDialog) topDialog()).getButton(
                        arg.equals("positive") ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
                break;
            case "pick":
                answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(arg).getAbsoluteFile())));
                break;
            case "camera":
                // The output URI comes from the last started intent; the file's bytes are written
                // there before an OK result with no data.
                Uri output = last().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                try (OutputStream out = top().getContentResolver().openOutputStream(output)) {
                    out.write(Files.readAllBytes(Paths.get(arg)));
                }
                answer(Activity.RESULT_OK, null);
                break;
            case "cancel":
                answer(Activity.RESULT_CANCELED, null);
                break;
            case "open":
                Intent intent = last();
                // Remembered so that back can deliver the result under this same intent.
                starts.push(intent);
                activities.push(Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
                break;
            case "back":
                Activity done = activities.pop();
                // A screen that already finished itself is left as it is; otherwise it is finished
                // now with whatever result it set.
                if (!done.isFinishing()) {
                    done.finish();
                }
                // The screen beneath gets the result code and data that the closed one set,
                // delivered under the intent that opened it.
                shadowOf(top()).receiveResult(starts.pop(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                break;
            case "up":
                System.out.println("up handled: " + top().onNavigateUp());
                break;
            case "show":
                show();
                break;
            default:
                throw new IllegalArgumentException("Unknown step " + action);
        }
    }

    private Intent last() {
        if (lastStarted == null) {
            throw new IllegalStateException("No activity was started");
        }
        return lastStarted;
    }

    private void answer(int resultCode, Intent data) {
        shadowOf(top()).receiveResult(last(), resultCode, data);
    }

    /** The dialogs showing over the current screen, the top one last. */
    private List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            // A dialog's context is often a wrapper around the activity, so wrappers are peeled
            // off until an Activity or a non-wrapper context remains.
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            // Only showing dialogs of the current screen count, so dialogs left over from a screen
            // beneath are ignored.
            if (dialog.isShowing() && owner == top()) {
                showing.add(dialog);
            }
        }
        return showing;
    }

    private Dialog topDialog() {
        List<Dialog> showing = dialogs();
        return showing.isEmpty() ? null : showing.get(showing.size() - 1);
    }

    private int id(String name) {
        int id = top().getResources().getIdentifier(name, "id", top().getPackageName());
        // Falls back to the platform's ids so that names like "button1" reach a dialog's standard
        // buttons; the result is 0 when neither has the name.
        return id != 0 ? id : top().getResources().getIdentifier(name, "id", "android");
    }

    private View find(String name) {
        Dialog dialog = topDialog();
        int id = id(name);
        // The dialog is checked first, so a dialog button wins over a view with the same id on the
        // screen behind it.
        if (dialog != null && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return shown(top().getWindow().getDecorView(), view -> view.getId() == id);
    }

    private static <T extends View> T shown(View view, Class<T> type) {
        // Null passes the cast, so no match returns null.
        return type.cast(shown(view, type::isInstance));
    }

    /** The first view that is shown and matches. */
    private static View shown(View view, Predicate<View> match) {
        // Searches depth first in child order and returns the first match that is shown; isShown
        // also requires every ancestor to be visible.
        if (match.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        // Matches the whole text exactly and, unlike shown, ignores whether the view is visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets worker threads (network) finish and their replies reach the main thread. */
    private static void settle() throws InterruptedException {
        // Runs 40 rounds of 50 ms of looper time plus 50 ms of real sleep, about two seconds each,
        // so worker threads can finish and their posted replies run; the last idle runs whatever
        // they posted during the final sleep.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    private void show() throws Exception {
        Activity activity = top();
        System.out.println("---- screen: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        for (Dialog shown : dialogs()) {
            System.out.println("---- dialog");
            print(shown.getWindow().getDecorView(), "");
        }
        Dialog dialog = topDialog();
        // The launch toast is the app's own hidden text: only later toasts are printed.
        if (ShadowToast.shownToastCount() > launchToasts) {
            System.out.println("---- toast: " + ShadowToast.getTextOfLatestToast());
        }
        ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        if (clip != null) {
            System.out.println("---- clipboard: " + clip.getItemAt(0).getText());
        }
        // Draws the screen over white; when a dialog is on top, it dims the screen with
        // half-transparent black and centres the dialog's window over it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            View decor = dialog.getWindow().getDecorView();
            canvas.drawColor(0x80000000);
            // For example, a 320 by 200 dialog on the 360 by 640 screen the qualifiers give at
            // mdpi is drawn at offset 20, 220.
            canvas.translate((root.getWidth() - decor.getWidth()) / 2f, (root.getHeight() - decor.getHeight()) / 2f);
            decor.draw(canvas);
        }
        new File("target").mkdirs();
        // The first picture is target/screen.png; because of the post-increment, the second is
        // target/screen-2.png and the third target/screen-3.png.
        String name = "target/screen" + (shots++ == 0 ? "" : "-" + shots) + ".png";
        try (FileOutputStream out = new FileOutputStream(name)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("---- picture: " + name);
    }

    private static void print(View view, String indent) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids below 0x01000000, such as View.NO_ID and generated ids, have no resource name and
        // are left unprinted.
        String id = view.getId() >= 0x01000000 ? idName(view) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence error = ((TextView) view).getError();
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText()
                    + (error != null ? " (error: " + error + ")" : ""));
        } else if (view instanceof WebView) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": " + ((WebView) view).getUrl());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            System.out.println(indent + view.getClass().getSimpleName() + id + ": image "
                    + ((ImageView) view).getDrawable().getIntrinsicWidth() + "x" + ((ImageView) view).getDrawable().getIntrinsicHeight());
        } else if (!id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children are indented one step only under a view printed with an id, which keeps
                // unnamed layout groups from deepening the tree.
                print(((ViewGroup) view).getChildAt(i), id.isEmpty() ? indent : indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // An id with no entry in the resources throws, and the view is then printed without a
            // name.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
