/*
 * Wraps a list of MessageBo in the Renderers collection type so it can back a list adapter.
 */
package com.dalvilix.user.render.collection;

import com.basic.frame.bo.MessageBo;
import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * 缓存数据的结构
 */

public class MsgCollection extends ListAdapteeCollection<MessageBo> {

    public MsgCollection(List<MessageBo> messageBos) {
        super(messageBos);
    }



}
