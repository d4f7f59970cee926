/*
 * Builds each route row from MineRouteBean.Routes in three steps: it shows the name, joins the
 * points with arrows, and reads the point at index netype to pick the bind state. That state sets
 * the label and its colour, and the click listener hands it to the screen. setType re-picks the
 * point for all rows. setItemChange only redraws, so a row's new state shows only once the bean it
 * reads has been updated.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.MineRouteBean;
import com.drarilin.shop.presenter.RoutePresent;
import com.drarilin.shop.search.Contact;

import java.util.List;

/**
 * Routes that a network point can be bound to. netype picks the route point the bind is about:
 * detail 0 (rbVehicle) or detail 1 (rbTailWind). A row whose chosen point already has a load
 * (is_load_existed "1") offers unbinding, any other row offers binding; the screen does the
 * request.
 */
public class BindRouteAdapter extends RecyclerView.Adapter<BindRouteAdapter.ViewHolder> {
    private Context mContext;
    private List<MineRouteBean.Routes> mList;
    private LayoutInflater inflater;
    /**
     * Kept for the screen's requests; the screen itself sends bind and unbind through it.
     */
    private RoutePresent mPresent;
    /**
     * Index into each route's detail list; every route shown must have more than netype points, or
     * binding its row throws.
     */
    private int netype = 0;
    private OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list by reference.
     */
    public BindRouteAdapter(Context context, List<MineRouteBean.Routes> list, RoutePresent mPresent, int netype) {
        this.mContext = context;
        this.mList = list;
        this.mPresent = mPresent;
        this.netype = netype;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_bind_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        List<Contact> detail = mList.get(position).getDetail();
        holder.tvName.setText(mList.get(position).getRoute_name());
        // The route's points joined in order, e.g. "A→B→C".
        String points = "";
        for (int i = 0; i < detail.size(); i++) {
            // The separator goes before every point but the first, so no arrow leads or trails.
            if (i > 0) {
                points = points + "→";
            }
            points = points + detail.get(i).getPoint_name();
        }
        holder.tvRoute.setText(points);
        // Chosen here and captured by the click listener, so a tap reports the state shown at bind
        // time, not the bean's current value.
        final int type;
        if ("1".equals(detail.get(netype).getIs_load_existed())) {
            type = 1;
            holder.tvBind.setText("解除绑定");
            holder.tvBind.setTextColor(mContext.getResources().getColor(R.color.gray));
        } else {
            type = 0;
            holder.tvBind.setText("绑定");
            holder.tvBind.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        // A new listener replaces the old one on each bind, since holders are reused across
        // positions.
        holder.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (onItemClickListener != null) {
                    // The position is read at tap time, so it stays right after inserts or
                    // removals; RecyclerView gives NO_POSITION (-1) for a row that is being
                    // removed.
                    onItemClickListener.onItemClick(holder.getAdapterPosition(), type, holder.tvBind);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Switches the route point (0 or 1) and redraws every row.
     */
    public void setType(int netype) {
        // Every row depends on netype, so the whole list is redrawn rather than single rows.
        this.netype = netype;
        notifyDataSetChanged();
    }

    /**
     * Redraws one row after its bind state changed.
     */
    public void setItemChange(int position) {
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * type 0 asks to bind, 1 to unbind.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, int type, TextView tvBind);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvRoute)
        TextView tvRoute;
        @BindView(R.id.tvBind)
        TextView tvBind;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
