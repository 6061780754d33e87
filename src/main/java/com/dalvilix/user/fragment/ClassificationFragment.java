/*
 * The classification tab only inflates its layout through data binding and keeps the binding. Its
 * handler ignores the login and logout messages that BaseFragment delivers.
 */
package com.dalvilix.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvilix.user.R;
import com.dalvilix.user.databinding.FragmentClassificationBinding;

/**
 * 分类 tab.
 */
public class ClassificationFragment extends BaseFragment {

    /**
     * Set in onCreateView and replaced each time the view is recreated.
     */
    private FragmentClassificationBinding binding;

    public static ClassificationFragment newInstance() {
        return new ClassificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_classification, container, false);
        return binding.getRoot();
    }

    @Override
    protected void handler(Message msg) {
    }
}
