/*
 * Supplies ViewPager pages from an array of layout resource ids, one page per id. instantiateItem
 * inflates and attaches a page, and destroyItem detaches it. Because the inflated View is itself
 * returned as the page key, isViewFromObject matches by identity.
 */
package melvenix.app.melvenix.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class MyViewPagerAdapter extends PagerAdapter {

    private LayoutInflater inflater;
    private int[] layouts;
    private Context context;

    public MyViewPagerAdapter(int[] layouts, Context context) {
        this.layouts = layouts;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added explicitly on the next line; position
        // must fall within the layouts array.
        View v = inflater.inflate(layouts[position], container, false);
        container.addView(v);
        return v;
    }

    @Override
    public int getCount() {
        return layouts.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View v = (View) object;
        container.removeView(v);

    }

    @Override
    public boolean isViewFromObject(View v, Object object) {
        return v == object;
    }
}
