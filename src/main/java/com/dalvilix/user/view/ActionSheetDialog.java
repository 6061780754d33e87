/*
 * Builds a full-width dialog pinned to the bottom of the window from the view_actionsheet layout,
 * with an optional title, rows added one at a time and a cancel row. builder() must run before any
 * other method, because it creates the dialog and finds the title and content views that the
 * setters write into. Each setter returns this for chaining, and show() displays the result.
 * Tapping any row or cancel dismisses the dialog.
 */
package com.dalvilix.user.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvilix.user.R;

/**
 * A bottom sheet: a title, the items under it and a cancel row. Call builder() first.
 */
public class ActionSheetDialog {

    public enum SheetItemColor {
        /**
         * Each constant holds a hex colour string that addSheetItem hands to Color.parseColor for
         * the row's text.
         */
        Blue("#037BFF"), Red("#FD4A2E");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }
    }

    public interface OnSheetItemClickListener {
        /** which: the 1-based index of the tapped item */
        void onClick(int which);
    }

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private LinearLayout content;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_actionsheet, null);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        content = (LinearLayout) view.findViewById(R.id.lLayout_content);
        // The listener reads the dialog field only when tapped; builder assigns it a few lines
        // below, so it is set by then.
        view.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        // A transparent background and zero decor padding let the layout reach the window edges,
        // and MATCH_PARENT width with bottom gravity turns it into a sheet along the bottom.
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        win.setGravity(Gravity.BOTTOM);
        return this;
    }

    public ActionSheetDialog setTitle(String title) {
        txtTitle.setText(title);
        // The title is made visible only here, so a sheet without setTitle keeps whatever
        // visibility the layout gives it.
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public ActionSheetDialog addSheetItem(String text, SheetItemColor color, final OnSheetItemClickListener listener) {
        // The index is fixed when the row is added: the children already in the content layout
        // plus one, so with an empty layout the first row gets 1 and the second gets 2.
        final int which = content.getChildCount() + 1;
        float d = context.getResources().getDisplayMetrics().density;
        TextView item = new TextView(context);
        item.setText(text);
        item.setTextSize(16);
        item.setGravity(Gravity.CENTER);
        item.setBackgroundColor(Color.WHITE);
        // A null colour falls back to Blue.
        item.setTextColor(Color.parseColor((color == null ? SheetItemColor.Blue : color).color));
        // Rows are 48 density-independent pixels high: at density 2.0 that is 96 px.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * d));
        lp.topMargin = 1; // a hairline of the grey background between rows
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(which);
                }
                // The dialog closes after the listener returns, and also when no listener was
                // given.
                dialog.dismiss();
            }
        });
        content.addView(item, lp);
        return this;
    }

    public void show() {
        dialog.show();
    }
}
