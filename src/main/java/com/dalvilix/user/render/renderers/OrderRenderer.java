/*
 * Renders an OrderBo row. inflate builds the order_item view, keeps its customer name TextView and
 * attaches a click handler, and render writes the current order's user name into that TextView. A
 * click on the row content shows the name in a toast.
 */
package com.dalvilix.user.render.renderers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.basic.frame.bo.OrderBo;
import com.pedrogomez.renderers.Renderer;
import com.dalvilix.user.R;
import com.dalvilix.user.util.ToastManager;

/**
 * 装饰器
 */

public class OrderRenderer extends Renderer<OrderBo> {

    /**
     * Set only in inflate and dereferenced by render, so a renderer must be inflated before it
     * renders.
     */
    TextView customer_name;

    @Override
    protected void setUpView(View rootView) {
    }

    @Override
    protected void hookListeners(View rootView) {
    }

    @Override
    protected View inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflatedView = inflater.inflate(R.layout.order_item, parent, false);

        View itme_content = inflatedView.findViewById(R.id.itme_content);
        customer_name = (TextView) inflatedView.findViewById(R.id.customer_name);

        itme_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is read at click time, so after the row is rebound to another order
                // the toast shows the new one.
                OrderBo orderBo = getContent();
                ToastManager.showShort(getContext(), orderBo.getUserName());
            }
        });
        return inflatedView;
    }

    @Override
    public void render() {
        OrderBo orderBo = getContent();
        renderTitle(orderBo);
    }

    private void renderTitle(OrderBo orderBo) {
        customer_name.setText(orderBo.getUserName());
    }

}
