/*
 * Shows route rows in a RecyclerView, each with an editable price, and writes every edit back into
 * the shared RouteBean list. A focus listener records the row being edited in watchPosition. One
 * TextWatcher, shared by all rows, copies the typed text into mTextCacheNum and into the bean at
 * that position. Binding detaches the watcher while it fills the field, and the attach, detach and
 * recycle callbacks re-add or remove it. A keyboard listener rebinds the last row whenever the
 * soft keyboard hides.
 */
package com.drarilin.shop.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.RouteBean;
import com.drarilin.shop.util.CashierInputFilter;
import com.drarilin.shop.util.KeyBoardShowListener;
import com.drarilin.shop.util.LogUtils;

import java.util.List;

public class ExtendRouteAdapter extends RecyclerView.Adapter<ExtendRouteAdapter.ViewHolder> {

    private Context mContext;
    private List<RouteBean> mList;
    private LayoutInflater inflater;
    /**
     * Edited price text keyed by adapter position. Binding prefers it over the bean's price, and
     * only clearSparseArray empties it.
     */
    private SparseArray<String> mTextCacheNum = new SparseArray<>();
    /**
     * Position of the row whose price field last gained focus, starting at 0. The shared watcher
     * writes into this row whichever EditText fired.
     */
    private int watchPosition = 0;
    private InputMethodManager inputMethodManager = null;


    public ExtendRouteAdapter(Context mContext, List<RouteBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        inflater = LayoutInflater.from(mContext);
        inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyBoardShowListener mKeyBoardShowListener = new KeyBoardShowListener(mContext);
        // The listener is registered with mContext cast to Activity, so this constructor needs an
        // Activity context or it throws ClassCastException.
        mKeyBoardShowListener.setKeyboardListener(new KeyBoardShowListener.OnKeyboardVisibilityListener() {
            @Override
            public void onVisibilityChanged(boolean visible) {
                if (!visible) {
                    // Rebinds only the last row: start size-1, count 1. With 5 routes that is
                    // position 4.
                    notifyItemRangeChanged(mList.size() - 1, 1);
                }
            }
        }, (Activity) mContext);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        super.onViewRecycled(holder);
        // A recycled holder may be rebound to another row, so it must not keep writing into the
        // row named by watchPosition.
        holder.etPrice.removeTextChangedListener(textWatcher);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Attach can run many times for the same holder and watchers accumulate on an EditText.
        // Removing first keeps exactly one copy.
        holder.etPrice.removeTextChangedListener(textWatcher);
        holder.etPrice.addTextChangedListener(textWatcher);
        // When the focused row scrolls back into view, it regains focus with the cursor at the end
        // of its text.
        if (watchPosition == holder.getAdapterPosition()) {
            holder.etPrice.requestFocus();
            holder.etPrice.setSelection(holder.etPrice.getText().toString().length());
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.etPrice.removeTextChangedListener(textWatcher);
        holder.etPrice.clearFocus();
        // The keyboard is hidden only when the row leaving the window is the one being edited.
        if (watchPosition == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.etPrice.getWindowToken(), 0);
        }
    }

    /**
     * Drops all cached edits, so the next bind shows each bean's own price.
     */
    public void clearSparseArray() {
        if (mTextCacheNum != null) {
            mTextCacheNum.clear();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_extend_route, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tvName.setText(mList.get(position).getStart_point_name());
        holder.tvTrans2.setText(mList.get(position).getEnd_point_name());
        //如果是否扩线点等于1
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

        InputFilter[] filters = {new CashierInputFilter()};
        holder.etPrice.setFilters(filters);//设置只能输入数字
        // The watcher must be off while the field is filled. Otherwise setText would fire
        // afterTextChanged and overwrite the bean at watchPosition, which may be a different row.
        holder.etPrice.removeTextChangedListener(textWatcher);

        if (!TextUtils.isEmpty(mList.get(position).getPrice())) {
            holder.etPrice.setText(mList.get(position).getPrice());
        } else {
            holder.etPrice.setText("");
        }

        // A non-empty cached edit wins over the bean's price. With bean "12" and cache "15" the
        // field shows "15"; with no cache entry it shows "12"; if both are empty it stays "".
        if (mTextCacheNum.get(position) != null && !TextUtils.isEmpty(mTextCacheNum.get(position))) {
            holder.etPrice.setText(mTextCacheNum.get(position) + "");
        } else if (TextUtils.isEmpty(mList.get(position).getPrice())) {
            holder.etPrice.setText("");
        }
        holder.etPrice.addTextChangedListener(textWatcher);

        holder.etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Records the position captured at bind time, not getAdapterPosition, so it is
                    // only current until this row is rebound.
                    watchPosition = position;
                }
            }
        });
        //点击定价
        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // getAdapterPosition is read at click time and can be RecyclerView.NO_POSITION
                    // (-1) while a removal is pending.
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
        @BindView(R.id.tvTrans1)
        TextView tvTrans1;
        @BindView(R.id.tvTrans2)
        TextView tvTrans2;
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
        @BindView(R.id.etPrice)
        EditText etPrice;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvKing)
        TextView tvKing;
        @BindView(R.id.layout2)
        LinearLayout layout2;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /****************************输入框监听*******************************/
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Cache and bean are updated together. Typing "8" while row 2 has focus stores "8" in
            // the cache at 2 and sets bean 2's price to "8". Clearing the field stores "".
            mTextCacheNum.put(watchPosition, s.toString());
            mList.get(watchPosition).setPrice(s.toString().length() > 0 ? s.toString() : "");
            LogUtils.d("watchPosition" + watchPosition + mList.get(watchPosition).getPrice());
        }
    };


    private OnItemClickListener onItemClickListener;

    /**
     * The listener may stay null, and then price clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemVie(int position);
    }

}
