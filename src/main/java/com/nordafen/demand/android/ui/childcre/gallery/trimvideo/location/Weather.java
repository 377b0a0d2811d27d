/*
 * Starts one asynchronous forecast search for a city through the AMap weather search as soon as an
 * instance is built. When results arrive, it passes the first forecast day's weather text and its
 * night and day temperatures to a listener supplied by the caller. The constructor stores the city
 * and listener, then searchliveweather builds the query and registers this object as the search
 * callback. onWeatherForecastSearched checks the result and hands the day list to fillforecast,
 * which parses it and calls the listener. The static getWeatherImg separately maps a weather
 * string, compared against the public constants, to a drawable resource.
 */
package com.nordafen.demand.android.ui.childcre.gallery.trimvideo.location;

import android.content.Context;

import com.amap.api.services.weather.LocalDayWeatherForecast;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLive;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.nordafen.demand.android.R;

import java.util.List;

/**
 * 按城市查询天气预报，并把当天天气和最低/最高温度回调给监听者
 */

public class Weather implements WeatherSearch.OnWeatherSearchListener {
    /**
     * The constructor overwrites this initial value before any query is built, so the search
     * always uses the constructor's cityName argument.
     */
    private String mCityName = "北京市";
    private Context mContext;
    private WeatherSearchQuery mquery;
    /**
     * The query and search objects are created anew by searchliveweather; holding the search in a
     * field keeps it reachable from this instance while the asynchronous request is pending.
     */
    private WeatherSearch mweathersearch;
    /**
     * Receives exactly one weatherCall per successful, non-empty forecast result; no call is made
     * when the search returns nothing.
     */
    private onWeatherListener mWeatherListener;

    /**
     * These are the exact strings that getWeatherImg's switch compares against. A switch on String
     * matches by equals, so an input differing in any character, including spacing or a different
     * separator, falls through to the default icon.
     */
    public static final String tianqi_wu = "雾";
    public static final String tianqi_qing = "晴";
    public static final String tianqi_duoyun = "多云";
    public static final String tianqi_yin = "阴";
    public static final String tianqi_zhenyu = "阵雨";
    public static final String tianqi_leizhenyu = "雷阵雨";
    public static final String tianqi_leizhenyubingbanyoubingbao = "雷阵雨并伴有冰雹";
    public static final String tianqi_xiaoyu = "小雨";
    public static final String tianqi_zhongyu = "中雨";
    public static final String tianqi_dayu = "大雨";
    public static final String tianqi_baoyu = "暴雨";
    public static final String tianqi_dabaoyu = "大暴雨";
    public static final String tianqi_tedabaoyu = "特大暴雨";
    public static final String tianqi_xiaoyu_zhongyu = "小雨-中雨";
    public static final String tianqi_zhongyu_dayu = "中雨-大雨";
    public static final String tianqi_dayu_baoyu = "大雨-暴雨";
    public static final String tianqi_baoyu_dabaoyu = "暴雨-大暴雨";
    public static final String tianqi_dabaoyu_tedabaoyu = "大暴雨-特大暴雨";
    public static final String tianqi_yujiaxue = "雨夹雪";
    public static final String tianqi_dongyu = "冻雨";
    public static final String tianqi_zhenxue = "阵雪";
    public static final String tianqi_xiaoxue = "小雪";
    public static final String tianqi_zhongxue = "中雪";
    public static final String tianqi_daxue = "大雪";
    public static final String tianqi_baoxue = "暴雪";
    public static final String tianqi_xiaoxue_zhongxue = "小雪-中雪";
    public static final String tianqi_zhongxue_daxue = "中雪-大雪";
    public static final String tianqi_daxue_baoxue = "大雪-暴雪";
    public static final String tianqi_fuchen = "浮尘";
    public static final String tianqi_yangchen = "扬尘";
    public static final String tianqi_shaoyun = "少云";
    public static final String tianqi_yuxuetianqi = "雨雪天气";
    public static final String tianqi_zhenyujiaxue = "阵雨夹雪";
    public static final String tianqi_yangsha = "扬沙";
    public static final String tianqi_qingjianduoyun = "晴间多云";
    public static final String tianqi_yanzhongmai = "严重霾";
    public static final String tianqi_youfeng = "有风";
    public static final String tianqi_pingjing = "平静";
    public static final String tianqi_qingfeng = "清风";
    public static final String tianqi_hefeng = "和风";
    public static final String tianqi_weifeng = "微风";
    public static final String tianqi_qiangfeng_jingfeng = "强风/劲风";
    public static final String tianqi_jifeng = "疾风";
    public static final String tianqi_dafeng = "大风";
    public static final String tianqi_weizhi = "未知";
    public static final String tianqi_qiangnongwu = "强浓雾";
    public static final String tianqi_zhongdumai = "中度霾";
    public static final String tianqi_zhongdumai_d = "重度霾";
    public static final String tianqi_fengbao = "风暴";
    public static final String tianqi_mai = "霾";
    public static final String tianqi_liefeng = "烈风";
    public static final String tianqi_qiangshachenbao = "强沙尘暴";
    public static final String tianqi_longjuanfeng = "龙卷风";
    public static final String tianqi_kuangfengbao = "狂风暴";
    public static final String tianqi_xue = "雪";
    public static final String tianqi_yu = "雨";
    public static final String tianqi_qingwu = "轻雾";
    public static final String tianqi_nongwu = "浓雾";
    public static final String tianqi_dawu = "大雾";
    public static final String tianqi_teqiangnongwu = "特强浓雾";
    public static final String tianqi_jufeng = "飓风";
    public static final String tianqi_redaifengbao = "热带风暴";
    public static final String tianqi_re = "热";
    public static final String tianqi_leng = "冷";
    public static final String tianqi_qiangzhenyu = "强阵雨";
    public static final String tianqi_shachenbao = "沙尘暴";
    public static final String tianqi_jiduanjiangyu = "极端降雨";
    public static final String tianqi_qiangleizhenyu = "强雷阵雨";

    /**
     * The fields are assigned before searchliveweather runs because the query reads mCityName and
     * the later callback reads mWeatherListener. Constructing the object is enough to start a
     * network search.
     */
    public Weather(Context context,String cityName,onWeatherListener listener) {
        this.mContext = context;
        this.mCityName = cityName;
        this.mWeatherListener = listener;
        searchliveweather();
    }

    /**
     * Asks for the forecast type rather than live weather, so the listener is fed from
     * onWeatherForecastSearched. The callback is registered before searchWeatherAsyn so the result
     * has somewhere to go, and this method returns without waiting for it.
     */
    private void searchliveweather() {
        mquery = new WeatherSearchQuery(mCityName, WeatherSearchQuery.WEATHER_TYPE_FORECAST);
        mweathersearch = new WeatherSearch(mContext);
        mweathersearch.setOnWeatherSearchListener(this);
        mweathersearch.setQuery(mquery);
        mweathersearch.searchWeatherAsyn();
    }

    /**
     * msg is the first day's day-weather text, mindegrees is its night temperature, and maxdegrees
     * is its day temperature, or 22 and 28 when the day temperature is empty.
     */
    public interface onWeatherListener
    {
        void weatherCall(String msg, int mindegrees, int maxdegrees);
    }

    /**
     * Static, so it can be used without starting a search. It returns ic_tq_weizhi for null or
     * empty input, for any string that matches no case, and for every case that only breaks. For
     * example, tianqi_qing gives ic_tq_qing, while tianqi_fengbao gives ic_tq_weizhi.
     */
    public static int getWeatherImg(String tianqi)
    {
        // The guard is needed because a switch on a null String throws a NullPointerException.
        if(StringUtils.isEmpty(tianqi)){
            return R.drawable.ic_tq_weizhi;
        }else{
            // The default is set before the switch, so cases that only break, and strings with no
            // case, return this icon.
            int imgres = R.drawable.ic_tq_weizhi;
            switch (tianqi){
                case Weather.tianqi_baoxue:
                    imgres = R.drawable.ic_tq_baoxue;
                    break;
                case Weather.tianqi_baoyu:
                    imgres = R.drawable.ic_tq_baoyu;
                    break;
                case Weather.tianqi_baoyu_dabaoyu:
                    imgres = R.drawable.ic_tq_baoyu_dabaoyu;
                    break;
                case Weather.tianqi_dabaoyu:
                    imgres = R.drawable.ic_tq_dabaoyu;
                    break;
                case Weather.tianqi_dabaoyu_tedabaoyu:
                    imgres = R.drawable.ic_tq_dabaoyu_tedabaoyu;
                    break;
                case Weather.tianqi_daxue:
                    imgres = R.drawable.ic_tq_daxue;
                    break;
                case Weather.tianqi_daxue_baoxue:
                    imgres = R.drawable.ic_tq_daxue_baoxue;
                    break;
                case Weather.tianqi_dayu:
                    imgres = R.drawable.ic_tq_dayu;
                    break;
                case Weather.tianqi_dayu_baoyu:
                    imgres = R.drawable.ic_tq_dayu_baoyu;
                    break;
                case Weather.tianqi_dongyu:
                    imgres = R.drawable.ic_tq_dongyu;
                    break;
                case Weather.tianqi_duoyun:
                    imgres = R.drawable.ic_tq_duoyun;
                    break;
                // Cases like this one list a known string but leave imgres unchanged. They behave
                // exactly like an unmatched string, and giving one its own icon means assigning
                // imgres here.
                case Weather.tianqi_fengbao:
                    break;
                case Weather.tianqi_fuchen:
                    imgres = R.drawable.ic_tq_fuchen;
                    break;
                case Weather.tianqi_hefeng:
                    break;
                case Weather.tianqi_jiduanjiangyu:
                    break;
                case Weather.tianqi_jifeng:
                    break;
                case Weather.tianqi_jufeng:
                    break;
                case Weather.tianqi_kuangfengbao:
                    break;
                case Weather.tianqi_leizhenyu:
                    imgres = R.drawable.ic_tq_leizhenyu;
                    break;
                case Weather.tianqi_leizhenyubingbanyoubingbao:
                    imgres = R.drawable.ic_tq_leizhenyubingbanyoubingbao;
                    break;
                case Weather.tianqi_leng:
                    break;
                case Weather.tianqi_liefeng:
                    break;
                case Weather.tianqi_longjuanfeng:
                    imgres = R.drawable.ic_tq_longjuanfeng;
                    break;
                case Weather.tianqi_mai:
                    break;
                case Weather.tianqi_nongwu:
                    break;
                case Weather.tianqi_pingjing:
                    break;
                case Weather.tianqi_qiangfeng_jingfeng:
                    break;
                case Weather.tianqi_qiangleizhenyu:
                    break;
                case Weather.tianqi_qiangnongwu:
                    break;
                case Weather.tianqi_qiangshachenbao:
                    imgres = R.drawable.ic_tq_qiangshachenbao;
                    break;
                case Weather.tianqi_qiangzhenyu:
                    break;
                case Weather.tianqi_qing:
                    imgres = R.drawable.ic_tq_qing;
                    break;
                case Weather.tianqi_qingfeng:
                    break;
                case Weather.tianqi_qingjianduoyun:
                    break;
                case Weather.tianqi_qingwu:
                    break;
                case Weather.tianqi_re:
                    break;
                case Weather.tianqi_redaifengbao:
                    break;
                case Weather.tianqi_shachenbao:
                    imgres = R.drawable.ic_tq_shachenbao;
                    break;
                case Weather.tianqi_shaoyun:
                    break;
                case Weather.tianqi_tedabaoyu:
                    imgres = R.drawable.ic_tq_tedabaoyu;
                    break;
                case Weather.tianqi_teqiangnongwu:
                    break;
                case Weather.tianqi_weifeng:
                    break;
                case Weather.tianqi_weizhi:
                    break;
                case Weather.tianqi_wu:
                    break;
                case Weather.tianqi_xiaoxue:
                    imgres = R.drawable.ic_tq_xiaoxue;
                    break;
                case Weather.tianqi_xiaoxue_zhongxue:
                    imgres = R.drawable.ic_tq_xiaoxue_zhongxue;
                    break;
                case Weather.tianqi_xiaoyu:
                    imgres = R.drawable.ic_tq_xiaoyu;
                    break;
                case Weather.tianqi_xiaoyu_zhongyu:
                    imgres = R.drawable.ic_tq_xiaoyu_zhongyu;
                    break;
                case Weather.tianqi_xue:
                    break;
                case Weather.tianqi_yangchen:
                    break;
                // The tianqi_yangsha string is given the ic_tq_yangchen drawable, while the
                // tianqi_yangchen case above keeps the default icon.
                case Weather.tianqi_yangsha:
                    imgres = R.drawable.ic_tq_yangchen;
                    break;
                case Weather.tianqi_yanzhongmai:
                    break;
                case Weather.tianqi_yin:
                    imgres = R.drawable.ic_tq_yin;
                    break;
                case Weather.tianqi_youfeng:
                    break;
                case Weather.tianqi_yu:
                    break;
                case Weather.tianqi_yujiaxue:
                    imgres = R.drawable.ic_tq_yujiaxue;
                    break;
                case Weather.tianqi_yuxuetianqi:
                    break;
                case Weather.tianqi_zhenxue:
                    imgres = R.drawable.ic_tq_zhenxue;
                    break;
                case Weather.tianqi_zhenyu:
                    imgres = R.drawable.ic_tq_zhenyu;
                    break;
                case Weather.tianqi_zhenyujiaxue:
                    break;
                case Weather.tianqi_zhongxue:
                    imgres = R.drawable.ic_tq_zhongxue;
                    break;
                case Weather.tianqi_zhongxue_daxue:
                    imgres = R.drawable.ic_tq_zhongxue_daxue;
                    break;
                case Weather.tianqi_zhongyu:
                    imgres = R.drawable.ic_tq_zhongyu;
                    break;
                case Weather.tianqi_zhongyu_dayu:
                    imgres = R.drawable.ic_tq_zhongyu_dayu;
                    break;
            }

            return imgres;
        }
    }

    /**
     * 实时天气查询回调
     */
    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherLiveResult, int rCode) {
        // Only logs the report time, weather and temperature, or shows a short toast when there is
        // no live result. It never reaches the listener, and rCode is not read.
        if (weatherLiveResult != null && weatherLiveResult.getLiveResult() != null) {
            LocalWeatherLive weatherlive = weatherLiveResult.getLiveResult();
            LogUtils.i("实时天气查询："+weatherlive.getReportTime()+"发布"+weatherlive.getWeather()
                    +weatherlive.getTemperature()+"°");
        } else {
            ToastUtils.showShort("对不起，没有搜索到相关数据！");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult weatherForecastResult, int rCode) {
        // Each step of the chain is checked, so fillforecast only ever receives a non-null,
        // non-empty list and can read get(0). Otherwise nothing happens: no toast, no log and no
        // listener call. rCode is not consulted.
        if (weatherForecastResult != null && weatherForecastResult.getForecastResult() != null
                && weatherForecastResult.getForecastResult().getWeatherForecast() != null
                && weatherForecastResult.getForecastResult().getWeatherForecast().size() > 0) {
            fillforecast(weatherForecastResult.getForecastResult().getWeatherForecast());
        }
    }

    private void fillforecast(List<LocalDayWeatherForecast> weatherForecast) {
        // Builds one text block per forecast day by string concatenation; the listener call below
        // does not use it.
        String forecastmsg ="";
        for(int i=0;i<weatherForecast.size();i++){
            LocalDayWeatherForecast forecast = weatherForecast.get(i);
            String jintian = null;
            // getWeek is parsed with Integer.valueOf, which throws NumberFormatException on
            // non-numeric text. Values 1 to 7 get a weekday label, and any other number leaves
            // jintian null, which the concatenation below writes as "null".
            switch (Integer.valueOf(forecast.getWeek())){
                case 1:
                    jintian="周一";
                    break;
                case 2:
                    jintian="周二";
                    break;
                case 3:
                    jintian="周三";
                    break;
                case 4:
                    jintian="周四";
                    break;
                case 5:
                    jintian="周五";
                    break;
                case 6:
                    jintian="周六";
                    break;
                case 7:
                    jintian="周日";
                    break;
                default:
                    break;
            }
            String dayTemp = forecast.getDayTemp()+"°", nightTemp = forecast.getNightTemp()+"°";
            // The format pads the day temperature on the right and the night temperature on the
            // left to three characters each. For example, "5°" and "-2°" give "5° /-2°", and "28°"
            // and "22°" give "28°/22°".
            String wendu = String.format("%-3s/%3s",dayTemp,nightTemp);
            // Each day adds its weather, date, weekday label, a run of spaces, the temperature
            // pair and a blank line.
            forecastmsg += forecast.getDayWeather()+"  "+forecast.getDate()+"  "+jintian+"                       "+wendu+"\n\n";
        }
        // Only the first list entry is reported; the remaining days affect only forecastmsg.
        int mnt = 0,mt = 0;
        // The emptiness test reads only the day temperature. When it passes, both strings go
        // through Integer.parseInt, which throws NumberFormatException on non-numeric text such as
        // a value with a degree sign.
        if(!StringUtils.isEmpty(weatherForecast.get(0).getDayTemp())){
            mnt = Integer.parseInt(weatherForecast.get(0).getNightTemp());
            mt = Integer.parseInt(weatherForecast.get(0).getDayTemp());
        }else{
            // Fallback pair used when the first day's day temperature is null or empty. The
            // listener then receives 22 as the minimum and 28 as the maximum.
            mnt = 22;
            mt = 28;
        }
        // The night temperature is passed as the minimum and the day temperature as the maximum.
        // For example, day "28" and night "22" give weatherCall(dayWeather, 22, 28). A null
        // listener from the constructor makes this line throw.
        mWeatherListener.weatherCall(weatherForecast.get(0).getDayWeather(), mnt,mt);
        // The log shows the raw strings, not the parsed or fallback numbers, so with an empty day
        // temperature it prints "°" with no value.
        LogUtils.i("实时天气查询："+weatherForecast.get(0).getDayWeather()+"  "+weatherForecast.get(0).getDayTemp()
                +"°/"+weatherForecast.get(0).getNightTemp()+"°C");
    }

}
