/*
 * Shows a list of handbook entries and opens a detail screen for the tapped one. initView binds
 * the views, attaches an adapter backed by the shared list and asks the presenter for the entries.
 * success() later fills that same list and refreshes the adapter, and the item click reads from
 * the list to pass the tapped entry's id on.
 */
package com.norlaro.henansocialsecurity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlaro.henansocialsecurity.R;
import com.norlaro.henansocialsecurity.adapter.UseHandbookAdapter;
import com.norlaro.henansocialsecurity.base.BaseActivity;
import com.norlaro.henansocialsecurity.model.UseHandbookBean;

import java.util.ArrayList;
import java.util.List;

public class UseHandbookActivity extends BaseActivity {
    ImageView commonTitleBackIv;
    TextView commonTitleTv;
    private UseHandbookAdapter adapter;
    /**
     * Backing list shared with the adapter. It must stay the same instance, because success() adds
     * to it and then only calls notifyDataSetChanged.
     */
    private List<UseHandbookBean.DatasBean> list=new ArrayList<>();
    ListView handbookRv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_use_handbook);
        ButterKnife.bind(this);
        commonTitleBackIv.setVisibility(View.VISIBLE);
        commonTitleTv.setText("使用手册");
        adapter = new UseHandbookAdapter(list,this);
        handbookRv.setAdapter(adapter);
        requestData();
        handbookRv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(UseHandbookActivity.this,UseHandbookDetailsActivity.class);
                // position indexes straight into list, which matches the adapter rows because both
                // use this one list.
                intent.putExtra("id",list.get(position).getC001());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void requestData() {
        // Request code 1 marks the list request; success() handles only a result whose code is 1.
        useHandbookPresenter.getHandbookList(1);
    }

    @Override
    public void success(int code, Object obj) {
        if (code==1){
            UseHandbookBean bean= (UseHandbookBean) obj;
            // A null or empty data set leaves the list and adapter untouched; a non-empty result
            // is appended to whatever is already shown.
            if (bean.getDatas()!=null && bean.getDatas().size()>0){
                list.addAll(bean.getDatas());
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Bound to the title back icon by the view binding; closes the screen.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void failed(int code, String text) {

    }
}
