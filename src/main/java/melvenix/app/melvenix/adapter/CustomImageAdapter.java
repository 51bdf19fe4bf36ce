/*
 * Backs a ViewPager with one ImageView page per URL in images. Each page view is its own key, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package melvenix.app.melvenix.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import melvenix.app.melvenix.R;

/**
 * Shows one page per image URL, loaded with Picasso.
 */
public class CustomImageAdapter extends PagerAdapter {
    Context context;
    ArrayList<String> images;

    public CustomImageAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires the root of adapter_custom_image to be an ImageView.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.adapter_custom_image, container, false);
        Picasso.with(context).load(images.get(position)).placeholder(R.drawable.imgplachire).into(imageView);
        // The page must be added to the container by the adapter itself, because the pager does
        // not add the returned object.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object passed in is the view that instantiateItem returned, so it can be removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
