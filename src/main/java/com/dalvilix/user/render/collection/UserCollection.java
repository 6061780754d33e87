/*
 * Wraps a list of EngineerBo in the Renderers collection type so it can back a list adapter.
 */
package com.dalvilix.user.render.collection;

import com.basic.frame.bo.EngineerBo;
import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * 缓存数据的结构
 */

public class UserCollection extends ListAdapteeCollection<EngineerBo> {

    public UserCollection(List<EngineerBo> engineerBos) {
        super(engineerBos);
    }

}
