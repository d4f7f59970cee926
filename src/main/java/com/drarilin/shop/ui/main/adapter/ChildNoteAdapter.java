/*
 * Lists child route entries in a RecyclerView, inflating every row from item_child_note. Each row
 * shows the start point name given at construction, a destination, an optional fee line, and
 * whether the route is direct or goes through a transfer point. Tapping the row container reports
 * its current adapter position to the listener registered through setOnItemClickListener. The list
 * is held by reference, so a caller that changes it must notify the adapter.
 */
package com.drarilin.shop.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.ChildNode;

import java.util.List;

public class ChildNoteAdapter extends RecyclerView.Adapter<ChildNoteAdapter.ViewHolder> {
    private Context mContext;
    private List<ChildNode> mList;
    private LayoutInflater inflater;
    private int type = 0;
    private boolean onBind;
    /**
     * The same start name appears on every row; it is set once in the constructor.
     */
    private String start_point_name;

    public ChildNoteAdapter(Context context, List<ChildNode> list, String start_point_name,int type) {
        mContext = context;
        mList = list;
        this.type = type;
        this.start_point_name = start_point_name;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // viewType is not consulted; all rows share one layout.
            return new ViewHolder(inflater.inflate(R.layout.item_child_note, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvStart.setText(start_point_name);
        // The detailed destination address is preferred. When it is null or empty, the end point
        // name is shown instead.
        if(!TextUtils.isEmpty(mList.get(position).getDest_detailed_address())){
            holder.tvGet.setText(mList.get(position).getDest_detailed_address());
        }else{
            holder.tvGet.setText(mList.get(position).getEnd_point_name());
        }
        // The fee line is hidden only when weight fee, bulk fee and arrival days are all empty. If
        // any of them is present, all three are joined into one string. Example: weight "120",
        // bulk "35" and days "3" give 120元/吨  35元/方  3天到, meaning per ton, per cubic metre, and
        // days to arrive.
        if(TextUtils.isEmpty(mList.get(position).getBulk_fee()) && TextUtils.isEmpty(mList.get(position).getWeight_fee())
          && TextUtils.isEmpty(mList.get(position).getArrive_days())){
            // Visibility is set in both branches because recycled rows may still carry the
            // previous row's state.
            holder.tvFee.setVisibility(View.GONE);
        }else{
            holder.tvFee.setVisibility(View.VISIBLE);
            holder.tvFee.setText(mList.get(position).getWeight_fee()+"元/吨" + "  " + mList.get(position).getBulk_fee() + "元/方  " + mList.get(position).getArrive_days() + "天到");
        }
        holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
        // An is_extend_point value of 0 means a direct route, so both transfer views are hidden.
        // Any other value shows them, with the main point name as the transfer stop.
        if(mList.get(position).getIs_extend_point() == 0){  //直发
            holder.layoutTrans1.setVisibility(View.GONE);
            holder.tvTrans1.setVisibility(View.GONE);
            holder.tvTranName.setText("直达");
            holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
        }else{
            holder.layoutTrans1.setVisibility(View.VISIBLE);
            holder.tvTrans1.setVisibility(View.VISIBLE);
            holder.tvTranName.setText("中转");
            holder.tvEndAddress.setText(mList.get(position).getEnd_point_name());
            holder.tvTrans1.setText(mList.get(position).getMain_point_name());
        }
        // The deliver text is hidden on every row of this list.
        holder.tvDeliver.setVisibility(View.GONE);
        holder.tvDeliver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // Only the container reports clicks. Reading getAdapterPosition at click time keeps the
        // position right after items move, but it can be -1 while the list is changing.
        holder.layoutChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setSelectPosition(int poisition) {

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvGet)
        TextView tvGet;
        @BindView(R.id.tvDeliver)
        TextView tvDeliver;
        @BindView(R.id.tvStart)
        TextView tvStart;
        @BindView(R.id.tvEndAddress)
        TextView tvEndAddress;
        @BindView(R.id.tvTranName)
        TextView tvTranName;
        @BindView(R.id.layoutAddress)
        LinearLayout layoutAddress;
        @BindView(R.id.layoutTrans1)
        LinearLayout layoutTrans1;
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.tvFee)
        TextView tvFee;
        @BindView(R.id.layoutChild)
        RelativeLayout layoutChild;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    // 条目点击回调接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    // 设置条目点击监听
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Replaces any earlier listener; with null, row taps report nothing.
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;
}
