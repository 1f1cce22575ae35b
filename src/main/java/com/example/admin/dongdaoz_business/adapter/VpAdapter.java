/*
 * Drives a looping image banner. getCount reports Integer.MAX_VALUE whenever there are images, and
 * each page position is reduced modulo the image count to pick both the image and its link. The
 * constructor appends one indicator dot per image to the banner layout. Tapping a page starts
 * ActivityPage with the URL at the same index, so url must be at least as long as list.
 */
package com.example.admin.dongdaoz_business.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.admin.dongdaoz_business.R;
import com.example.admin.dongdaoz_business.activitys.ActivityPage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Field;
import java.util.List;

public class VpAdapter extends PagerAdapter {
    private Context context;
    private List<String> url;
    private List<String> list;
    private LinearLayout banner;
    private DisplayImageOptions options;
    private ImageView[] banners;

    public VpAdapter(List<String> list, List<String> url, Context context, LinearLayout banner, DisplayImageOptions options) {
        this.list = list;
        this.context = context;
        this.url = url;
        this.banner = banner;
        this.options = options;
        // Dots are only appended, so the banner layout must be empty beforehand to end up with
        // exactly one dot per image.
        for (int i = 0; i < list.size(); i++) {
            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT));
            imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.banner_dian_focus));
            banner.addView(imageView);

        }
        banner.postInvalidate();
    }


    @Override
    public int getCount() {
        // An empty list gives 0, so the pager shows no pages; otherwise the very large count lets
        // the user keep swiping in either direction.
        return list.size() != 0 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Guards against taking a remainder by zero when the list is empty.
        if (list.size() != 0) {
            // For example, with 3 images, page 7 becomes 7 % 3 = 1, which is the second image.
            position %= list.size();
        }
        View view = View.inflate(context, R.layout.pic, null);
        final ImageView iv = view.findViewById(R.id.pic);
        // Position is reassigned above, so a final copy is needed for the click listener to
        // capture.
        final int finalPosition = position;
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ActivityPage.class);
                intent.putExtra("url", url.get(finalPosition));
                context.startActivity(intent);
            }
        });
        ImageLoader.getInstance().displayImage(list.get(position), iv, options);
        container.addView(view);
        // The page's root view is also its key object, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to a View.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        notifyDataSetChanged();
        try {
            Field field = ViewPager.class.getDeclaredField("mFirstLayout");
            field.setAccessible(true);
            notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
