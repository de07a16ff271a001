// Stand-in for AndroidX Fragment's FragmentPagerAdapter (not served here): one fragment per page,
// added through its fragment manager.
package androidx.fragment.app;

/**
 * Not a PagerAdapter here, while AndroidX's FragmentPagerAdapter extends PagerAdapter.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
