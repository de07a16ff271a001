/*
 * Turns a resource id into readable text for messages.
 */
package resources;

import android.content.Context;
import android.content.res.Resources;

/**
 * Names a resource id for messages: its resource name, or the number when it is unknown.
 */
public final class IdNames {
    private IdNames() {
    }

    public static String describe(Context context, int id) {
        try {
            return context.getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }
}
