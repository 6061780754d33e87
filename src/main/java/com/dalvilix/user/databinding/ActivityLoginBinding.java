/*
 * Binds the views of R.layout.activity_login to typed fields. Construction maps the root and two
 * ids into slots, then marks itself dirty so the data binding framework schedules one rebind.
 * Every static inflate and bind method ends in the constructor, either through DataBindingUtil or
 * through bind's tag check. No variables or observable fields exist, so a rebind only resets the
 * dirty flags.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalvilix.user.R;

/**
 * Holds the two inputs of R.layout.activity_login. It binds no variables, so executeBindings only
 * clears the flags.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings finds views only through the root and sViewsWithIds.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot; slot 0, the root, is absent.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero while a rebind is pending; every method here reads and writes it under this
     * instance's lock.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText userPhone;
    @NonNull
    public final EditText smsCode;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor then replaces the
        // value.
        this.mDirtyFlags = -1;
        // Three slots: 0 for the root, 1 and 2 for the ids the static block registers.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.userPhone = (EditText) bindings[1];
        this.smsCode = (EditText) bindings[2];
        // Tags the root with this binding, so a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // These slot numbers must match the indexes the constructor reads: user_phone goes in slot
        // 1 and sms_code in slot 2.
        sViewsWithIds.put(R.id.user_phone, 1);
        sViewsWithIds.put(R.id.sms_code, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Asks the framework to run executeBindings later rather than calling it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run.
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call reports the variable as not used by this layout.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change triggers a rebind.
        return false;
    }

    protected void executeBindings() {
        // There is nothing to push into the views, so only the flags are cleared.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into the optional parent and returns its binding,
        // cast to this class.
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind for its tag
        // check and wrapping.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. A view from another layout, or one with
        // no tag, falls through to the exception, whose message includes the actual tag (null when
        // there is none).
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
