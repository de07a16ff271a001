// Stand-in for AndroidX Navigation's NavGraph and its inflater (not served here): a graph of
// destinations read from an XML resource (res/xml, as aapt v1 has no res/navigation).
package b1;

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

public class d0_2 extends b0_2 {
    /** The companion object's place. */
    public static int K;
    /** The start destination's id. */
    public int H;
    public final ArrayList<b0_2> nodes = new ArrayList<>();

    /** The node with this id in this graph or its nested graphs, or null. */
    public b0_2 find(int id) {
        for (b0_2 node : nodes) {
            b0_2 found = node.D == id ? node : node instanceof d0_2 ? ((d0_2) node).find(id) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The destination whose deep link is the request's URI, or null. */
    public a0_2 j(e.d_2 request) {
        for (b0_2 node : nodes) {
            a0_2 match = node instanceof d0_2 ? ((d0_2) node).j(request)
                    : request.uri != null && request.uri.toString().equals(node.deepLink) ? new a0_2(node, new Bundle()) : null;
            if (match != null) {
                return match;
            }
        }
        return null;
    }

    /** Reads the graph from an XML resource. */
    public static d0_2 inflate(Context context, int xmlId) {
        XmlResourceParser parser = context.getResources().getXml(xmlId);
        ArrayDeque<d0_2> graphs = new ArrayDeque<>();
        d0_2 root = null;
        b0_2 node = null;
        try {
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String tag = parser.getName();
                if (event == XmlPullParser.END_TAG && (tag.equals("navigation") || tag.equals("fragment") || tag.equals("activity"))) {
                    if (tag.equals("navigation")) {
                        graphs.pop();
                    }
                    node = graphs.peek();
                } else if (event == XmlPullParser.START_TAG && (tag.equals("navigation") || tag.equals("fragment") || tag.equals("activity"))) {
                    node = tag.equals("navigation") ? new d0_2() : new b0_2();
                    node.D = ref(parser, "id");
                    node.className = attr(parser, "name");
                    int label = ref(parser, "label");
                    node.label = label != 0 ? context.getText(label) : attr(parser, "label");
                    node.activity = tag.equals("activity");
                    if (!graphs.isEmpty()) {
                        node.x = graphs.peek();
                        graphs.peek().nodes.add(node);
                    }
                    if (node instanceof d0_2) {
                        ((d0_2) node).H = ref(parser, "startDestination");
                        root = root == null ? (d0_2) node : root;
                        graphs.push((d0_2) node);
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
