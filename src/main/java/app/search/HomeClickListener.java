/*
 * Routes clicks on the home screen's controls to one action, chosen by the kind fixed at
 * construction: opening the image-URL dialog, picking from the gallery, capturing with the camera,
 * clearing the current image, cropping it, starting a search, or, for any other kind, offering a
 * share dialog. Every branch works on the HomeFragment's state, meaning its view binding,
 * launchers and imageUri. The camera and crop branches rely on that state, and
 * HomeFragmentCallback reads it later. The search branch also increments a stored search counter
 * and navigates to the result screen.
 */
package app.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.seltatec.searchbyimage.MainActivity;
import com.seltatec.searchbyimage.R;
import com.seltatec.searchbyimage.ui.home.HomeFragment;

import crop.CropSettings;
import crop.GuideMode;

import dialogs.CancelClickListener;
import dialogs.ShareAppListener;
import dialogs.ShowDialogTask;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import navhost.NavFinder;

import remote.UploadCleaner;

import resources.IdNames;

import routing.NavActionInfo;
import routing.NavSettings;

import search.SearchQuery;

import state.AppState;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class HomeClickListener implements View.OnClickListener {
    
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and every other value opens the
     * share dialog.
     */
    public final int kind;

    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment fragment, int kind) {
        this.kind = kind;
        
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0: {
                // Empty text and no error message open the dialog in its initial state.
                fragment.showImageUrlDialog("", "");
                break;
                
            }

            case 1: {
                // The MIME pattern limits the picker to images of any subtype.
                fragment.galleryLauncher.launch("image/*");
                break;
                
            }

            case 2: {
                try {
                    // The capture target is an empty temp file in the activity's cache directory
                    // with a generated name starting with tmp_image; an IOException here skips the
                    // launch and is only printed.
                    File tempfile = File.createTempFile("tmp_image", ".jpg", fragment.getActivity().getCacheDir());

                    Uri photoUri = FileProvider.getUriForFile(fragment
                            .context, tempfile);

                    // HomeFragmentCallback's boolean result branch shows fragment.imageUri, so the
                    // Uri must be saved before the camera is launched.
                    fragment.imageUri = photoUri;
                    if(photoUri != null) {
                        try{

                            fragment.cameraLauncher.launch(photoUri);

                        }catch (ActivityNotFoundException anfe){
                            Toast.makeText(fragment.context,
                                    "Could not find a default camera app. Set default camera for your phone and try again.",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            }

            case 3: {
                // Clearing removes the drawable and hides the image area, which makes the search
                // branch report that no image is chosen.
                fragment.binding.imageView.setImageDrawable(null);

                fragment.binding.imageViewArea.setVisibility(View.GONE);

                // Both scroll offsets animate back to 0 together over one second.
                ObjectAnimator scrollXAnimator = ObjectAnimator.ofInt(fragment.binding.scrollView, "scrollX", new int[]{0});
                ObjectAnimator scrollYAnimator = ObjectAnimator.ofInt(fragment.binding.scrollView, "scrollY", new int[]{0});

                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.setDuration(1000);
                animatorSet.playTogether(scrollXAnimator, scrollYAnimator);
                animatorSet.addListener(new ScrollResetListener());
                animatorSet.start();

                String lastUploadName = AppState.lastUploadName;
                // The remote copy is deleted, and the shared search URL and name are reset to
                // empty strings, only when an upload name has been recorded.
                if (lastUploadName != null) {
                    UploadCleaner.delete(fragment.context, lastUploadName);
                    SearchQuery.imageUrl = "";
                    AppState.lastUploadName = "";
                }

                break;
            }

            case 4: {
                
                // Cropping needs a host activity and a previously selected image; otherwise the
                // click does nothing.
                if (fragment.getActivity() != null) {
                    Uri uri = fragment.imageUri;

                    if (uri != null) {
                        CropSettings cropSettings = new CropSettings();
                        cropSettings.title = "Crop";
                        cropSettings.backgroundColorRes = R.color.black;
                        cropSettings.rotationEnabled = true;
                        cropSettings.flipEnabled = false;
                        cropSettings.autoZoomEnabled = true;
                        cropSettings.paddingRatio = 0.1F;
                        cropSettings.guidelines = GuideMode.ON_TOUCH;

                        FragmentActivity hostActivity = fragment.getActivity();

                        // Options are validated before they are packed into the intent's bundle.
                        cropSettings.validate();

                        Intent cropIntent = new Intent();
                        cropIntent.setClass(hostActivity, CropImageActivity.class);
                        Bundle cropBundle = new Bundle();
                        // The source Uri and the options travel together inside one nested bundle
                        // under these keys.
                        cropBundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
                        cropBundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", cropSettings);
                        cropIntent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", cropBundle);

                        // Request code 203 lets the fragment's onActivityResult tell the crop
                        // result apart from other results.
                        fragment.startActivityForResult(cropIntent, 203);
                    }
                }
                break;
            }

            case 5: {
                Drawable drawable = fragment.binding.imageView.getDrawable();
                boolean hasBitmap = false;
                boolean hasImage;
                
                // An image counts as present when a drawable exists and, if it is a
                // BitmapDrawable, its bitmap is non-null; any other drawable type counts as
                // present. For example, a BitmapDrawable with a null bitmap sets hasImage to false
                // and leads to the toast below.
                if (drawable != null) {
                    hasImage = true;
                } else {
                    hasImage = false;
                }

                if (hasImage) {
                    if (drawable instanceof BitmapDrawable) {
                        if (((BitmapDrawable) drawable).getBitmap() != null) {
                            hasBitmap = true;
                        }

                        hasImage = hasBitmap;
                    } else {
                        hasImage = true;
                    }
                }

                if (hasImage) {
                    
                    // Holds a url argument that is always present and empty, so the result screen
                    // always receives url set to the empty string.
                    HashMap urlParams = new HashMap();
                    urlParams.put("url", "");
                    // Without a fragment view, nothing happens after the image check: no counting
                    // and no navigation.
                    if (fragment.mView != null) {
                        if (fragment.getActivity() != null) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
                            // Counts searches in the default preferences: a stored 4 becomes 5,
                            // and a missing value starts from 0, giving 1.
                            int numberOfSearches = preferences.getInt("number_of_searches", 0) + 1;
                            
                            preferences.edit().putInt("number_of_searches", numberOfSearches).apply();
                        }

                        NavController navController = NavFinder.find(fragment.mView);

                        NavSettings navOptions = null;

                        Bundle urlArgs = new Bundle();

                        if (urlParams.containsKey("url")) {
                            urlArgs.putString("url", (String) urlParams.get("url"));
                        }

                        NavDestination currentNavigationNode;

                        // The current destination is the top back-stack entry, or the graph root
                        // when the stack is empty; if neither exists, an exception stops the
                        // navigation.
                        if (navController.backStack.isEmpty()) {
                            currentNavigationNode = navController.rootNode;
                        } else {
                            currentNavigationNode = navController.backStack.last().destination;
                        }

                        if (currentNavigationNode == null) {
                            throw new IllegalStateException("no current navigation node");
                        }

                        // When the current destination defines this action, its target, options
                        // and default arguments are used; otherwise the action id itself is looked
                        // up as a destination id.
                        NavActionInfo navAction = currentNavigationNode.findAction(R.id.action_HomeFragment_to_ResultActivity);

                        int destinationId = R.id.action_HomeFragment_to_ResultActivity;

                        Bundle args = null;

                        if (navAction != null) {
                            navOptions = navAction.options;
                            Bundle defaultArgs = navAction.defaultArgs;
                            destinationId = navAction.destinationId;
                            if (defaultArgs != null) {
                                args = new Bundle();
                                args.putAll(defaultArgs);
                            }
                        }

                        if (args == null) {
                            args = new Bundle();
                        }

                        // Url arguments are added after the action's defaults, so a default with
                        // the same key is overwritten.
                        args.putAll(urlArgs);

                        // A zero destination with a popUpTo target only pops the back stack, and
                        // break leaves the whole switch without navigating.
                        if (destinationId == 0 && navOptions != null) {
                            int popUpToId = navOptions.popUpToId;

                            if (popUpToId != -1) {
                                // Listeners are notified only when popTo returns true.
                                if (navController.popTo(popUpToId, navOptions.popUpToInclusive, false)) {
                                    navController.notifyChanged();
                                }
                                break;
                            }
                        }

                        boolean hasDestination;
                        if (destinationId != 0) {
                            hasDestination = true;
                        } else {
                            hasDestination = false;
                        }

                        if (hasDestination) {
                            NavDestination node = navController.findNode(destinationId);

                            // An unknown destination is an error; when an action was found on the
                            // current destination, the message names that action too.
                            if (node == null) {
                                String destinationName = IdNames.describe(navController.context, destinationId);

                                StringBuilder message;

                                if (navAction != null) {
                                    message = new StringBuilder();
                                    message.append("Navigation destination ");
                                    message.append(destinationName);
                                    message.append(" referenced from action ");
                                    message.append(IdNames.describe(navController.context, R.id.action_HomeFragment_to_ResultActivity));
                                    message.append(" cannot be found from the current destination ");
                                    message.append(currentNavigationNode);

                                    throw new IllegalArgumentException(message.toString());
                                }

                                message = new StringBuilder();
                                message.append("Navigation action/destination ");
                                message.append(destinationName);
                                message.append(" cannot be found from the current destination ");
                                message.append(currentNavigationNode);

                                throw new IllegalArgumentException(message.toString());
                            }

                            navController.navigate(node, args, navOptions);
                        } else {
                            // A zero destination reaches here when there are no navOptions or no
                            // popUpTo id, and it is rejected.
                            throw new IllegalArgumentException("Destination id == 0 can only be used in conjunction with a valid navOptions.popUpTo");
                        }

                    }
                } else {
                    // Shown when the image view holds no drawable or a BitmapDrawable without a
                    // bitmap.
                    Toast.makeText(fragment.context, "Please choose an image to search.", Toast.LENGTH_SHORT).show();
                }

                break;
            }

            default: {
                
                // The share prompt appears only when the fragment is attached to a MainActivity.
                if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
                    final MainActivity activity = (MainActivity)fragment.getActivity();

                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage("Please help us spread the word by sharing this app with your friends.");
                    builder.setTitle("Share App");
                    // Not cancelable, so the dialog closes only through one of its two buttons.
                    builder.setCancelable(false);

                    builder.setPositiveButton("Share Now", new ShareAppListener(activity));

                    DialogInterface.OnClickListener laterListener = new CancelClickListener(0);
                    builder.setNegativeButton("Later", laterListener);

                    ShowDialogTask task = new ShowDialogTask(builder, 0);

                    // The builder is wrapped in ShowDialogTask and handed to runOnUiThread, which
                    // runs it on the main thread.
                    activity.runOnUiThread(task);
                }
            }
        }
    }
}
