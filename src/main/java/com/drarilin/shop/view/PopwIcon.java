/*
 * Shows a full-screen popup for taking a photo, picking from the album or cancelling, and opens
 * the chosen screen only after a runtime permission is granted. Each option's click stores a new
 * RequestPer callback in the shared requestPer field and then calls RequestPermission. The
 * permission library reports back through permissionListener, which calls that stored callback.
 * The callback starts CameraUtil or PhotoPickerActivity with a request code picked from type, so
 * the host activity's onActivityResult must handle those codes.
 */
package com.drarilin.shop.view;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.drarilin.shop.R;
import com.drarilin.shop.widget.photoPicker.PhotoPickerActivity;
import com.drarilin.shop.widget.photoPicker.camera.CameraUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.yanzhenjie.permission.SettingService;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

public class PopwIcon {
    String tmpImage = "";
    PopupWindow popw;
    Activity activity;
    /**
     * Replaced on every option click just before RequestPermission, so the result is delivered to
     * the callback set last.
     */
    RequestPer requestPer;
    /**
     * Request code given to the permission library; onSucceed passes on a grant only when the
     * result carries this code.
     */
    final int requestcode = 111111;
    private int type = 0;
    private int selectPosition = 0;
    /**
     * Largest number of pictures the album may return. It is sent as the "max" extra only when
     * type is 6, and defaults to 9 unless the three-argument constructor sets it.
     */
    private int length =9;//默认九张

    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    /**
     * The request runs asynchronously and its result arrives in permissionListener. If the library
     * wants a rationale shown, showExitDialog is opened in rationale mode, and the request
     * continues only when the user resumes it.
     */
    public void RequestPermission(String[] permissionsArray) {
        AndPermission.with(activity)
                .requestCode(requestcode)
                .permission(permissionsArray)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

                        showExitDialog(rationale, null);
                    }
                }).start();
    }

    /**
     * Callers pass exactly one non-null argument. With a setting service, the buttons cancel or
     * open the settings page. With a rationale, they cancel or resume the pending request.
     */
    private void showExitDialog(final Rationale rationale, final SettingService settingDialog) {
        String message = "权限申请失败\n相机权限您拒绝，请您到设置页面手动授权，否则功能无法正常使用！";
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (settingDialog!=null)
                            settingDialog.cancel();
                        else
                            rationale.cancel();
                    }
                })
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (settingDialog!=null)
                            settingDialog.execute();
                        else
                            rationale.resume();
                    }
                }).create();
        // show() must come before getButton, because the dialog creates its buttons only when it
        // is shown.
        dialog.show();
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).setTextColor(activity.getResources()
                .getColor(R.color.blue));
        dialog.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).setTextColor(activity.getResources()
                .getColor(R.color.blue));
    }

    /**
     * onFailed passes false on for any request code, but onSucceed passes true only for
     * requestcode.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            if (requestCode == requestcode && requestPer != null) {
                requestPer.isPermission(true);
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestPer != null) {
                requestPer.isPermission(false);
            }
            // A permanently denied permission cannot be asked for again in-app, so the user is
            // sent toward the settings page through the setting service given to showExitDialog.
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                AndPermission.defaultSettingDialog(activity, 111);

                showExitDialog(null, AndPermission.defineSettingDialog(activity, 111));
            }
        }
    };

    public PopwIcon(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
        initPopw();
    }

    public PopwIcon(Activity activity, int type, int length) {
        this.activity = activity;
        this.type = type;
        this.length = length;
        initPopw();
    }



    /**
     * The null check makes repeated calls harmless. Tapping the outer layout or cancel only
     * dismisses the popup. The take and album options act only when their permission is granted,
     * so a refusal leaves the popup open.
     */
    private void initPopw() {
        if (popw == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.popw_take_photo, null);
            popw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popw.setFocusable(true);
            popw.setOutsideTouchable(true);
            popw.setBackgroundDrawable(new BitmapDrawable());
            view.findViewById(R.id.lay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popw.dismiss();
                }
            });
            view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] per = new String[]{"android.permission.CAMERA"};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                takePhoto();
                                popw.dismiss();
                            }
                        }
                    });
                    RequestPermission(per);
                }
            });
            view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] per = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                    setRequestPer(new RequestPer() {
                        @Override
                        public void isPermission(Boolean connect) {
                            if (connect) {
                                Intent intent = new Intent(activity, PhotoPickerActivity.class);
                                intent.putExtra("tag", "tag");
                                // Each type gets its own request code so the host can tell results
                                // apart; type 6 also clears the tag and passes the picture limit.
                                // Other types start nothing but still dismiss the popup.
                                if (type == 0) {
                                    activity.startActivityForResult(intent, 112);
                                } else if (1 == type) {
                                    activity.startActivityForResult(intent, 113);
                                } else if (2 == type) {
                                    activity.startActivityForResult(intent, 114);
                                } else if (6 == type) {//9宫格
                                    intent.putExtra("tag", "");
                                    intent.putExtra("max", length);
                                    activity.startActivityForResult(intent, 112);
                                }
                                popw.dismiss();
                            }
                        }
                    });
                    RequestPermission(per);
                }
            });
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popw.dismiss();
                }
            });
        }
    }

    /**
     * showAtLocation does nothing while the popup is already showing, so it is dismissed first and
     * then shown again, centred.
     */
    public void showView(View parent) {
        if (popw != null) {
            if (popw.isShowing()) {
                popw.dismiss();
            }
            popw.showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * The request code follows type: 0 uses 111, 1 uses 115 and 2 uses 116. Other types start no
     * camera.
     */
    private void takePhoto() {
        if (type == 0) {
            CameraUtil.getInstance().takePhotoByMethod(111, activity);
        } else if (1 == type) {
            CameraUtil.getInstance().takePhotoByMethod(115, activity);
        } else if (2 == type) {
            CameraUtil.getInstance().takePhotoByMethod(116, activity);
        }
    }

    /**
     * Returns null when the platform reports no external cache directory, for example when
     * external storage is unavailable.
     */
    public String getExternalCacheDir(Context context) {
        File file = context.getExternalCacheDir();
        String cacheDir = file != null ? file.getPath() : null;
        return cacheDir;
    }

    /**
     * Any failure, such as a missing class or field, is printed and null is returned.
     */
    public SettingService getService() {
        try {
            // reads the private setting service out of the library's SettingDialog
            Class<?> clz = Class.forName("com.yanzhenjie.permission.SettingDialog");
            Object obj = clz.newInstance();
            Field field = obj.getClass().getDeclaredField("mSettingService");
            field.setAccessible(true);
            SettingService service = (SettingService) field.get(obj);

            return  service;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
