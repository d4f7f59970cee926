/*
 * First-run guide that pages through three full-size images in a ViewPager, with a row of
 * indicator images resized to mark the current page. Every page is inflated from the same item
 * layout, and only the last page shows the start button. The start button stores is_app_used as
 * true, opens WxLoginActivity with code "200" and finishes the guide. initEventAndData sets the
 * window and status bar, then initView builds the pages, the adapter and the page-change listener
 * that drives setIndicator.
 */
package com.drarilin.shop.ui.login;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseActivity;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页
 */
public class GuideActivity extends BaseActivity<MinePresenter> {

    /**
     * One page is built per entry, while the indicator count comes from ivList, so both need the
     * same length (three) for every page to get a matching indicator.
     */
    private static final int[] pics = {R.drawable.guide1, R.drawable.guide2,R.drawable.guide3};

    @BindView(R.id.id_iv_page_2)
    ImageView mIdIvPage2;
    @BindView(R.id.id_iv_page_3)
    ImageView mIdIvPage3;
    @BindView(R.id.id_iv_page_4)
    ImageView mIdIvPage4;
    @BindView(R.id.id_iv_page_1)
    ImageView mIdIvPage1;
    private ViewPager mViewPager;
    private Button btnStart;

    /* 存放展示的View的集合 */
    private List<View> mListViews;

    /**
     * Holds mListViews itself, so the pages are created once in initView and reused as the pager
     * moves back and forth.
     */
    private PagerAdapter mPagerAdapter;

    private ArgbEvaluator mArgbEvaluator;
    /**
     * Number of indicator images, taken from ivList.size() in initView; setIndicator loops exactly
     * this many times.
     */
    private int pageCount;

    /**
     * Indicator images in page order, filled in initView from the bound views.
     */
    private List<ImageView> ivList = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData() {
        // 4.4 以下全屏显示
        if (Build.VERSION.SDK_INT < 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Colours the status bar white through StatusBarUtil on every API level, after the pre-19
        // fullscreen flag.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);

        mArgbEvaluator = new ArgbEvaluator();

        initView();
    }


    private void initView() {
        /* 将要分页显示的View装入数组中 */
        mListViews = new ArrayList<View>();
        LayoutInflater inflater = getLayoutInflater();

        // Cleared first so a repeated initView does not append duplicates and push the indicator
        // count past the three pages.
        ivList.clear();
        ivList.add(mIdIvPage1);
        ivList.add(mIdIvPage2);
        ivList.add(mIdIvPage3);
        pageCount = ivList.size();

        final int len = pics.length;

        for (int i = 0; i < len; i++) {
            // Inflated without a parent, so each page is a separate copy of the same layout with
            // its own ImageView and button.
            View view = inflater.inflate(R.layout.item_guide_activity, null);
            ImageView iv = (ImageView) view.findViewById(R.id.iv_img);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(pics[i]);

            // The field is overwritten on each pass and ends holding the last page's button; each
            // page's listener is attached to its own button.
            btnStart = (Button) view.findViewById(R.id.id_btn_start);
            btnStart.setVisibility(i == len - 1 ? View.VISIBLE : View.GONE);  // 最后一张显示按钮，否则隐藏
            btnStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // App已经使用过了
                    SPUtils.putBoolean(GuideActivity.this, "is_app_used", true);
                    // Finishing right after starting the next screen keeps the guide off the back
                    // stack.
                    Intent it = new Intent();
                    it.setClass(GuideActivity.this, WxLoginActivity.class);
                    it.putExtra("code", "200");
                    startActivity(it);
                    GuideActivity.this.finish();
                }
            });
            mListViews.add(view);
        }

        mViewPager = (ViewPager) findViewById(R.id.id_pager);
        mPagerAdapter = new PagerAdapter(mListViews);

        mViewPager.setAdapter(mPagerAdapter);
        // Marks page 0 up front, because onPageSelected only fires when the page changes.
        setIndicator(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                setIndicator(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 导航的点
     */
    private void setIndicator(int position) {
        // Only the indicator at position is enabled and sized 25dp, and the others are 19dp. For
        // position 1 the sizes are 19, 25, 19. A position of pageCount or more leaves none
        // enabled.
        for (int i = 0; i < pageCount; i++) {
            ivList.get(i).setEnabled(i == position);
            ViewGroup.LayoutParams para;
            if (ivList.get(i).isEnabled()) {

                para = ivList.get(i).getLayoutParams();
                para.height = Utils.dp2px(this, 25);
                para.width = Utils.dp2px(this, 25);
            } else {
                para = ivList.get(i).getLayoutParams();
                para.height = Utils.dp2px(this, 19);
                para.width = Utils.dp2px(this, 19);
            }
            // Reassigning the params is what makes the size change take effect on screen.
            ivList.get(i).setLayoutParams(para);

        }
    }

    /**
     * ViewPager适配器
     */
    private class PagerAdapter extends android.support.v4.view.PagerAdapter {
        /**
         * Same list instance as mListViews, so indexes follow the order of pics.
         */
        private List<View> mViews;

        public PagerAdapter(List<View> views) {
            super();
            mViews = views;
        }

        @Override
        public int getCount() {
            return mViews.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // instantiateItem returns the page view itself as the key, so an identity check
            // matches them.
            return v == obj;
        }

        /**
         * Only detaches the view; it stays in mViews and is added again by instantiateItem.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }

        /**
         * Adds the stored page at child index 0 and returns that same view as the key checked in
         * isViewFromObject.
         */
        @Override
        public Object instantiateItem(View container, int position) {

            ((ViewPager) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }
    }
}
