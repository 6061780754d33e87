/*
 * The home tab inflates fragment_main without data binding, using the container only for layout
 * parameters and not attaching to it. Its handler ignores the login and logout messages.
 */
package com.dalvilix.user.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvilix.user.R;

/**
 * 首页 tab.
 */
public class MainFragment extends BaseFragment {

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main, container, false);
    }

    @Override
    protected void handler(Message msg) {
    }
}
