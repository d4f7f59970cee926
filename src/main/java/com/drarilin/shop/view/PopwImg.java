/*
 * Shows a full-screen popup with three choices, each opening CameraActivity on one of three stored
 * images, plus a cancel choice. The constructor keeps the image list, destination Contact,
 * RouteBean and selection string, then builds the popup. Each choice checks its image path. A
 * non-empty path calls startActivity, which packs all that state into the intent; an empty one
 * shows a toast and leaves the popup open. Call showView to display it.
 */
package com.drarilin.shop.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.util.Utils;

import java.util.List;

public class PopwImg {
    String tmpImage = "";
    PopupWindow popw;
    Activity activity;
    private List<String> imgList;
    private Contact contact =null;
    private RouteBean routeBean =null;
    private String selectString;
    /**
     * imgList must hold at least three entries, read by index: 0 is the card front, 1 the card
     * back and 2 the door photo, as the toast texts state. contact and routeBean must be non-null,
     * because startActivity reads them.
     */
    public PopwImg(Activity activity,List<String> imgList,Contact contact,RouteBean routeBean,String selectString) {
        this.activity = activity;
        this.imgList=imgList;
        this.contact =contact;//目的地相关信息
        this.selectString=selectString;
        this.routeBean=routeBean;
        initPopw();
    }

    private void initPopw() {
        if (popw == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.popw_select_img, null);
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

            // Example: with imgList "a", "", "c", this option opens "c", while the tv_take option
            // finds index 1 empty and only shows a toast.
            view.findViewById(R.id.tv_1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(imgList.get(2)))
                    {
                        startActivity(imgList.get(2));
                        popw.dismiss();
                    }else {
                        Toast.makeText(activity, "门头照图片为空",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            view.findViewById(R.id.tv_take).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(imgList.get(1)))
                    {
                        startActivity(imgList.get(1));
                        popw.dismiss();
                    }else {
                        Toast.makeText(activity, "名片反面图片为空",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            view.findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(imgList.get(0)))
                    {
                        startActivity(imgList.get(0));
                        popw.dismiss();
                    }else {
                        Toast.makeText(activity, "名片正面图片为空",Toast.LENGTH_SHORT).show();
                    }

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
     * showAtLocation ignores a popup that is already showing, so it is dismissed first and then
     * shown again, centred.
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
     * Starts CameraActivity for request code 113 with the chosen path, the route's three photo
     * URLs, the selection string, a fixed type of 1, and the contact with its route ids. Both
     * end_adcode and proviceName take the contact's address id.
     */
    public void startActivity(String imgPath){
        Intent intent=new Intent(activity, CameraActivity.class);
        intent.putExtra("outputFilePath", Utils.getSaveFile(activity).getAbsolutePath());
        intent.putExtra("imgPath", imgPath);
        intent.putExtra("pic_1", routeBean.getDoor_photo_url());
        intent.putExtra("pic_2",routeBean.getBscard_f());
        intent.putExtra("pic_3",routeBean.getBscard_b());
        intent.putExtra("selectString",selectString);//选择了哪一张图片
        intent.putExtra("type",1);
        intent.putExtra("contact", contact);//目的地相关信息
        intent.putExtra("start_adcode", contact.getStart_adcode());
        intent.putExtra("end_adcode",contact.getAddress_id());
        intent.putExtra("through_id",contact.getThrough_id());
        intent.putExtra("route_id",contact.getRoute_id());
        intent.putExtra("proviceName",contact.getAddress_id());
        intent.putExtra("contentType", "general");
        activity.startActivityForResult(intent, 113);
    }
}
