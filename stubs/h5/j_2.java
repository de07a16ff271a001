// Stand-in for Material Components' TabLayout.TabView (not served here): the tab's icon over its
// text; a click selects the tab.
package h5;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class j_2 extends LinearLayout {
    public final g_2 tab;
    public final ImageView icon;
    public final TextView text;

    public j_2(Context context, g_2 tab) {
        super(context);
        this.tab = tab;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        text = new TextView(context);
        addView(icon);
        addView(text);
        setOnClickListener(v -> tab.a());
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0x336200EE));
        setBackground(background);
        e();
    }

    /** Shows the tab's icon and text. */
    public void e() {
        icon.setImageDrawable(tab.a);
        icon.setVisibility(tab.a == null ? GONE : VISIBLE);
        text.setText(tab.b);
    }
}
