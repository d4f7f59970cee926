/*
 * Bottom popup that lets the user pick a date range over six consecutive months, starting with the
 * month of the parsed service date. initData builds two parallel structures once: list holds each
 * month's DayInfo objects, and cells is the flat run of title, blank and day cells that the
 * seven-column grid adapter draws. The selection lives in four group/child indexes, where -1 means
 * unset. setInit or setDefaultSelect may seed them, taps go through onDayClick, and confirm turns
 * them into a day count for the listener. Call create after seeding so it can scroll to the start
 * month; dismissing restores the window's alpha.
 */
package com.drarilin.shop.widget.calendar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.drarilin.shop.R;
import com.drarilin.shop.moder.bean.DayInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Date range picker that pops up from the bottom. Lists the days month by month (one group per
 * month) from the month of serviceDate; days before serviceDate can't be picked. Tap the start
 * day, then the end day; "确定" reports the picked positions and the number of days.
 */
public class DatePopupWindow extends PopupWindow {
    /**
     * Number of months generated from serviceDate's month; a group index is a month offset in
     * 0..MONTH_COUNT-1.
     */
    private static final int MONTH_COUNT = 6;
    /**
     * The cell types double as RecyclerView view types, so getItemViewType returns a cell's first
     * element directly.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_BLANK = 1;
    private static final int TYPE_DAY = 2;

    private Activity activity;
    /**
     * Midnight of the first pickable day; days strictly before it are greyed and take no taps.
     */
    private Date serviceDate;
    private List<MonthInfo> list = new ArrayList<>();
    /**
     * Each cell: {type, group position, position in the group}
     */
    private List<int[]> cells = new ArrayList<>();
    /**
     * Selection state: a group indexes list, and a child is a zero-based day within that month; -1
     * means unset, and through onDayClick an end is only set after a start.
     */
    private int startGroup = -1;
    private int startChild = -1;
    private int endGroup = -1;
    private int endChild = -1;
    private DateOnClickListener dateOnClickListener;
    private RecyclerView rvDate;
    private DateAdapter adapter;

    public DatePopupWindow(Activity activity, String serviceDate) {
        super(activity);
        this.activity = activity;
        this.serviceDate = parseDate(serviceDate);
        initData();
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_date, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        rvDate = view.findViewById(R.id.rv_date);
        // Seven columns, one per weekday starting on Sunday; the span lookup gives title cells all
        // seven, so each month begins on a fresh row.
        GridLayoutManager manager = new GridLayoutManager(activity, 7);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return cells.get(position)[0] == TYPE_TITLE ? 7 : 1;
            }
        });
        rvDate.setLayoutManager(manager);
        adapter = new DateAdapter();
        rvDate.setAdapter(adapter);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Parsing yyyy-MM-dd yields midnight; on a parse failure it falls back to today's midnight, so
     * the adapter's before() checks still compare on day boundaries.
     */
    private Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    private void initData() {
        // Starts at the first of serviceDate's month; the time of day carried from serviceDate
        // (midnight) is kept for every generated day.
        Calendar cal = Calendar.getInstance();
        cal.setTime(serviceDate);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        for (int g = 0; g < MONTH_COUNT; g++) {
            MonthInfo month = new MonthInfo();
            month.title = cal.get(Calendar.YEAR) + "年" + (cal.get(Calendar.MONTH) + 1) + "月";
            cells.add(new int[]{TYPE_TITLE, g, -1});
            // Sunday in the first column
            int blank = cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // DAY_OF_WEEK counts Sunday as 1, so a month beginning on a Wednesday (4) gets 3 blank
            // cells before its first day.
            for (int i = 0; i < blank; i++) {
                cells.add(new int[]{TYPE_BLANK, g, -1});
            }
            // getActualMaximum gives the real month length, 28 to 31, so a leap-year February gets
            // 29 day cells; each day cell's child index equals its index in month.list.
            int dayCount = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Days are stepped on a clone, so cal stays on the first of the month for the month
            // advance below.
            Calendar day = (Calendar) cal.clone();
            for (int c = 0; c < dayCount; c++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setDate(day.getTime());
                month.list.add(dayInfo);
                cells.add(new int[]{TYPE_DAY, g, c});
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            list.add(month);
            // Adding a month to the first of a month lands on the first of the next, rolling the
            // year over after December.
            cal.add(Calendar.MONTH, 1);
        }
    }

    /**
     * list.get throws IndexOutOfBoundsException for positions outside the generated months, so
     * every stored selection has to be in range.
     */
    private Date dateAt(int group, int child) {
        return list.get(group).list.get(child).getDate();
    }

    /**
     * Restores the selection from the positions picked before.
     */
    public void setInit(int startGroup, int startChild, int endGroup, int endChild) {
        // Positions are stored as given, with no check against the grid or serviceDate; they are
        // expected to come from an earlier listener callback over the same six months.
        this.startGroup = startGroup;
        this.startChild = startChild;
        this.endGroup = endGroup;
        this.endChild = endChild;
        adapter.notifyDataSetChanged();
    }

    /**
     * Selects serviceDate and the day after by default.
     */
    public void setDefaultSelect() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(serviceDate);
        startGroup = 0;
        // The service date is always in group 0, so its child is its day of month minus one; the
        // 31st of a 31-day month gives child 30, and its next day falls to group 1, child 0.
        startChild = cal.get(Calendar.DAY_OF_MONTH) - 1;
        if (startChild + 1 < list.get(0).list.size()) {
            endGroup = 0;
            endChild = startChild + 1;
        } else {
            endGroup = 1;
            endChild = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void setDateOnClickListener(DateOnClickListener dateOnClickListener) {
        this.dateOnClickListener = dateOnClickListener;
    }

    /**
     * Dims the page and pops up from the bottom, the list scrolled to the start day's month.
     */
    public void create(View parent) {
        // Dims the activity window to half opacity; the dismiss listener set in the constructor
        // puts it back to 1.
        backgroundAlpha(0.5f);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Finds the start month's title cell and jumps there without animation; with no start
        // selected, the list stays at the top.
        if (startGroup != -1) {
            for (int i = 0; i < cells.size(); i++) {
                if (cells.get(i)[0] == TYPE_TITLE && cells.get(i)[1] == startGroup) {
                    rvDate.scrollToPosition(i);
                    break;
                }
            }
        }
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    private void confirm() {
        if (startGroup == -1) {
            Toast.makeText(activity, "请选择开始日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endGroup == -1) {
            Toast.makeText(activity, "请选择结束日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both dates are midnights, so the difference is whole days except across a
        // daylight-saving change, and rounding absorbs that missing or extra hour; a start on the
        // 5th and an end on the 8th of one month gives 3.
        long diff = dateAt(endGroup, endChild).getTime() - dateAt(startGroup, startChild).getTime();
        int days = (int) Math.round(diff / (24 * 60 * 60 * 1000.0));
        if (dateOnClickListener != null) {
            // The listener receives the month list itself, so it can read the dates behind the
            // four positions.
            dateOnClickListener.getDate(list, startGroup, startChild, endGroup, endChild, days);
        }
        dismiss();
    }

    private void onDayClick(int group, int child) {
        // A tap starts a new range when nothing is selected or a range is already complete; with
        // only a start, a later day becomes the end, and the same or an earlier day replaces the
        // start.
        if (startGroup == -1 || endGroup != -1) {
            startGroup = group;
            startChild = child;
            endGroup = -1;
            endChild = -1;
        } else if (compare(group, child, startGroup, startChild) > 0) {
            endGroup = group;
            endChild = child;
        } else {
            startGroup = group;
            startChild = child;
        }
        // Rebinds the whole grid, because one tap can change the start, the end and the in-between
        // shading.
        adapter.notifyDataSetChanged();
    }

    /**
     * Orders positions by month, then by day; this is valid because groups are consecutive months
     * in date order. The result is negative, zero or positive.
     */
    private static int compare(int g1, int c1, int g2, int c2) {
        if (g1 != g2) {
            return g1 - g2;
        }
        return c1 - c2;
    }

    /**
     * One month: its title and each of its days.
     */
    public static class MonthInfo {
        private String title;
        private List<DayInfo> list = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public List<DayInfo> getList() {
            return list;
        }
    }

    public interface DateOnClickListener {
        void getDate(List<MonthInfo> list, int startGroupPosition, int startChildPosition,
                     int endGroupPosition, int endChildPosition, int days);
    }

    /**
     * Adapter over cells; every cell is one plain TextView built in code, so no layout is inflated
     * per item.
     */
    private class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return cells.get(position)[0];
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            float density = parent.getResources().getDisplayMetrics().density;
            // Heights are 40dp for titles and 48dp for days, converted to pixels with the screen
            // density.
            int height = (int) ((viewType == TYPE_TITLE ? 40 : 48) * density);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(viewType == TYPE_TITLE ? 15 : 14);
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            final int[] cell = cells.get(position);
            // Views are recycled across cell types, so the listener, background and text colour
            // are reset before each bind.
            tv.setOnClickListener(null);
            tv.setBackgroundColor(Color.WHITE);
            tv.setTextColor(0xFF333333);
            if (cell[0] == TYPE_TITLE) {
                tv.setText(list.get(cell[1]).title);
                return;
            }
            if (cell[0] == TYPE_BLANK) {
                tv.setText("");
                return;
            }
            Date date = dateAt(cell[1], cell[2]);
            String day = String.valueOf(cell[2] + 1);
            // Past days return before a listener is set and keep the null one from above, so they
            // can't be tapped.
            if (date.before(serviceDate)) {
                tv.setText(day);
                tv.setTextColor(0xFFCCCCCC);
                return;
            }
            boolean isStart = cell[1] == startGroup && cell[2] == startChild;
            boolean isEnd = cell[1] == endGroup && cell[2] == endChild;
            if (isStart || isEnd) {
                tv.setText(day + "\n" + (isStart ? "开始" : "结束"));
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(0xFF2E7CF6);
            } else {
                tv.setText(day);
                // Only days strictly between start and end are shaded, and only once both are set.
                if (startGroup != -1 && endGroup != -1
                        && compare(cell[1], cell[2], startGroup, startChild) > 0
                        && compare(cell[1], cell[2], endGroup, endChild) < 0) {
                    tv.setBackgroundColor(0xFFD6E6FF);
                }
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cell is final and captured, so the tap reports the position of the cell
                    // bound at that time.
                    onDayClick(cell[1], cell[2]);
                }
            });
        }

        @Override
        public int getItemCount() {
            return cells.size();
        }
    }
}
