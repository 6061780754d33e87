/*
 * Wraps a list of strings as a Renderers collection for a list adapter.
 */
package com.dalvilix.user.render.collection;

import com.pedrogomez.renderers.ListAdapteeCollection;

import java.util.List;

/**
 * 缓存数据的结构
 */

public class StringCollection extends ListAdapteeCollection<String> {

    public StringCollection(List<String> strings) {
        super(strings);
    }

}
