/*
 * Binds the activity_main layout's views to public final fields so callers use them directly. The
 * static table maps each view id to a slot in the array mapBindings returns, and the constructor
 * casts each slot to its field. One observable slot, for an EngineerBo, is declared, but
 * setEngineerBo stores nothing and executeBindings only clears the dirty bits, so no view is
 * updated from data. Instances come from inflate or bind; bind rejects a view whose tag is not
 * "layout/activity_main_0". The dirty flags are read and written under synchronized(this).
 */
package com.dalvilix.user.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.frame.bo.EngineerBo;
import com.dalvilix.user.R;
import com.dalvilix.user.view.NoScollViewPager;
import com.dalvilix.user.view.UnreadTextView;

public class ActivityMainBinding extends ViewDataBinding {
   @SuppressWarnings("unused")
   private final android.widget.RelativeLayout rootLayout;
   public final android.widget.LinearLayout bottomTab;
   public final android.widget.ImageView classificationIv;
   public final android.widget.TextView classificationTv;
   public final UnreadTextView classificationUnreadTv;
   public final android.widget.ImageView closeTips;
   public final android.view.View dividLine;
   public final android.widget.ImageView icon;
   public final NoScollViewPager idViewpager;
   public final android.widget.ImageView mainIv;
   public final android.widget.TextView mainTv;
   public final UnreadTextView mainUnreadTv;
   public final android.widget.ImageView meIv;
   public final android.widget.TextView meTv;
   public final UnreadTextView meUnreadTv;
   public final android.widget.RelativeLayout noNetTips;
   public final android.widget.ImageView orderIv;
   public final android.widget.TextView orderTv;
   public final UnreadTextView orderUnreadTv;
   public final android.widget.RelativeLayout tabClassification;
   public final android.widget.RelativeLayout tabMe;
   public final android.widget.RelativeLayout tabMian;
   public final android.widget.RelativeLayout tabOrder;
   public final android.widget.TextView tipContent;
   public final android.widget.RelativeLayout titleBar;
   public final android.widget.RelativeLayout titleLayout;
   public final android.widget.TextView titleTv;
   /**
    * Starts as -1, with all bits set, until the constructor's invalidateAll sets it to 0x2. Bit
    * 0x1 is set by onChangeEngineerBo.
    */
   private long mDirtyFlags = -1;
   
   private static final ViewDataBinding.IncludedLayouts sIncludes;
   /**
    * Maps each view id to its slot index, 1 through 26. The constructor relies on these exact
    * indices for its casts.
    */
   private static final android.util.SparseIntArray sViewsWithIds;
   
   static {
       // The layout has no included layouts to bind.
       sIncludes = null;
       sViewsWithIds = new android.util.SparseIntArray();
           sViewsWithIds.put(R.id.no_net_tips, 1);
           sViewsWithIds.put(R.id.icon, 2);
           sViewsWithIds.put(R.id.tip_content, 3);
           sViewsWithIds.put(R.id.close_tips, 4);
           sViewsWithIds.put(R.id.id_viewpager, 5);
           sViewsWithIds.put(R.id.divid_line, 6);
           sViewsWithIds.put(R.id.bottom_tab, 7);
           sViewsWithIds.put(R.id.tab_mian, 8);
           sViewsWithIds.put(R.id.main_iv, 9);
           sViewsWithIds.put(R.id.main_unread_tv, 10);
           sViewsWithIds.put(R.id.main_tv, 11);
           sViewsWithIds.put(R.id.tab_classification, 12);
           sViewsWithIds.put(R.id.classification_iv, 13);
           sViewsWithIds.put(R.id.classification_unread_tv, 14);
           sViewsWithIds.put(R.id.classification_tv, 15);
           sViewsWithIds.put(R.id.tab_order, 16);
           sViewsWithIds.put(R.id.order_iv, 17);
           sViewsWithIds.put(R.id.order_unread_tv, 18);
           sViewsWithIds.put(R.id.order_tv, 19);
           sViewsWithIds.put(R.id.tab_me, 20);
           sViewsWithIds.put(R.id.me_iv, 21);
           sViewsWithIds.put(R.id.me_unread_tv, 22);
           sViewsWithIds.put(R.id.me_tv, 23);
           sViewsWithIds.put(R.id.title_layout, 24);
           sViewsWithIds.put(R.id.title_bar, 25);
           sViewsWithIds.put(R.id.title_tv, 26);
   }

   public ActivityMainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
       // The 1 is the number of observable local fields, which matches the single case in
       // onFieldChange.
       super(bindingComponent, root, 1);
       // 27 slots: slot 0 for the root plus the 26 mapped ids.
       final Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
       this.bottomTab = (android.widget.LinearLayout) bindings[7];
       this.classificationIv = (android.widget.ImageView) bindings[13];
       this.classificationTv = (android.widget.TextView) bindings[15];
       this.classificationUnreadTv = (UnreadTextView) bindings[14];
       this.closeTips = (android.widget.ImageView) bindings[4];
       this.dividLine = (android.view.View) bindings[6];
       this.icon = (android.widget.ImageView) bindings[2];
       this.idViewpager = (NoScollViewPager) bindings[5];
       this.mainIv = (android.widget.ImageView) bindings[9];
       this.mainTv = (android.widget.TextView) bindings[11];
       this.mainUnreadTv = (UnreadTextView) bindings[10];
       this.rootLayout = (android.widget.RelativeLayout) bindings[0];
       this.meIv = (android.widget.ImageView) bindings[21];
       this.meTv = (android.widget.TextView) bindings[23];
       this.meUnreadTv = (UnreadTextView) bindings[22];
       this.noNetTips = (android.widget.RelativeLayout) bindings[1];
       this.orderIv = (android.widget.ImageView) bindings[17];
       this.orderTv = (android.widget.TextView) bindings[19];
       this.orderUnreadTv = (UnreadTextView) bindings[18];
       this.tabClassification = (android.widget.RelativeLayout) bindings[12];
       this.tabMe = (android.widget.RelativeLayout) bindings[20];
       this.tabMian = (android.widget.RelativeLayout) bindings[8];
       this.tabOrder = (android.widget.RelativeLayout) bindings[16];
       this.tipContent = (android.widget.TextView) bindings[3];
       this.titleBar = (android.widget.RelativeLayout) bindings[25];
       this.titleLayout = (android.widget.RelativeLayout) bindings[24];
       this.titleTv = (android.widget.TextView) bindings[26];
       // Tags root so the binding can later be found from the view.
       setRootTag(root);
       // Marks the binding dirty and schedules a rebind, which runs executeBindings.
       invalidateAll();
   }
   public void invalidateAll() {
       synchronized(this) {
               // Sets only 0x2 and replaces any pending 0x1 bit.
               mDirtyFlags = 0x2L;
       }
       requestRebind();
   }
   public boolean hasPendingBindings() {
       synchronized(this) {
           // Any nonzero flags count as pending, including the initial -1 and the 0x2 set at
           // construction.
           if (mDirtyFlags != 0) {
               return true;
           }
       }
       return false;
   }
   /**
    * Accepts only variable id 1 and returns true without storing the value. For example,
    * setVariable(1, bo) returns true and setVariable(2, x) returns false.
    */
   public boolean setVariable(int variableId, Object variable) {
       boolean variableSet = true;
        // the variable is accepted but not bound to any view
        if (1 != variableId) {
            variableSet = false;
        }
            return variableSet;
   }

   /**
    * Keeps nothing, so getEngineerBo always returns null whatever was passed.
    */
   public void setEngineerBo(EngineerBo EngineerBo) {
   }
    public EngineerBo getEngineerBo() {
        return null;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so changes made later set fresh bits. The
        // taken value drives no view update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private boolean onChangeEngineerBo(EngineerBo EngineerBo, int fieldId) {
        // Field id 0 sets dirty bit 0x1 and returns true. Any other field id changes nothing and
        // returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the EngineerBo slot, is handled; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeEngineerBo((EngineerBo) object, fieldId);
        }
        return false;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with any other tag throws RuntimeException naming that tag; for example, an
        // untagged view gives "view tag isn't correct on view:null".
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
