/*
 * Handles the items of the WebView context menu built by SearchResultFragment.onCreateContextMenu,
 * switching on the item ids assigned there. Id 100 saves the image. The image/link pairs 102/105,
 * 103/106 and 104/107 copy, share or open the pressed address. The address is read from the
 * WebView's hit test when the item is clicked, so it refers to the element that was long-pressed
 * to open the menu.
 */
package app.searchresult;

import android.Manifest.permission;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * Works with saving, copying, sharing and opening images and links on Search Result page.
 */
@SuppressWarnings("SpellCheckingInspection")
public final class ContextMenuClickListener implements MenuItem.OnMenuItemClickListener {

    public final SearchResultFragment fragment;

    public ContextMenuClickListener(SearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // getExtra returns null when the hit target has no address; every branch except save
        // checks for null before using it.
        String address = ((WebView) this.fragment.binding.webViewSearchResult).getHitTestResult().getExtra();
        switch (item.getItemId()) {
            case 100: {
                Boolean hasPermission;
                // Runtime permission checks exist only from Android M. From Q on, and below M,
                // saving goes ahead without asking. On M to P the grant is checked: on API 28
                // without it, the launcher requests WRITE_EXTERNAL_STORAGE and saveImage is not
                // called here. On M to P a detached fragment falls to the last branch and counts
                // as granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    hasPermission = true;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.fragment.getActivity() != null) {
                    hasPermission = ContextCompat.checkSelfPermission(this.fragment.getActivity(), permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                } else {
                    hasPermission = true;
                }
                if (hasPermission) {
                    this.fragment.saveImage();
                } else {
                    this.fragment.permissionLauncher.launch(permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            }
            case 102, 105: {
                if (address != null && this.fragment.getActivity() != null) {
                    // The clip is labelled only "text", and the pressed address replaces whatever
                    // the clipboard held before.
                    ClipboardManager clipboard = (ClipboardManager) this.fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("text", address);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(this.fragment.getActivity(), "Link copied.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 103, 106: {
                if (address != null) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, address);
                    shareIntent.setType("text/plain");
                    if (this.fragment.getActivity() != null) {
                        // The chooser is started only while attached; when detached, the share is
                        // skipped without notice.
                        this.fragment.getActivity().startActivity(Intent.createChooser(shareIntent, "Choose a platform to share."));
                    }
                }
                break;
            }
            case 104, 107: {
                if (address != null) {
                    // The address goes to whichever app handles ACTION_VIEW for its scheme; when
                    // there is none, a toast is shown instead.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
                    try {
                        this.fragment.getActivity().startActivity(intent);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(this.fragment.getActivity(), "Unable to open this type of URL.", Toast.LENGTH_SHORT).show();
                    } catch (NullPointerException e) {
                        // the fragment is no longer attached to an activity
                    }
                }
                break;
            }
        }
        // Returning false leaves the click unconsumed, so the menu's normal item handling still
        // runs after this listener.
        return false;
    }
}
