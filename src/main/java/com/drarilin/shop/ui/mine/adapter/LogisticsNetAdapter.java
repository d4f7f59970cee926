/*
 * Shows a list of RouteBean records as rows of item_logistics_net in a RecyclerView.
 * onBindViewHolder fills each row from its bean and picks one of three layouts from the bean's
 * status. It reads the stored seller_kind value through SPUtils to pick labels and target screens.
 * Most clicks start another activity and pass the bean as an extra. The image, grade and delete
 * clicks instead pass the holder's position to one of three optional listeners that the host sets
 * through the setters. The list is kept by reference and read on every bind and click, so the host
 * must notify the adapter after changing it.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.ui.main.activity.BuyNetActivity;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.FallAddActivity;
import com.drarilin.shop.ui.mine.activity.FallRecordsActivity;
import com.drarilin.shop.ui.mine.activity.MineRouteActivity;
import com.drarilin.shop.ui.mine.activity.NetDotActivity;
import com.drarilin.shop.ui.mine.activity.NoticeAddActivity;
import com.drarilin.shop.ui.mine.activity.RouteRecordsActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.SPUtils;
import com.drarilin.shop.util.Utils;

import java.util.List;

public class LogisticsNetAdapter extends RecyclerView.Adapter<LogisticsNetAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Not copied: changes the owner makes to this list show up on the next bind or click.
     */
    private List<RouteBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Passed unchanged to the edit screen as the "resutBean" extra.
     */
    private ResutBean resutBean;
    private LayoutInflater inflater;
    /**
     * Nothing in this class changes these three private indices, so every screen they are sent to
     * receives 0.
     */
    private int proviceIndex = 0;//省份索引
    private int cityIndex = 0;//城市索引
    private int countyIndex = 0;//区县索引
    /**
     * OnItemDelete and OnItemDown are both optional; each click handler checks for null before
     * calling them.
     */
    private OnItemDelete onItemDelete;
    private OnItemDown OnItemdown;


    /**
     * The inflater is created once here and reused for every new row.
     */
    public LogisticsNetAdapter(Context mContext, List<RouteBean> list, ResutBean resutBean) {
        this.mContext = mContext;
        this.mList = list;
        this.resutBean = resutBean;
        inflater = LayoutInflater.from(this.mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the row to the
        // parent.
        View v = inflater.inflate(R.layout.item_logistics_net, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // If the bean has no point name, the stored alias_name is shown instead; when both are
        // empty, no text is set on tvPointName here.
        if (!TextUtils.isEmpty(mList.get(position).getPoint_name())) {//站点名字
            holder.tvPointName.setText(mList.get(position).getPoint_name());
        } else if (!TextUtils.isEmpty(SPUtils.getString(mContext, "alias_name"))) {
            holder.tvPointName.setText(SPUtils.getString(mContext, "alias_name"));
        }
        //显示地址
        holder.tv_2.setText(mList.get(position).getDetailed_area() + mList.get(position).getDetailed_address());
        ImageLoader.load(mContext, mList.get(position).getDoor_photo_url(), holder.ivLogo);//门头照
        // A numeric distance such as "3.5" becomes "距您3.5千米", while a non-numeric value is shown
        // exactly as it came.
        if (Utils.isDoubleOrFloat(mList.get(position).getDistance())) {//距离为数字时加上单位
            holder.tvDistance.setText("距您" + mList.get(position).getDistance() + "千米");
        } else {
            holder.tvDistance.setText(mList.get(position).getDistance());
        }
        // When seller_kind is "4", only the delivery-area count is shown. Otherwise r_cnt 2 and
        // ex_cnt 5 give "2条直达   5条中转".
        if ("4".equals(SPUtils.getString(mContext, "seller_kind"))) {
            holder.tv_1.setText(mList.get(position).getPs_cnt() + "个配送区域");
        } else {
            holder.tv_1.setText(mList.get(position).getR_cnt() + "条直达   " + mList.get(position).getEx_cnt() + "条中转");
        }
        // A tap on the door photo is reported to onItemClickListener, if one is set.
        holder.ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        // The no-picture hint is visible only when both getBscard_f() and getBscard_b() are empty;
        // one non-empty value hides it.
        if (TextUtils.isEmpty(mList.get(position).getBscard_f())
                && TextUtils.isEmpty(mList.get(position).getBscard_b())) {
            holder.tvNoPic.setVisibility(View.VISIBLE);
        } else {
            holder.tvNoPic.setVisibility(View.GONE);
        }

        // With combo_desc "A" and show_times 7 the row reads "A(已展示次数 7)". The status branches
        // below set tvRecord's visibility again, so only the last branch can show it, even with
        // empty text.
        if (!TextUtils.isEmpty(mList.get(position).getCombo_desc())) {//有记录
            holder.tvRecord.setText(mList.get(position).getCombo_desc() + "(已展示次数 " + mList.get(position).getShow_times() + ")");
        } else {
            holder.tvRecord.setText("");
            holder.tvRecord.setVisibility(View.GONE);
        }

        // Every branch sets the same seven views, because a recycled holder still carries the
        // state of its previous row. Status 0 and 3 share the first layout.
        if (0 == mList.get(position).getStatus() || 3 == mList.get(position).getStatus()) {//未认证
            holder.iv_renz.setImageResource(R.drawable.no_renz);
            holder.layoutNotice.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the edit button's space, so the row layout does not
            // shift between statuses.
            holder.layout_edit.setVisibility(View.INVISIBLE);
            holder.layoutRen.setVisibility(View.VISIBLE);
            holder.ivRenz.setVisibility(View.VISIBLE);
            holder.tvRenz.setVisibility(View.VISIBLE);
            holder.tvRecord.setVisibility(View.GONE);
        } else if (1 == mList.get(position).getStatus()) {//审核中
            holder.iv_renz.setImageResource(R.drawable.net_zhong);
            holder.ivRenz.setVisibility(View.GONE);
            holder.tvRenz.setVisibility(View.GONE);
            holder.layoutNotice.setVisibility(View.GONE);
            holder.layoutRen.setVisibility(View.GONE);
            holder.layout_edit.setVisibility(View.INVISIBLE);
            holder.tvRecord.setVisibility(View.GONE);
        } else {
            holder.iv_renz.setImageResource(R.drawable.net_renz);
            holder.ivRenz.setVisibility(View.GONE);
            holder.tvRenz.setVisibility(View.GONE);
            holder.layoutRen.setVisibility(View.INVISIBLE);
            holder.layoutNotice.setVisibility(View.VISIBLE);
            holder.layout_edit.setVisibility(View.VISIBLE);
            holder.tvRecord.setVisibility(View.VISIBLE);
        }
        // layoutRen is visible only in the status 0/3 layout. An is_auth of "1" leads to
        // BuyNetActivity. Any other value, including null, leads to CompanyAuthenActivity, which
        // reads the seller id under the key "seller_id" instead of "logistic_seller_id".
        holder.layoutRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("1".equals(mList.get(position).getIs_auth())) {
                    intent = new Intent(mContext, BuyNetActivity.class);
                    intent.putExtra("routeBean", mList.get(position));
                    intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                    mContext.startActivity(intent);
                } else {
                    intent = new Intent(mContext, CompanyAuthenActivity.class);
                    intent.putExtra("seller_id", mList.get(position).getLogistics_seller_id());
                    intent.putExtra("routeBean", mList.get(position));
                    mContext.startActivity(intent);
                }
            }
        });

        // This uses the same seller_kind test as the count text above, so the label matches what
        // layouTrans opens.
        if ("4".equals(SPUtils.getString(mContext, "seller_kind"))) {
            holder.tvLook.setText("查看配送区域");
        } else {
            holder.tvLook.setText("查看线路");
        }
        //编辑
        holder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Utils.isFastrequest(1500) returns true, the click is dropped; the later
                // handlers use the same check.
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                // The edit screen gets the bean, the resutBean, the indices and is_start "1".
                Intent intent = new Intent(mContext, EstablishAddressActivity.class);
                intent.putExtra("bean", mList.get(position));
                intent.putExtra("resutBean", resutBean);
                intent.putExtra("proviceIndex", proviceIndex);
                intent.putExtra("proviceIndex", proviceIndex);
                intent.putExtra("cityIndex", cityIndex);
                intent.putExtra("is_start", "1");
                mContext.startActivity(intent);
            }
        });
        // The grade icon reports the holder's current position to OnItemdown, if one is set.
        holder.ivGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OnItemdown != null) {
                    OnItemdown.setItemDown(holder.getAdapterPosition());
                }
            }
        });
        //查看线路或配送区域
        holder.layouTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                Intent intent;
                if ("4".equals(SPUtils.getString(mContext, "seller_kind"))) {
                    intent = new Intent(mContext, FallAddActivity.class);
                    intent.putExtra("routeBean", mList.get(position));
                } else {
                    intent = new Intent(mContext, MineRouteActivity.class);
                    intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                    intent.putExtra("address_id", mList.get(position).getAddress_id());
                    intent.putExtra("routeBean", mList.get(position));
                }
                mContext.startActivity(intent);
            }
        });
        holder.layoutFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500)) {
                    return;
                }
            }
        });

        // Reachable only in the last status layout, since the other two set layoutNotice to GONE.
        holder.layoutNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                Intent intent = new Intent(mContext, NoticeAddActivity.class);
                intent.putExtra("netBean", mList.get(position));
                intent.putExtra("pointName", mList.get(position).getPoint_name());
                mContext.startActivity(intent);
            }
        });
        // Opens NetDotActivity with type 0 together with the bean and all three indices.
        holder.layout_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastrequest(1500)) {
                    return;
                }
                Intent intent = new Intent(mContext, NetDotActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("bean", mList.get(position));
                intent.putExtra("proviceIndex", proviceIndex);
                intent.putExtra("cityIndex", cityIndex);
                intent.putExtra("countyIndex", countyIndex);
                mContext.startActivity(intent);
            }
        });
        // Deletion is left to the listener: the adapter itself never removes the item from mList
        // or notifies about it.
        holder.layoutDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDelete != null) {
                    onItemDelete.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // The records screen is picked by seller_kind. Its "net_name" extra carries the detailed
        // address, not the point name.
        holder.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if ("4".equals(SPUtils.getString(mContext, "seller_kind"))) {
                    intent = new Intent(mContext, FallRecordsActivity.class);
                } else {
                    intent = new Intent(mContext, RouteRecordsActivity.class);
                }
                intent.putExtra("net_id", mList.get(position).getNet_id());
                intent.putExtra("net_name", mList.get(position).getDetailed_address());
                intent.putExtra("combo_desc", mList.get(position).getCombo_desc());
                intent.putExtra("show_times", mList.get(position).getShow_times());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are package-visible so that the binding class can assign them directly; they are
     * filled during construction.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvDistance)
        TextView tvDistance;
        @BindView(R.id.layout_edit)
        LinearLayout layout_edit;
        @BindView(R.id.layout_Add)
        LinearLayout layout_Add;
        @BindView(R.id.layouTrans)
        LinearLayout layouTrans;
        @BindView(R.id.layoutFree)
        LinearLayout layoutFree;
        @BindView(R.id.layoutNotice)
        LinearLayout layoutNotice;
        @BindView(R.id.layoutDel)
        LinearLayout layoutDel;
        @BindView(R.id.tvPointName)
        TextView tvPointName;
        @BindView(R.id.tvNoPic)
        TextView tvNoPic;
        @BindView(R.id.ivGrade)
        ImageView ivGrade;
        @BindView(R.id.layoutRen)
        LinearLayout layoutRen;
        @BindView(R.id.tvRenz)
        TextView tvRenz;
        @BindView(R.id.iv_renz)
        ImageView iv_renz;
        @BindView(R.id.ivRenz)
        ImageView ivRenz;
        @BindView(R.id.tvRecord)
        TextView tvRecord;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding runs once per holder, so the later binds only update views and never look
            // them up again.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The position comes from getAdapterPosition(), which RecyclerView returns as NO_POSITION (-1)
     * while the item is being removed or its layout is not yet computed.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Used for deletion despite the method name onItemClick.
     */
    public interface OnItemDelete {
        void onItemClick(int position);
    }

    public OnItemDelete getOnItemDelete() {
        return onItemDelete;
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    /**
     * The grade icon's callback receives the holder's current position, just like the other two
     * callbacks.
     */
    public interface OnItemDown {
        void setItemDown(int position);
    }

    public OnItemDown getOnItemdown() {
        return OnItemdown;
    }

    /**
     * Replaces any earlier listener; passing null turns the grade click into a no-op.
     */
    public void setOnItemdown(OnItemDown onItemdown) {
        OnItemdown = onItemdown;
    }
}
