/*
 * Wraps the inflated fragment_myinfo layout and exposes twenty-six of its views as public final
 * fields, so callers can work on them directly. The constructor maps the view tree into a 27-slot
 * array, uses the static id table to place each view, then casts each slot to its field type. No
 * view receives a bound value: executeBindings only clears the dirty flags, and setStr and
 * setVariable keep nothing. Instances come from the static inflate and bind methods, which check
 * the root tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dalvilix.user.R;

public class FragmentMyinfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The static block fills this with 26 entries for slots 1 to 26, and slot 0 stays reserved for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ImageView arrowIv;
    @NonNull
    public final TextView ccTx;
    @NonNull
    public final ImageView feedbackIcon;
    @NonNull
    public final RelativeLayout feedbackRl;
    @NonNull
    public final RelativeLayout gradedLy;
    @NonNull
    public final TextView gradedTv;
    @NonNull
    public final TextView gradedTx;
    /**
     * This is a Fresco SimpleDraweeView, and nothing in this class sets its image.
     */
    @NonNull
    public final SimpleDraweeView headImg;
    @NonNull
    public final RelativeLayout infoRl;
    @NonNull
    public final RelativeLayout invitationMentor;
    @NonNull
    public final TextView invitationMentorCountTv;
    @NonNull
    public final ImageView invitationMentorIcon;
    @NonNull
    public final TextView invitationMentorTitleTv;
    @NonNull
    public final TextView invitationUserCountTv;
    @NonNull
    public final ImageView invitationUserIcon;
    @NonNull
    public final RelativeLayout invitationUserRl;
    @NonNull
    public final TextView invitationUserTitleTv;
    /**
     * After construction this is only ever 2 or 0: invalidateAll sets 2 and executeBindings resets
     * it to 0.
     */
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout mainMenuLy;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mywalletLy;
    @NonNull
    public final TextView mywalletTv;
    @NonNull
    public final TextView mywalletTx;
    @NonNull
    public final TextView nicknameTx;
    @NonNull
    public final RelativeLayout orderLy;
    @NonNull
    public final TextView orderTv;
    @NonNull
    public final ImageView setIcon;
    @NonNull
    public final RelativeLayout setRl;

    public FragmentMyinfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 27 is the root plus the 26 ids in the static block, and a view whose id is not in the
        // table gets no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        // Each index must match the slot given to that view's id in the static block. For example,
        // arrow_iv is put at 5 and read here from bindings[5]. A mismatch gives a
        // ClassCastException or the wrong view.
        this.arrowIv = (ImageView) bindings[5];
        this.ccTx = (TextView) bindings[4];
        this.feedbackIcon = (ImageView) bindings[24];
        this.feedbackRl = (RelativeLayout) bindings[23];
        this.gradedLy = (RelativeLayout) bindings[12];
        this.gradedTv = (TextView) bindings[13];
        this.gradedTx = (TextView) bindings[14];
        this.headImg = (SimpleDraweeView) bindings[2];
        this.infoRl = (RelativeLayout) bindings[1];
        this.invitationMentor = (RelativeLayout) bindings[19];
        this.invitationMentorCountTv = (TextView) bindings[22];
        this.invitationMentorIcon = (ImageView) bindings[20];
        this.invitationMentorTitleTv = (TextView) bindings[21];
        this.invitationUserCountTv = (TextView) bindings[18];
        this.invitationUserIcon = (ImageView) bindings[16];
        this.invitationUserRl = (RelativeLayout) bindings[15];
        this.invitationUserTitleTv = (TextView) bindings[17];
        this.mainMenuLy = (LinearLayout) bindings[6];
        // The root is always slot 0 and is kept private.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mywalletLy = (RelativeLayout) bindings[9];
        this.mywalletTv = (TextView) bindings[10];
        this.mywalletTx = (TextView) bindings[11];
        this.nicknameTx = (TextView) bindings[3];
        this.orderLy = (RelativeLayout) bindings[7];
        this.orderTv = (TextView) bindings[8];
        this.setIcon = (ImageView) bindings[26];
        this.setRl = (RelativeLayout) bindings[25];
        // This links the root view back to this binding object.
        setRootTag(root);
        invalidateAll();
    }

    static {
        // The order of these entries fixes the array layout read in the constructor, so changing
        // an entry means changing the matching cast there.
        sViewsWithIds.put(R.id.info_rl, 1);
        sViewsWithIds.put(R.id.head_img, 2);
        sViewsWithIds.put(R.id.nickname_tx, 3);
        sViewsWithIds.put(R.id.cc_tx, 4);
        sViewsWithIds.put(R.id.arrow_iv, 5);
        sViewsWithIds.put(R.id.main_menu_ly, 6);
        sViewsWithIds.put(R.id.order_ly, 7);
        sViewsWithIds.put(R.id.order_tv, 8);
        sViewsWithIds.put(R.id.mywallet_ly, 9);
        sViewsWithIds.put(R.id.mywallet_tv, 10);
        sViewsWithIds.put(R.id.mywallet_tx, 11);
        sViewsWithIds.put(R.id.graded_ly, 12);
        sViewsWithIds.put(R.id.graded_tv, 13);
        sViewsWithIds.put(R.id.graded_tx, 14);
        sViewsWithIds.put(R.id.invitation_user_rl, 15);
        sViewsWithIds.put(R.id.invitation_user_icon, 16);
        sViewsWithIds.put(R.id.invitation_user_title_tv, 17);
        sViewsWithIds.put(R.id.invitation_user_count_tv, 18);
        sViewsWithIds.put(R.id.invitation_mentor, 19);
        sViewsWithIds.put(R.id.invitation_mentor_icon, 20);
        sViewsWithIds.put(R.id.invitation_mentor_title_tv, 21);
        sViewsWithIds.put(R.id.invitation_mentor_count_tv, 22);
        sViewsWithIds.put(R.id.feedback_rl, 23);
        sViewsWithIds.put(R.id.feedback_icon, 24);
        sViewsWithIds.put(R.id.set_rl, 25);
        sViewsWithIds.put(R.id.set_icon, 26);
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

    /**
     * Id 4 returns true without storing anything, and other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Nothing is kept, and getStr returns null regardless of what was passed.
     */
    public void setStr(String str) {
    }

    public String getStr() {
        return null;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no bound expressions, so a rebind only clears the flags.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMyinfoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_myinfo, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with a null parent and no attachment, and bind still verifies the
        // root tag.
        return bind(inflater.inflate(R.layout.fragment_myinfo, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMyinfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMyinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag is the one written on the root of fragment_myinfo, and any other tag
        // throws.
        if ("layout/fragment_myinfo_0".equals(view.getTag())) {
            return new FragmentMyinfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
