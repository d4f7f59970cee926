/*
 * Shows a list of WaybillBean records in a RecyclerView, one item_wait_deliver row per record,
 * with the row layout chosen by the mode number passed to the constructor (1, 2, 4 or 8). Checkbox
 * state per position is kept in cbMap, which is seeded with false for each starting index and
 * written when the user toggles a box. The onBind flag keeps the setChecked call made during
 * binding out of that map and away from the listener. Clicks on a row's detail area or action text
 * open ReceiveGoodsActivity for a result. The exception is mode 4 with an OnItemUpimg registered,
 * where the position goes to that handler instead.
 */
package com.drarilin.shop.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.WaybillBean;
import com.drarilin.shop.ui.main.activity.ReceiveGoodsActivity;
import com.drarilin.shop.util.LogUtils;
import com.drarilin.shop.util.Utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitDeliverAdapter extends RecyclerView.Adapter<WaitDeliverAdapter.ViewHolder> {

    /**
     * Must be an Activity when a row is clicked, because both click handlers cast it to start an
     * activity for a result.
     */
    private Context mContext;
    private LayoutInflater inflater;
    private List<WaybillBean> mList;
    private OnItemClickListener onItemClickListener;
    /**
     * Maps position to checked state. init() fills it only for the list size at construction time,
     * so rows added later have no entry until their box is toggled.
     */
    private Map<Integer, Boolean> cbMap = new HashMap<>();

    private OnItemUpimg onItemImg;

    private int selectPosition = -1;

    /**
     * Display mode of the list items: 1, 2, 4 or 8.
     */
    private int type = 1;

    /**
     * The list is held by reference, so its later size changes reach getItemCount but not cbMap.
     * For example, a list of 3 seeds cbMap with {0=false, 1=false, 2=false}.
     */
    public WaitDeliverAdapter(Context context, List<WaybillBean> list, int index) {
        mContext = context;
        mList = list;
        type = index;
        inflater = LayoutInflater.from(mContext);
        init();
    }

    private void init() {
        for (int i = 0; i < mList.size(); i++) {
            cbMap.put(i, false);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // Passing false for attachToRoot lets RecyclerView add the view itself, while the parent
        // still supplies the layout params.
        View view = inflater.inflate(R.layout.item_wait_deliver, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Sets the fields shared by all modes, then the mode-specific visibility and text. It then
     * re-attaches listeners, which must be replaced on every bind because a holder is reused
     * across positions. Finally it restores the checkbox state.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvStarAddress.setText(mList.get(position).getStart_point_name());
        holder.tvWaybill.setText(mList.get(position).getDeliver_id() + "");
        holder.src_contacts_person.setText(mList.get(position).getSrc_contacts_person());
        holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
        holder.dest_contacts_person.setText(mList.get(position).getDest_contacts_person());
        // tvTime is shown only when the record has a delivered number. Mode 1 below overrides this
        // and always shows tvTime with the bill time.
        if (TextUtils.isEmpty(mList.get(position).getDelivered_no())) {
            holder.tvTime.setVisibility(View.GONE);
        } else {
            holder.tvTime.setVisibility(View.VISIBLE);
        }

        // Mode 1 has no checkbox and shows the action text with a fixed label, the goods info and
        // the bill time.
        if (1 == type) {
            holder.cb_radio.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.GONE);
            holder.tvGet.setVisibility(View.VISIBLE);
            holder.tvGet.setText("定价收货");
            holder.tvGoodInfo.setText(mList.get(position).getGoods_info());
            holder.tvTime.setText(mList.get(position).getBill_time());
            holder.tvTime.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            // Mode 2 is the only mode that shows the checkbox, so only in this mode can a user tap
            // change cbMap.
            holder.cb_radio.setVisibility(View.VISIBLE);
            holder.layoutB.setVisibility(View.GONE);
            holder.tvGet.setVisibility(View.GONE);
            holder.tvGoodInfo.setText(mList.get(position).getGoods_info());
            String sr = "收货时间: " + mList.get(position).getReceived_time();
            // The received time with a label prefix, with part of it coloured by
            // Utils.getSpanStrColor.
            SpannableString str = Utils.getSpanStrColor(mContext, sr, 0, 4, 15, R.color.gray);
            holder.tvGoodInfo.setText(str);
            holder.tvTime.setText("运输编号: " + mList.get(position).getDelivered_no());
        } else if (4 == type) {
            // In mode 4 the action text carries a fixed label, and its click goes to onItemImg
            // when one is set.
            holder.cb_radio.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.GONE);
            holder.tvGet.setVisibility(View.VISIBLE);
            holder.tvGet.setText("签收");
            String sr = "收货时间: " + mList.get(position).getReceived_time();
            SpannableString str = Utils.getSpanStrColor(mContext, sr, 0, 4, 15, R.color.gray);
            holder.tvGoodInfo.setText(str);
            holder.tvGoodInfo.setText(mList.get(position).getGoods_info());
            holder.tvTime.setText("运输编号: " + mList.get(position).getDelivered_no());
        } else if (8 == type) {
            // Mode 8 shows layout_1 with the price in two views, puts the goods info in tvInfo and
            // the received time in tvGoodInfo. For example, a price of 12.5 shows as ¥12.5 in both
            // tvFeet and tvMoney.
            holder.cb_radio.setVisibility(View.GONE);
            holder.layoutB.setVisibility(View.GONE);
            holder.tvGet.setVisibility(View.GONE);
            holder.layout_1.setVisibility(View.VISIBLE);
            // A null price clears tvFeet and tvMoney.
            if (mList.get(position).getDeliver_price() != null) {
                holder.tvFeet.setText("¥" + mList.get(position).getDeliver_price());
                holder.tvMoney.setText("¥" + mList.get(position).getDeliver_price());
            } else {
                holder.tvFeet.setText("");
                holder.tvMoney.setText("");
            }
            String sr = "收货时间: " + mList.get(position).getReceived_time();
            SpannableString str = Utils.getSpanStrColor(mContext, sr, 0, 4, 15, R.color.gray);
            holder.tvGoodInfo.setText(str);
            holder.tvInfo.setText(mList.get(position).getGoods_info());
            holder.tvTime.setText("运输编号: " + mList.get(position).getDelivered_no());
        }
        LogUtils.d("onItemClickListener" + onItemClickListener);
        // Writes only for user toggles. During the setChecked at the end of this method onBind is
        // true, so neither cbMap nor the listener sees the restored value. The position is read at
        // toggle time, so it follows the holder's current place.
        holder.cb_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!onBind)
                    cbMap.put(holder.getAdapterPosition(), isChecked);
                if (null != onItemClickListener && !onBind)
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), isChecked);
            }
        });
        // Uses the position captured at bind time. If the list has since shrunk, for example to 3
        // items while position is 5, the check 2 < 5 returns early.
        holder.layout_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mList.size() - 1 < position) {
                    return;
                }
                Intent intent = new Intent(mContext, ReceiveGoodsActivity.class);
                intent.putExtra("WaybillBean", (Serializable) mList.get(position));
                intent.putExtra("title", "运单详情");
                ((Activity) mContext).startActivityForResult(intent, 506);
            }
        });
        holder.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In every case except mode 4 with a handler set, the bean opens
                // ReceiveGoodsActivity with the same request code as the detail click, but without
                // the title extra.
                if (null != onItemImg && 4 == type) {
                    onItemImg.onItemClick(holder.getAdapterPosition());
                } else {
                    Intent intent = new Intent(mContext, ReceiveGoodsActivity.class);
                    intent.putExtra("WaybillBean", (Serializable) mList.get(position));
                    ((Activity) mContext).startActivityForResult(intent, 506);
                }
            }
        });
        // Restore the checked state without notifying the listener
        onBind = true;
        // The null check covers positions with no cbMap entry, such as rows added after
        // construction or keys missing from a map passed to setCbMap. Passing the null result to
        // setChecked would throw on unboxing.
        if (cbMap.get(position) != null) {
            holder.cb_radio.setChecked(cbMap.get(position));
        }
        // Reset here so that later user taps write through to cbMap and the listener.
        onBind = false;
    }

    /**
     * Joins the prefix with the record's detail fields (goods name, quantity with a fixed suffix,
     * weight and volume with their unit names). Part of the result is then coloured using the same
     * helper and arguments as onBindViewHolder. getDetail() must be non-null for the position.
     */
    public SpannableString changeColor(String st, int position) {
        String str1 = st + mList.get(position).getDetail().getGoods_name()
                + mList.get(position).getDetail().getQuantity()
                + "件 " + mList.get(position).getDetail().getWeight() + mList.get(position).getDetail().getWeight_unitname()
                + mList.get(position).getDetail().getVolume() + mList.get(position).getDetail().getVolume_unitname();
        SpannableString str = Utils.getSpanStrColor(mContext, str1, 0, 4, 15, R.color.gray);
        return str;
    }

    @Override
    public int getItemCount() {
        // The count follows the list itself, not the size of cbMap.
        return mList.size();
    }

    /**
     * True only while onBindViewHolder restores the checkbox; the checkbox listener reads it to
     * ignore that change.
     */
    private boolean onBind;

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_radio)
        CheckBox cb_radio;
        @BindView(R.id.tvStarAddress)
        TextView tvStarAddress;
        @BindView(R.id.tvGet)
        TextView tvGet;
        @BindView(R.id.tvWaybill)
        TextView tvWaybill;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvInfo)
        TextView tvInfo;
        @BindView(R.id.dest_contacts_person)
        TextView dest_contacts_person;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;
        @BindView(R.id.tvGoodInfo)
        TextView tvGoodInfo;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.src_contacts_person)
        TextView src_contacts_person;
        @BindView(R.id.layoutB)
        LinearLayout layoutB;
        @BindView(R.id.layout_1)
        LinearLayout layout_1;
        @BindView(R.id.tvFeet)
        TextView tvFeet;
        @BindView(R.id.layout_detail)
        RelativeLayout layout_detail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the adapter position and the new checked state, only for toggles made by the
         * user.
         */
        public void onItemClick(int position, boolean ischecked);
    }

    /**
     * Returns the live map rather than a copy, keyed by adapter position.
     */
    public Map<Integer, Boolean> getCbMap() {
        return cbMap;
    }


    /**
     * Replaces the map without rebinding, so the new values appear only when rows are bound again.
     */
    public void setCbMap(Map<Integer, Boolean> cbMap) {
        this.cbMap = cbMap;
    }


    public OnItemUpimg getOnItemImg() {
        return onItemImg;
    }

    public void setOnItemImg(OnItemUpimg onItemImg) {
        this.onItemImg = onItemImg;
    }


    /**
     * Stores the position and rebinds every row through notifyDataSetChanged.
     */
    public void setSelectPosition(int poisition) {
        this.selectPosition = poisition;
        notifyDataSetChanged();
    }

    public interface OnItemUpimg {
        /**
         * Receives the adapter position of the row whose action text was tapped in mode 4.
         */
        public void onItemClick(int position);
    }

}
