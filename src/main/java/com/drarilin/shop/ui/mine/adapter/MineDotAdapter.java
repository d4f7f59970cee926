/*
 * Shows a list of RouteBean records as rows of item_mine_dot. Text, a door photo and view
 * visibility come from each record's status and from the adapter-wide type, and each row's
 * controls start other activities with the record as an extra. Checkbox state is kept per position
 * in cbMap, seeded by init from the type and restored on every bind. The onBind flag keeps that
 * restore from being treated as a user change. Deletion and checkbox changes go to listeners set
 * from outside, which receive the holder's current adapter position.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.ui.main.activity.BuyNetActivity;
import com.drarilin.shop.ui.mine.activity.BindRouteActivity;
import com.drarilin.shop.ui.mine.activity.CompanyAuthenActivity;
import com.drarilin.shop.ui.mine.activity.EstablishAddressActivity;
import com.drarilin.shop.ui.mine.activity.MineRouteActivity;
import com.drarilin.shop.ui.mine.activity.NoticeAddActivity;
import com.drarilin.shop.ui.mine.activity.RouteRecordsActivity;
import com.drarilin.shop.util.ImageLoader;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineDotAdapter extends RecyclerView.Adapter<MineDotAdapter.ViewHolder> {
    /**
     * The adapter keeps the caller's list reference, so later changes to that list appear after a
     * notify call.
     */
    private List<RouteBean> mList;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemDelete onItemDelete;
    private OnItemClickListener onItemClickListener;
    private int selectPosition = -1;
    private int type = 1;//0-线路 1-点位 2－网点 3-公告 4 附近网点列表
    /**
     * True only while onBindViewHolder restores a checkbox, so the checked-change listener ignores
     * that programmatic change.
     */
    private boolean onBind;
    /**
     * Keys are row positions, not record ids, so an entry stays at its index when items are
     * inserted or removed.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    /**
     * type decides which controls each row shows and the initial checkbox state. context must be
     * an Activity if the edit control is ever clicked, because that click casts it.
     */
    public MineDotAdapter(Context context, List<RouteBean> list, int type) {
        mContext = context;
        mList = list;
        this.type = type;
        inflater = LayoutInflater.from(mContext);
        init();
    }

    /**
     * Writes one entry per current list index: true for type 3 or 4, false otherwise. Example:
     * three records with type 4 give {0=true, 1=true, 2=true}. Calling it again leaves any keys
     * beyond the current size untouched.
     */
    public void init() {
        for (int i = 0; i < mList.size(); i++) {
            if (3 == type || 4 == type) {
                cbMap.put(i, true);
            } else {
                cbMap.put(i, false);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView adds the row itself, while the parent still
        // supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_mine_dot, parent, false));
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Area and detailed address are joined with no separator.
        holder.tv_address.setText(mList.get(position).getArea() + mList.get(position).getDetailed_address());
        // Builds the contact text as phone, phone/tel, or tel after a leading slash. Example:
        // phone "P" and tel "T" give "P/T"; only tel "T" gives "/T"; neither gives an empty
        // string.
        String connector = "";
        if (!TextUtils.isEmpty(mList.get(position).getContacts_phone())) {
            connector = mList.get(position).getContacts_phone();
        }
        if (!TextUtils.isEmpty(mList.get(position).getContacts_tel())) {
            connector = connector + "/" + mList.get(position).getContacts_tel();
        }
        // With an empty URL no load happens, so the image view keeps whatever it already shows.
        if (!TextUtils.isEmpty(mList.get(position).getDoor_photo_url())) {
            ImageLoader.load(mContext, mList.get(position).getDoor_photo_url(), holder.ivLogo);
        }
        holder.tv_cell.setText(connector);
        // Example: combo "A" with show_times 5 shows "A(已展示次数 5)". The status branch below sets
        // tvRecord's visibility again in each of its cases.
        if (!TextUtils.isEmpty(mList.get(position).getCombo_desc())) {
            holder.tvRecord.setText(mList.get(position).getCombo_desc() + "(已展示次数 " + mList.get(position).getShow_times() + ")");
        } else {
            holder.tvRecord.setVisibility(View.GONE);
        }
        holder.tv_name.setText(mList.get(position).getPoint_name());
        // Status 0 or 3 shows the uncertified badge together with layoutRen, ivRenz, tvRenz and
        // layout_2. Status 1 hides nearly everything. Any other status shows the certified badge
        // with layoutBand, tvAdd, layout_3, layout_edit, layout_2 and tvRecord. Every branch sets
        // the same ten views, so a recycled row never keeps another status's layout. layout_3 and
        // layout_edit use INVISIBLE, which keeps their space in the row.
        if (mList.get(position).getStatus() == 0 || 3 == mList.get(position).getStatus()) {
            holder.iv_renz.setImageResource(R.drawable.no_renz);
            holder.tvAdd.setVisibility(View.GONE);
            holder.layout_3.setVisibility(View.INVISIBLE);
            holder.layout_edit.setVisibility(View.INVISIBLE);
            holder.layoutRen.setVisibility(View.VISIBLE);
            holder.ivRenz.setVisibility(View.VISIBLE);
            holder.tvRenz.setVisibility(View.VISIBLE);
            holder.layout_2.setVisibility(View.VISIBLE);
            holder.layoutBand.setVisibility(View.GONE);
            holder.tvRecord.setVisibility(View.GONE);
        } else if (1 == mList.get(position).getStatus()) {
            holder.iv_renz.setImageResource(R.drawable.net_zhong);
            holder.ivRenz.setVisibility(View.GONE);
            holder.tvRenz.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.GONE);
            holder.layoutRen.setVisibility(View.GONE);
            holder.layoutBand.setVisibility(View.GONE);
            holder.layout_3.setVisibility(View.INVISIBLE);
            holder.layout_edit.setVisibility(View.INVISIBLE);
            holder.layout_2.setVisibility(View.GONE);
            holder.tvRecord.setVisibility(View.GONE);
        } else {
            holder.iv_renz.setImageResource(R.drawable.net_renz);
            holder.ivRenz.setVisibility(View.GONE);
            holder.tvRenz.setVisibility(View.GONE);
            holder.layoutRen.setVisibility(View.GONE);
            holder.layoutBand.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.layout_3.setVisibility(View.VISIBLE);
            holder.layout_edit.setVisibility(View.VISIBLE);
            holder.layout_2.setVisibility(View.VISIBLE);
            holder.tvRecord.setVisibility(View.VISIBLE);
        }
        // Reports getAdapterPosition at click time rather than the bound position, so the index
        // reflects the row's current place.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDelete != null) {
                    onItemDelete.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        // These type rules run after the status branch and override it. Types 0, 2 and 4 hide the
        // checkbox, and type 2 also hides iv_edit.
        if (type == 0 || 2 == type||4==type) {
            holder.cb_radio.setVisibility(View.GONE);
            if (2 == type) {
                holder.iv_edit.setVisibility(View.GONE);
            }
        } else {
            holder.cb_radio.setVisibility(View.VISIBLE);
        }
        // Types 3 and 4 hide layout_2, layout_top and tvRecord whatever the status, replacing any
        // visible state set above.
        if (3 == type || 4 == type) {
            holder.layout_2.setVisibility(View.GONE);
            holder.layout_top.setVisibility(View.GONE);
            holder.tvRecord.setVisibility(View.GONE);
        }

        // This new listener replaces the one from the holder's previous bind before setChecked
        // runs below. During that restore, onBind makes it skip both the map write and the
        // callback. So only user taps update cbMap and reach onItemClickListener, keyed by the
        // holder's current adapter position.
        holder.cb_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!onBind) {
                    cbMap.put(holder.getAdapterPosition(), b);
                }
                if (onItemClickListener != null && !onBind) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), b, holder.cb_radio);
                }
            }
        });
        // Opens MineRouteActivity with the seller id, the address id and the whole record. The
        // record is read by the position captured at bind time.
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MineRouteActivity.class);
                intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                intent.putExtra("address_id", mList.get(position).getAddress_id());
                intent.putExtra("routeBean", mList.get(position));
                mContext.startActivity(intent);
            }
        });
        // Same launch as tvLook, with the extras put in a different order.
        holder.ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MineRouteActivity.class);
                intent.putExtra("routeBean", mList.get(position));
                intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                intent.putExtra("address_id", mList.get(position).getAddress_id());
                mContext.startActivity(intent);
            }
        });
        // Sends the record as "netBean" and its point name separately to NoticeAddActivity.
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, NoticeAddActivity.class);
                intent.putExtra("netBean", mList.get(position));
                intent.putExtra("pointName",mList.get(position).getPoint_name());
                mContext.startActivity(intent);
            }
        });
        // An is_auth of "1" opens BuyNetActivity. Any other value, including null, opens
        // CompanyAuthenActivity, which gets the seller id under "seller_id" instead of
        // "logistic_seller_id".
        holder.ivRenz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mList.get(position).getIs_auth())) {
                    Intent intent = new Intent(mContext, BuyNetActivity.class);
                    intent.putExtra("routeBean", mList.get(position));
                    intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CompanyAuthenActivity.class);
                    intent.putExtra("seller_id", mList.get(position).getLogistics_seller_id());
                    intent.putExtra("routeBean", mList.get(position));
                    mContext.startActivity(intent);
                }
            }
        });
        // Same branching as ivRenz, so both controls lead to the same screen with the same extras.
        holder.tvRenz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(mList.get(position).getIs_auth())) {
                    Intent intent = new Intent(mContext, BuyNetActivity.class);
                    intent.putExtra("routeBean", mList.get(position));
                    intent.putExtra("logistic_seller_id", mList.get(position).getLogistics_seller_id());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, CompanyAuthenActivity.class);
                    intent.putExtra("seller_id", mList.get(position).getLogistics_seller_id());
                    intent.putExtra("routeBean", mList.get(position));
                    mContext.startActivity(intent);
                }
            }
        });
        // Passes the detailed address under "net_name", along with the record's net id, combo text
        // and show count.
        holder.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RouteRecordsActivity.class);
                intent.putExtra("net_id", mList.get(position).getNet_id());
                intent.putExtra("net_name", mList.get(position).getDetailed_address());
                intent.putExtra("combo_desc",mList.get(position).getCombo_desc());
                intent.putExtra("show_times", mList.get(position).getShow_times());
                mContext.startActivity(intent);
            }
        });
        // Casts mContext to Activity so the result for request code 909 is delivered to that
        // activity. EstablishAddressActivity receives the record plus type 1.
        holder.layout_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, EstablishAddressActivity.class);
                intent.putExtra("bean", mList.get(position));
                intent.putExtra("type", 1);
                ((Activity) mContext).startActivityForResult(intent, 909);
            }
        });

        holder.layoutBand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without launching BindRouteActivity when Utils.isFastrequest(1500)
                // returns true.
                if (Utils.isFastrequest(1500))
                    return;
                Intent intent = new Intent(mContext, BindRouteActivity.class);
                intent.putExtra("netBean", mList.get(position));
                mContext.startActivity(intent);

            }
        });
        // suppress listener callbacks while restoring the stored checked state
        onBind = true;
        // cbMap.get returns a Boolean that setChecked needs unboxed, so a position with no entry
        // would throw here. The check skips such positions, and the checkbox keeps the state from
        // the row it was last bound to.
        if (cbMap.get(position) != null)
            holder.cb_radio.setChecked(cbMap.get(position));
        onBind = false;
    }

    @Override
    public int getItemCount() {
        // The row count comes from the list alone; cbMap's size is not consulted.
        return mList.size();
    }

    /**
     * Holds one row's views. ButterKnife.bind fills these package-private fields, and each id must
     * be present in item_mine_dot.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_cell)
        TextView tv_cell;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.cb_radio)
        CheckBox cb_radio;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvRecord)
        TextView tvRecord;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.layoutBand)
        LinearLayout layoutBand;
        @BindView(R.id.layoutRen)
        LinearLayout layoutRen;
        @BindView(R.id.layout_top)
        LinearLayout layout_top;
        @BindView(R.id.layout_edit)
        LinearLayout layout_edit;
        @BindView(R.id.ivLook)
        ImageView ivLook;
        @BindView(R.id.iv_renz)
        ImageView iv_renz;
        @BindView(R.id.ivRenz)
        ImageView ivRenz;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.layout_3)
        LinearLayout layout_3;
        @BindView(R.id.layout_2)
        LinearLayout layout_2;
        @BindView(R.id.tvRenz)
        TextView tvRenz;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isChecked is the new state, and checkBox is that row's own checkbox.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean isChecked, CheckBox checkBox);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces any previous delete listener; passing null turns off delete reporting, because the
     * click handler checks for null.
     */
    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    /**
     * Called with the holder's adapter position when iv_delete is tapped. This adapter does not
     * remove the item itself.
     */
    public interface OnItemDelete {
        void onItemClick(int position);
    }

    /**
     * Stores the index, then rebinds every row through notifyDataSetChanged.
     */
    public void setSelectPosition(int poisition) {
        selectPosition = poisition;
        notifyDataSetChanged();
    }
}
