/*
 * Lists the device's photo folders. A background thread queries MediaStore for PNG, JPG and JPEG
 * images of at least 3072 bytes, newest first, and collects their paths in dirAllStrArr. It then
 * posts to mHandler, which runs on the main thread, groups the paths by parent folder name into
 * map, and shows one PhotoBean per folder through a PhotoAdapter. When a result comes back with
 * request code 1001 and PHONT_PICKER_RESULT, the chosen path or list is passed on to this
 * activity's caller with the same result code, and the activity closes.
 */
package com.drarilin.shop.widget.photoPicker;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarilin.shop.R;
import com.drarilin.shop.util.GsonConvert;
import com.drarilin.shop.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoPickerActivity extends Activity {
    /**
     * Serves both as the result code sent back and as the value checked for in incoming results;
     * the request code tested in onActivityResult is the literal 1001.
     */
    public static int PHONT_PICKER_RESULT = 1001;
    public static String URL = "url";
    public static String TAG = "tag";
    private RecyclerView mRv;
    TextView tvTitle;
    LinearLayout ll_back;
    /**
     * Written by the loader thread and read by mHandler only after the loader has posted its
     * message.
     */
    public ArrayList<String> dirAllStrArr = new ArrayList<>();
    private File fileDCIM = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private HashMap<String, File> fileHashMap = new HashMap<>();
    private PhotoPickerActivity activity;
    private String tag;
    private int maxData;
    public final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo);

        // tag stays null unless the caller passes a non-empty "tag" extra.
        if (!(TextUtils.isEmpty(getIntent().getStringExtra("tag")))) {
            tag = getIntent().getStringExtra("tag");
        }
        // -1 marks that the caller gave no "max" extra.
        maxData = getIntent().getIntExtra("max", -1);
        mRv = (RecyclerView) findViewById(R.id.rv);
        mRv.setLayoutManager(new LinearLayoutManager(this));

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("选择相册");
        ll_back = ((LinearLayout) findViewById(R.id.ll_back));
        ll_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Loading runs off the main thread, so the list stays empty until mHandler receives the
        // loader's message.
        getImages();

    }


    /**
     * Queries for images whose MIME type equals the selection value and whose size is at least
     * 24576 bytes, newest first, and returns one map per row. imageInfo is the size in whole
     * kilobytes by integer division: 30000 bytes gives 29, stored as "29kb". A null cursor yields
     * an empty list.
     */
    private List<HashMap<String, String>> getImageList() {

        // 指定要查询的uri资源
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // 获取ContentResolver
        ContentResolver contentResolver = getContentResolver();

        //查询的字段
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};

        //条件
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? and "
                + MediaStore.Images.Media.SIZE + ">=?";

        //条件值
        String[] selectionArgs = {"image/*", "24576"};

        //排序:按照修改时间降序
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";

        // 查询sd卡上的图片 返回值cursor 需要判空
        Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);

        // 声明一个装图片信息的list
        List<HashMap<String, String>> imageList = new ArrayList<HashMap<String, String>>();

        // 迭代游标
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // 声明map 用于封装数据
                HashMap<String, String> imageMap = new HashMap<String, String>();
                // 取出imageID
                imageMap.put("imageID",
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                // 取出imageName
                imageMap.put("imageName",
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)));
                // 取出imageSize 转化为KB
                imageMap.put("imageInfo", ((cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE)) / 1024) + "kb"));
                // 取出imagePath
                imageMap.put("data",
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA)));//这个是图片地址
                imageList.add(imageMap);
            }
            cursor.close();
        }
        return imageList;
    }

    /**
     * Walks dir depth-first, skipping subdirectories whose names end with "Android", and appends
     * the paths of .jpg, .jpeg, .bmp, .gif and .png files to dirAllStrArr. The match is
     * case-sensitive, so "IMG.JPG" is not added. A missing dir adds nothing.
     */
    public void DirAll(File dir) throws Exception {
        fileHashMap.clear();
        if (!dir.exists()) {// 判断所给文件是否存在

        } else {
            File[] files = dir.listFiles(); // 列出这个目录下的所有文件
            for (File file : files) {// 遍历，目录下的所有文件
                String name = file.getName();// 目录下文件或者目录的名称
                String path2 = file.getPath();// 目录下文件或者目录的路径,这个路径包含了上一级的路径
                Message msg = new Message();
                msg.obj = "正在读取：" + path2;
                // 如果这个文件是一个目录
                if (file.isDirectory()) {
                    if (!name.endsWith("Android"))
                        DirAll(file);// 递归进入子目录

                } else { // 如果是图片文件则加入列表

                    if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".bmp") || name.endsWith(".gif") || name.endsWith(".png")) {
                        // A separator is added only when the directory path lacks one:
                        // "/sdcard/DCIM" and "a.jpg" give "/sdcard/DCIM/a.jpg".
                        if (dir.getPath().endsWith(File.separator)) {
                            dirAllStrArr.add(dir.getPath() + file.getName());
                        } else {
                            dirAllStrArr.add(dir.getPath() + File.separator + file.getName());
                        }
                    }

                }
            }
        }
    }

    /**
     * Created on the main thread during construction, so it is bound to the main looper and may
     * touch mRv.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            LogUtils.d("handleMessage: " + GsonConvert.toJSONString(dirAllStrArr));

            for (int i = 0; i < dirAllStrArr.size(); i++) {
                String url = dirAllStrArr.get(i);
                // The folder key is the second-to-last segment:
                // "/storage/emulated/0/DCIM/Camera/a.jpg" gives "Camera". Paths with fewer than
                // two segments are dropped, and same-named folders in different places share one
                // key.
                String[] str = url.split("/");
                LogUtils.d("handleMessage: " + GsonConvert.toJSONString(str));
                if (str.length >= 2) {
                    if (map.containsKey(str[str.length - 2])) {
                        List<String> list = map.get(str[str.length - 2]);
                        list.add(url);
                    } else {
                        List<String> list = new ArrayList<>();
                        list.add(url);
                        map.put(str[str.length - 2], list);
                    }
                }
            }
            //记录文件夹名和 文件夹下面的图片
            List<PhotoBean> photoList = new ArrayList<>();
            // HashMap iteration order is unspecified, so the order of folders in the list is not
            // stable.
            for (String key : map.keySet()) {
                PhotoBean photoBean = new PhotoBean();
                photoBean.setFolderName(key);
                // Each list is non-empty because a key is created only together with its first
                // path. Paths arrive from the PNG query first, then JPG, then JPEG, each newest
                // first, so the cover is the folder's newest PNG when it has one.
                photoBean.setDefaultImage(map.get(key).get(0));
                photoBean.setListUrl(map.get(key));
                photoList.add(photoBean);
            }

            PhotoAdapter adapter = new PhotoAdapter(photoList, activity);
            mRv.setAdapter(adapter);


        }


    };


    //key 是文件夹名字 value 是 这文件夹下的图片
    private Map<String, List<String>> map = new HashMap<>();

    /**
     * Runs three queries on a new thread, one per MIME type, each with a minimum size of 3072
     * bytes and newest first, and appends each row's DATA path to dirAllStrArr. selection[i] is
     * paired with selectionArgss.get(i), so both must keep three entries.
     */
    private void getImages() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //查询的字段
                    String[] projection = new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE};
                    //条件
                    String[] selection = new String[3];
                    //条件值
                    ArrayList<String[]> selectionArgss = new ArrayList<String[]>();
                    selectionArgss.add(new String[]{"image/png", "3072"});
                    selectionArgss.add(new String[]{"image/jpg", "3072"});
                    selectionArgss.add(new String[]{"image/jpeg", "3072"});

                    for (int i = 0; i < 3; i++) {
                        selection[i] = MediaStore.Images.Media.MIME_TYPE + "=? and " + MediaStore.Images.Media.SIZE + ">=?";
                    }

                    //排序:按照修改时间倒序排序
                    String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";

                    for (int i = 0; i < selection.length; i++) {


                        //获取contentResolver对象
                        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection[i], selectionArgss.get(i), sortOrder);
                        // A null cursor ends the thread without posting to mHandler, so no folders
                        // are shown; paths from earlier queries stay in dirAllStrArr.
                        if (cursor == null) {
                            Log.i(TAG, "run: 空");
                            return;
                        }

                        // 迭代游标
                        while (cursor.moveToNext()) {

                            // DATA is read as bytes, and the last byte is dropped before the rest
                            // is decoded as the path.
                            byte[] data = cursor.getBlob(cursor.getColumnIndex(MediaStore.Images.Media.DATA));//获取磁盘上存储的路径
                            dirAllStrArr.add(new String(data, 0, data.length - 1));
                            Log.i(TAG, "run: " + new String(data, 0, data.length - 1));
                        }
                        cursor.close();
                    }


                    // Posted once, after all three queries; handleMessage ignores the message
                    // itself and reads dirAllStrArr directly.
                    mHandler.sendMessage(mHandler.obtainMessage());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("onActivityResult: " + requestCode + "---" + resultCode);
        //从具体的某个相册返回
        if (requestCode == 1001) {
            // Any other result code leaves this activity open.
            if (resultCode == PHONT_PICKER_RESULT) {
                Bundle bundle = data.getExtras();
                // A tag of 1 means one chosen path. A bundle without a "tag" int, such as the
                // multi-select result of PhotoPickerActivity1, reads as 0.
                int tag = bundle.getInt("tag");
                //图片
                if (tag == 1) {
                    String url = bundle.getString(URL);
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(URL, url);
                    intent.putExtras(bundle1);

                    // The caller gets the same result code and "url" key as if it had picked
                    // directly.
                    setResult(PHONT_PICKER_RESULT, intent);
                    finish();
                } else if (tag == 0) {
                    Intent intent = new Intent();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(URL, bundle.getString(URL));
                    bundle1.putSerializable(URL, bundle.getSerializable(URL));
                    intent.putExtras(bundle1);
                    setResult(PHONT_PICKER_RESULT, intent);
                    finish();
                }
            }
        }


    }
}
