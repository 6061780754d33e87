/*
 * Opens the main screen's order tab before each test, then drives its four sub-tab pages, each
 * holding an XRecyclerView of order rows. The arrays are indexed by sub-tab 0 to 3. Tests use real
 * clicks, smooth scrolls and hand-built touch events, idling between steps. names(list) reads what
 * a list shows by binding every adapter position from 1, skipping the header row at 0. The
 * expected counts follow the test names: each list fills with 20 rows one second after it was
 * made, and reaching the end loads 20 more at most twice until a pull-down refresh starts it over.
 */
package com.dalvilix.user;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dalvilix.user.fragment.OrderAcceptedFragment;
import com.dalvilix.user.fragment.OrderCompletedFragment;
import com.dalvilix.user.fragment.OrderExceptionFragment;
import com.dalvilix.user.fragment.OrderFeedbackedFragment;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's four lists, driven from the running app's order tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderTabTest extends AppTestBase {

    private static final int[] TABS = {R.id.tab_accepted, R.id.tab_completed, R.id.tab_feedbacked, R.id.tab_exception};
    private static final int[] LABELS = {R.id.accepted_tv, R.id.completed_tv, R.id.feedbacked_tv, R.id.exception_tv};
    /**
     * 0 marks the accepted sub-tab as having no badge, so the test skips its badge checks.
     */
    private static final int[] BADGES = {0, R.id.completed_unread_tv, R.id.feedbacked_unread_tv, R.id.exception_unread_tv};
    private static final Class<?>[] PAGES = {OrderAcceptedFragment.class, OrderCompletedFragment.class,
            OrderFeedbackedFragment.class, OrderExceptionFragment.class};
    /**
     * Set in openOrderTab before each test and used by every helper.
     */
    private Activity activity;
    private ViewPager pager;

    @Before
    public void openOrderTab() throws Exception {
        activity = startApp();
        activity.findViewById(R.id.tab_order).performClick();
        idle(0);
        pager = activity.findViewById(R.id.order_viewpager);
    }

    @Test
    public void subTabsTurnThePagerSelectTheirLabelAndHideTheirBadge() {
        // Starts from 1 so the accepted tab is clicked last, after it has been left, and every
        // other badge is checked VISIBLE before its first click.
        for (int t : new int[]{1, 2, 3, 0}) {
            if (BADGES[t] != 0) assertEquals(View.VISIBLE, activity.findViewById(BADGES[t]).getVisibility());
            activity.findViewById(TABS[t]).performClick();
            idle(0);
            assertEquals(t, pager.getCurrentItem());
            for (int i = 0; i < 4; i++) {
                assertEquals(i == t, activity.findViewById(LABELS[i]).isSelected());
                // Only the chosen page may carry the user-visible hint.
                assertEquals(i == t, page(i).getUserVisibleHint());
            }
            assertTrue(PAGES[t].isInstance(page(t)));
            if (BADGES[t] != 0) assertEquals(View.GONE, activity.findViewById(BADGES[t]).getVisibility());
        }
    }

    @Test
    public void eachListRefreshesItselfAfterOneSecondUnderTheHeader() {
        idle(900); // the lists were made while the app started, a few (fake) ms ago
        // Before the one-second mark each adapter holds one item, the header, and no order rows.
        for (int t = 0; t < 4; t++) assertEquals(1, list(t).getAdapter().getItemCount());
        // Crossing the one-second mark fills each list with 20 rows named with indices 0 to 19.
        idle(100);
        for (int t = 0; t < 4; t++) {
            XRecyclerView list = open(t);
            assertEquals(names(20), names(list));
            View first = list.getChildAt(0);
            assertEquals(0, list.getChildAdapterPosition(first));
            // Adapter position 0 is the header text, so the first order row is child 1.
            assertEquals("订单列表", ((TextView) first).getText().toString());
            assertEquals("用户0", ((TextView) list.getChildAt(1).findViewById(R.id.customer_name)).getText().toString());
        }
    }

    @Test
    public void pullDownAtTheTopRefreshesToTwentyRows() {
        idle(1000);
        for (int t = 0; t < 4; t++) {
            XRecyclerView list = open(t);
            scrollToEnd(list);
            // One trip to the end appends 20 rows: 20 + 20 = 40.
            assertEquals(40, names(list).size());
            drag(list, 300); // not at the top: the rows scroll, no refresh
            idle(1000);
            assertEquals(40, names(list).size());
            list.scrollToPosition(0);
            idle(0);
            drag(list, 60); // a short pull, under the 50 dp threshold
            idle(1000);
            assertEquals(40, names(list).size());
            // A full-length pull starting at the top replaces the 40 rows with a fresh 20.
            drag(list, 300);
            idle(1000);
            assertEquals(names(20), names(list));
        }
    }

    @Test
    public void reachingTheEndLoadsTwiceMoreUntilARefresh() {
        idle(1000);
        for (int t = 0; t < 4; t++) {
            XRecyclerView list = open(t);
            // Each load repeats the same 20 names, so two loads give three copies in a row.
            List<String> sixty = names(20);
            sixty.addAll(names(20));
            sixty.addAll(names(20));
            scrollToEnd(list);
            assertEquals(sixty.subList(0, 40), names(list));
            scrollToEnd(list);
            assertEquals(sixty, names(list));
            scrollToEnd(list);
            // Further trips to the end add nothing; the list stays at 60.
            scrollToEnd(list);
            assertEquals(60, names(list).size());
            list.scrollToPosition(0);
            idle(0);
            drag(list, 300);
            idle(1000);
            assertEquals(20, names(list).size());
            scrollToEnd(list); // the loading state ended and the count started over
            assertEquals(40, names(list).size());
        }
    }

    @Test
    public void tappingARowToastsItsUserName() {
        idle(1000);
        for (int t = 0; t < 4; t++) {
            // Position 0 is the header and position 1 is index 0, so position 2 + t holds index 1
            // + t. For t = 0, position 2 must toast index 1.
            View row = open(t).getLayoutManager().findViewByPosition(2 + t);
            row.findViewById(R.id.itme_content).performClick();
            assertEquals("用户" + (1 + t), ShadowToast.getTextOfLatestToast());
        }
    }

    private Fragment page(int i) {
        // list() reads this fragment's view, so the fragment returned here must be the one
        // attached to the pager.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    private XRecyclerView open(int t) {
        activity.findViewById(TABS[t]).performClick();
        idle(0);
        return list(t);
    }

    private XRecyclerView list(int t) {
        return page(t).getView().findViewById(R.id.recyclerview);
    }

    /** A fling to the last row; the list settles there, then its load (if any) ends a second later. */
    private static void scrollToEnd(XRecyclerView list) {
        // The last adapter position; the count includes the header.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // 3000 ms gives the fling time to settle and any load it set off time to finish.
        idle(3000);
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.getScrollState());
    }

    /** A finger put down near the top of the list and drawn down by dy pixels, then lifted. */
    private static void drag(XRecyclerView list, int dy) {
        // All events share one down time so they form one gesture; each event carries the current
        // uptime.
        long down = SystemClock.uptimeMillis();
        // Centred horizontally, 20 px below the list's top edge.
        float x = list.getWidth() / 2f, y = 20;
        touch(list, down, MotionEvent.ACTION_DOWN, x, y);
        // Four equal steps; for dy 300 the moves reach y = 95, 170, 245 and 320.
        for (int i = 1; i <= 4; i++) touch(list, down, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f);
        touch(list, down, MotionEvent.ACTION_UP, x, y + dy);
        idle(0);
    }

    private static void touch(View v, long down, int action, float x, float y) {
        // Meta state 0: no modifier keys.
        MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        // Gives the event back to MotionEvent's pool once dispatched; it must not be used after
        // this.
        e.recycle();
    }

    /** The names the rows show, each row made and bound through the list's adapter. */
    private static List<String> names(XRecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        List<String> out = new ArrayList<>();
        // Starts at 1 to skip the header. Each position gets a new holder of its own view type, so
        // rows that are off screen are read too.
        for (int p = 1; p < a.getItemCount(); p++) {
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(p));
            a.bindViewHolder(h, p);
            out.add(((TextView) h.itemView.findViewById(R.id.customer_name)).getText().toString());
        }
        return out;
    }

    private static List<String> names(int n) {
        List<String> out = new ArrayList<>();
        // The names positions 1 to n should show, with indices 0 to n - 1.
        for (int i = 0; i < n; i++) out.add("用户" + i);
        return out;
    }
}
