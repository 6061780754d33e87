/*
 * Hosts four order lists in a ViewPager under a row of tabs. Each tab click goes through
 * changePage, which moves the pager without animation, selects the matching label and hides that
 * page's unread badge. The pages are created anew with each view and served from a fixed array
 * through the child fragment manager.
 */
package com.dalvilix.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvilix.user.R;
import com.dalvilix.user.databinding.FragmentOrderBinding;

/**
 * 订单 tab: four order lists (已接单, 已完成, 已反馈, 异常) under a tab row.
 */
public class OrderFragment extends BaseFragment {

    private FragmentOrderBinding binding;

    public static OrderFragment newInstance() {
        return new OrderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order, container, false);
        // Page order matches the tabs: 0 accepted, 1 completed, 2 feedbacked, 3 exception.
        final Fragment[] pages = {OrderAcceptedFragment.newInstance(), OrderCompletedFragment.newInstance(),
                OrderFeedbackedFragment.newInstance(), OrderExceptionFragment.newInstance()};
        // The child fragment manager ties the pages to this fragment. FragmentPagerAdapter calls
        // getItem only for a position it holds no fragment for, so a recreated view may keep the
        // pages the manager already has.
        binding.orderViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }
        });
        // 3 keeps every page of the four alive.
        binding.orderViewpager.setOffscreenPageLimit(3);
        View[] tabs = {binding.tabAccepted, binding.tabCompleted, binding.tabFeedbacked, binding.tabException};
        for (int i = 0; i < tabs.length; i++) {
            // A per-iteration final copy is needed because the anonymous listener can capture only
            // a final local, not the changing i.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changePage(page);
                }
            });
        }
        // Starts on the accepted list with its label selected.
        changePage(0);
        return binding.getRoot();
    }

    /**
     * Shows the page, selects its label and hides its unread badge (the accepted tab has none).
     */
    private void changePage(int page) {
        // Passing false jumps straight to the page without a scroll animation.
        binding.orderViewpager.setCurrentItem(page, false);
        binding.acceptedTv.setSelected(page == 0);
        binding.completedTv.setSelected(page == 1);
        binding.feedbackedTv.setSelected(page == 2);
        binding.exceptionTv.setSelected(page == 3);
        // Example: page 2 selects only feedbackedTv and dismisses feedbackedUnreadTv, while page 0
        // changes no badge.
        switch (page) {
            case 1:
                binding.completedUnreadTv.dissmiss();
                break;
            case 2:
                binding.feedbackedUnreadTv.dissmiss();
                break;
            case 3:
                binding.exceptionUnreadTv.dissmiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handler(Message msg) {
    }
}
