// Stand-in for AndroidX Navigation's NavGraph and its inflater (not served here): a graph of
// destinations read from an XML resource (res/xml, as aapt v1 has no res/navigation).
package androidx.navigation;

import routing.NavActionInfo;
import routing.NavSettings;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class NavGraph extends NavDestination {
    public int startDestinationId;
    public final ArrayList<NavDestination> nodes = new ArrayList<>();

    /** The node with this id in this graph or its nested graphs, or null. */
    public NavDestination find(int id) {
        for (NavDestination node : nodes) {
            NavDestination found = node.id == id ? node : node instanceof NavGraph ? ((NavGraph) node).find(id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The destination whose deep link is the request's URI, or null. */
    public DeepLinkMatch matchDeepLink(NavDeepLinkRequest request) {
        for (NavDestination node : nodes) {
            // Matching is exact string equality, with no arguments and the first match wins, while
            // AndroidX matches URI patterns, fills arguments from placeholders and keeps the best
            // match.
            DeepLinkMatch match = node instanceof NavGraph ? ((NavGraph) node).matchDeepLink(request)
                    : request.uri != null && request.uri.toString().equals(node.deepLink) ? new DeepLinkMatch(node, new Bundle()) : null;
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    /** Reads the graph from an XML resource. */
    public static NavGraph inflate(Context context, int xmlId) {
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        ArrayDeque<NavGraph> graphs = new ArrayDeque<>();
        NavGraph root = null;
        NavDestination node = null;
        try {
            // Tags other than these, such as argument and include, are skipped here, while
            // AndroidX's NavInflater reads arguments with their defaults and included graphs.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.END_TAG && (tag.equals("navigation") || tag.equals("fragment") || tag.equals("activity"))) {
                    if (tag.equals("navigation")) {
                        graphs.pop();
                    }
                    node = graphs.peek();
                } else if (event == XmlPullParser.START_TAG && (tag.equals("navigation") || tag.equals("fragment") || tag.equals("activity"))) {
                    node = tag.equals("navigation") ? new NavGraph() : new NavDestination();
                    node.id = ref(parser, "id");
                    node.className = attr(parser, "name");
                    int label = ref(parser, "label");
                    node.label = label != 0 ? context.getText(label) : attr(parser, "label");
                    node.activity = tag.equals("activity");
                    if (!graphs.isEmpty()) {
                        node.parent = graphs.peek();
                        graphs.peek().nodes.add(node);
                    }
                    if (node instanceof NavGraph) {
                        ((NavGraph) node).startDestinationId = ref(parser, "startDestination");
                        root = root == null ? (NavGraph) node : root;
                        graphs.push((NavGraph) node);
                    }
                } else if (event == XmlPullParser.START_TAG && tag.equals("action")) {
                    NavActionInfo action = new NavActionInfo(ref(parser, "destination"));
                    if (ref(parser, "popUpTo") != 0) {
                        action.options = new NavSettings(ref(parser, "popUpTo"), "true".equals(attr(parser, "popUpToInclusive")));
                    }
                    node.actions.put(ref(parser, "id"), action);
                } else if (event == XmlPullParser.START_TAG && tag.equals("deepLink")) {
                    node.deepLink = attr(parser, "uri");
                }
            }
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        } finally {
            parser.close();
        }
        return root;
    }

    /** The graph's start destination, through nested graphs' start destinations. */
    public static NavDestination findStartDestination(NavGraph graph) {
        NavDestination node = graph.find(graph.startDestinationId);
        while (node instanceof NavGraph) {
            node = ((NavGraph) node).find(((NavGraph) node).startDestinationId);
        }
        return node;
    }

    private static int ref(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeResourceValue(i, 0);
            }
        }
        return 0;
    }

    private static String attr(XmlResourceParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }
}
