// Stand-in for AndroidX Navigation's NavDeepLinkBuilder (not served here): the intent that
// relaunches this activity in a new task at a list of destinations.
package androidx.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import java.util.ArrayList;
import java.util.List;

public final class NavDeepLinkBuilder {
    /** A destination id and its arguments. */
    public static final class DeepLinkDestination {
        public final int destinationId;
        public final Bundle arguments;

        public DeepLinkDestination(int destinationId, Bundle arguments) {
            this.destinationId = destinationId;
            this.arguments = arguments;
        }
    }

    final Activity context;
    public final Intent intent;
    public NavGraph graph;
    public final List<DeepLinkDestination> destinations = new ArrayList<>();
    /** The arguments for all destinations. */
    public Bundle globalArgs;

    public NavDeepLinkBuilder(NavController controller) {
        context = controller.context;
        intent = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        graph = controller.getGraph();
    }

    /** Checks that every destination is in the graph. */
    public void verifyAllDestinations() {
        for (DeepLinkDestination destination : destinations) {
            if (NavController.findDestination(graph, destination.destinationId) == null) {
                throw new IllegalArgumentException("Navigation destination 0x" + Integer.toHexString(destination.destinationId) + " cannot be found in the navigation graph " + graph);
            }
        }
    }

    /** The task stack that starts at the destinations. */
    public TaskStackBuilder createTaskStackBuilder() {
        // An empty list passes here and gives empty extras, and only the listed ids are written,
        // while AndroidX throws until a destination is set and also writes each destination's
        // parent graph ids.
        int[] ids = new int[destinations.size()];
        ArrayList<Bundle> args = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            ids[i] = destinations.get(i).destinationId;
            args.add(destinations.get(i).arguments);
        }
        intent.putExtra("android-support-nav:controller:deepLinkIds", ids);
        // globalArgs is never put into the intent here, while AndroidX adds the arguments as
        // extras.
        intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", args);
        return new TaskStackBuilder(context, new Intent(intent));
    }
}
