// Stand-in for PictureViewer (com.SuperKotlin.pictureviewer): not served by any registry; a plain image pager that shows the given image URLs with Glide.
package com.SuperKotlin.pictureviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Full-screen image pager: one page per URL, loaded with Glide, starting at the configured
 * position, with an "n/total" label when isShowNumber is set. The download button is not
 * offered.
 */
public class ImagePagerActivity extends Activity {

    private static final String EXTRA_CONFIG = "pictureConfig";

    public static void startActivity(Context context, PictureConfig config) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final PictureConfig config = (PictureConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setVisibility(config.isShowNumber ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        numberParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        numberParams.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(number, numberParams);
        setContentView(root);

        final int total = config.listData.size();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return total;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImagePagerActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Glide.with(ImagePagerActivity.this)
                        .load(config.listData.get(position))
                        .apply(new RequestOptions().placeholder(config.placeHolder))
                        .into(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + total);
            }
        });
        pager.setCurrentItem(config.position, false);
        number.setText((config.position + 1) + "/" + total);
    }
}
