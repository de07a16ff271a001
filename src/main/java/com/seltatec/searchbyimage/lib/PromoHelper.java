/*
 * Groups the app's promotion helpers that act on an Activity: sharing the store link, checking
 * URLs, keeping a list of promo strings as JSON in the default shared preferences under
 * "promo_messages", and opening the store page. showDialog builds a two-button dialog whose
 * positive button goes to a RatingDialogListener. That listener holds this helper, so one dialog
 * can open the next.
 */
package com.seltatec.searchbyimage.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.google.gson.reflect.TypeToken;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

public final class PromoHelper {

    /**
     * Sends the store link as plain text through a chooser. Any exception from starting it is
     * swallowed, so the caller gets no sign of failure.
     */
    public static void shareApp(Activity activity) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=com.seltatec.searchbyimage");
            activity.startActivity(Intent.createChooser(shareIntent, "Please choose a platform."));
        } catch (Exception e) {
        }
    }

    /**
     * All three checks must pass. java.net.URL rejects a string with no protocol, such as
     * "example.com", before the two Android checks run.
     */
    public static boolean isValidUrl(String url) {
        try {
            new URL(url);
            return URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches();
        } catch (MalformedURLException ignored) {
            return false;
        }
    }

    /**
     * Returns null when the key is missing or holds an empty document. Malformed JSON or content
     * after the list throws JsonSyntaxException.
     */
    public static ArrayList loadPromoMessages(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        Gson gson = new Gson();

        String key = "promo_messages";
        ArrayList messages = null;
        String json = sharedPreferences.getString(key, null);
        // Resolves to ArrayList<String>, so the stored list is read as strings.
        Type type = new StringListTypeToken().getType();
        if (json != null) {
            JsonReader reader = new JsonReader(new StringReader(json));
            // An empty document yields null instead of an error
            boolean isEmptyDocument = true;
            // Leniency applies only to this read and is switched off in finally, so the
            // trailing-content check below runs strictly.
            reader.setLenient(true);
            try {
                // If this first peek hits the end of input, the flag is still true and an empty or
                // whitespace-only string returns null. An EOFException after this point means
                // truncated JSON and is rethrown.
                reader.peek();
                isEmptyDocument = false;
                messages = (ArrayList) gson.getAdapter(TypeToken.get(type)).read(reader);
            } catch (EOFException e) {
                if (!isEmptyDocument) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                AssertionError error = new AssertionError("AssertionError (GSON 2.9.0): " + e.getMessage());
                error.initCause(e);
                throw error;
            } finally {
                reader.setLenient(false);
            }
            // A stored JSON null also gives null and skips this check. For example, "[\"a\"]"
            // returns ["a"], while "[\"a\"] x" fails because a strict peek rejects a second
            // top-level value.
            if (messages != null) {
                try {
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonSyntaxException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonSyntaxException(e);
                }
            }
        }
        return messages;
    }

    /**
     * messages must not be null, since its runtime class picks the serializer. apply writes the
     * string asynchronously.
     */
    public static void savePromoMessages(Activity activity, ArrayList messages) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        Gson gson = new Gson();

        String key = "promo_messages";
        StringWriter stringWriter = new StringWriter();
        try {
            gson.toJson(messages, messages.getClass(), gson.newJsonWriter(stringWriter));
        } catch (IOException e) {
            throw new JsonSyntaxException(e);
        }
        editor.putString(key, stringWriter.toString());
        editor.apply();

    }

    /**
     * Back press and outside touches cannot dismiss the dialog, so only its buttons close it.
     * dialogType decides what the positive button does.
     */
    public final void showDialog(Activity activity, String title, String message,
                    String positiveButtonText, String neutralButtonText, int dialogType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setTitle(title);
        builder.setCancelable(false);
        builder.setPositiveButton(positiveButtonText, new RatingDialogListener(this, dialogType, activity));
        builder.setNegativeButton(neutralButtonText, new dialogs.CancelClickListener(2));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    public static void openPlayStore(Activity activity) {
        String aMarket = "market://details?id=";
        String bMarket = "com.seltatec.searchbyimage";
        Uri uri = Uri.parse(aMarket + bMarket);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        // These flags open the store in its own task and document and keep it out of the history
        // stack.
        int i = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;

        goToMarket.addFlags(i);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            String a = "https://play.google.com/store/apps/details?id=";
            String b = "com.seltatec.searchbyimage";
            activity.startActivity(new Intent(
                    Intent.ACTION_VIEW, Uri.parse(a + b)));
        }
    }
}
