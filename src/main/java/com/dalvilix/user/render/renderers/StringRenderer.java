/*
 * Renders a plain string row. inflate builds the item layout, keeps its text TextView and makes
 * the whole row clickable, and render shows the bound string in it. A click shows the string in a
 * toast.
 */
package com.dalvilix.user.render.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pedrogomez.renderers.Renderer;
import com.dalvilix.user.R;
import com.dalvilix.user.util.ToastManager;

/**
 * 装饰器
 */

public class StringRenderer extends Renderer<String> {

    TextView title;

    @Override
    protected void setUpView(View rootView) {
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.item, parent, false);

        // Kept so that render can set the text on each rebind without looking the view up again.
        title = (TextView) inflatedView.findViewById(R.id.text);

        inflatedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time so the toast matches whatever string the reused row holds
                // now.
                String text = getContent();
                ToastManager.showShort(getContext(), text);
            }
        });
        return inflatedView;
    }

    @Override
    public void render() {
        String text = getContent();
        renderTitle(text);
    }

    private void renderTitle(String text) {
        title.setText(text);
    }




}
