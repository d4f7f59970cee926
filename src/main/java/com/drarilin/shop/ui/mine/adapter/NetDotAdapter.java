package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.ResutBean;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network points of a route point: name, address, contact and phones, a delete icon and, on the
 * choosing screen (type 1), a check box. typeNet 0 (loading) lets several rows stay ticked;
 * typeNet 1 (unloading) keeps only the row passed to setSelectPosition ticked.
 */
public class NetDotAdapter extends RecyclerView.Adapter<NetDotAdapter.ViewHolder> {
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    private int type = 1;
    private String area_id;
    private ResutBean resutBean;
    private String area_name;
    private int typeNet = 0;
    private int selectPosition = -1;
    private OnItemDelete onItemDelete;
    private OnItemClickListener onItemClickListener;
    /**
     * Tick state by point id, so it stays with its point when the list is reloaded; written on
     * every change of a box outside binding.
     */
    private Map<String, Boolean> cbMap = new HashMap<>();
    private boolean onBind;

    /**
     * Keeps the caller's list by reference. The screen's area and resutBean are kept as given.
     */
    public NetDotAdapter(Context context, List<RouteBean> list, int type, String area_id, ResutBean resutBean, String area_name) {
        this.mContext = context;
        this.mList = list;
        this.type = type;
        this.area_id = area_id;
        this.resutBean = resutBean;
        this.area_name = area_name;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_net_dot, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.tv_name.setText(mList.get(position).getPoint_name());
        holder.tv_address.setText(Utils.getFilterNull(mList.get(position).getArea()) + Utils.getFilterNull(mList.get(position).getDetailed_address()));
        // Phone "A" and tel "B" give "A/B"; only tel "B" gives "/B".
        String connector = "";
        if (!TextUtils.isEmpty(mList.get(position).getContacts_phone())) {
            connector = mList.get(position).getContacts_phone();
        }
        if (!TextUtils.isEmpty(mList.get(position).getContacts_tel())) {
            connector = connector + "/" + mList.get(position).getContacts_tel();
        }
        holder.tv_cell.setText(Utils.getFilterNull(mList.get(position).getContacts_person()) + " " + connector);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemDelete != null) {
                    onItemDelete.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        if (1 == type) {
            holder.cb_radio.setVisibility(View.VISIBLE);
        } else {
            holder.cb_radio.setVisibility(View.GONE);
        }
        holder.cb_radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (onBind) {
                    return;
                }
                cbMap.put(mList.get(holder.getAdapterPosition()).getPoint_id(), b);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), b, holder.cb_radio);
                }
            }
        });
        // Restoring the stored state must not reach the listener.
        onBind = true;
        holder.cb_radio.setChecked(Boolean.TRUE.equals(cbMap.get(mList.get(position).getPoint_id())));
        onBind = false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 0 loading (several rows), 1 unloading (a single row).
     */
    public void setTypeNet(int typeNet) {
        this.typeNet = typeNet;
    }

    /**
     * Ticks the row; in unloading mode every other row is unticked. Redraws all rows.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        if (1 == typeNet) {
            cbMap.clear();
        }
        cbMap.put(mList.get(position).getPoint_id(), true);
        notifyDataSetChanged();
    }

    public void setOnItemDelete(OnItemDelete onItemDelete) {
        this.onItemDelete = onItemDelete;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the row whose delete icon was tapped.
     */
    public interface OnItemDelete {
        void onItemClick(int position);
    }

    /**
     * A box was ticked or unticked by the user or by the screen's setChecked.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, boolean isChecked, CheckBox cb_radio);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_cell)
        TextView tv_cell;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.cb_radio)
        CheckBox cb_radio;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
