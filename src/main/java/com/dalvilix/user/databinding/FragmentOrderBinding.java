/*
 * Wraps the inflated fragment_order layout: a ViewPager and a top tab bar with four tab
 * containers, three of which list an UnreadTextView id after their label. The constructor maps the
 * tree into a 14-slot array and caches each view as a public final field for callers to drive
 * directly. Nothing is bound to data: the dirty-flag cycle runs, but executeBindings only clears
 * the flags, and setVariable and the UnRead1 accessors keep no value. The static inflate and bind
 * methods create instances and check the root tag first.
 */
package com.dalvilix.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilix.user.R;
import com.dalvilix.user.view.UnreadTextView;

public class FragmentOrderBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * This holds 13 ids in slots 1 to 13. Each tab container is followed by its label and, for the
     * completed, feedbacked and exception tabs, by an unread view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView acceptedTv;
    @NonNull
    public final TextView completedTv;
    @NonNull
    public final UnreadTextView completedUnreadTv;
    @NonNull
    public final TextView exceptionTv;
    @NonNull
    public final UnreadTextView exceptionUnreadTv;
    @NonNull
    public final TextView feedbackedTv;
    @NonNull
    public final UnreadTextView feedbackedUnreadTv;
    /**
     * invalidateAll sets this to 2 and executeBindings sets it back to 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager orderViewpager;
    @NonNull
    public final RelativeLayout tabAccepted;
    @NonNull
    public final RelativeLayout tabCompleted;
    @NonNull
    public final RelativeLayout tabException;
    @NonNull
    public final RelativeLayout tabFeedbacked;
    @NonNull
    public final RelativeLayout topTab;

    public FragmentOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There are 14 slots: the root at 0 plus the 13 registered ids.
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.acceptedTv = (TextView) bindings[4];
        this.completedTv = (TextView) bindings[6];
        // Slot 7 holds completed_unread_tv according to the static table. The cast throws
        // ClassCastException if that view in the layout is not an UnreadTextView.
        this.completedUnreadTv = (UnreadTextView) bindings[7];
        this.exceptionTv = (TextView) bindings[12];
        this.exceptionUnreadTv = (UnreadTextView) bindings[13];
        this.feedbackedTv = (TextView) bindings[9];
        this.feedbackedUnreadTv = (UnreadTextView) bindings[10];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.orderViewpager = (ViewPager) bindings[1];
        this.tabAccepted = (RelativeLayout) bindings[3];
        this.tabCompleted = (RelativeLayout) bindings[5];
        this.tabException = (RelativeLayout) bindings[11];
        this.tabFeedbacked = (RelativeLayout) bindings[8];
        this.topTab = (RelativeLayout) bindings[2];
        setRootTag(root);
        // This marks the binding dirty and schedules one executeBindings run.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.order_viewpager, 1);
        sViewsWithIds.put(R.id.top_tab, 2);
        sViewsWithIds.put(R.id.tab_accepted, 3);
        sViewsWithIds.put(R.id.accepted_tv, 4);
        sViewsWithIds.put(R.id.tab_completed, 5);
        sViewsWithIds.put(R.id.completed_tv, 6);
        sViewsWithIds.put(R.id.completed_unread_tv, 7);
        sViewsWithIds.put(R.id.tab_feedbacked, 8);
        sViewsWithIds.put(R.id.feedbacked_tv, 9);
        sViewsWithIds.put(R.id.feedbacked_unread_tv, 10);
        sViewsWithIds.put(R.id.tab_exception, 11);
        sViewsWithIds.put(R.id.exception_tv, 12);
        sViewsWithIds.put(R.id.exception_unread_tv, 13);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 5 is reported as handled but not stored, and other ids return false.
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * The argument is ignored, and getUnRead1 always returns null.
     */
    public void setUnRead1(String UnRead1) {
    }

    public String getUnRead1() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting to 0 is the whole effect, and it makes hasPendingBindings return false until the
     * next invalidateAll.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated detached from any parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_order passes; any other view causes a RuntimeException
        // that carries the tag it found.
        if ("layout/fragment_order_0".equals(view.getTag())) {
            return new FragmentOrderBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
