/*
 * Shows a list of RouteBean entries as rows of item_mine_extend: start and end names, a per-use
 * price, an estimated rank, and a state taken from the is_stop, is_off and is_extend_point flags.
 * onCreateViewHolder inflates a row, whose ViewHolder binds its views in its constructor;
 * onBindViewHolder fills them and attaches click listeners. Clicks on tvStop and tvHoist report
 * the holder's current adapter position to the OnItemClickListener given through
 * setOnItemClickListener. A TextWatcher field writes edited text into the cache and into the price
 * of the entry at watchPosition.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.LogUtils;

import java.util.List;

public class MineExtendsAdapter extends RecyclerView.Adapter<MineExtendsAdapter.ViewHolder> {
    /**
     * Maps a row position to the last text the watcher received for it.
     */
    private SparseArray<String> mTextCacheNum = new SparseArray<>();
    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    //处理文本框数据更新的watchPosition
    private int watchPosition = 0;
    private InputMethodManager inputMethodManager = null;

    /**
     * Reads watchPosition only when text changes, so it acts on whatever position that field holds
     * at that moment.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            mTextCacheNum.put(watchPosition, s.toString());  // 缓存新的字符串
            // Empty input is cached as "" but stored as price "1.00"; typing "12" stores "12" in
            // both.
            mList.get(watchPosition).setPrice(s.toString().length() > 0 ? s.toString() : "1.00");
            LogUtils.d("watchPosition" + watchPosition + mList.get(watchPosition).getPrice());
        }
    };

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * The list is kept as given, not copied, so the caller's later changes show up here once it
     * notifies the adapter. A null context would fail on the next line.
     */
    public MineExtendsAdapter(Context context, List<RouteBean> list) {
        this.mContext = context;
        this.mList = list;
        inflater = LayoutInflater.from(mContext);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public MineExtendsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        return new MineExtendsAdapter.ViewHolder(inflater.inflate(R.layout.item_mine_extend,
                parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getStart_point_name());
        holder.tvTrans2.setText(mList.get(position).getEnd_point_name());
        // A money value of 5 shows as "¥5/次".
        holder.tvPriceTime.setText("¥" + mList.get(position).getMoney() + "/次");
        holder.tvRank.setText("预估排名：" + mList.get(position).getRank());

//        是否下架
        if (1 == mList.get(position).getIs_stop()) {
            // Both branches set the visibility, button text, background and row colour, so a
            // recycled holder keeps none of the previous row's state. Here a stopped row shows
            // tvOff, hides tvHoist and turns tvStop into a red delete button on a light red row.
            holder.tvOff.setVisibility(View.VISIBLE);
            holder.tvHoist.setVisibility(View.GONE);
            holder.tvStop.setText("删除");
            holder.tvStop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_6));
            holder.layouteBg.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        } else {
            // The is_off flag is read only for rows that are not stopped. A value of 1 gives the
            // blue start-bidding button; any other value gives the orange pause button.
            if (1 == mList.get(position).getIs_off()) {
                holder.tvStop.setText("开启竞价");
                holder.tvStop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_blue_6));
            } else {
                holder.tvStop.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_4));
                holder.tvStop.setText("暂停竞价");
            }

            holder.tvOff.setVisibility(View.GONE);
            holder.tvHoist.setVisibility(View.VISIBLE);
            holder.layouteBg.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        // Extension-point rows show the main point name in tvTrans1 and the end name in tvTransfer
        // inside layout2; other rows show iv_1 and tvThrough instead. iv_2 is hidden in both
        // cases.
        if (1 == mList.get(position).getIs_extend_point()) {
            holder.iv_3.setVisibility(View.VISIBLE);
            holder.tvTrans1.setVisibility(View.VISIBLE);
            holder.tvTrans1.setText(mList.get(position).getMain_point_name());

            holder.iv_1.setVisibility(View.GONE);
            holder.iv_1.setVisibility(View.GONE);
            holder.iv_2.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.VISIBLE);
            holder.tvThrough.setVisibility(View.GONE);
            holder.tvTransfer.setText(mList.get(position).getEnd_point_name());
        } else {
            holder.iv_3.setVisibility(View.GONE);
            holder.tvTrans1.setVisibility(View.GONE);
            holder.layout2.setVisibility(View.GONE);
            holder.iv_1.setVisibility(View.VISIBLE);
            holder.iv_2.setVisibility(View.GONE);
            holder.tvThrough.setVisibility(View.VISIBLE);
        }

        //        绑定点击事件
        holder.tvStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; clicks do nothing until one is set.
                if (onItemClickListener != null) {
                    // The position is read when the click happens, not taken from the bind
                    // argument, because rows can move after inserts or removals without being
                    // rebound. It can be RecyclerView.NO_POSITION while an update is pending.
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemStop(pos);
                }
            }
        });

        // tvHoist is visible only on rows that are not stopped, so this callback comes only from
        // those rows.
        holder.tvHoist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    int pos = holder.getAdapterPosition();
                    onItemClickListener.onItemClick(pos);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the list size on every call, so it follows changes to the shared list.
        return mList.size();
    }

    /**
     * The fields are package-private so the binding class can assign them when ButterKnife.bind
     * runs in the constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.tvTrans2)
        TextView tvTrans2;
        @BindView(R.id.tvRank)
        TextView tvRank;
        @BindView(R.id.tvTransfer)
        TextView tvTransfer;
        @BindView(R.id.tvTrans)
        TextView tvTrans;
        @BindView(R.id.tvThrough)
        TextView tvThrough;
        @BindView(R.id.iv_2)
        ImageView iv_2;
        @BindView(R.id.iv_1)
        ImageView iv_1;
        @BindView(R.id.iv_3)
        ImageView iv_3;
        @BindView(R.id.tvPriceTime)
        TextView tvPriceTime;
        @BindView(R.id.layout2)
        LinearLayout layout2;
        @BindView(R.id.tvHoist)
        TextView tvHoist;
        @BindView(R.id.tvStop)
        TextView tvStop;
        @BindView(R.id.tvOff)
        TextView tvOff;
        @BindView(R.id.layouteBg)
        RelativeLayout layouteBg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * The click handlers read this field at click time, so a listener set later also applies to
     * rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {

        /**
         * Called for tvStop clicks, whatever its label shows: delete, start bidding or pause
         * bidding.
         */
        void onItemStop(int pos);

        void onItemClick(int pos);
    }
}
