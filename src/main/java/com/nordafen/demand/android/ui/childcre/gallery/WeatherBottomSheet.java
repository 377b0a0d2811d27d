/*
 * Shows a bottom sheet where the user picks one weather kind from a grid of rows and a low/high
 * range on a two-thumb slider, then reports both through a listener when confirm is pressed. A
 * caller builds the sheet with starting values, or reuses it through setSheet, which binds the
 * views again, moves the slider, highlights the matching row and shows it. marryWeathervar maps a
 * weather string to a row and onViewClicked maps a tap to one. Both go through currentWeather, the
 * only place the highlight moves. The label, range and highlighted views live in fields shared by
 * the slider listener, the taps and the confirm button.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.nordafen.demand.android.R;
import com.xuexiang.xui.widget.button.ButtonView;
import com.xuexiang.xui.widget.dialog.bottomsheet.BottomSheet;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Each weather kind has three bound views that share one name stem: a row layout, a check image
 * and a label text. Selecting a kind gives its row a gray background and makes its check visible.
 */
public class WeatherBottomSheet extends BottomSheet {
    /**
     * 天气控制监听
     */
    interface OnWeatherListener {
        /**
         * Receives the label text of the highlighted row and the slider range as whole numbers;
         * only the confirm button calls it.
         */
        void weatherCall(String weather, int low, int big);
    }
    /**
     * Two-thumb range slider; the listener attached in the constructor copies every drag into mLow
     * and mBig.
     */
    @BindView(R.id.dssb_weather_control_sheet)
    DoubleSlideSeekBar mDssbWeatherControlSheet;
    @BindView(R.id.ll_qing_sheet)
    LinearLayout mLlQingSheet;
    @BindView(R.id.ll_duoyun_sheet)
    LinearLayout mLlDuoyunSheet;
    @BindView(R.id.ll_yin_sheet)
    LinearLayout mLlYinSheet;
    @BindView(R.id.ll_zhenyu_sheet)
    LinearLayout mLlZhenyuSheet;
    @BindView(R.id.ll_weizhi_sheet)
    LinearLayout mLlWeizhiSheet;
    @BindView(R.id.ll_leizhenyu_sheet)
    LinearLayout mLlLeizhenyuSheet;
    @BindView(R.id.ll_leizhenyubingbanyoubingbao_sheet)
    LinearLayout mLlLeizhenyubingbanyoubingbaoSheet;
    @BindView(R.id.ll_yujiaxue_sheet)
    LinearLayout mLlYujiaxueSheet;
    @BindView(R.id.ll_xiaoyu_sheet)
    LinearLayout mLlXiaoyuSheet;
    @BindView(R.id.ll_zhongyu_sheet)
    LinearLayout mLlZhongyuSheet;
    @BindView(R.id.ll_dayu_sheet)
    LinearLayout mLlDayuSheet;
    @BindView(R.id.ll_baoyu_sheet)
    LinearLayout mLlBaoyuSheet;
    @BindView(R.id.ll_dabaoyu_sheet)
    LinearLayout mLlDabaoyuSheet;
    @BindView(R.id.ll_tedabaoyu_sheet)
    LinearLayout mLlTedabaoyuSheet;
    @BindView(R.id.ll_zhenxue_sheet)
    LinearLayout mLlZhenxueSheet;
    @BindView(R.id.ll_xiaoxue_sheet)
    LinearLayout mLlXiaoxueSheet;
    @BindView(R.id.ll_zhongxue_sheet)
    LinearLayout mLlZhongxueSheet;
    @BindView(R.id.ll_daxue_sheet)
    LinearLayout mLlDaxueSheet;
    @BindView(R.id.ll_baoxue_sheet)
    LinearLayout mLlBaoxueSheet;
    @BindView(R.id.ll_wu_sheet)
    LinearLayout mLlWuSheet;
    @BindView(R.id.ll_dongyu_sheet)
    LinearLayout mLlDongyuSheet;
    @BindView(R.id.ll_shachenbao_sheet)
    LinearLayout mLlShachenbaoSheet;
    @BindView(R.id.ll_xiaoyu_zhongyu_sheet)
    LinearLayout mLlXiaoyuZhongyuSheet;
    @BindView(R.id.ll_zhongyu_dayu_sheet)
    LinearLayout mLlZhongyuDayuSheet;
    @BindView(R.id.ll_dayu_baoyu_sheet)
    LinearLayout mLlDayuBaoyuSheet;
    @BindView(R.id.ll_baoyu_dabaoyu_sheet)
    LinearLayout mLlBaoyuDabaoyuSheet;
    @BindView(R.id.ll_dabaoyu_tedabaoyu_sheet)
    LinearLayout mLlDabaoyuTedabaoyuSheet;
    @BindView(R.id.ll_xiaoxue_zhongxue_sheet)
    LinearLayout mLlXiaoxueZhongxueSheet;
    @BindView(R.id.ll_zhongxue_daxue_sheet)
    LinearLayout mLlZhongxueDaxueSheet;
    @BindView(R.id.ll_daxue_baoxue_sheet)
    LinearLayout mLlDaxueBaoxueSheet;
    @BindView(R.id.ll_fuchen_sheet)
    LinearLayout mLlFuchenSheet;
    @BindView(R.id.ll_yangchen_sheet)
    LinearLayout mLlYangchenSheet;
    @BindView(R.id.ll_qiangshachenbao_sheet)
    LinearLayout mLlQiangshachenbaoSheet;
    @BindView(R.id.ll_longjuanfeng_sheet)
    LinearLayout mLlLongjuanfengSheet;
    /**
     * Check marks, one per row; currentWeather shows the one it stores in mCurrentView and hides
     * the one it replaces.
     */
    @BindView(R.id.iv_qing_c_sheet)
    ImageView mIvQingCSheet;
    @BindView(R.id.iv_duoyun_c_sheet)
    ImageView mIvDuoyunCSheet;
    @BindView(R.id.iv_yin_c_sheet)
    ImageView mIvYinCSheet;
    @BindView(R.id.iv_zhenyu_c_sheet)
    ImageView mIvZhenyuCSheet;
    @BindView(R.id.iv_weizhi_c_sheet)
    ImageView mIvWeizhiCSheet;
    @BindView(R.id.iv_leizhenyu_c_sheet)
    ImageView mIvLeizhenyuCSheet;
    @BindView(R.id.iv_leizhenyubingbanyoubingbao_c_sheet)
    ImageView mIvLeizhenyubingbanyoubingbaoCSheet;
    @BindView(R.id.iv_yujiaxue_c_sheet)
    ImageView mIvYujiaxueCSheet;
    @BindView(R.id.iv_xiaoyu_c_sheet)
    ImageView mIvXiaoyuCSheet;
    @BindView(R.id.iv_zhongyu_c_sheet)
    ImageView mIvZhongyuCSheet;
    @BindView(R.id.iv_dayu_c_sheet)
    ImageView mIvDayuCSheet;
    @BindView(R.id.iv_baoyu_c_sheet)
    ImageView mIvBaoyuCSheet;
    @BindView(R.id.iv_dabaoyu_c_sheet)
    ImageView mIvDabaoyuCSheet;
    @BindView(R.id.iv_tedabaoyu_c_sheet)
    ImageView mIvTedabaoyuCSheet;
    @BindView(R.id.iv_zhenxue_c_sheet)
    ImageView mIvZhenxueCSheet;
    @BindView(R.id.iv_xiaoxue_c_sheet)
    ImageView mIvXiaoxueCSheet;
    @BindView(R.id.iv_zhongxue_c_sheet)
    ImageView mIvZhongxueCSheet;
    @BindView(R.id.iv_daxue_c_sheet)
    ImageView mIvDaxueCSheet;
    @BindView(R.id.iv_baoxue_c_sheet)
    ImageView mIvBaoxueCSheet;
    @BindView(R.id.iv_wu_c_sheet)
    ImageView mIvWuCSheet;
    @BindView(R.id.iv_dongyu_c_sheet)
    ImageView mIvDongyuCSheet;
    @BindView(R.id.iv_shachenbao_c_sheet)
    ImageView mIvShachenbaoCSheet;
    @BindView(R.id.iv_xiaoyu_zhongyu_c_sheet)
    ImageView mIvXiaoyuZhongyuCSheet;
    @BindView(R.id.iv_zhongyu_dayu_c_sheet)
    ImageView mIvZhongyuDayuCSheet;
    @BindView(R.id.iv_dayu_baoyu_c_sheet)
    ImageView mIvDayuBaoyuCSheet;
    @BindView(R.id.iv_baoyu_dabaoyu_c_sheet)
    ImageView mIvBaoyuDabaoyuCSheet;
    @BindView(R.id.iv_dabaoyu_tedabaoyu_c_sheet)
    ImageView mIvDabaoyuTedabaoyuCSheet;
    @BindView(R.id.iv_xiaoxue_zhongxue_c_sheet)
    ImageView mIvXiaoxueZhongxueCSheet;
    @BindView(R.id.iv_zhongxue_daxue_c_sheet)
    ImageView mIvZhongxueDaxueCSheet;
    @BindView(R.id.iv_daxue_baoxue_c_sheet)
    ImageView mIvDaxueBaoxueCSheet;
    @BindView(R.id.iv_fuchen_c_sheet)
    ImageView mIvFuchenCSheet;
    @BindView(R.id.iv_yangchen_c_sheet)
    ImageView mIvYangchenCSheet;
    @BindView(R.id.iv_qiangshachenbao_c_sheet)
    ImageView mIvQiangshachenbaoCSheet;
    @BindView(R.id.iv_longjuanfeng_c_sheet)
    ImageView mIvLongjuanfengCSheet;
    /**
     * Labels whose displayed text, not the string given to marryWeathervar, becomes
     * mCurrentWeather when their row is selected.
     */
    @BindView(R.id.tv_qing_sheet)
    TextView mTvQingSheet;
    @BindView(R.id.tv_duoyun_sheet)
    TextView mTvDuoyunSheet;
    @BindView(R.id.tv_yin_sheet)
    TextView mTvYinSheet;
    @BindView(R.id.tv_zhenyu_sheet)
    TextView mTvZhenyuSheet;
    @BindView(R.id.tv_weizhi_sheet)
    TextView mTvWeizhiSheet;
    @BindView(R.id.tv_leizhenyu_sheet)
    TextView mTvLeizhenyuSheet;
    @BindView(R.id.tv_leizhenyubingbanyoubingbao_sheet)
    TextView mTvLeizhenyubingbanyoubingbaoSheet;
    @BindView(R.id.tv_yujiaxue_sheet)
    TextView mTvYujiaxueSheet;
    @BindView(R.id.tv_xiaoyu_sheet)
    TextView mTvXiaoyuSheet;
    @BindView(R.id.tv_zhongyu_sheet)
    TextView mTvZhongyuSheet;
    @BindView(R.id.tv_dayu_sheet)
    TextView mTvDayuSheet;
    @BindView(R.id.tv_baoyu_sheet)
    TextView mTvBaoyuSheet;
    @BindView(R.id.tv_dabaoyu_sheet)
    TextView mTvDabaoyuSheet;
    @BindView(R.id.tv_tedabaoyu_sheet)
    TextView mTvTedabaoyuSheet;
    @BindView(R.id.tv_zhenxue_sheet)
    TextView mTvZhenxueSheet;
    @BindView(R.id.tv_xiaoxue_sheet)
    TextView mTvXiaoxueSheet;
    @BindView(R.id.tv_zhongxue_sheet)
    TextView mTvZhongxueSheet;
    @BindView(R.id.tv_daxue_sheet)
    TextView mTvDaxueSheet;
    @BindView(R.id.tv_baoxue_sheet)
    TextView mTvBaoxueSheet;
    @BindView(R.id.tv_wu_sheet)
    TextView mTvWuSheet;
    @BindView(R.id.tv_dongyu_sheet)
    TextView mTvDongyuSheet;
    @BindView(R.id.tv_shachenbao_sheet)
    TextView mTvShachenbaoSheet;
    @BindView(R.id.tv_xiaoyu_zhongyu_sheet)
    TextView mTvXiaoyuZhongyuSheet;
    @BindView(R.id.tv_zhongyu_dayu_sheet)
    TextView mTvZhongyuDayuSheet;
    @BindView(R.id.tv_dayu_baoyu_sheet)
    TextView mTvDayuBaoyuSheet;
    @BindView(R.id.tv_baoyu_dabaoyu_sheet)
    TextView mTvBaoyuDabaoyuSheet;
    @BindView(R.id.tv_dabaoyu_tedabaoyu_sheet)
    TextView mTvDabaoyuTedabaoyuSheet;
    @BindView(R.id.tv_xiaoxue_zhongxue_sheet)
    TextView mTvXiaoxueZhongxueSheet;
    @BindView(R.id.tv_zhongxue_daxue_sheet)
    TextView mTvZhongxueDaxueSheet;
    @BindView(R.id.tv_daxue_baoxue_sheet)
    TextView mTvDaxueBaoxueSheet;
    @BindView(R.id.tv_fuchen_sheet)
    TextView mTvFuchenSheet;
    @BindView(R.id.tv_yangchen_sheet)
    TextView mTvYangchenSheet;
    @BindView(R.id.tv_qiangshachenbao_sheet)
    TextView mTvQiangshachenbaoSheet;
    @BindView(R.id.tv_longjuanfeng_sheet)
    TextView mTvLongjuanfengSheet;
    /**
     * Confirm reports the selection to the listener and closes; cancel only closes.
     */
    @BindView(R.id.btn_sure_sheet)
    ButtonView mBtnSureSheet;
    @BindView(R.id.btn_cancel_sheet)
    ButtonView mBtnCancelSheet;
    @BindView(R.id.sv_weather_dialog)
    ScrollView mSvWeatherDialog;
    @BindView(R.id.ll_weather_sure_sheet)
    LinearLayout mLlWeatherSureSheet;
    /**
     * Replaced by each bind in the constructor and in setSheet; onStop releases whichever binding
     * is current.
     */
    Unbinder unbinder;
    /**
     * After any currentWeather call this holds the label text of the highlighted row, which is
     * what confirm reports.
     */
    private String mCurrentWeather;
    /**
     * Range ends as whole numbers; the slider's floats are cast, which truncates toward zero, so
     * 12.9 becomes 12 and -3.7 becomes -3.
     */
    private int mLow;
    private int mBig;

    /**
     * Row and check that are highlighted now. Both must be non-null before currentWeather runs,
     * because it resets them before taking the new ones.
     */
    private LinearLayout mCurrentLayout;
    private ImageView mCurrentView;
    /**
     * Called on confirm with no null check, so the caller must pass a listener.
     */
    private OnWeatherListener mWeatherListener;

    /**
     * Binds the layout, stores the caller's weather and range, highlights the matching row and
     * starts listening for drags. The slider position is not set here; the delayed task in
     * onCreate applies it.
     */
    public WeatherBottomSheet(Context context, String weather, int low, int big, OnWeatherListener listener) {
        super(context);
        setContentView(R.layout.dialog_weather_bottom_sheet);
        unbinder = ButterKnife.bind(this, getContentView());
        mCurrentWeather = weather;
        mLow = low;
        mBig = big;
        mWeatherListener = listener;
        //设置天气默认是未知
        mCurrentLayout = mLlWeizhiSheet;
        mCurrentView = mIvWeizhiCSheet;
        mCurrentView.setVisibility(View.VISIBLE);
        mCurrentLayout.setBackground(context.getResources().getDrawable(R.drawable.rectangular_gray_7));
        // Also overwrites mCurrentWeather with the label of the matched row; for example, an
        // unrecognised string leaves the unknown row's label stored.
        marryWeathervar(mCurrentWeather);
        //拖动监听
        mDssbWeatherControlSheet.setOnRangeListener(new DoubleSlideSeekBar.onRangeListener() {
            @Override
            public void onRange(float _low, float _big) {
                // The values only sit in the fields here and reach the listener when confirm is
                // pressed; cancel leaves them until setSheet overwrites them.
                mLow = (int) _low;
                mBig = (int) _big;
            }
        });
    }

    /**
     * 天气赋值
     */
    public void setSheet(String weather, int low, int big) {
        // Binds the views again, since onStop unbound them when the sheet was last dismissed.
        unbinder = ButterKnife.bind(this, getContentView());
        // The fields are written before show so that the delayed task from onCreate, which reads
        // them when it runs, applies these same values if it is still pending.
        mLow = low;
        mBig = big;
        mCurrentWeather = weather;
        mDssbWeatherControlSheet.setSlide(mLow, mBig);//天气区间
        // Moves the highlight away from whatever row the previous showing or tap left selected.
        marryWeathervar(mCurrentWeather);
        // The platform runs onCreate when the dialog is first created, so onCreate's delayed
        // slider update takes part mainly in the first showing.
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the initial range 300 ms after creation instead of immediately. TimerTask runs
        // on a background thread, so the slider update is handed to the UI thread through post.
        // Each call to onCreate starts a new Timer, which ends its thread once the task has run.
        // The slider is held here, because onStop may unbind the field before the task runs.
        final DoubleSlideSeekBar slider = mDssbWeatherControlSheet;
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                //通过view的post方法强制在UI主线程中刷新UI。
                slider.post(new Runnable() {
                    @Override
                    public void run() {
                        // mLow and mBig are read when this runs on the UI thread, not when the
                        // task was scheduled, so a setSheet call or a drag during the 300 ms delay
                        // is what gets applied.
                        slider.setSlide(mLow, mBig);//天气区间
                    }
                });
            }
        }, 300);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 天气变量赋值
     */
    public void marryWeathervar(String w) {
        // A switch on a null String throws NullPointerException, so null and empty input become an
        // empty string, which matches no case and reaches default.
        if (StringUtils.isEmpty(w)) {
            w = "";
        }
        // Cases match by exact equals, so a label with extra spaces or other wording falls to
        // default. Hyphenated labels are cases of their own and are not split into two rows.
        switch (w) {
            case "晴":
                currentWeather(mLlQingSheet, mIvQingCSheet, mTvQingSheet);
                break;
            case "多云":
                currentWeather(mLlDuoyunSheet, mIvDuoyunCSheet, mTvDuoyunSheet);
                break;
            case "阴":
                currentWeather(mLlYinSheet, mIvYinCSheet, mTvYinSheet);
                break;
            case "阵雨":
                currentWeather(mLlZhenyuSheet, mIvZhenyuCSheet, mTvZhenyuSheet);
                break;
            // The explicit unknown case and default select the same row.
            case "未知":
                currentWeather(mLlWeizhiSheet, mIvWeizhiCSheet, mTvWeizhiSheet);
                break;
            case "雷阵雨":
                currentWeather(mLlLeizhenyuSheet, mIvLeizhenyuCSheet, mTvLeizhenyuSheet);
                break;
            case "雷阵雨并伴有冰雹":
                currentWeather(mLlLeizhenyubingbanyoubingbaoSheet, mIvLeizhenyubingbanyoubingbaoCSheet, mTvLeizhenyubingbanyoubingbaoSheet);
                break;
            case "雨夹雪":
                currentWeather(mLlYujiaxueSheet, mIvYujiaxueCSheet, mTvYujiaxueSheet);
                break;
            case "小雨":
                currentWeather(mLlXiaoyuSheet, mIvXiaoyuCSheet, mTvXiaoyuSheet);
                break;
            case "中雨":
                currentWeather(mLlZhongyuSheet, mIvZhongyuCSheet, mTvZhongyuSheet);
                break;
            case "大雨":
                currentWeather(mLlDayuSheet, mIvDayuCSheet, mTvDayuSheet);
                break;
            case "暴雨":
                currentWeather(mLlBaoyuSheet, mIvBaoyuCSheet, mTvBaoyuSheet);
                break;
            case "大暴雨":
                currentWeather(mLlDabaoyuSheet, mIvDabaoyuCSheet, mTvDabaoyuSheet);
                break;
            case "特大暴雨":
                currentWeather(mLlTedabaoyuSheet, mIvTedabaoyuCSheet, mTvTedabaoyuSheet);
                break;
            case "阵雪":
                currentWeather(mLlZhenxueSheet, mIvZhenxueCSheet, mTvZhenxueSheet);
                break;
            case "小雪":
                currentWeather(mLlXiaoxueSheet, mIvXiaoxueCSheet, mTvXiaoxueSheet);
                break;
            case "中雪":
                currentWeather(mLlZhongxueSheet, mIvZhongxueCSheet, mTvZhongxueSheet);
                break;
            case "大雪":
                currentWeather(mLlDaxueSheet, mIvDaxueCSheet, mTvDaxueSheet);
                break;
            case "暴雪":
                currentWeather(mLlBaoxueSheet, mIvBaoxueCSheet, mTvBaoxueSheet);
                break;
            case "雾":
                currentWeather(mLlWuSheet, mIvWuCSheet, mTvWuSheet);
                break;
            case "冻雨":
                currentWeather(mLlDongyuSheet, mIvDongyuCSheet, mTvDongyuSheet);
                break;
            case "沙尘暴":
                currentWeather(mLlShachenbaoSheet, mIvShachenbaoCSheet, mTvShachenbaoSheet);
                break;
            case "小雨-中雨":
                currentWeather(mLlXiaoyuZhongyuSheet, mIvXiaoyuZhongyuCSheet, mTvXiaoyuZhongyuSheet);
                break;
            case "中雨-大雨":
                currentWeather(mLlZhongyuDayuSheet, mIvZhongyuDayuCSheet, mTvZhongyuDayuSheet);
                break;
            case "大雨-暴雨":
                currentWeather(mLlDayuBaoyuSheet, mIvDayuBaoyuCSheet, mTvDayuBaoyuSheet);
                break;
            case "暴雨-大暴雨":
                currentWeather(mLlBaoyuDabaoyuSheet, mIvBaoyuDabaoyuCSheet, mTvBaoyuDabaoyuSheet);
                break;
            case "大暴雨-特大暴雨":
                currentWeather(mLlDabaoyuTedabaoyuSheet, mIvDabaoyuTedabaoyuCSheet, mTvDabaoyuTedabaoyuSheet);
                break;
            case "小雪-中雪":
                currentWeather(mLlXiaoxueZhongxueSheet, mIvXiaoxueZhongxueCSheet, mTvXiaoxueZhongxueSheet);
                break;
            case "中雪-大雪":
                currentWeather(mLlZhongxueDaxueSheet, mIvZhongxueDaxueCSheet, mTvZhongxueDaxueSheet);
                break;
            case "大雪-暴雪":
                currentWeather(mLlDaxueBaoxueSheet, mIvDaxueBaoxueCSheet, mTvDaxueBaoxueSheet);
                break;
            case "浮尘":
                currentWeather(mLlFuchenSheet, mIvFuchenCSheet, mTvFuchenSheet);
                break;
            case "扬尘":
                currentWeather(mLlYangchenSheet, mIvYangchenCSheet, mTvYangchenSheet);
                break;
            case "强沙尘暴":
                currentWeather(mLlQiangshachenbaoSheet, mIvQiangshachenbaoCSheet, mTvQiangshachenbaoSheet);
                break;
            case "龙卷风":
                currentWeather(mLlLongjuanfengSheet, mIvLongjuanfengCSheet, mTvLongjuanfengSheet);
                break;
            // Any unmatched text selects the unknown row, so every call moves the highlight to
            // some row.
            default:
                currentWeather(mLlWeizhiSheet, mIvWeizhiCSheet, mTvWeizhiSheet);
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        /*对话框停止时解绑视图*/
        unbinder.unbind();
    }


    /**
     * 当前天气切换
     */
    private void currentWeather(LinearLayout layout, ImageView imageView, TextView weather) {
        // The label is read from the row's own TextView, so the stored weather always matches what
        // that row displays.
        mCurrentWeather = weather.getText().toString();
        // The old row is cleared before the fields are reassigned; in the other order the new row
        // would be cleared. Reselecting the current row clears it and then restores it, leaving it
        // highlighted.
        mCurrentView.setVisibility(View.GONE);
        mCurrentLayout.setBackground(mCurrentLayout.getResources().getDrawable(R.drawable.rectangular_white));
        // From here the new row becomes the one the next call will clear.
        mCurrentLayout = layout;
        mCurrentView = imageView;
        mCurrentView.setVisibility(View.VISIBLE);
        layout.setBackground(layout.getResources().getDrawable(R.drawable.rectangular_gray_7));
    }

    /**
     * 天气点击事件
     */
    @OnClick({
            // At each bind, ButterKnife attaches a click listener to every id listed here and
            // routes it to onViewClicked; a row whose id is missing from this list does nothing
            // when tapped.
            R.id.ll_longjuanfeng_sheet,
            R.id.ll_qing_sheet,
            R.id.ll_shachenbao_sheet,
            R.id.ll_tedabaoyu_sheet,
            R.id.ll_baoxue_sheet,
            R.id.ll_baoyu_dabaoyu_sheet,
            R.id.ll_baoyu_sheet,
            R.id.ll_dabaoyu_sheet,
            R.id.ll_dabaoyu_tedabaoyu_sheet,
            R.id.ll_daxue_baoxue_sheet,
            R.id.ll_daxue_sheet,
            R.id.ll_dayu_baoyu_sheet,
            R.id.ll_dayu_sheet,
            R.id.ll_dongyu_sheet,
            R.id.ll_duoyun_sheet,
            R.id.ll_fuchen_sheet,
            R.id.ll_leizhenyu_sheet,
            R.id.ll_leizhenyubingbanyoubingbao_sheet,
            R.id.ll_qiangshachenbao_sheet,
            R.id.ll_weizhi_sheet,
            R.id.ll_wu_sheet,
            R.id.ll_xiaoxue_sheet,
            R.id.ll_xiaoxue_zhongxue_sheet,
            R.id.ll_xiaoyu_sheet,
            R.id.ll_xiaoyu_zhongyu_sheet,
            R.id.ll_yangchen_sheet,
            R.id.ll_yin_sheet,
            R.id.ll_yujiaxue_sheet,
            R.id.ll_zhenxue_sheet,
            R.id.ll_zhenyu_sheet,
            R.id.ll_zhongxue_daxue_sheet,
            R.id.ll_zhongxue_sheet,
            R.id.ll_zhongyu_dayu_sheet,
            R.id.ll_zhongyu_sheet,
            R.id.btn_cancel_sheet,
            R.id.btn_sure_sheet
    })
    public void onViewClicked(View view) {
        // Row ids select their row the same way marryWeathervar does for the matching label, so a
        // tap and a passed-in string end in the same state.
        switch (view.getId()) {
            case R.id.ll_qing_sheet:
                currentWeather(mLlQingSheet, mIvQingCSheet, mTvQingSheet);
                break;
            case R.id.ll_duoyun_sheet:
                currentWeather(mLlDuoyunSheet, mIvDuoyunCSheet, mTvDuoyunSheet);
                break;
            case R.id.ll_yin_sheet:
                currentWeather(mLlYinSheet, mIvYinCSheet, mTvYinSheet);
                break;
            case R.id.ll_zhenyu_sheet:
                currentWeather(mLlZhenyuSheet, mIvZhenyuCSheet, mTvZhenyuSheet);
                break;
            case R.id.ll_weizhi_sheet:
                currentWeather(mLlWeizhiSheet, mIvWeizhiCSheet, mTvWeizhiSheet);
                break;
            case R.id.ll_leizhenyu_sheet:
                currentWeather(mLlLeizhenyuSheet, mIvLeizhenyuCSheet, mTvLeizhenyuSheet);
                break;
            case R.id.ll_leizhenyubingbanyoubingbao_sheet:
                currentWeather(mLlLeizhenyubingbanyoubingbaoSheet, mIvLeizhenyubingbanyoubingbaoCSheet, mTvLeizhenyubingbanyoubingbaoSheet);
                break;
            case R.id.ll_baoxue_sheet:
                currentWeather(mLlBaoxueSheet, mIvBaoxueCSheet, mTvBaoxueSheet);
                break;
            case R.id.ll_baoyu_dabaoyu_sheet:
                currentWeather(mLlBaoyuDabaoyuSheet, mIvBaoyuDabaoyuCSheet, mTvBaoyuDabaoyuSheet);
                break;
            case R.id.ll_baoyu_sheet:
                currentWeather(mLlBaoyuSheet, mIvBaoyuCSheet, mTvBaoyuSheet);
                break;
            case R.id.ll_dabaoyu_sheet:
                currentWeather(mLlDabaoyuSheet, mIvDabaoyuCSheet, mTvDabaoyuSheet);
                break;
            case R.id.ll_dabaoyu_tedabaoyu_sheet:
                currentWeather(mLlDabaoyuTedabaoyuSheet, mIvDabaoyuTedabaoyuCSheet, mTvDabaoyuTedabaoyuSheet);
                break;
            case R.id.ll_daxue_baoxue_sheet:
                currentWeather(mLlDaxueBaoxueSheet, mIvDaxueBaoxueCSheet, mTvDaxueBaoxueSheet);
                break;
            case R.id.ll_daxue_sheet:
                currentWeather(mLlDaxueSheet, mIvDaxueCSheet, mTvDaxueSheet);
                break;
            case R.id.ll_dayu_baoyu_sheet:
                currentWeather(mLlDayuBaoyuSheet, mIvDayuBaoyuCSheet, mTvDayuBaoyuSheet);
                break;
            case R.id.ll_dayu_sheet:
                currentWeather(mLlDayuSheet, mIvDayuCSheet, mTvDayuSheet);
                break;
            case R.id.ll_dongyu_sheet:
                currentWeather(mLlDongyuSheet, mIvDongyuCSheet, mTvDongyuSheet);
                break;
            case R.id.ll_fuchen_sheet:
                currentWeather(mLlFuchenSheet, mIvFuchenCSheet, mTvFuchenSheet);
                break;
            case R.id.ll_longjuanfeng_sheet:
                currentWeather(mLlLongjuanfengSheet, mIvLongjuanfengCSheet, mTvLongjuanfengSheet);
                break;
            case R.id.ll_qiangshachenbao_sheet:
                currentWeather(mLlQiangshachenbaoSheet, mIvQiangshachenbaoCSheet, mTvQiangshachenbaoSheet);
                break;
            case R.id.ll_shachenbao_sheet:
                currentWeather(mLlShachenbaoSheet, mIvShachenbaoCSheet, mTvShachenbaoSheet);
                break;
            case R.id.ll_tedabaoyu_sheet:
                currentWeather(mLlTedabaoyuSheet, mIvTedabaoyuCSheet, mTvTedabaoyuSheet);
                break;
            case R.id.ll_wu_sheet:
                currentWeather(mLlWuSheet, mIvWuCSheet, mTvWuSheet);
                break;
            case R.id.ll_xiaoxue_sheet:
                currentWeather(mLlXiaoxueSheet, mIvXiaoxueCSheet, mTvXiaoxueSheet);
                break;
            case R.id.ll_xiaoxue_zhongxue_sheet:
                currentWeather(mLlXiaoxueZhongxueSheet, mIvXiaoxueZhongxueCSheet, mTvXiaoxueZhongxueSheet);
                break;
            case R.id.ll_xiaoyu_sheet:
                currentWeather(mLlXiaoyuSheet, mIvXiaoyuCSheet, mTvXiaoyuSheet);
                break;
            case R.id.ll_xiaoyu_zhongyu_sheet:
                currentWeather(mLlXiaoyuZhongyuSheet, mIvXiaoyuZhongyuCSheet, mTvXiaoyuZhongyuSheet);
                break;
            case R.id.ll_yangchen_sheet:
                currentWeather(mLlYangchenSheet, mIvYangchenCSheet, mTvYangchenSheet);
                break;
            case R.id.ll_yujiaxue_sheet:
                currentWeather(mLlYujiaxueSheet, mIvYujiaxueCSheet, mTvYujiaxueSheet);
                break;
            case R.id.ll_zhenxue_sheet:
                currentWeather(mLlZhenxueSheet, mIvZhenxueCSheet, mTvZhenxueSheet);
                break;
            case R.id.ll_zhongxue_daxue_sheet:
                currentWeather(mLlZhongxueDaxueSheet, mIvZhongxueDaxueCSheet, mTvZhongxueDaxueSheet);
                break;
            case R.id.ll_zhongxue_sheet:
                currentWeather(mLlZhongxueSheet, mIvZhongxueCSheet, mTvZhongxueSheet);
                break;
            case R.id.ll_zhongyu_dayu_sheet:
                currentWeather(mLlZhongyuDayuSheet, mIvZhongyuDayuCSheet, mTvZhongyuDayuSheet);
                break;
            case R.id.ll_zhongyu_sheet:
                currentWeather(mLlZhongyuSheet, mIvZhongyuCSheet, mTvZhongyuSheet);
                break;
            case R.id.btn_cancel_sheet:
                // Closes without calling the listener; the dismissal leads to onStop, which
                // unbinds the views.
                dismiss();
                break;
            case R.id.btn_sure_sheet:
                // Reports the highlighted label and the last range; after drags to 5.6 and 18.2
                // the listener gets 5 and 18. Then it closes, which leads to onStop unbinding the
                // views.
                mWeatherListener.weatherCall(mCurrentWeather, mLow, mBig);
                dismiss();
                break;
            // Every id bound by the annotation has its own case, so this branch does nothing.
            default:
                break;
        }
    }
}
