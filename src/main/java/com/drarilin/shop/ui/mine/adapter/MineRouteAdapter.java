/*
 * Shows a list of routes, one row each, with the route name, the extend points of its detail stops
 * and the unloading-point count of its last stop. Taps on a row become confirmation dialogs,
 * presenter calls or activity launches. Whether a RouteBean has been set decides the row mode.
 * Without one, a row offers enable or disable, delete and a price entry; with one, it offers bind
 * and unbind. Confirmed actions go through showExitDialog, which builds the request map for
 * RoutePresent. removeData and setItemChange let a caller update rows afterwards.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.activity.BindEndNetActivity;
import com.drarilin.shop.ui.mine.activity.RouteChildListActivity;
import com.drarilin.shop.ui.mine.activity.SelectTransferActivity;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineRouteAdapter extends RecyclerView.Adapter<MineRouteAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this with the caller's list, so adapter and caller share one list
     * object. setData clears and refills it in place.
     */
    private List<MineRouteBean.Routes> mList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private LayoutInflater inflater;
    /**
     * Gate for removeData. It stays false for about 500 ms after a removal, and removeData calls
     * made in that window do nothing.
     */
    private boolean isDeleteAble = true;
    private RoutePresent mPresent;
    /**
     * Collects the last stop's address_id on each layoutFree click and is passed whole to
     * SelectTransferActivity. This class only ever adds entries to it.
     */
    ArrayList<String> listDot = new ArrayList<>();
    int bindCount = 0;
    /**
     * Null means route-management mode and non-null means binding mode. It is also forwarded to
     * BindEndNetActivity as "routeBean".
     */
    private RouteBean routeBean;
    private String logistics_seller_id;
    /**
     * Detail size of the most recently bound row, overwritten on every bind.
     */
    int length = 0;

    public MineRouteAdapter(Context mContext, List<MineRouteBean.Routes> routes, RoutePresent mPresent) {
        this.mContext = mContext;
        this.mList = routes;
        this.mPresent = mPresent;
        inflater = LayoutInflater.from(mContext);
    }
    public void setRouteBean(RouteBean mrouteBean){
        this.routeBean = mrouteBean;
    }
    public void setlogistics(String logistics_seller_id){
        this.logistics_seller_id = logistics_seller_id;
    }

    @Override
    public MineRouteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.item_mine_route, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MineRouteAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getRoute_name());
        bindCount = 0;
        // Sets the base visibility for the current mode. Rows are recycled, so every
        // mode-dependent view is set on each bind.
        if (routeBean == null) {
            holder.layouTrans.setVisibility(View.INVISIBLE);
            holder.layoutFree.setVisibility(View.GONE);
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.layoutStop.setVisibility(View.VISIBLE);
            holder.layout_hidden.setVisibility(View.GONE);
            holder.layoutDelete.setVisibility(View.VISIBLE);
            holder.layoutBind.setVisibility(View.GONE);
            holder.tvPrice.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrice.setVisibility(View.GONE);
            holder.layoutBind.setVisibility(View.VISIBLE);
            holder.layouTrans.setVisibility(View.INVISIBLE);
            holder.layoutFree.setVisibility(View.INVISIBLE);
            holder.layoutAdd.setVisibility(View.INVISIBLE);
            holder.layoutStop.setVisibility(View.GONE);
            holder.layoutDelete.setVisibility(View.GONE);
        }
        // Joins the non-empty extend points of all detail stops, each prefixed by a space. For
        // example, details holding "A", "" and "B" give " A B".
        String extendPoints = "";
        for (int i = 0; i < mList.get(position).getDetail().size(); i++) {
            if (!TextUtils.isEmpty(mList.get(position).getDetail().get(i).getExtend_point_list())) {
                extendPoints = extendPoints + " " + mList.get(position).getDetail().get(i).getExtend_point_list();
            }
        }
        // The detail list must not be empty, because get(length - 1) would then throw. With a
        // loads count of 3 on the last stop, the text becomes "3" followed by the unloading-point
        // suffix.
        length = mList.get(position).getDetail().size();
        holder.tvLoad.setText(mList.get(position).getDetail().get(length - 1).getLoads_count() + "个卸货点");
        holder.tvLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        holder.tvTransfer.setText(extendPoints);
        // Management mode only. An is_off value of 1 means the route is off: the control shows the
        // enable text in gray with the stop icon, and delete is shown. Otherwise it shows the
        // disable text, and delete becomes INVISIBLE, which keeps its space.
        if (routeBean == null) {
            if (1 == mList.get(position).getIs_off()) {
                holder.tvStop.setTextColor(mContext.getResources().getColor(R.color.gray));
                holder.tvStop.setText("启用");
                holder.iv_stop.setImageResource(R.drawable.icon_route_stop);
                holder.layout_edit.setVisibility(View.GONE);
                holder.layoutDelete.setVisibility(View.VISIBLE);
                //删除线路
            } else {
                holder.tvStop.setTextColor(mContext.getResources().getColor(R.color.gray_));
                holder.iv_stop.setImageResource(R.drawable.icon_stop);
                holder.tvStop.setText("停用");
                holder.layout_edit.setVisibility(View.VISIBLE);
                holder.layoutDelete.setVisibility(View.INVISIBLE);
            }
        }
        // Runs after the branch above, so layout_edit ends INVISIBLE on every row whatever is_off
        // is.
        holder.layout_edit.setVisibility(View.INVISIBLE);
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Hands over tvTransfer as well, so the listener can write into this row's
                    // transfer text.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.tvTransfer);
                }
            }
        });
        // The handlers below use the position passed to this bind, while layoutSelect and
        // layouTrans report getAdapterPosition at click time.
        holder.layoutStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is ignored when Utils.isFastrequest(1500) reports true.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                int is_off = 0;
                String message = "确认启用此线路么!";
                // The requested state is the opposite of the current one: is_off 1 sends 0
                // (enable), and any other value sends 1 (disable).
                if (1 == mList.get(position).getIs_off()) {
                    is_off = 0;
                    message = "确认启用此线路么!";
                } else {
                    is_off = 1;
                    message = "确认停用此线路么!";
                }
                if (routeBean == null) {
                    showExitDialog(mList.get(position).getRoute_id(), is_off, message, 0, position);
                } else {
                    // In binding mode the same button unbinds the first stop's load, and only when
                    // its s_load_id is positive. Type 2 sends that id as "load_id".
                    if (mList.get(position).getDetail().get(0).getS_load_id() > 0) {
                        showExitDialog(mList.get(position).getDetail().get(0).getS_load_id() + "", 0, "确认解除绑定么!", 2, position);
                    }
                }
            }
        });

        holder.layoutDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 deletes the route. The is_off argument of 0 plays no part for this type.
                showExitDialog(mList.get(position).getRoute_id(), 0, "确认删除此线路么!", 1, position);
            }
        });
        holder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only off routes are throttled here, through Utils.isFastrequest(500).
                if (1 == mList.get(position).getIs_off()) {
                    if (Utils.isFastrequest(500)) {
                        return;
                    }
                }
                Intent intent = new Intent(mContext, BindEndNetActivity.class);
                // through_id and bean come from the last detail stop. This launch and the
                // layoutBind one differ only in typeNet: 0 here, 1 there.
                intent.putExtra("through_id", mList.get(position).getDetail().get(mList.get(position).getDetail().size() - 1).getThrough_id());
                intent.putExtra("bean", (Serializable) mList.get(position).getDetail().get(mList.get(position).getDetail().size() - 1));
                intent.putExtra("routeBean", routeBean);
                intent.putExtra("typeNet", 0);
                intent.putExtra("route_id", mList.get(position).getRoute_id());
                mContext.startActivity(intent);
            }
        });
        holder.layoutBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BindEndNetActivity.class);
                intent.putExtra("through_id", mList.get(position).getDetail().get(mList.get(position).getDetail().size() - 1).getThrough_id());
                intent.putExtra("bean", (Serializable) mList.get(position).getDetail().get(mList.get(position).getDetail().size() - 1));
                intent.putExtra("routeBean", routeBean);
                intent.putExtra("typeNet", 1);
                intent.putExtra("route_id", mList.get(position).getRoute_id());
                mContext.startActivity(intent);
            }
        });
        holder.layouTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.tvTransfer);

                }
            }
        });
        holder.layoutFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contact is the list element itself, so the changes made here stay in mList. Its
                // adcode becomes the first stop's address_id, and its route_id is set before
                // SelectTransferActivity opens with type 0.
                Contact contact = mList.get(position).getDetail().get(mList.get(position).getDetail().size() - 1);
                listDot.add(contact.getAddress_id());
                contact.setAdcode(mList.get(position).getDetail().get(0).getAddress_id());
                contact.setRoute_id(mList.get(position).getRoute_id());
                Intent intent = new Intent(mContext, SelectTransferActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("contact", contact);
                intent.putExtra("list_bean", listDot);
                mContext.startActivity(intent);
            }
        });


        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the child list of this route, identified by route_id.
                Intent intent = new Intent(mContext, RouteChildListActivity.class);
                intent.putExtra("route_id", mList.get(position).getRoute_id());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView tvTransfer);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tv_stop)
        TextView tvStop;

        @BindView(R.id.iv_stop)
        ImageView iv_stop;
        @BindView(R.id.tvEidt)
        TextView tvEidt;
        @BindView(R.id.tvTransfer)
        TextView tvTransfer;
        @BindView(R.id.ivEdit)
        ImageView ivEdit;
        @BindView(R.id.tvLoad)
        TextView tvLoad;
        @BindView(R.id.layoutSelect)
        LinearLayout layoutSelect;
        @BindView(R.id.layoutStop)
        LinearLayout layoutStop;
        @BindView(R.id.layouTrans)
        LinearLayout layouTrans;
        @BindView(R.id.layout_edit)
        LinearLayout layout_edit;
        @BindView(R.id.layoutLoad)
        LinearLayout layoutLoad;
        @BindView(R.id.layout_hidden)
        LinearLayout layout_hidden;
        @BindView(R.id.layoutDelete)
        LinearLayout layoutDelete;
        @BindView(R.id.layoutAdd)
        LinearLayout layoutAdd;
        @BindView(R.id.layoutFree)
        LinearLayout layoutFree;
        @BindView(R.id.layoutBind)
        LinearLayout layoutBind;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Posts the removal to a Handler on the calling thread's Looper, so it runs on a later
     * message-loop pass. A background thread re-opens the gate after 500 ms.
     */
    public void removeData(final int position) {
        if (isDeleteAble) {
            isDeleteAble = false;
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // remove(Object) drops the first element equal to the one at position.
                    mList.remove(mList.get(position));
                    notifyItemRemoved(position);
                    // Rebinds the rows after the removed one so their stored positions are
                    // refreshed. For example, removing index 1 of 5 leaves 4 rows and rebinds
                    // range (1, 3), which covers indexes 1 to 3.
                    notifyItemRangeChanged(position, mList.size() - position);//刷新移除点之后item的位置
                }
            });
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    isDeleteAble = true;
                }
            }).start();


        }
    }

    /**
     * clear then addAll: if list is the same object as mList, clear empties it first and nothing
     * is added back.
     */
    public void setData(List<MineRouteBean.Routes> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * type selects the request. Type 0 calls offonroutes with route_id and is_off. Type 1 calls
     * deleteroutes with route_id and the stored seller_id. Any other type calls loadsDelete with
     * route_id sent as load_id. position is passed along with each request. Cancel sends nothing.
     */
    private void showExitDialog(final String route_id, final int is_off, String message, int type, final int position) {
        final int finalType = type;
        final int finalIs_off = is_off;
        AlertDialog dialog = new AlertDialog.Builder(mContext).setMessage("提示\n" + message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Map<String, String> params = new HashMap<>();
                        if (finalType == 0) {
                            params.put("route_id", route_id);
                            params.put("is_off", is_off + "");
                            mPresent.offonroutes(params, position, finalIs_off);
                        } else if (1 == finalType) {
                            params.put("route_id", route_id);
                            params.put("logistics_seller_id", SPUtils.getString(mContext, "seller_id"));
                            mPresent.deleteroutes(params, position);
                        } else {
                            params.put("load_id", route_id);
                            mPresent.loadsDelete(params, position);
                        }

                    }
                }).create();
        // getButton returns the buttons only after show, so their colors are set afterwards.
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.blue));
    }


    /**
     * Rebinds the single row at position, for example after its is_off value changed in mList.
     */
    public void setItemChange(int position) {
        notifyItemRangeChanged(position, 1);
    }
}
