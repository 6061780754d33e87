/*
 * Shows orders as a vertical XRecyclerView list with a header view, pull-to-refresh and load-more.
 * onViewCreated calls initAdapter, which fills the list through an OrderCollection that the
 * RVRendererAdapter also renders from. The loading listener's callbacks post runnables that change
 * that shared collection 1000 ms later and then notify the adapter. The times counter limits
 * appending to two load-more rounds per refresh. onResume and onPause report page start and end to
 * MobclickAgent.
 */
package com.dalvilix.user.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.frame.bo.OrderBo;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.pedrogomez.renderers.AdapteeCollection;
import com.pedrogomez.renderers.RVRendererAdapter;
import com.pedrogomez.renderers.Renderer;
import com.pedrogomez.renderers.RendererBuilder;
import com.dalvilix.user.R;
import com.dalvilix.user.databinding.FragmentOrderAcceptedBinding;
import com.dalvilix.user.render.collection.OrderCollection;
import com.dalvilix.user.render.renderers.OrderRenderer;
import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

/**
 * 订单页面,已接单
 */
public class OrderAcceptedFragment extends BaseFragment{


    /**
     * Set in onCreateView; initAdapter and the posted runnables reach the list through
     * binding.recyclerview.
     */
    private FragmentOrderAcceptedBinding binding;
    /**
     * The adapter renders from this same instance, so each clear or add is followed by
     * adapter.notifyDataSetChanged.
     */
    private AdapteeCollection<OrderBo> orderCollection;
    /**
     * Assigned after the listener is registered; the listener's runnables read it only when they
     * run, 1000 ms after posting.
     */
    private RVRendererAdapter<OrderBo> adapter;
    //上拉加载次数
    private int times = 0;
    /**
     * onPageStart and onPageEnd must receive the same name for MobclickAgent to pair them.
     */
    private final String TAG = "OrderAcceptedFragment";



    public static OrderAcceptedFragment newInstance() {
        return new OrderAcceptedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null view makes the framework skip onViewCreated, so initAdapter does not run without
        // a binding.
        if (getActivity() == null)
            return null;

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_accepted, container, false);
        return binding.getRoot() ;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must follow onCreateView, because initAdapter dereferences binding.recyclerview.
        initAdapter();
    }

    private void initAdapter() {
        orderCollection = new OrderCollection(new LinkedList<OrderBo>());
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerview.setLayoutManager(layoutManager);
        binding.recyclerview.setRefreshProgressStyle(22);
        binding.recyclerview.setLoadingMoreProgressStyle(7);
        binding.recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);

        // Inflated with no parent; addHeaderView places it above the order rows.
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.order_fragment_header, null,false);
        binding.recyclerview.addHeaderView(header);

        binding.recyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //初始化
                times = 0;
                // new Handler() binds to the looper of the thread calling onRefresh, so the
                // runnable runs there one second later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Clearing first makes a refresh replace the rows: afterwards the
                        // collection holds exactly 20 orders, 用户0 to 用户19.
                        orderCollection.clear();
                        for(int i = 0 ; i < 20 ; i++) {
                            OrderBo orderBo = new OrderBo();
                            orderBo.setUserName("用户"+i);
                            orderCollection.add(orderBo);
                        }
                        adapter.notifyDataSetChanged();
                        binding.recyclerview.refreshComplete();
                    }
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {

                // After a refresh resets times to 0, calls with times 0 and 1 each append 20 rows
                // (20 → 40 → 60); later calls leave 60.
                if(times < 2){
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            binding.recyclerview.loadMoreComplete();
                            for(int i = 0 ; i < 20 ; i++) {
                                OrderBo orderBo = new OrderBo();
                                orderBo.setUserName("用户"+i);
                                orderCollection.add(orderBo);
                            }
                            adapter.notifyDataSetChanged();
                            binding.recyclerview.refreshComplete();
                        }
                    }, 1000);

                } else {
                    // Adds nothing and only ends the load-more state, so the footer stops loading.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            adapter.notifyDataSetChanged();
                            binding.recyclerview.loadMoreComplete();
                        }
                    }, 1000);

                }
                // Counts every load-more call since the last refresh, including calls that add no
                // rows.
                times++;
            }
        });

        // The adapter uses the RendererBuilder built from this OrderRenderer to render each
        // OrderBo.
        Renderer<OrderBo> renderer = new OrderRenderer();
        RendererBuilder<OrderBo> rendererBuilder = new RendererBuilder<>(renderer);
        adapter = new RVRendererAdapter<>(rendererBuilder, orderCollection);

        binding.recyclerview.setAdapter(adapter);

        // Comes last, so the listener and adapter are both set when the refresh state starts.
        binding.recyclerview.setRefreshing(true);

    }

    @Override
    protected void handler(Message msg) {
        // Only the what values 3 and 4 are matched; any other message has no effect.
        switch (msg.what){
            case 3:
                msg.getData().getString("data");
                break;
            case 4:

                msg.getData().getString("data");
                break;

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so each visible period is reported under TAG.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
