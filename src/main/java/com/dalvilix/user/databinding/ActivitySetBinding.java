/*
 * Wraps the inflated activity_set layout, keeps direct references to its views, and writes one
 * String value into the text view at slot 1. The constructor maps the view tree into a seven-slot
 * array, caches the views, then marks everything dirty and asks for a rebind. setStr, or
 * setVariable with id 4, stores the value and sets bit 1 of mDirtyFlags, while invalidateAll sets
 * bit 2. executeBindings later takes and clears those bits under the instance lock, and writes the
 * text only when one of them was set. The static inflate and bind methods create instances and
 * reject views whose root tag does not belong to this layout.
 */
package com.dalvilix.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilix.user.R;
import com.dalvilix.user.view.switchbutton.SwitchButton;

public class ActivitySetBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is the root and slot 1 is
     * the tagged text view, so the registered ids start at 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView aboutUsTitleTv;
    @NonNull
    public final TextView currentVersionTitleTv;
    /**
     * Bit 1 means mStr changed and bit 2 means a full refresh was requested; every read and write
     * happens inside synchronized(this).
     */
    private long mDirtyFlags;
    private String mStr;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    public final RelativeLayout notifyLy;
    @NonNull
    public final SwitchButton switchbutton;
    @NonNull
    public final TextView titleTv;

    public ActivitySetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits stay set only until invalidateAll below narrows the flags to 2.
        this.mDirtyFlags = -1;
        // 7 is the slot count: the root, the tagged text view and the five ids registered in the
        // static block.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutUsTitleTv = (TextView) bindings[6];
        this.currentVersionTitleTv = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView1 = (TextView) bindings[1];
        // This view was located through its tag, so the tag is cleared once the reference is
        // cached.
        this.mboundView1.setTag(null);
        this.notifyLy = (RelativeLayout) bindings[3];
        this.switchbutton = (SwitchButton) bindings[4];
        this.titleTv = (TextView) bindings[2];
        setRootTag(root);
        // This makes the first executeBindings write the current mStr, which is null if setStr was
        // never called.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.notify_ly, 3);
        sViewsWithIds.put(R.id.switchbutton, 4);
        sViewsWithIds.put(R.id.current_version_title_tv, 5);
        sViewsWithIds.put(R.id.about_us_title_tv, 6);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a rebind is still owed.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 4 is handled, and any other id returns false so the caller knows this binding does
     * not take it. A value that is not a String makes the cast throw ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setStr((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setStr(String Str) {
        this.mStr = Str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners of property id 4 are notified before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public String getStr() {
        return this.mStr;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setStr that lands after
            // this point sets bit 1 again and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String str = this.mStr;
        // Mask 3 covers both bits. After setStr alone the flags are 1 and 1 & 3 = 1; after
        // invalidateAll they are 2 and 2 & 3 = 2; in either case the text is written.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, str);
        }
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySetBinding) DataBindingUtil.inflate(inflater, R.layout.activity_set, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, then passed through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_set, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from, so a view from another layout, or
        // one with no tag, fails here.
        if ("layout/activity_set_0".equals(view.getTag())) {
            return new ActivitySetBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
