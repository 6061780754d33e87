/*
 * Binds the activity_my_info layout's 16 id-mapped views and its root to public final fields;
 * MyInfoActivity uses headImg to show the head image. The ids map to array slots that the
 * constructor casts into fields. No observable fields are declared, so onFieldChange always
 * returns false. A Str variable with id 4 is accepted, but setStr keeps nothing and getStr returns
 * null. Build it with inflate or bind; bind requires the tag "layout/activity_my_info_0".
 */
package com.dalvilix.user.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvilix.user.R;

public class ActivityMyInfoBinding extends ViewDataBinding {
   @SuppressWarnings("unused")
   private final android.widget.LinearLayout rootLayout;
   public final android.widget.ScrollView ScrollView;
   public final android.widget.ImageView backTv;
   public final android.widget.RelativeLayout bindingMobileRl;
   /**
    * MyInfoActivity sets a Uri on this view to show the stored head image.
    */
   public final com.facebook.drawee.view.SimpleDraweeView headImg;
   public final android.widget.TextView headerTx;
   public final android.widget.RelativeLayout modifypassLy;
   public final android.widget.TextView mottoTx;
   public final android.widget.RelativeLayout nickLy;
   public final android.widget.TextView nickTx;
   public final android.widget.TextView nicknameTv;
   public final android.widget.TextView phonenuTx;
   public final android.widget.RelativeLayout sexLy;
   public final android.widget.TextView sexTitleTx;
   public final android.widget.TextView sexTx;
   public final android.widget.RelativeLayout titileLy;
   public final android.widget.RelativeLayout titleBar;
   /**
    * All bits set until the constructor's invalidateAll sets it to 0x2.
    */
   private long mDirtyFlags = -1;
   
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final android.util.SparseIntArray sViewsWithIds;
   
   static {
       sIncludes = null;
       // Ids map to slots 1 through 16, matching the constructor's casts.
       sViewsWithIds = new android.util.SparseIntArray();
           sViewsWithIds.put(R.id.titile_ly, 1);
           sViewsWithIds.put(R.id.title_bar, 2);
           sViewsWithIds.put(R.id.back_tv, 3);
           sViewsWithIds.put(R.id.ScrollView, 4);
           sViewsWithIds.put(R.id.header_tx, 5);
           sViewsWithIds.put(R.id.head_img, 6);
           sViewsWithIds.put(R.id.nick_ly, 7);
           sViewsWithIds.put(R.id.nickname_tv, 8);
           sViewsWithIds.put(R.id.nick_tx, 9);
           sViewsWithIds.put(R.id.motto_tx, 10);
           sViewsWithIds.put(R.id.sex_ly, 11);
           sViewsWithIds.put(R.id.sex_title_tx, 12);
           sViewsWithIds.put(R.id.sex_tx, 13);
           sViewsWithIds.put(R.id.binding_mobile_rl, 14);
           sViewsWithIds.put(R.id.phonenu_tx, 15);
           sViewsWithIds.put(R.id.modifypass_ly, 16);
   }

   public ActivityMyInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
       // Zero observable local fields, which is why onFieldChange has no cases.
       super(bindingComponent, root, 0);
       // 17 slots: the root at 0 plus the 16 mapped ids.
       final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
       this.ScrollView = (android.widget.ScrollView) bindings[4];
       this.backTv = (android.widget.ImageView) bindings[3];
       this.bindingMobileRl = (android.widget.RelativeLayout) bindings[14];
       this.headImg = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
       this.headerTx = (android.widget.TextView) bindings[5];
       this.rootLayout = (android.widget.LinearLayout) bindings[0];
       this.modifypassLy = (android.widget.RelativeLayout) bindings[16];
       this.mottoTx = (android.widget.TextView) bindings[10];
       this.nickLy = (android.widget.RelativeLayout) bindings[7];
       this.nickTx = (android.widget.TextView) bindings[9];
       this.nicknameTv = (android.widget.TextView) bindings[8];
       this.phonenuTx = (android.widget.TextView) bindings[15];
       this.sexLy = (android.widget.RelativeLayout) bindings[11];
       this.sexTitleTx = (android.widget.TextView) bindings[12];
       this.sexTx = (android.widget.TextView) bindings[13];
       this.titileLy = (android.widget.RelativeLayout) bindings[1];
       this.titleBar = (android.widget.RelativeLayout) bindings[2];
       setRootTag(root);
       invalidateAll();
   }
   public void invalidateAll() {
       synchronized(this) {
               // The constructor calls this, so hasPendingBindings is true until the first
               // executeBindings.
               mDirtyFlags = 0x2L;
       }
       requestRebind();
   }
   public boolean hasPendingBindings() {
       synchronized(this) {
           if (mDirtyFlags != 0) {
               return true;
           }
       }
       return false;
   }
   /**
    * Accepts only variable id 4 and returns true without storing the value; every other id returns
    * false.
    */
   public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
        // the variable is accepted but not bound to any view
        if (4 != variableId) {
            variableSet = false;
        }
            return variableSet;
   }

   /**
    * Stores nothing; getStr always returns null.
    */
   public void setStr(String Str) {
   }
    public String getStr() {
        return null;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; the taken value updates no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMyInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag.
        return bind(inflater.inflate(R.layout.activity_my_info, null, false), bindingComponent);
    }
    public static ActivityMyInfoBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the actual tag when it does not match, including when it
        // is null.
        if (!"layout/activity_my_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyInfoBinding(bindingComponent, view);
    }
}
