/*
 * Wraps a list of OrderBo in the Renderers collection type used to back a list adapter.
 */
package com.dalvilix.user.render.collection;

import com.basic.frame.bo.OrderBo;
import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * 缓存数据的结构
 */

public class OrderCollection extends ListAdapteeCollection<OrderBo> {

    public OrderCollection(List<OrderBo> orderBos) {
        super(orderBos);
    }
}
