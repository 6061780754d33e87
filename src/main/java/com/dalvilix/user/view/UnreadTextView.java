/*
 * A TextView that can only be created from XML attributes; dissmiss sets GONE, so the hidden badge
 * also gives up its layout space.
 */
package com.dalvilix.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * An unread badge; dissmiss hides it.
 */
public class UnreadTextView extends TextView {

    public UnreadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void dissmiss() {
        setVisibility(View.GONE);
    }
}
