/*
 * Shows a route's ordered stop points, held as Contact items, in a RecyclerView, styling the first
 * row as the start, the last as the end and any rows between as middle stops. Each bind copies the
 * adapter's route_id into the bound Contact and wires three click targets. The transfer-route text
 * and the select area report the row's adapter position to two separate listeners. The address
 * area starts RouteNetDotActivity or SelectDotActivity for result with request code 10011,
 * depending on whether the stop already has loads, so the context given must be an Activity.
 * setData replaces the list, while addData and removeData edit it in place.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.search.Contact;
import com.drarilin.shop.ui.mine.activity.RouteNetDotActivity;
import com.drarilin.shop.ui.mine.activity.SelectDotActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddFinishAdapter extends RecyclerView.Adapter<AddFinishAdapter.ViewHolder>{
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter owns this list; setData copies the elements in rather than keeping the caller's
     * list.
     */
    private List<Contact> mList=new ArrayList<>();
    private String route_id;
    /**
     * Gate that lets removeData act only once per 500 ms: a call clears it and a background thread
     * sets it back.
     */
    private boolean isDeleteAble = true;
    private OnItemClickListener onItemClickListener;
    private OnItemListener onItemListener;
    /**
     * Passed as an extra to both address activities; it stays null until setRouteBean is called.
     */
    private RouteBean routeBean;

    public String getRoute_id() {
        return route_id;
    }

    public void setRoute_id(String route_id) {
        this.route_id = route_id;
    }

    public AddFinishAdapter(Context mContext, String route_id) {
        this.mContext = mContext;
        this.route_id=route_id;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_finish_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getPoint_name());
        // Changes the shared Contact on every bind so it carries the current route id when it is
        // sent as the "contact" extra.
        mList.get(position).setRoute_id(route_id);
        // Start, end and middle styling only applies when the name is not blank; otherwise icon
        // and visibility stay as the recycled view left them.
        if(!TextUtils.isEmpty(holder.tvName.getText().toString().trim())){
            holder.layout_2.setVisibility(View.VISIBLE);
            holder.iv1.setVisibility(View.VISIBLE);
            // With 3 items, row 0 gets the start icon and hides layout_2 and iv1, row 2 (size-1)
            // gets the end icon and hides iv2, and row 1 gets the middle icon. With one item only
            // the row-0 branch runs.
            if(position==0){
                holder.ivIcon.setImageResource(R.drawable.icon_st_blue);
                holder.layout_2.setVisibility(View.GONE);
                holder.iv1.setVisibility(View.INVISIBLE);
            }else if(mList.size()-1==position){
                holder.iv2.setVisibility(View.GONE);
                holder.ivIcon.setImageResource(R.drawable.icon_end_or);
                holder.tvAdd.setText("卸货网点");
            }else if(position>0&&position<mList.size()-1){
                holder.ivIcon.setImageResource(R.drawable.icon_tu_blue);
                holder.iv2.setVisibility(View.VISIBLE);
                holder.tvAdd.setText("卸货网点");
            }
        }

        // Runs after the block above, so the tvAdd text set here replaces the label set there; a
        // loads count above 0 picks the viewing wording and icon_fd_1.
        if(mList.get(position).getLoads_count()>0){
            if(position==0){
                holder.tvAdd.setText("查看收货地址");
            }else{
                holder.tvAdd.setText("查看卸货地址");
            }
          holder.ivAdd.setImageResource(R.drawable.icon_fd_1);
        }else {
            holder.ivAdd.setImageResource(R.drawable.icon_add_black);
            if(position==0){
                holder.tvAdd.setText("收货地址");
            }else{
                holder.tvAdd.setText("卸货地址");
            }
        }

         // The extended point count picks the icon, label and colour of the transfer-route link:
         // teal when transfers exist, orange when none do.
         if(mList.get(position).getExtend_point_count()>0){
            holder.ivFd.setImageResource(R.drawable.iocn_fd);
            holder.tvLook.setText("查看中转线路");
             holder.tvLook.setTextColor(Color.parseColor("#3dbcc2"));
        }else {
            holder.ivFd.setImageResource(R.drawable.icon_add_or);
            holder.tvLook.setText("中转线路");
             holder.tvLook.setTextColor(Color.parseColor("#fc8c06"));
        }
        holder.tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemListener!=null)
                {
                    // getAdapterPosition is read at click time, so the callback gets the row's
                    // current index even after inserts or removals have shifted rows.
                    onItemListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        holder.layout_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title="收货地址";
                String is_start="1";
                    // Row 0 is the start point, with its own title and is_start "1"; any later row
                    // switches to the other title and "0".
                    if (position > 0) {
                        title="卸货地址";
                        is_start="0";
                    }
                    Intent intent=null;
                    // Stops that already have loads open RouteNetDotActivity with type 2; the
                    // others open SelectDotActivity with type 1 plus is_start.
                    if(mList.get(position).getLoads_count()>0){
                             intent=new Intent(mContext,RouteNetDotActivity.class);
                            intent.putExtra("title",title);
                            intent.putExtra("type",2);
                            intent.putExtra("routeBean",routeBean);
                        intent.putExtra("position",position);
                        intent.putExtra("area_id",mList.get(position).getAddress_id());
                      }else{
                         intent=new Intent(mContext,SelectDotActivity.class);
                        intent.putExtra("type",1);
                        intent.putExtra("title",title);
                        intent.putExtra("is_start",is_start);
                        intent.putExtra("position",position);
                        intent.putExtra("routeBean",routeBean);
                        intent.putExtra("area_id",mList.get(position).getAddress_id());
                     }
                         intent.putExtra("through_id",mList.get(position).getThrough_id());
                         // The cast requires Contact to be Serializable, or it throws
                         // ClassCastException; the launch that follows casts mContext to Activity.
                         intent.putExtra("contact",(Serializable) mList.get(position));
                        ((Activity)mContext).startActivityForResult(intent,10011);
                    }

        });
        holder.layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null)
                {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.ivFd)
        ImageView ivFd;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.layoutSelect)
        RelativeLayout layoutSelect;
        @BindView(R.id.layout_2)
        LinearLayout layout_2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.layout_Add)
        LinearLayout layout_Add;
        @BindView(R.id.ivAdd)
        ImageView ivAdd;
        @BindView(R.id.tvAdd)
        TextView tvAdd;
        @BindView(R.id.iv_2)
        ImageView iv2;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

   /**
    * Fired by a tap on the row's select area.
    */
   public interface  OnItemClickListener{
        void onItemClick(int position);
    }

    /**
     * Fired by a tap on the transfer-route text.
     */
    public  interface OnItemListener{
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public OnItemListener getOnItemListener() {
        return onItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public void setRouteBean(RouteBean mrouteBean) {
        routeBean=mrouteBean;
    }

    /**
     * position may range from 0 to size. Rows from position to the end are then rebound so their
     * index-based styling refreshes. Example: with size 3, inserting at 1 gives size 4 and marks
     * the range (1, 3) as changed.
     */
    public void addData(int position,Contact data) {
        mList.add(position,data);
        notifyItemInserted(position);
        notifyItemRangeChanged(position,mList.size()-position);
    }



    public void removeData(final int position) {
        if(isDeleteAble){
            isDeleteAble = false;
            // The removal is posted rather than run at once, so position is read against the list
            // as it is when the runnable executes.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mList.remove(mList.get(position));
                    notifyItemRemoved(position);
                    // Rebinds rows from the removed index to the end, so the new last row picks up
                    // the end styling.
                    notifyItemRangeChanged(position,mList.size()-position);
                }
            });

            // Re-allow deletion after a short delay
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
     * Clears then refills from list, which must be non-null, and redraws every row.
     */
    public void setData(List<Contact> list){
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }
}
