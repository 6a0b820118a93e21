/*
 * Fetches items matching a year, an optional month and a type, and shows them in a three-column
 * grid. initView reads the filters from the intent, sets the title by type and attaches an empty
 * adapter. obtainData sends the filters as query parameters and flattens the nested "data" arrays
 * of the response into the adapter, or shows a no-data message. initEvent opens one of three
 * subscribe screens depending on the tapped item's type.
 */
package com.welderel.ui.activity.read;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.bean.MagazineBean;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.databinding.ActivitySieveBinding;
import com.welderel.ui.adapter.read.SieveAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SieveActivity extends ToolbarBaseActivity<ActivitySieveBinding> {

    SieveAdapter sieveAdapter;
    List<MagazineBean>list;

    @Override
    protected ActivitySieveBinding setContentLayout() {
        return ActivitySieveBinding.inflate(getLayoutInflater());
    }

    String year;
    /**
     * Stays "" when no month extra is given; "" is not "0", so the request then still carries an
     * empty month parameter.
     */
    String month = "";
    String type;

    @Override
    protected void initView() {
        year = getIntent().getStringExtra("year");
        if(getIntent().getStringExtra("month")!=null){
            month = getIntent().getStringExtra("month");
        }

        // Pull-to-refresh is off, so obtainData's single request is the only load.
        viewBinding.swipeToLoad.setRefreshEnabled(false);
        type = getIntent().getStringExtra("type");
        // Any type other than magazine or subject is titled as audio; the raw type string is still
        // sent unchanged in the request.
        if("magazine".equals(type)){
            baseBinding.baseTitle.setText("杂志");
        }else if("subject".equals(type)){
            baseBinding.baseTitle.setText("单行本");
        }else {
            baseBinding.baseTitle.setText("音频");
        }
        sieveAdapter = new SieveAdapter(getContext(),new ArrayList<>());
        viewBinding.swipeToLoad.setLayoutManager(new GridLayoutManager(getContext(),3));
        viewBinding.swipeToLoad.setAdapter(sieveAdapter);
        list = new ArrayList<>();
    }

    @Override
    protected void obtainData() {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put("year",year);
        // "0" means no month filter
        if(!month.equals("0")){
            params.put("month",month);
        }
        params.put("type",type);
        String url = "http://api.example/v4/magazines";

        OkHttpUtils.get(getContext(),true,url,params,new OkHttpUtils.ResultCallback<String>(){

            @Override
            public void onSuccess(String response) {

                JSONArray jsonArray = JSON.parseArray(response);
                // A null or empty array clears the grid and shows the no-results message.
                if(jsonArray==null||jsonArray.size()==0){
                    sieveAdapter.removeAll();
                    viewBinding.swipeToLoad.setNoData("未筛选到相关数据");
                }else {
                    // The response is an array of groups, each holding a "data" array; items from
                    // all groups are appended in order into one flat list, so groups of 3 and 2
                    // items give 5 cells.
                    for(int i = 0;i<jsonArray.size();i++){
                        JSONArray dataJson = jsonArray.getJSONObject(i).getJSONArray("data");
                        for(int j = 0;j<dataJson.size();j++){
                            MagazineBean bean = JSON.parseObject(dataJson.getString(j),MagazineBean.class);
                            list.add( bean);
                        }
                    }
                    sieveAdapter.replaceData(list);
                    viewBinding.swipeToLoad.setNoData("");
                }

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    @Override
    protected void initEvent() {

        sieveAdapter.setOnRecyclerItemListener((view, position) -> {
            MagazineBean bean = sieveAdapter.getItem(position);
            // Both capitalisations are accepted. Magazines open the second screen with cover,
            // summary, name and issue count; themes open the third screen; anything else opens the
            // first screen with is_jurisdiction.
            if(bean.type.equals("magazine")||bean.type.equals("Magazine")){
                SubscribeSecondActivity.startThis(getContext(),bean.id+"",bean.cover_url,bean.summary,bean.name,bean.maga_all_number+"");
            }else if(bean.type.equals("theme")||bean.type.equals("Theme")){
                SubscribeThreeActivity.startThis(getContext(),bean.id+"");
            }else {
                SubscribeFirstActivity.startThis(getContext(),bean.id+"",bean.is_jurisdiction);
            }
        });

    }
}
