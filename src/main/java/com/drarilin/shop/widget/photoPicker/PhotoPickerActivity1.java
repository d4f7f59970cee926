/*
 * Shows the paths passed in the "list" extra as a three-column grid through PhotoPickerAdapter.
 * With no "tag" extra it allows multi-selection up to the "max" extra, and the confirm button
 * returns the checked paths under "url". With a tag, the checkboxes are hidden and the tapped path
 * is returned with tag 1. Either way, the result code is PHONT_PICKER_RESULT and the activity
 * closes.
 */
package com.drarilin.shop.widget.photoPicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.util.GsonConvert;

import java.util.ArrayList;

public class PhotoPickerActivity1 extends Activity {
    public static int PHONT_PICKER_RESULT = 1001;
    public static String URL = "url";
    public static String TAG = "tag";
    public ArrayList<String> dirAllStrArr = new ArrayList<>();
    TextView id_tv_right;
    ImageView ivBack;
    TextView tvTitle;
    RelativeLayout layoutImg;
    private String tag = "";
    private RecyclerView mRv;
    private PhotoPickerAdapter mPhotoPickerAdapter;
    private int maxData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo1);
        // tag keeps "" unless a non-empty extra arrives; its emptiness alone selects multi-select
        // mode here and in the adapter.
        if (!(TextUtils.isEmpty(getIntent().getStringExtra("tag")))) {
            tag = getIntent().getStringExtra("tag");
        }
        maxData = getIntent().getIntExtra("max", -1);

        mRv = (RecyclerView) findViewById(R.id.rv);
        // The adapter reads this list's size at construction, so the extra must be present.
        dirAllStrArr = getIntent().getStringArrayListExtra("list");
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        mRv.addItemDecoration(new SpaceItemDecoration(5));
        layoutImg = findViewById(R.id.layoutImg);
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_home_title);
        id_tv_right = findViewById(R.id.id_tv_right);
        tvTitle.setText("选择图片");
        id_tv_right.setVisibility(View.VISIBLE);
        layoutImg.setVisibility(View.GONE);
        id_tv_right.setText("确定");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        id_tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In single-select mode the confirm button does nothing.
                if (TextUtils.isEmpty(tag)) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString(URL, GsonConvert.toJSONString(mPhotoPickerAdapter.getImages()));
                    bundle.putSerializable(URL, mPhotoPickerAdapter.getImages());
                    intent.putExtras(bundle);
                    setResult(PHONT_PICKER_RESULT, intent);
                    finish();
                }
            }
        });


        // mPhotoPickerAdapter is assigned inside this call, before any button press can read it.
        mRv.setAdapter(mPhotoPickerAdapter = new PhotoPickerAdapter(dirAllStrArr, new OnPhotoPickerListen() {
            @Override
            public void click(int position, String url) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(URL, url);
                // tag 1 tells PhotoPickerActivity.onActivityResult that "url" holds one path.
                bundle.putInt("tag", 1);
                intent.putExtras(bundle);
                setResult(PHONT_PICKER_RESULT, intent);
                finish();
            }
        }, tag));
        // -1 keeps the adapter's default limit of 9.
        mPhotoPickerAdapter.setMax(maxData);
    }


}
