/*
 * getItemOffsets makes room above each group's first row, and onDrawOver paints headers after the
 * rows so they cover them. Both rely on neighbouring rows of a group sharing a header id, and on
 * hasHeader to find where a group starts. getHeader measures and lays out each header once and
 * caches it, so its height is known to both passes. The data observer empties the cache on any
 * change, so the next pass rebuilds headers with the new content.
 */
package com.drarilin.shop.stickyheader;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Group headers: leaves a header's height above the first row of each group and draws the header
 * there; the current group's header always stays drawn at the top of the list, and the next
 * group's header pushes it up when it arrives. Headers are created and bound by the
 * StickyHeaderAdapter, cached by header id, and created anew when the adapter's data changes.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    /**
     * Used as the header source. Only when it is also a RecyclerView.Adapter does the decoration
     * hear about data changes.
     */
    private final StickyHeaderAdapter mAdapter;
    /**
     * Keyed by header id, so groups sharing an id share one header view. An entry stays until a
     * data change clears the map.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
        // An adapter that is not a RecyclerView.Adapter gets no observer, so its headers keep
        // their first binding.
        if (adapter instanceof RecyclerView.Adapter) {
            ((RecyclerView.Adapter) adapter).registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    // Any change can alter ids or header content, so the whole cache is dropped
                    // instead of just the affected ids.
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    mHeaderCache.clear();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    mHeaderCache.clear();
                }
            });
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION marks a row that is being removed or not yet bound; such a row gets no
        // offset.
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            // The top offset pushes the row down by the header's measured height, leaving the gap
            // the header is drawn into.
            outRect.set(0, getHeader(parent, position).itemView.getHeight(), 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    /**
     * Whether the position is the first row of its group.
     */
    private boolean hasHeader(int position) {
        long headerId = mAdapter.getHeaderId(position);
        if (headerId == StickyHeaderAdapter.NO_HEADER) {
            return false;
        }
        // True for the first row of the list, or for a row whose id differs from the row above.
        // For example, ids 1, 1, 2 give headers at positions 0 and 2.
        return position == 0 || mAdapter.getHeaderId(position - 1) != headerId;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long headerId = mAdapter.getHeaderId(position);
        // Cached by id, so a header stays bound to the position that was asked for first under
        // that id.
        RecyclerView.ViewHolder holder = mHeaderCache.get(headerId);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // the layout manager's width is known once the list has been measured
            RecyclerView.LayoutManager manager = parent.getLayoutManager();
            // The width inside the layout manager's padding, measured exactly, so the header spans
            // the same width as the rows.
            int width = manager.getWidth() - manager.getPaddingLeft() - manager.getPaddingRight();
            int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            int heightSpec;
            // A fixed layout height is kept exactly. match_parent and wrap_content are negative,
            // and 0 is not above zero, so all three fall to an unlimited measure and the header
            // takes its content height.
            if (lp != null && lp.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            header.measure(widthSpec, heightSpec);
            // Laid out at the origin. onDrawOver moves the canvas rather than the view, so one
            // laid-out view serves every place it is drawn.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            // Cached only after measuring, so any height later read from the cache is final.
            mHeaderCache.put(headerId, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Children are visited in layout order from the top. Child 0 may draw a header in the
        // middle of its group, which is the sticky one; any later child draws one only where its
        // group starts.
        int count = parent.getChildCount();
        // Starts at NO_HEADER, so the first real id always differs from it.
        long previousHeaderId = StickyHeaderAdapter.NO_HEADER;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            long headerId = mAdapter.getHeaderId(position);
            // Rows with no header, and further rows of the group just handled, are skipped, so a
            // group is not drawn twice in a row.
            if (headerId == StickyHeaderAdapter.NO_HEADER || headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            // Child 0 passes even when it is not its group's first row; that is the header that
            // sticks to the top.
            if (i != 0 && !hasHeader(position)) {
                continue;
            }
            View header = getHeader(parent, position).itemView;
            int top = getHeaderTop(parent, child, header, position, i);
            canvas.save();
            // Moves the canvas to the row's left and the computed top, so the header laid out at
            // 0, 0 lands there. save and restore keep the shift away from later drawing.
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Top of the group's first row; the header of the top group stays at the top of the list
     * until the next group's header pushes it away.
     */
    private int getHeaderTop(RecyclerView parent, View child, View header, int position, int layoutPos) {
        int headerHeight = header.getHeight();
        // By default the header sits right above its row, in the gap left by getItemOffsets. getY
        // includes the row's translation, so the header follows item animations.
        int top = (int) child.getY() - headerHeight;
        // Only the top child can stick; every other header uses the plain position.
        if (layoutPos == 0) {
            long currentId = mAdapter.getHeaderId(position);
            int count = parent.getChildCount();
            // Looks down for the first row of another group, passing over rows of the current one.
            for (int i = 1; i < count; i++) {
                View next = parent.getChildAt(i);
                int nextPosition = parent.getChildAdapterPosition(next);
                if (nextPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (mAdapter.getHeaderId(nextPosition) != currentId) {
                    if (hasHeader(nextPosition)) {
                        int nextHeaderHeight = getHeader(parent, nextPosition).itemView.getHeight();
                        // The space between the sticky header's bottom and the next header's top.
                        // For example, with the next row at y 70 and both headers 40 high, 70 - 80
                        // = -10, so the sticky header is drawn at -10 and pushed up.
                        int offset = (int) next.getY() - (headerHeight + nextHeaderHeight);
                        if (offset < 0) {
                            // Returned without clamping, so the header can move above the list's
                            // top while it is being pushed out.
                            return offset;
                        }
                    }
                    // Only the first different group matters; if it starts no header or still
                    // leaves room, the search ends.
                    break;
                }
            }
            // Pins the top group's header at 0 once its first row scrolls above the list. For
            // example, a row at y -100 with a 40 px header gives -140, which is drawn at 0.
            top = Math.max(0, top);
        }
        return top;
    }
}
