/*
 * Runs the device location client until the first usable fix, then turns the fix's city name into
 * an area code for ad requests. doLocation tears down any running client and starts a new one that
 * reports every 3 seconds. When a fix arrives by GPS, network or offline data, the listener stops
 * the client and, on a new thread, searches the bundled province.json for a province or city whose
 * name overlaps the city. The first match's code is written to AdHelp.areaId and saved through
 * SysDb. An optional OnBDCallBack is told after each location report.
 */
package com.welderel.commot.help;

import android.content.Context;
import android.content.res.AssetManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.welderel.app.App;
import com.welderel.commot.db.SysDb;
import com.welderel.commot.utils.CollectionUtils;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class BDLocationHelp {
    private LocationClient mLocationClient = null;
    private BDAbstractLocationListener myListener = null;
    private Context context;
    /**
     * Single shared instance; getInstance takes the class lock on every call, and only the context
     * passed by the first caller is kept.
     */
    private static volatile BDLocationHelp instance;
    private OnBDCallBack onBDCallBack;

    private BDLocationHelp(Context context) {
        this.context = context;
    }

    /**
     * Only one listener is held; setting a new one replaces the previous one.
     */
    public void setOnBDCallBack(OnBDCallBack onBDCallBack) {
        this.onBDCallBack = onBDCallBack;
    }

    public static BDLocationHelp getInstance(Context context) {
        synchronized (BDLocationHelp.class) {
            if (instance == null) {
                instance = new BDLocationHelp(context);
            }
        }
        return instance;
    }

    public void doLocation() {
        // onDestory always leaves mLocationClient and myListener null, so each doLocation call
        // builds a fresh client and listener and restarts location from scratch.
        onDestory();
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(context.getApplicationContext());
            if (myListener == null) {
                myListener = new MyLocationListener();
            }
            mLocationClient.registerLocationListener(myListener);
            initLocation();
        }
    }

    /**
     * Configures the client and starts it; it must run only after the client exists and its
     * listener is registered.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        /**
         * 可选，设置定位模式，默认高精度.：* LocationMode.Hight_Accuracy：高精度；
         *  * LocationMode. Battery_Saving：低功耗；
         *  * LocationMode. Device_Sensors：仅使用设备；
         */
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /**
         * 可选，设置返回经纬度坐标类型，默认gcj02：* gcj02：国测局坐标；
         *  * bd09ll：百度经纬度坐标；
         *  * bd09：百度墨卡托坐标；
         *  * 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
         */
        option.setCoorType("bd09ll");

        /**
         * 可选，设置发起定位请求的间隔，int类型，单位ms
         * * 如果设置为0，则代表单次定位，即仅定位一次，默认为0
         * * 如果设置非0，需设置1000ms以上才有效
         */
        option.setScanSpan(3000);

        // Address details are requested because the listener needs the city name from the fix.
        option.setIsNeedAddress(true);

        /**
         * 可选，设置是否使用gps，默认false
         * * 使用高精度和仅用设备两种定位模式的，参数必须设置为true
         */
        option.setOpenGps(true);

        /**
         * 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
         */
        option.setLocationNotify(true);

        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        /**
         * 可选，定位SDK内部是一个service，并放到了独立进程。
         * 设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
         */
        option.setIgnoreKillProcess(false);

        option.SetIgnoreCacheException(false);

        /**
         * 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
         */
        option.setEnableSimulateGps(false);

        // Options are applied before start so the first request already uses them.
        mLocationClient.setLocOption(option);
        mLocationClient.start();
    }

    /**
     * Unregisters the listener, stops the client and clears both fields; with no client it does
     * nothing, so it can be called repeatedly.
     */
    public void onDestory() {
        if (mLocationClient != null) {
            if (myListener != null) {
                mLocationClient.unRegisterLocationListener(myListener);
                myListener = null;
            }
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * 实现定位回调监听
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            StringBuilder sb = new StringBuilder(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            String city = location.getCity();
            sb.append("\ncityCode : ");
            sb.append(city);
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                //运营商信息
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }

            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());//位置语义化信息
            List<Poi> list = location.getPoiList();// POI数据
            if (!CollectionUtils.isEmpty(list)) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getName());
                    sb.append(" ");
                    sb.append(p.getRank());
                }
            }
            Logger.e("BDLocationListener：" + sb.toString());
            // Only these three types count as a usable fix; server, network and criteria errors
            // leave the client running so the next 3-second report can try again.
            if (location.getLocType() == BDLocation.TypeGpsLocation || location.getLocType() == BDLocation.TypeNetWorkLocation || location.getLocType() == BDLocation.TypeOffLineLocation) {
                // Stops the client from inside its own callback so no further reports arrive once
                // a usable fix is in.
                onDestory();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        // Without a city name nothing is looked up, and any earlier areaId stays
                        // as it was.
                        if (city == null || city.isEmpty()) {
                            return;
                        }
                        try {
                            AssetManager assets = App.getApp().getAssets();
                            // The asset holds a "provinces" array whose entries have name, code
                            // and an optional "cities" array of name and code entries.
                            InputStream inputStream = assets.open("province.json");
                            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
                            BufferedReader bf = new BufferedReader(inputStreamReader);
                            StringBuilder sb = new StringBuilder();
                            String str = null;
                            while ((str = bf.readLine()) != null) {
                                sb.append(str);
                            }
                            bf.close();
                            inputStreamReader.close();
                            JSONObject urlJO = JSON.parseObject(sb.toString());
                            JSONArray provinces = urlJO.getJSONArray("provinces");
                            int pS = provinces.size();
                            for (int i = 0; i < pS; i++) {
                                JSONObject province = provinces.getJSONObject(i);
                                JSONArray cities = province.getJSONArray("cities");
                                // A province with no cities is matched by its own name and
                                // supplies its own code.
                                if (cities == null || cities.size() == 0) {
                                    String name = province.getString("name");
                                    // The match is loose in both directions; for example a fix
                                    // city "Hangzhou City" matches an entry "Hangzhou" because the
                                    // city contains the name.
                                    if (city.equals(name) || city.contains(name) || name.contains(city)) {
                                        // The first match in file order wins; the code is set for
                                        // the running app and persisted so later launches can read
                                        // it through SysDb.
                                        AdHelp.areaId = province.getString("code");
                                        SysDb.getInstance().saveAreaId(AdHelp.areaId);
                                        return;
                                    }
                                } else {
                                    int cS = cities.size();
                                    for (int k = 0; k < cS; k++) {
                                        JSONObject city1 = cities.getJSONObject(k);
                                        String name = city1.getString("name");
                                        if (city.equals(name) || city.contains(name) || name.contains(city)) {
                                            AdHelp.areaId = city1.getString("code");
                                            SysDb.getInstance().saveAreaId(AdHelp.areaId);
                                            return;
                                        }
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
            // The callback runs on every report, failed ones included, and before the lookup
            // thread finishes, so areaId may not yet be updated when it fires.
            if (onBDCallBack != null) {
                onBDCallBack.onCall();
            }
        }
    }


    public interface OnBDCallBack {
        void onCall();
    }
}
