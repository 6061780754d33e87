/*
 * Wraps the inflated fragment_classification layout, whose only cached view is the root
 * LinearLayout. It runs the same dirty-flag cycle as the other bindings: the constructor marks it
 * dirty and requests a rebind, and executeBindings clears the flags without writing to any view.
 * setVariable and the UnReadMsg1 accessors keep no value.
 */
package com.dalvilix.user.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvilix.user.R;

public class FragmentClassificationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * This is null because no child view is cached and only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentClassificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // There is one slot, holding the root at index 0.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        setRootTag(root);
        // This sets the flags to 2, so hasPendingBindings returns true until the first
        // executeBindings clears them.
        invalidateAll();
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
            // Id 6 is reported as handled, but the value passed in is not kept. Any other id
            // returns false.
            case 6:
                return true;
            default:
                return false;
        }
    }

    /**
     * The argument is not used, and the matching getter returns null whatever was passed.
     */
    public void setUnReadMsg1(String UnReadMsg1) {
    }

    public String getUnReadMsg1() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resetting the flags to 0 is the whole effect, and it makes hasPendingBindings return false
     * afterwards.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the inflated tree is attached to that
        // parent.
        return (FragmentClassificationBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_classification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_classification, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentClassificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentClassificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged as the root of fragment_classification is rejected with a
        // RuntimeException that names the tag it found.
        if ("layout/fragment_classification_0".equals(view.getTag())) {
            return new FragmentClassificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
