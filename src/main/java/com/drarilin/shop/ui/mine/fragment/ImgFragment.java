/*
 * Shows one image slot inside a one-row list and lets the user fill, clear, rotate, scan or save
 * it. The slot is the single entry of imgList, with "" meaning empty, and imgPath mirrors that
 * entry. map caches a Bitmap of the current image once it has been downloaded or rotated. Picked
 * or captured images arrive in onActivityResult and go to the presenter for upload, and showImg
 * later puts the uploaded path into the slot and reports it to the host activity. The first
 * rotation downloads the image on a background thread and hands it to the adapter through mHandle;
 * onItemRotate turns it 90 degrees, saves it as a JPEG and uploads it again.
 */
package com.drarilin.shop.ui.mine.fragment;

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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class ImgFragment extends BaseFragment<MinePresenter> implements MineContract.View, FragmentImgAdapter.OnItemClickListener {

    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.tvDistinguish)
    TextView tvDistinguish;
    @BindView(R.id.rView)
    RecyclerView rView;
    PopwIcon iconPopw;
    FragmentImgAdapter imgAdapter = null;
    private String imgPath = "";
    private String title = "";
    /**
     * Holds the slot entry and is handed to the adapter. Every change made here is followed by
     * notifyDataSetChanged or setBitmap so the list row is redrawn.
     */
    List<String> imgList = new ArrayList<>();
    /**
     * A value of 1 hides the scan button when the view is first set up.
     */
    private int type = 0;
    /**
     * Sent with the upload for results other than request code 112. Its value is the tapped row,
     * or 1 or 2 for the two fixed card titles.
     */
    private int selectPosition = 0;
    @BindView(R.id.rotate_button)
    ImageView rotate_button;

    /**
     * Arguments are read back in initEventAndData. A null path behaves like an empty one there,
     * because TextUtils.isEmpty treats both the same.
     */
    public static ImgFragment newInstance(String path, String title, int type) {
        ImgFragment fragment = new ImgFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putString("title", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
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
        imgAdapter = new FragmentImgAdapter(getActivity(), imgList, type, title);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(getActivity());
        rView.setLayoutManager(manager);
        rView.setItemAnimator(new DefaultItemAnimator());
        if (1 == type) {
            tvDistinguish.setVisibility(View.GONE);
        } else {
            tvDistinguish.setVisibility(View.VISIBLE);
        }
        // An empty path still adds a "" entry, so the list keeps exactly one row and the slot
        // shows as empty, with delete and scan hidden.
        if (!TextUtils.isEmpty(imgPath)) {
            iv_delete.setVisibility(View.VISIBLE);
            imgList.add(imgPath);
        } else {
            iv_delete.setVisibility(View.GONE);
            tvDistinguish.setVisibility(View.GONE);
            imgList.add("");
        }
        rView.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement the callback, or the fragment throws here. This is why showImg
        // can call onGetFragmentValueListener without a null check.
        if (activity instanceof OnGetFragmentValueListener) {
            onGetFragmentValueListener = (OnGetFragmentValueListener) activity;
        } else {
            throw new IllegalStateException("Your activity must impl the callback");
        }
    }

    private OnGetFragmentValueListener onGetFragmentValueListener;

    @OnClick({R.id.iv_delete, R.id.rotate_button, R.id.tvDistinguish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDistinguish://识别名片
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath",
                        Utils.getSaveFile(getActivity()).getAbsolutePath());
                intent.putExtra("imgPath", imgPath);
                intent.putExtra("contentType", "general");
                // Request code 113 is returned early in onActivityResult, so scanner results never
                // trigger an upload.
                startActivityForResult(intent, 113);
                break;
            case R.id.rotate_button://旋转
                // Taps that Utils.isFastrequest(2500) rejects do nothing.
                if (Utils.isFastrequest(2500)) {
                    return;
                }
                if (TextUtils.isEmpty(imgPath)) return;
                // The first tap with nothing cached starts a download, and the adapter gets the
                // bitmap later through mHandle. Later taps reuse the cached map.
                if (map == null) {
                    getBitMBitmap(imgPath);
                } else {
                    imgAdapter.setBitmap(map);
                }
                break;
            case R.id.iv_delete://删除
                imgPath = "";
                imgList.set(0, "");
                // The cached bitmap is dropped as well, so a later rotate cannot reuse the removed
                // image.
                map = null;
                imgAdapter.notifyDataSetChanged();
                iv_delete.setVisibility(View.GONE);
                tvDistinguish.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showContent(BaseBean<ResultBean> b) {

    }

    @Override
    public void showResult(BaseBean<UserInfo> b) {

    }

    @Override
    public void onItemClick(int position) {
        // Only an empty slot opens the picker popup; taps on a filled slot are ignored.
        if (!TextUtils.isEmpty(imgPath)) return;
        selectPosition = position;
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
        getPersimmions();
    }

    @Override
    public void onItemRotate(int position, ImageView ivImg) {
        // rotate returns null when nothing is cached, for example when the rotate button was never
        // pressed or the download has not finished.
        Bitmap bitmap = rotate(90, map);
        ivImg.setImageBitmap(bitmap);
        // The rotated bitmap is written to a new JPEG and uploaded, so the server copy follows the
        // rotation.
        initPath(bitmap);
    }

    String url = "";
    private String photoPath = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 113 come from the card scanner and are not uploaded.
        if (requestCode == 113) return;
        url = "";
        if (resultCode == PhotoPickerActivity.PHONT_PICKER_RESULT) {
            Bundle bundle = data.getExtras();
            url = bundle.getString(PhotoPickerActivity.URL);
        }
        // For camera request 111, the path from CameraUtil replaces the save-file path assigned on
        // the line before it.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            url = Utils.getSaveFile(getActivity()).getAbsolutePath();
            url = CameraUtil.getInstance().getPhotoPath();
            LogUtils.d("url" + url);
        }
        if (!TextUtils.isEmpty(url)) {
            // Request code 112 uploads without a position. Every other code sends selectPosition
            // along.
            if (requestCode == 112) {
                mPresenter.upLoad(UploadFile.upLoad(url));
            } else {
                mPresenter.upLoad(UploadFile.upLoad(url, selectPosition));
            }
        }
    }

    /**
     * Runs on the thread that builds the fragment. Message 1 means map now holds the downloaded
     * bitmap.
     */
    Handler mHandle = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                imgAdapter.setBitmap(map);
            }
        }
    };

    public void showImg(String path) {
        // An empty or null path leaves the slot unchanged.
        if (!TextUtils.isEmpty(path)) {//显示上传好的图片
            iv_delete.setVisibility(View.VISIBLE);
            imgList.clear();
            // The cached bitmap belongs to the previous image, so it is cleared before the new
            // path is shown.
            map = null;//清空旋转的图片
            imgAdapter.setBitmap(map);
            imgPath = path;
            imgList.add(imgPath);
            imgAdapter.notifyDataSetChanged();
            onGetFragmentValueListener.getImgPath(imgPath, title);
            tvDistinguish.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Turns the bitmap about its centre, then moves it so it fits a canvas with width and height
     * swapped. For a 400x300 input, deltaX=200 and deltaY=150. The corner (0,0) becomes
     * (-200,-150), then (150,-200) after the 90-degree turn, then (300,0). The output is 300 wide
     * and 400 tall.
     */
    public Bitmap rotate(int degrees, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        int deltaX = bitmap.getWidth() / 2;
        int deltaY = bitmap.getHeight() / 2;
        matrix.postTranslate(-deltaX, -deltaY);
        matrix.postRotate(degrees);
        matrix.postTranslate(deltaY, deltaX);
        Bitmap scaledBitmap = bitmap;
        // RGB_565 has no alpha channel, so any transparency in the source is lost.
        Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap.getHeight(),
                scaledBitmap.getWidth(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(rotatedBitmap);
        canvas.drawBitmap(bitmap, matrix, null);
        // The input is recycled and must not be drawn again. map is switched to the new bitmap, so
        // each call stacks another 90 degrees.
        bitmap.recycle();
        map = rotatedBitmap;
        return rotatedBitmap;
    }

    public void initPath(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)) {
            String path = CameraUtil.getInstance().getExternalCacheDir(getActivity());
            // The current time in milliseconds names the file, so successive saves get distinct
            // files.
            String key = System.currentTimeMillis() + "";
            photoPath = path + File.separator + key + ".jpg";
            LogUtils.d("initPath: " + photoPath);
            File imageLocal = new File(photoPath);
            if (!imageLocal.exists()) {
                try {
                    imageLocal.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageLocal));
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
                bos.close();
                // The upload starts only after the stream has been flushed and closed, so the file
                // is complete. Any failure along the way is only printed.
                mPresenter.upLoad(UploadFile.upLoad(imageLocal));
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
        void getImgPath(String imgPath, String title);

        void setImgBig(Bitmap map);
    }

    public Bitmap map = null;

    /**
     * Returns map as it stands when called, before the download finishes. The downloaded bitmap
     * arrives later through map and message 1 on mHandle.
     */
    public Bitmap getBitMBitmap(String urlpath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(urlpath);
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    final Bitmap bm = BitmapFactory.decodeStream(conn.getInputStream());
                    // The decoded bitmap is passed back to mHandle's thread before it touches map
                    // or imgPath.
                    mHandle.post(new Runnable() {
                        @Override
                        public void run() {
                            // The result is dropped if the slot was cleared or replaced meanwhile.
                            if (!urlpath.equals(imgPath)) {
                                return;
                            }
                            map = bm;
                            // A second hop through the same handler triggers handleMessage, which
                            // gives map to the adapter.
                            Message message = new Message();
                            message.what = 1;
                            mHandle.sendMessage(message);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    // Only IOException is caught. On failure map stays unchanged and the adapter
                    // is not updated.
                    LogUtils.d("IOException" + e);
                }
            }
        }).start();
        return map;
    }

    /**
     * 在适配器中调用
     */
    @TargetApi(23)
    private void getPersimmions() {
        // Below API 23 no runtime check is made and the save dialog opens at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissions = new ArrayList<String>();
            if (getActivity().checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(READ_EXTERNAL_STORAGE);
            }
            if (getActivity().checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(WRITE_EXTERNAL_STORAGE);
            } else {
                // When write access is already granted, the dialog opens right away for the slot's
                // current entry.
                showExitDialog(imgList.get(0));
            }
            if (permissions.size() > 0) {
                // Request code 1111 is not checked in onRequestPermissionsResult, which handles
                // every permission result the same way.
                requestPermissions(permissions.toArray(new String[permissions.size()]), 1111);
            }
        } else {
            showExitDialog(imgList.get(0));
        }
    }

    @TargetApi(23)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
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
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is looked at. When it is granted, the dialog opens unless
        // Utils.isFastrequest(1500) rejects the call.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            LogUtils.d("sssss");
            if (!Utils.isFastrequest(1500)) {
                showExitDialog(imgList.get(0));
            }
        } else {
            showToast("您已经拒绝相关权限，请去手机设置权限!");
        }
    }

    private void showExitDialog(String url) {
        String message = "提示\n\n您是否要保存名片!";
        // Utils.getSpanStr is applied from index 3 to the end of the message with the value 14.
        SpannableString spanStr = Utils.getSpanStr(message, 3, message.length(), 14);
        AlertDialog dialog = new AlertDialog.Builder(mContext)
                .setMessage(spanStr)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming calls Utils.ininHand and then Utils.getBitmap with the slot
                        // path given to this dialog.
                        Utils.ininHand();
                        Utils.getBitmap(mContext, url);
                    }
                })
                .create();
        dialog.show();
        // AlertDialog returns its buttons only after show(), so the colours are set after the
        // dialog is displayed.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }
}
