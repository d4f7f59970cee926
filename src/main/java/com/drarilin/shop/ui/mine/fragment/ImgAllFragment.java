/*
 * Shows one image slot inside a host activity and handles picking, uploading, rotating and saving
 * that image. The slot is held as imgList with a single entry, either a path or an empty string,
 * and imgPath carries the same value; map caches the decoded bitmap used for rotation. Picked or
 * captured images come back through onActivityResult and go to MinePresenter.upLoad. The
 * MineContract.View callback showImg stores a new path and reports it to the activity through
 * OnGetFragmentValueListener. Rotation downloads imgPath on a worker thread and hands the bitmap
 * to the adapter through mHandle, and each rotated result is written to a JPEG and uploaded again.
 */
package com.drarilin.shop.ui.mine.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.base.BaseBean;
import com.drarilin.shop.base.BaseFragment;
import com.drarilin.shop.moder.bean.ResultBean;
import com.drarilin.shop.moder.bean.UserInfo;
import com.drarilin.shop.presenter.MinePresenter;
import com.drarilin.shop.presenter.contract.MineContract;
import com.drarilin.shop.ui.mine.adapter.FragmentImgAdapter;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.UploadFile;
import com.drarilin.shop.util.Utils;
import com.drarilin.shop.view.PopwIcon;
import com.drarilin.shop.widget.FullyLinearLayoutManager;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class ImgAllFragment extends BaseFragment<MinePresenter> implements MineContract.View, FragmentImgAdapter.OnItemClickListener {
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rotate_button)
    ImageView rotate_button;
    @BindView(R.id.rView)
    RecyclerView rView;
    @BindView(R.id.tvDistinguish)
    TextView tvDistinguish;
    @BindView(R.id.tvIndex)
    TextView tvIndex;
    Unbinder unbinder;
    PopwIcon iconPopw;
    FragmentImgAdapter imgAdapter = null;
    /**
     * An empty string means the slot has no image; onItemClick, the rotate button and the delete
     * button all branch on this.
     */
    private String imgPath = "";
    private String title = "";
    /**
     * initEventAndData adds one entry and showImg clears the list and adds one back, so the code
     * treats it as a single slot at index 0.
     */
    List<String> imgList = new ArrayList<>();
    private OnGetFragmentValueListener onGetFragmentValueListener;
    private int type = 0;
    /**
     * Passed to UploadFile.upLoad for every result except request 112. onItemClick sets it from
     * the tapped position, or to 1 or 2 for the two fixed titles.
     */
    private int selectPosition = 0;
    /**
     * Created during field initialization, so it runs messages on the thread that constructed the
     * fragment; a message with what == 1 pushes the current map to the adapter.
     */
    Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                imgAdapter.setBitmap(map);
            }
        }
    };

    /**
     * initEventAndData reads the three arguments back under the same keys.
     */
    public static ImgAllFragment newInstance(String path, String title, int type) {
        ImgAllFragment f = new ImgAllFragment();
        Bundle b = new Bundle();
        b.putString("path", path);
        b.putString("title", title);
        b.putInt("type", type);
        f.setArguments(b);
        return f;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_img;
    }

    @Override
    protected void initEventAndData() {
        imgPath = getArguments().getString("path");
        title = getArguments().getString("title");
        type = getArguments().getInt("type");
        tvIndex.setText(title);
        tvIndex.setVisibility(View.VISIBLE);
        imgAdapter = new FragmentImgAdapter(getActivity(), imgList, type, title);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rView.setLayoutManager(manager);
        rView.setItemAnimator(new DefaultItemAnimator());
        // type 1 hides the recognition button, and an empty path below hides it whatever the type.
        if (1 == type) {
            tvDistinguish.setVisibility(View.GONE);
        } else {
            tvDistinguish.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(imgPath)) {
            iv_delete.setVisibility(View.VISIBLE);
            imgList.add(imgPath);
        } else {
            iv_delete.setVisibility(View.GONE);
            tvDistinguish.setVisibility(View.GONE);
            // The empty string keeps imgList at its single entry at index 0 even when there is no
            // image.
            imgList.add("");
        }
        rView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast below needs the host to implement OnGetFragmentValueListener; any other
        // activity fails here at attach time.
        if (!(activity instanceof OnGetFragmentValueListener)) {
            throw new IllegalStateException("Your activity must impl the callback");
        } else {
            onGetFragmentValueListener = (OnGetFragmentValueListener) activity;
        }
    }

    @OnClick({R.id.tvDistinguish, R.id.rotate_button, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDistinguish:
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath", Utils.getSaveFile(getActivity()).getAbsolutePath());
                intent.putExtra("imgPath", imgPath);
                intent.putExtra("contentType", "general");
                // onActivityResult returns early for request code 113, so this fragment does
                // nothing further with the camera result.
                startActivityForResult(intent, 113);
                break;
            case R.id.rotate_button:
                // When Utils.isFastrequest(2500) returns true, the tap is dropped.
                if (Utils.isFastrequest(2500)) {
                    return;
                }
                if (!TextUtils.isEmpty(imgPath)) {
                    // With no cached bitmap, the image is first fetched from imgPath in the
                    // background and delivered later through mHandle. Otherwise the cached bitmap
                    // goes straight to the adapter.
                    if (map == null) {
                        getBitMBitmap(imgPath);
                    } else {
                        imgAdapter.setBitmap(map);
                    }
                }
                break;
            case R.id.iv_delete:
                // Resets all copies of the slot state together (path, list entry and cached
                // bitmap), then hides the buttons that need an image.
                imgPath = "";
                imgList.set(0, "");
                map = null;
                imgAdapter.notifyDataSetChanged();
                iv_delete.setVisibility(View.GONE);
                tvDistinguish.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemRotate(int position, ImageView ivImg) {
        // rotate replaces map with the turned bitmap, so each further call turns another 90
        // degrees: 90, 180, 270, then back to 0.
        Bitmap bitmap = rotate(90, map);
        ivImg.setImageBitmap(bitmap);
        // Each rotation is saved as a new JPEG and passed to the presenter for upload.
        initPath(bitmap);
    }

    @Override
    public void showImg(String b) {
        if (!TextUtils.isEmpty(b)) {
            iv_delete.setVisibility(View.VISIBLE);
            // map is dropped as well, so the next rotation fetches the new image instead of
            // turning the previous one.
            imgList.clear();
            map = null;
            imgAdapter.setBitmap(map);
            imgPath = b;
            imgList.add(imgPath);
            imgAdapter.notifyDataSetChanged();
            // The host activity receives the new path together with this slot's title.
            onGetFragmentValueListener.getImgPath(imgPath, title);
            tvDistinguish.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // A filled slot ignores clicks; only an empty slot opens the PopwIcon popup.
        if (!TextUtils.isEmpty(imgPath)) {
            return;
        }
        selectPosition = position;
        // For the two fixed titles, the upload index is forced to 1 or 2 whatever row was tapped.
        if ("名片正面".equals(title)) {
            selectPosition = 1;
        } else if ("名片背面".equals(title)) {
            selectPosition = 2;
        }
        showToast("请务必横屏拍照!");
        iconPopw = new PopwIcon(getActivity(), 0, position);
        iconPopw.showView(view);
    }

    @Override
    public void onItemDelete(int position) {

    }

    @Override
    public void onDistinguish(int position) {
        // Recognition on a row leads, after the permission check, to the save dialog for the value
        // at index 0.
        getPersimmions();
    }

    String url = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("requestCode" + requestCode);
        // 113 comes from the recognition camera started in onViewClicked and needs no upload.
        if (requestCode == 113) {
            return;
        }
        // url is a field, so it is cleared here and stays empty when neither branch below sets it.
        url = "";
        // The picker reports success through its own result code, and its URL extra carries the
        // chosen path.
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        // For camera request 111 with RESULT_OK, the photo path is taken from CameraUtil.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            url = Utils.getSaveFile(getActivity()).getAbsolutePath();
            url = CameraUtil.getInstance().getPhotoPath();
            LogUtils.d("url" + url);
        }
        if (!TextUtils.isEmpty(url)) {
            // Request 112 uploads the path without an index; every other request passes
            // selectPosition as well.
            if (requestCode == 112) {
                mPresenter.upLoad(UploadFile.upLoad(url));
            } else {
                mPresenter.upLoad(UploadFile.upLoad(url, selectPosition));
            }
        }
    }

    /**
     * 旋转图片
     *
     * @param degrees 角度
     * @param bitmap  图片
     */
    public Bitmap rotate(int degrees, Bitmap bitmap) {
        // A null bitmap gives null and leaves map unchanged.
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        // Worked example for 90 degrees on a 400x300 bitmap: the centre (200,150) is moved to the
        // origin and turned, then moved to (150,200), which is the centre of the 300x400 result.
        int dx = bitmap.getWidth() / 2;
        int dy = bitmap.getHeight() / 2;
        //平移到原点
        m.postTranslate(-dx, -dy);
        //转正
        m.postRotate(degrees);
        //转正完毕再进行平移操作回到原来正确位置
        m.postTranslate(dy, dx);
        // Width and height are swapped for the quarter turn that onItemRotate asks for; RGB_565
        // has no alpha channel.
        Bitmap dstBm = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dstBm);
        canvas.drawBitmap(bitmap, m, null);
        // The source is recycled once drawn, so a caller must not use the bitmap it passed in
        // afterwards; map now points to the new one.
        bitmap.recycle();
        map = dstBm;
        return dstBm;
    }

    /**
     * Cached bitmap of the current image, shared by the download callback, rotate, delete and
     * showImg; null means it has not been loaded yet.
     */
    public Bitmap map = null;

    public void initPath(Bitmap bitmap) {
        // Without mounted external storage nothing is written or uploaded, and only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String imgCacheDir = CameraUtil.getInstance().getExternalCacheDir(getActivity());
            // The millisecond timestamp gives each save its own file name, so a new rotation never
            // overwrites the previous file.
            String name = System.currentTimeMillis() + "";
            photoPath = imgCacheDir + File.separator + name + ".jpg";
            LogUtils.d("initPath: " + photoPath);
            File imageDir = new File(photoPath);
            if (!imageDir.exists()) {
                try {
                    imageDir.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageDir));
                // The JPEG is written at quality 100, and the stream is flushed and closed before
                // the file is handed to upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                mPresenter.upLoad(UploadFile.upLoad(imageDir));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(mActivity, "SD卡未插入", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnGetFragmentValueListener {
        void getImgPath(String path, String title);

        void setImgBig(Bitmap bitmap);
    }

    @Override
    public void showError(String msg) {

    }

    private String photoPath = "";

    @Override
    public void showContent(BaseBean<ResultBean> baseBean) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> baseBean) {

    }

    /**
     * Returns map as it stands when the thread starts; the downloaded bitmap arrives later through
     * mHandle.
     */
    public Bitmap getBitMBitmap(final String urlpath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlpath);
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    // decodeStream returns null for data it cannot decode, and that null would
                    // then be stored in map.
                    final Bitmap bm = BitmapFactory.decodeStream(conn.getInputStream());
                    // Posting moves the check and the map write onto mHandle's thread, and the
                    // follow-up message with what == 1 then pushes map to the adapter.
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            // The result is dropped if the slot was cleared or replaced meanwhile.
                            if (!urlpath.equals(imgPath)) {
                                return;
                            }
                            map = bm;
                            Message message = new Message();
                            message.what = 1;
                            mHandle.sendMessage(message);
                        }
                    });
                } catch (IOException e) {
                    // A network or read failure is only logged, and map stays as it was.
                    e.printStackTrace();
                    LogUtils.d("IOException" + e);
                }
            }
        }).start();
        return map;
    }

    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23, permissions are granted at install time, so the dialog is shown directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<>();
            // 读写权限
            if (getActivity().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            // The dialog opens at once whenever write access is already held; a missing permission
            // goes into the request below instead.
            if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                showExitDialog(imgList.get(0));
            }
            if (permissions.size() > 0) {
                // Request code 1111; the reply arrives in onRequestPermissionsResult.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1111);
            }
        } else {
            showExitDialog(imgList.get(0));
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        // Returns true when the permission is held or a rationale should be shown; only otherwise
        // is the permission added to the list and false returned.
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // Marshmallow+ 才会进入这里
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The outcome is taken from grantResults[0] alone, whatever the request code.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("sssss");
            // When Utils.isFastrequest(1500) returns true, the dialog is skipped.
            if (!Utils.isFastrequest(1500)) {

                showExitDialog(imgList.get(0));
            }

        } else {
            showToast("您已经拒绝相关权限，请去手机设置权限!");
        }
    }

    private void showExitDialog(final String url) {
        String str = "提示\n\n您是否要保存名片!";
        // The span range starts at index 3, past the two-character heading and the first line
        // break.
        SpannableString str1 = Utils.getSpanStr(str, 3, str.length(), 14);
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage(str1)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.ininHand();
                        // url is the value taken from imgList when the dialog was built, and it
                        // may be an empty string.
                        Utils.getBitmap(mContext, url);
                    }
                }).create();
        dialog.show();
        // getButton returns the buttons only after show() has created them, so the colours are set
        // afterwards.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }

}
