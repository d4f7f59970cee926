/*
 * Lists ChildNode routes in a RecyclerView, showing endpoints, price per trip, estimated rank and
 * a transfer or direct badge. Each row's background click reports the holder's current adapter
 * position to an optional listener. setData empties the list the caller passed in and refreshes
 * the whole view.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.ChildNode;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeRouteAdapter extends RecyclerView.Adapter<HomeRouteAdapter.ViewHolder>{
    private Context mContext;
    private List<ChildNode> mList ;
    private LayoutInflater inflater;
    private boolean isDeleteAble=true;
    private HomePresenter mPresent;


    /**
     * The caller's list is stored by reference, replacing the empty ArrayList made first. Later
     * clears therefore empty the caller's list too.
     */
    public HomeRouteAdapter(Context mContext, List<ChildNode> mList ,HomePresenter mPresent) {
        this.mList=new ArrayList<>();
        this.mContext = mContext;
        this.mList=mList;
        this.mPresent=mPresent;
        inflater = LayoutInflater.from(mContext);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_home_extend, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getStart_point_name());
        holder.tvTrans2.setText(mList.get(position).getEnd_point_name());
        // Money 20 is shown as "¥20/次".
        holder.tvPriceTime.setText("¥"+mList.get(position).getMoney()+"/次");
        holder.tvRank.setText("预估排名："+mList.get(position).getRank());
        //如果是否扩线点等于1
        if (1==mList.get(position).getIs_extend_point()){
            holder.iv_3.setVisibility(View.VISIBLE);
            holder.tvTrans1.setVisibility(View.VISIBLE);
            holder.tvTrans1.setText(mList.get(position).getMain_point_name());
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_1.setVisibility(View.GONE);
            holder.tvThrough.setText("中转");
            holder.tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_3));
        }else {
            holder.iv_3.setVisibility(View.GONE);
            holder.tvTrans1.setVisibility(View.GONE);
            holder.tvThrough.setText("直达");
            holder.tvThrough.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_1));
        }
        //item事件
        holder.layouteBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Position is read when the row is clicked, so it reflects moves since
                    // binding. It may be -1 while a removal is pending.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return  mList.size();
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.tvTrans2)
        TextView tvTrans2;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.tvThrough)
        TextView tvThrough;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_3)
        ImageView iv_3;
        @BindView(R.id.tvPriceTime)
        TextView tvPriceTime;
        @BindView(R.id.layouteBg)
        RelativeLayout layouteBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    //item点击事件
    private OnItemClickListener onItemClickListener;

    /**
     * Until a listener is set, row clicks are ignored.
     */
    public void setOnItemClickListener(OnItemClickListener  onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public  interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Empties mList, which is the caller's list, then redraws so no rows remain.
     */
    public void setData(List<MineRouteBean.Routes> list){
        mList.clear();
        this.notifyDataSetChanged();
    }
}
