/*
 * Backs a ViewPager with one page per path. Each page is inflated, shows its file decoded at full
 * size, and wires Save and Share to send that page's path to the callback. The page view itself is
 * the key returned to the pager, which is why isViewFromObject compares identity and destroyItem
 * removes the view it is given.
 */
package status.saver.ui.adapters;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelmenex.statussaverforwhatsapp.R;

import java.util.ArrayList;

import status.saver.ui.callbacks.ImageActionCallback;

/**
 * One page per image path: the image, with Save and Share buttons for that page's file.
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final ArrayList<String> imageList;
    private final ImageActionCallback actionCallback;

    public ImagePagerAdapter(Activity activity, ArrayList<String> imageList, ImageActionCallback actionCallback) {
        this.activity = activity;
        this.imageList = imageList;
        this.actionCallback = actionCallback;
    }

    @Override
    public int getCount() {
        // The list is used as given, not copied.
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Captured by both click listeners, so each button acts on the file of its own page.
        final String path = imageList.get(position);
        // Not attached during inflation, because the adapter adds it to the container itself
        // below.
        View page = LayoutInflater.from(activity).inflate(R.layout.item_image_page, container, false);
        ((ImageView) page.findViewById(R.id.image)).setImageBitmap(BitmapFactory.decodeFile(path));
        page.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallback.save(path);
            }
        });
        page.findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCallback.share(path);
            }
        });
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
