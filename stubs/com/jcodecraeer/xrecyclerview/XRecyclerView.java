// Stand-in for the XRecyclerView library, written for this project: a RecyclerView with header views,
// pull-down refresh and load-more at the last row.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final int HEADER_TYPE = Integer.MIN_VALUE; // header i has view type HEADER_TYPE + i
    private final List<View> headers = new ArrayList<>();
    private LoadingListener listener;
    private boolean refreshing, loadingMore;
    private int arrowRes;
    private float pullStartY = -1, pull; // pull: how far the rows are drawn down (half the finger's travel)

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The stand-in draws no progress animation, so the two styles are accepted and unused.
    public void setRefreshProgressStyle(int style) {
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    /** The arrow drawn in the gap above the rows while pulling down. */
    public void setArrowImageView(int resId) {
        arrowRes = resId;
    }

    public void addHeaderView(View view) {
        headers.add(view);
        if (getAdapter() != null) getAdapter().notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    /** true starts a refresh (onRefresh) unless one is running; false ends it. */
    public void setRefreshing(boolean refresh) {
        if (refresh && !refreshing) {
            refreshing = true;
            if (listener != null) listener.onRefresh();
        } else if (!refresh) {
            refreshing = false;
        }
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    private float threshold() {
        return 50 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        float y = ev.getRawY();
        if (action == MotionEvent.ACTION_DOWN) {
            pullStartY = -1;
            pull = 0;
        } else if (action == MotionEvent.ACTION_MOVE && !refreshing) {
            if (pullStartY < 0 && !canScrollVertically(-1)) pullStartY = y;
            if (pullStartY >= 0) {
                float newPull = Math.max(0, (y - pullStartY) / 2);
                if (newPull > 0 || pull > 0) {
                    pull = newPull;
                    invalidate();
                    return true; // the rows don't scroll while pulled down
                }
                pullStartY = canScrollVertically(-1) ? -1 : y;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean pulled = pull > 0, release = pull >= threshold();
            pullStartY = -1;
            pull = 0;
            if (pulled) {
                invalidate();
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL); // no click on the row under the finger
                super.dispatchTouchEvent(cancel);
                cancel.recycle();
                if (release && action == MotionEvent.ACTION_UP) setRefreshing(true);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (pull <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        canvas.save();
        canvas.translate(0, pull);
        super.dispatchDraw(canvas);
        canvas.restore();
        Drawable arrow = arrowRes == 0 ? null : ContextCompat.getDrawable(getContext(), arrowRes);
        if (arrow != null) {
            int w = arrow.getIntrinsicWidth(), h = arrow.getIntrinsicHeight();
            float cx = getWidth() / 2f, cy = pull / 2f;
            canvas.save();
            if (pull >= threshold()) canvas.rotate(180, cx, cy); // points up: release to refresh
            arrow.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
            arrow.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || listener == null || loadingMore || refreshing || getAdapter() == null) return;
        int last = -1;
        for (int i = 0; i < getChildCount(); i++) last = Math.max(last, getChildAdapterPosition(getChildAt(i)));
        if (last >= 0 && last == getAdapter().getItemCount() - 1) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }

    /** Puts the header views before the given adapter's rows and passes its changes on. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyItemMoved(from + headers.size(), to + headers.size()); // RecyclerView moves one row at a time
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position < headers.size() ? HEADER_TYPE + position : inner.getItemViewType(position - headers.size());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int index = viewType - HEADER_TYPE;
            if (index < 0 || index >= headers.size()) return inner.onCreateViewHolder(parent, viewType);
            View header = headers.get(index);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(header) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (position >= headers.size()) inner.onBindViewHolder(holder, position - headers.size());
        }
    }
}
