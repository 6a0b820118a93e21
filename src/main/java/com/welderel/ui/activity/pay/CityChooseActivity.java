/*
 * Lets the user pick a province, then a city, then a district, with each list loaded from the
 * server after the previous choice, and returns all three picks to the caller. mLevel records
 * which list is showing: the click listeners raise it as they send the next request, the failure
 * callbacks put it back, and onBackPressed lowers it while showing the cached province or city
 * list with its matching listener. Picking a district sets RESULT_OK with the extras province,
 * city and district, then finishes. Backing out of the province list leaves through the normal
 * back handling.
 */
package com.welderel.ui.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.welderel.R;
import com.welderel.base.activity.ToolbarBaseActivity;
import com.welderel.commot.network.OkHttpUtils;
import com.welderel.databinding.FragmentCityChooseBinding;
import com.welderel.model.AreaModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 省市选择
 */
public class CityChooseActivity extends ToolbarBaseActivity<FragmentCityChooseBinding> {

    /**
     * Request code passed to startActivityForResult, for the caller to match when the result comes
     * back.
     */
    public static final int REQUEST_CODE = 10000;

    private int mLevel = 0; //0 获取省份 1 城市 2 区县
    /**
     * Cached so back navigation can show these lists again without a new request; mCities holds
     * only the cities of the latest chosen province.
     */
    private List<AreaModel> mProvinces = null;
    private List<AreaModel> mCities = null;
    private AreaModel mSelectedProvince;
    private AreaModel mSelectedCity;
    private MyAdapter myAdapter;

    public static void startForResult(
            Activity activity
    ) {
        activity.startActivityForResult(new Intent(activity, CityChooseActivity.class), REQUEST_CODE);
    }

    @Override
    protected void initView() {
        baseBinding.baseTitle.setText("省份");
        // Routes the toolbar back button through onBackPressed, so it climbs one level instead of
        // closing at once.
        baseBinding.baseBack.setOnClickListener(v -> onBackPressed());

        viewBinding.rvContent.setAdapter(myAdapter = new MyAdapter());
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void obtainData() {
        requestProvinceList();
    }

    @Override
    public void onBackPressed() {
        // Each level change swaps both the rows and the click listener, because each listener
        // resolves positions against either mProvinces or mCities. For example, back from the
        // district list (level 2) goes to level 1 and shows mCities again.
        if (mLevel > 0) {
            mLevel -= 1;
            if (mLevel == 0) {
                myAdapter.setNewInstance(mProvinces);
                myAdapter.setOnItemClickListener(mProvinceClickListener);
                baseBinding.baseTitle.setText("省份");
            } else if (mLevel == 1) {
                myAdapter.setNewInstance(mCities);
                myAdapter.setOnItemClickListener(mCityClickListener);
                baseBinding.baseTitle.setText("城市");
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected FragmentCityChooseBinding setContentLayout() {
        return FragmentCityChooseBinding.inflate(getLayoutInflater());
    }

    private void requestProvinceList() {
        showProgress("加载中...", false, false);
        OkHttpUtils.get(
                this,
                "https://api.magazine.example/v5/provinces",
                new LinkedHashMap<>(),
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        // The body is parsed as a bare JSON array of areas.
                        mProvinces = JSONArray.parseArray(response, AreaModel.class);
                        myAdapter.setNewInstance(mProvinces);
                        myAdapter.setOnItemClickListener(mProvinceClickListener);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgress();
                    }
                });
    }

    private void requestCityList(AreaModel selectedProvince) {
        showProgress("加载中...", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OkHttpUtils.get(
                this,
                String.format("https://api.magazine.example/v5/cities/%s", selectedProvince.base_areaid),
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        mCities = JSONArray.parseArray(response, AreaModel.class);
                        myAdapter.setNewInstance(mCities);
                        baseBinding.baseTitle.setText("城市");
                        myAdapter.setOnItemClickListener(mCityClickListener);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgress();
                        // Undoes the advance made by mProvinceClickListener, so pressing back on
                        // the province list, which is still shown, closes the screen.
                        mLevel = 0;
                    }
                });
    }

    private void requestDistrictList(AreaModel selectedCity) {
        showProgress("加载中...", false, false);
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        OkHttpUtils.get(
                this,
                String.format("https://api.magazine.example/v5/districts/%s", selectedCity.base_areaid),
                map,
                new OkHttpUtils.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        dismissProgress();
                        List<AreaModel> districts = JSONArray.parseArray(response, AreaModel.class);
                        myAdapter.setNewInstance(districts);
                        baseBinding.baseTitle.setText("地区");
                        // The listener captures this response's own list, so positions map to the
                        // districts just loaded. This list is not cached, and reaching it again
                        // means a new request.
                        myAdapter.setOnItemClickListener((adapter, view, position) -> {
                            AreaModel district = districts.get(position);
                            Intent intent = new Intent();
                            intent.putExtra("province", mSelectedProvince);
                            intent.putExtra("city", mSelectedCity);
                            intent.putExtra("district", district);
                            setResult(RESULT_OK, intent);
                            finish();
                        });
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        dismissProgress();
                        // Returns to the city level, whose list is still on screen.
                        mLevel = 1;
                    }
                });
    }

    /**
     * The level advances as soon as the request is sent, and steps back if the request fails.
     */
    private final OnItemClickListener mProvinceClickListener = (adapter, view, position) -> {
        mSelectedProvince = mProvinces.get(position);
        requestCityList(mSelectedProvince);
        mLevel += 1;
    };

    /**
     * Follows the same pattern as the province listener: it remembers the pick, requests that
     * city's districts and advances to level 2.
     */
    private final OnItemClickListener mCityClickListener = (adapter, view, position) -> {
        mSelectedCity = mCities.get(position);
        requestDistrictList(mSelectedCity);
        mLevel += 1;
    };

    private static class MyAdapter extends BaseQuickAdapter<AreaModel, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_rv_city_choose);
        }

        @Override
        protected void convert(BaseViewHolder holder, AreaModel item) {
            TextView tvName = holder.getView(R.id.tv_city);
            tvName.setText(item.name);
        }
    }
}
