/*
 * Binds the views of a sheet layout onto fields of a WeatherBottomSheet and routes their clicks
 * back to it. The constructor looks up each required view under a root view, assigns it to the
 * matching target field, and attaches a debounced click listener to 34 rows and two buttons; each
 * listener calls target.onViewClicked with the clicked view. Those clickable views are also kept
 * in this object's own fields, because unbind first nulls the target's fields and then still needs
 * the views to detach the listeners. Construct once on the UI thread after the layout exists, then
 * call unbind exactly once; a second call throws.
 */
package com.nordafen.demand.android.ui.childcre.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nordafen.demand.android.R;
import com.xuexiang.xui.widget.button.ButtonView;

/**
 * Holds the target between binding and unbinding. The View fields below keep one reference for
 * each view that got a click listener, 36 in all, so unbind can remove those listeners without
 * going through the target.
 */
public class WeatherBottomSheet_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Once it is null, the bindings count as cleared,
   * and that is what makes a second unbind throw.
   */
  private WeatherBottomSheet target;

  /**
   * Each of these rows is also stored on the target as a LinearLayout field. The copy here is the
   * raw View, and it survives when unbind clears the target's fields, because unbind still needs
   * it to call setOnClickListener(null).
   */
  private View qingSheetClickView;
  private View duoyunSheetClickView;
  private View yinSheetClickView;
  private View zhenyuSheetClickView;
  private View weizhiSheetClickView;
  private View leizhenyuSheetClickView;
  private View leizhenyubingbanyoubingbaoSheetClickView;
  private View yujiaxueSheetClickView;
  private View xiaoyuSheetClickView;
  private View zhongyuSheetClickView;
  private View dayuSheetClickView;
  private View baoyuSheetClickView;
  private View dabaoyuSheetClickView;
  private View tedabaoyuSheetClickView;
  private View zhenxueSheetClickView;
  private View xiaoxueSheetClickView;
  private View zhongxueSheetClickView;
  private View daxueSheetClickView;
  private View baoxueSheetClickView;
  private View wuSheetClickView;
  private View dongyuSheetClickView;
  private View shachenbaoSheetClickView;
  private View xiaoyuZhongyuSheetClickView;
  private View zhongyuDayuSheetClickView;
  private View dayuBaoyuSheetClickView;
  private View baoyuDabaoyuSheetClickView;
  private View dabaoyuTedabaoyuSheetClickView;
  private View xiaoxueZhongxueSheetClickView;
  private View zhongxueDaxueSheetClickView;
  private View daxueBaoxueSheetClickView;
  private View fuchenSheetClickView;
  private View yangchenSheetClickView;
  private View qiangshachenbaoSheetClickView;
  private View longjuanfengSheetClickView;
  /**
   * The two buttons are held the same way as the rows. They are bound last in the constructor and
   * released last in unbind.
   */
  private View cancelSheetClickView;
  private View sureSheetClickView;

  /**
   * Convenience entry that searches the target's own window. The target's content must already be
   * in that window, otherwise the first required lookup fails.
   */
  @UiThread
  public WeatherBottomSheet_ViewBinding(WeatherBottomSheet target) {
    // Delegates all work to the two-argument constructor, passing the decor view of
    // target.getWindow() as the search root. If getWindow() returned null, the getDecorView call
    // would throw NullPointerException before any binding happens.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every bound view under source, in a fixed sequence, and writes it into the target's
   * fields. Each lookup uses ButterKnife's required variant. That variant throws
   * IllegalStateException with the quoted field description when the id is missing or the view has
   * the wrong type, so a layout lacking any of these ids fails here rather than leaving a null
   * field. Runs on the UI thread because it touches views and installs listeners.
   */
  @UiThread
  public WeatherBottomSheet_ViewBinding(final WeatherBottomSheet target, View source) {
    // Stored first. unbind later reads it to know which object's fields to clear, and a null value
    // there means the binding is already cleared.
    this.target = target;

    // Scratch variable reused by every clickable block. It holds the raw view across
    // findRequiredView, the typed cast and the listener setup, and the next block overwrites it.
    View view;
    // Image of the first row; it gets no listener of its own. findRequiredViewAsType combines the
    // lookup and the cast, so a view with this id that is not an ImageView throws instead of being
    // assigned.
    target.mIvQingCSheet = Utils.findRequiredViewAsType(source, R.id.iv_qing_c_sheet, "field 'mIvQingCSheet'", ImageView.class);
    // The row is looked up untyped first because the same view is used twice: cast to LinearLayout
    // for the target field, and kept as a plain View for the click listener. The description names
    // both the field and onViewClicked, so the error for a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_qing_sheet, "field 'mLlQingSheet' and method 'onViewClicked'");
    // castView checks the view against LinearLayout. On a mismatch it throws, naming this id and
    // field, before any listener is set.
    target.mLlQingSheet = Utils.castView(view, R.id.ll_qing_sheet, "field 'mLlQingSheet'", LinearLayout.class);
    // Kept here rather than read back from target.mLlQingSheet, because unbind nulls that target
    // field before it removes the listener.
    qingSheetClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run again
    // after the previous accepted click. Its enabled flag is shared by all such listeners, so two
    // quick taps on different rows produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every row and both buttons call this same method with the clicked view, so onViewClicked
        // has to tell them apart itself, for example by the view's id. The anonymous class
        // captures the final target parameter, which is why unbind has to detach it.
        target.onViewClicked(clicked);
      }
    });
    // Same steps as the first block: image, untyped row lookup, LinearLayout cast, stored click
    // view, then listener. Only the ids and fields differ, and this pattern repeats for every row
    // down to longjuanfeng.
    target.mIvDuoyunCSheet = Utils.findRequiredViewAsType(source, R.id.iv_duoyun_c_sheet, "field 'mIvDuoyunCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_duoyun_sheet, "field 'mLlDuoyunSheet' and method 'onViewClicked'");
    target.mLlDuoyunSheet = Utils.castView(view, R.id.ll_duoyun_sheet, "field 'mLlDuoyunSheet'", LinearLayout.class);
    duoyunSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Blocks run strictly in this order. When several ids are missing, the exception names the
    // first missing one in this sequence; fields assigned before it stay set on the target, and
    // later ones stay unassigned.
    target.mIvYinCSheet = Utils.findRequiredViewAsType(source, R.id.iv_yin_c_sheet, "field 'mIvYinCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yin_sheet, "field 'mLlYinSheet' and method 'onViewClicked'");
    target.mLlYinSheet = Utils.castView(view, R.id.ll_yin_sheet, "field 'mLlYinSheet'", LinearLayout.class);
    yinSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhenyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhenyu_c_sheet, "field 'mIvZhenyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhenyu_sheet, "field 'mLlZhenyuSheet' and method 'onViewClicked'");
    target.mLlZhenyuSheet = Utils.castView(view, R.id.ll_zhenyu_sheet, "field 'mLlZhenyuSheet'", LinearLayout.class);
    zhenyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvWeizhiCSheet = Utils.findRequiredViewAsType(source, R.id.iv_weizhi_c_sheet, "field 'mIvWeizhiCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_weizhi_sheet, "field 'mLlWeizhiSheet' and method 'onViewClicked'");
    target.mLlWeizhiSheet = Utils.castView(view, R.id.ll_weizhi_sheet, "field 'mLlWeizhiSheet'", LinearLayout.class);
    weizhiSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvLeizhenyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_leizhenyu_c_sheet, "field 'mIvLeizhenyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_leizhenyu_sheet, "field 'mLlLeizhenyuSheet' and method 'onViewClicked'");
    target.mLlLeizhenyuSheet = Utils.castView(view, R.id.ll_leizhenyu_sheet, "field 'mLlLeizhenyuSheet'", LinearLayout.class);
    leizhenyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Long ids like this one are used as they stand. A field renamed on the target breaks
    // compilation of this line. An id that exists in some other layout but is absent from the
    // inflated one still compiles, and then throws here at run time.
    target.mIvLeizhenyubingbanyoubingbaoCSheet = Utils.findRequiredViewAsType(source, R.id.iv_leizhenyubingbanyoubingbao_c_sheet, "field 'mIvLeizhenyubingbanyoubingbaoCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_leizhenyubingbanyoubingbao_sheet, "field 'mLlLeizhenyubingbanyoubingbaoSheet' and method 'onViewClicked'");
    target.mLlLeizhenyubingbanyoubingbaoSheet = Utils.castView(view, R.id.ll_leizhenyubingbanyoubingbao_sheet, "field 'mLlLeizhenyubingbanyoubingbaoSheet'", LinearLayout.class);
    leizhenyubingbanyoubingbaoSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvYujiaxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_yujiaxue_c_sheet, "field 'mIvYujiaxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yujiaxue_sheet, "field 'mLlYujiaxueSheet' and method 'onViewClicked'");
    target.mLlYujiaxueSheet = Utils.castView(view, R.id.ll_yujiaxue_sheet, "field 'mLlYujiaxueSheet'", LinearLayout.class);
    yujiaxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvXiaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_xiaoyu_c_sheet, "field 'mIvXiaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoyu_sheet, "field 'mLlXiaoyuSheet' and method 'onViewClicked'");
    target.mLlXiaoyuSheet = Utils.castView(view, R.id.ll_xiaoyu_sheet, "field 'mLlXiaoyuSheet'", LinearLayout.class);
    xiaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhongyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhongyu_c_sheet, "field 'mIvZhongyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongyu_sheet, "field 'mLlZhongyuSheet' and method 'onViewClicked'");
    target.mLlZhongyuSheet = Utils.castView(view, R.id.ll_zhongyu_sheet, "field 'mLlZhongyuSheet'", LinearLayout.class);
    zhongyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDayuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_dayu_c_sheet, "field 'mIvDayuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dayu_sheet, "field 'mLlDayuSheet' and method 'onViewClicked'");
    target.mLlDayuSheet = Utils.castView(view, R.id.ll_dayu_sheet, "field 'mLlDayuSheet'", LinearLayout.class);
    dayuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvBaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_baoyu_c_sheet, "field 'mIvBaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baoyu_sheet, "field 'mLlBaoyuSheet' and method 'onViewClicked'");
    target.mLlBaoyuSheet = Utils.castView(view, R.id.ll_baoyu_sheet, "field 'mLlBaoyuSheet'", LinearLayout.class);
    baoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDabaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_dabaoyu_c_sheet, "field 'mIvDabaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dabaoyu_sheet, "field 'mLlDabaoyuSheet' and method 'onViewClicked'");
    target.mLlDabaoyuSheet = Utils.castView(view, R.id.ll_dabaoyu_sheet, "field 'mLlDabaoyuSheet'", LinearLayout.class);
    dabaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each row gets its own listener instance, but all of them reach the same target object
    // captured from the constructor parameter. Nothing done later to this binding's target field
    // redirects them; only setOnClickListener(null) in unbind stops them.
    target.mIvTedabaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_tedabaoyu_c_sheet, "field 'mIvTedabaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_tedabaoyu_sheet, "field 'mLlTedabaoyuSheet' and method 'onViewClicked'");
    target.mLlTedabaoyuSheet = Utils.castView(view, R.id.ll_tedabaoyu_sheet, "field 'mLlTedabaoyuSheet'", LinearLayout.class);
    tedabaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhenxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhenxue_c_sheet, "field 'mIvZhenxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhenxue_sheet, "field 'mLlZhenxueSheet' and method 'onViewClicked'");
    target.mLlZhenxueSheet = Utils.castView(view, R.id.ll_zhenxue_sheet, "field 'mLlZhenxueSheet'", LinearLayout.class);
    zhenxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvXiaoxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxue_c_sheet, "field 'mIvXiaoxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxue_sheet, "field 'mLlXiaoxueSheet' and method 'onViewClicked'");
    target.mLlXiaoxueSheet = Utils.castView(view, R.id.ll_xiaoxue_sheet, "field 'mLlXiaoxueSheet'", LinearLayout.class);
    xiaoxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhongxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhongxue_c_sheet, "field 'mIvZhongxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongxue_sheet, "field 'mLlZhongxueSheet' and method 'onViewClicked'");
    target.mLlZhongxueSheet = Utils.castView(view, R.id.ll_zhongxue_sheet, "field 'mLlZhongxueSheet'", LinearLayout.class);
    zhongxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDaxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_daxue_c_sheet, "field 'mIvDaxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daxue_sheet, "field 'mLlDaxueSheet' and method 'onViewClicked'");
    target.mLlDaxueSheet = Utils.castView(view, R.id.ll_daxue_sheet, "field 'mLlDaxueSheet'", LinearLayout.class);
    daxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvBaoxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_baoxue_c_sheet, "field 'mIvBaoxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baoxue_sheet, "field 'mLlBaoxueSheet' and method 'onViewClicked'");
    target.mLlBaoxueSheet = Utils.castView(view, R.id.ll_baoxue_sheet, "field 'mLlBaoxueSheet'", LinearLayout.class);
    baoxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvWuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_wu_c_sheet, "field 'mIvWuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wu_sheet, "field 'mLlWuSheet' and method 'onViewClicked'");
    target.mLlWuSheet = Utils.castView(view, R.id.ll_wu_sheet, "field 'mLlWuSheet'", LinearLayout.class);
    wuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDongyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_dongyu_c_sheet, "field 'mIvDongyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dongyu_sheet, "field 'mLlDongyuSheet' and method 'onViewClicked'");
    target.mLlDongyuSheet = Utils.castView(view, R.id.ll_dongyu_sheet, "field 'mLlDongyuSheet'", LinearLayout.class);
    dongyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvShachenbaoCSheet = Utils.findRequiredViewAsType(source, R.id.iv_shachenbao_c_sheet, "field 'mIvShachenbaoCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shachenbao_sheet, "field 'mLlShachenbaoSheet' and method 'onViewClicked'");
    target.mLlShachenbaoSheet = Utils.castView(view, R.id.ll_shachenbao_sheet, "field 'mLlShachenbaoSheet'", LinearLayout.class);
    shachenbaoSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // From here on the rows have two-part ids. They are bound exactly like the single-part rows,
    // each with its own image, row field and stored click view.
    target.mIvXiaoyuZhongyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_xiaoyu_zhongyu_c_sheet, "field 'mIvXiaoyuZhongyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoyu_zhongyu_sheet, "field 'mLlXiaoyuZhongyuSheet' and method 'onViewClicked'");
    target.mLlXiaoyuZhongyuSheet = Utils.castView(view, R.id.ll_xiaoyu_zhongyu_sheet, "field 'mLlXiaoyuZhongyuSheet'", LinearLayout.class);
    xiaoyuZhongyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhongyuDayuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhongyu_dayu_c_sheet, "field 'mIvZhongyuDayuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongyu_dayu_sheet, "field 'mLlZhongyuDayuSheet' and method 'onViewClicked'");
    target.mLlZhongyuDayuSheet = Utils.castView(view, R.id.ll_zhongyu_dayu_sheet, "field 'mLlZhongyuDayuSheet'", LinearLayout.class);
    zhongyuDayuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDayuBaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_dayu_baoyu_c_sheet, "field 'mIvDayuBaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dayu_baoyu_sheet, "field 'mLlDayuBaoyuSheet' and method 'onViewClicked'");
    target.mLlDayuBaoyuSheet = Utils.castView(view, R.id.ll_dayu_baoyu_sheet, "field 'mLlDayuBaoyuSheet'", LinearLayout.class);
    dayuBaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvBaoyuDabaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_baoyu_dabaoyu_c_sheet, "field 'mIvBaoyuDabaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_baoyu_dabaoyu_sheet, "field 'mLlBaoyuDabaoyuSheet' and method 'onViewClicked'");
    target.mLlBaoyuDabaoyuSheet = Utils.castView(view, R.id.ll_baoyu_dabaoyu_sheet, "field 'mLlBaoyuDabaoyuSheet'", LinearLayout.class);
    baoyuDabaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDabaoyuTedabaoyuCSheet = Utils.findRequiredViewAsType(source, R.id.iv_dabaoyu_tedabaoyu_c_sheet, "field 'mIvDabaoyuTedabaoyuCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dabaoyu_tedabaoyu_sheet, "field 'mLlDabaoyuTedabaoyuSheet' and method 'onViewClicked'");
    target.mLlDabaoyuTedabaoyuSheet = Utils.castView(view, R.id.ll_dabaoyu_tedabaoyu_sheet, "field 'mLlDabaoyuTedabaoyuSheet'", LinearLayout.class);
    dabaoyuTedabaoyuSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvXiaoxueZhongxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_xiaoxue_zhongxue_c_sheet, "field 'mIvXiaoxueZhongxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xiaoxue_zhongxue_sheet, "field 'mLlXiaoxueZhongxueSheet' and method 'onViewClicked'");
    target.mLlXiaoxueZhongxueSheet = Utils.castView(view, R.id.ll_xiaoxue_zhongxue_sheet, "field 'mLlXiaoxueZhongxueSheet'", LinearLayout.class);
    xiaoxueZhongxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvZhongxueDaxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_zhongxue_daxue_c_sheet, "field 'mIvZhongxueDaxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_zhongxue_daxue_sheet, "field 'mLlZhongxueDaxueSheet' and method 'onViewClicked'");
    target.mLlZhongxueDaxueSheet = Utils.castView(view, R.id.ll_zhongxue_daxue_sheet, "field 'mLlZhongxueDaxueSheet'", LinearLayout.class);
    zhongxueDaxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvDaxueBaoxueCSheet = Utils.findRequiredViewAsType(source, R.id.iv_daxue_baoxue_c_sheet, "field 'mIvDaxueBaoxueCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_daxue_baoxue_sheet, "field 'mLlDaxueBaoxueSheet' and method 'onViewClicked'");
    target.mLlDaxueBaoxueSheet = Utils.castView(view, R.id.ll_daxue_baoxue_sheet, "field 'mLlDaxueBaoxueSheet'", LinearLayout.class);
    daxueBaoxueSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The rows after the two-part ids go back to single-part names and are wired the same way,
    // with the image first, then the row and its listener.
    target.mIvFuchenCSheet = Utils.findRequiredViewAsType(source, R.id.iv_fuchen_c_sheet, "field 'mIvFuchenCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fuchen_sheet, "field 'mLlFuchenSheet' and method 'onViewClicked'");
    target.mLlFuchenSheet = Utils.castView(view, R.id.ll_fuchen_sheet, "field 'mLlFuchenSheet'", LinearLayout.class);
    fuchenSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvYangchenCSheet = Utils.findRequiredViewAsType(source, R.id.iv_yangchen_c_sheet, "field 'mIvYangchenCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yangchen_sheet, "field 'mLlYangchenSheet' and method 'onViewClicked'");
    target.mLlYangchenSheet = Utils.castView(view, R.id.ll_yangchen_sheet, "field 'mLlYangchenSheet'", LinearLayout.class);
    yangchenSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mIvQiangshachenbaoCSheet = Utils.findRequiredViewAsType(source, R.id.iv_qiangshachenbao_c_sheet, "field 'mIvQiangshachenbaoCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_qiangshachenbao_sheet, "field 'mLlQiangshachenbaoSheet' and method 'onViewClicked'");
    target.mLlQiangshachenbaoSheet = Utils.castView(view, R.id.ll_qiangshachenbao_sheet, "field 'mLlQiangshachenbaoSheet'", LinearLayout.class);
    qiangshachenbaoSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last clickable row. After it, only views without listeners are bound until the two buttons
    // at the end.
    target.mIvLongjuanfengCSheet = Utils.findRequiredViewAsType(source, R.id.iv_longjuanfeng_c_sheet, "field 'mIvLongjuanfengCSheet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_longjuanfeng_sheet, "field 'mLlLongjuanfengSheet' and method 'onViewClicked'");
    target.mLlLongjuanfengSheet = Utils.castView(view, R.id.ll_longjuanfeng_sheet, "field 'mLlLongjuanfengSheet'", LinearLayout.class);
    longjuanfengSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The scroll container, the seek bar and the following LinearLayout get no listeners, so they
    // have no stored click view, and unbind only nulls their target fields.
    target.mSvWeatherDialog = Utils.findRequiredViewAsType(source, R.id.sv_weather_dialog, "field 'mSvWeatherDialog'", ScrollView.class);
    // DoubleSlideSeekBar resolves from this same package. The lookup throws if the view with this
    // id is of any other class.
    target.mDssbWeatherControlSheet = Utils.findRequiredViewAsType(source, R.id.dssb_weather_control_sheet, "field 'mDssbWeatherControlSheet'", DoubleSlideSeekBar.class);
    // Although it is a LinearLayout like the rows, this view is bound only as a plain field, with
    // no click handling attached here.
    target.mLlWeatherSureSheet = Utils.findRequiredViewAsType(source, R.id.ll_weather_sure_sheet, "field 'mLlWeatherSureSheet'", LinearLayout.class);
    // Text labels for the same 34 entries, in the same order as the rows. Like the images, they
    // are only assigned, and none of them receives a listener.
    target.mTvQingSheet = Utils.findRequiredViewAsType(source, R.id.tv_qing_sheet, "field 'mTvQingSheet'", TextView.class);
    target.mTvDuoyunSheet = Utils.findRequiredViewAsType(source, R.id.tv_duoyun_sheet, "field 'mTvDuoyunSheet'", TextView.class);
    target.mTvYinSheet = Utils.findRequiredViewAsType(source, R.id.tv_yin_sheet, "field 'mTvYinSheet'", TextView.class);
    target.mTvZhenyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhenyu_sheet, "field 'mTvZhenyuSheet'", TextView.class);
    target.mTvWeizhiSheet = Utils.findRequiredViewAsType(source, R.id.tv_weizhi_sheet, "field 'mTvWeizhiSheet'", TextView.class);
    target.mTvLeizhenyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_leizhenyu_sheet, "field 'mTvLeizhenyuSheet'", TextView.class);
    target.mTvLeizhenyubingbanyoubingbaoSheet = Utils.findRequiredViewAsType(source, R.id.tv_leizhenyubingbanyoubingbao_sheet, "field 'mTvLeizhenyubingbanyoubingbaoSheet'", TextView.class);
    target.mTvYujiaxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_yujiaxue_sheet, "field 'mTvYujiaxueSheet'", TextView.class);
    target.mTvXiaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyu_sheet, "field 'mTvXiaoyuSheet'", TextView.class);
    target.mTvZhongyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhongyu_sheet, "field 'mTvZhongyuSheet'", TextView.class);
    target.mTvDayuSheet = Utils.findRequiredViewAsType(source, R.id.tv_dayu_sheet, "field 'mTvDayuSheet'", TextView.class);
    target.mTvBaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_baoyu_sheet, "field 'mTvBaoyuSheet'", TextView.class);
    target.mTvDabaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_dabaoyu_sheet, "field 'mTvDabaoyuSheet'", TextView.class);
    target.mTvTedabaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_tedabaoyu_sheet, "field 'mTvTedabaoyuSheet'", TextView.class);
    target.mTvZhenxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhenxue_sheet, "field 'mTvZhenxueSheet'", TextView.class);
    target.mTvXiaoxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxue_sheet, "field 'mTvXiaoxueSheet'", TextView.class);
    target.mTvZhongxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhongxue_sheet, "field 'mTvZhongxueSheet'", TextView.class);
    target.mTvDaxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_daxue_sheet, "field 'mTvDaxueSheet'", TextView.class);
    target.mTvBaoxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_baoxue_sheet, "field 'mTvBaoxueSheet'", TextView.class);
    target.mTvWuSheet = Utils.findRequiredViewAsType(source, R.id.tv_wu_sheet, "field 'mTvWuSheet'", TextView.class);
    target.mTvDongyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_dongyu_sheet, "field 'mTvDongyuSheet'", TextView.class);
    target.mTvShachenbaoSheet = Utils.findRequiredViewAsType(source, R.id.tv_shachenbao_sheet, "field 'mTvShachenbaoSheet'", TextView.class);
    target.mTvXiaoyuZhongyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_xiaoyu_zhongyu_sheet, "field 'mTvXiaoyuZhongyuSheet'", TextView.class);
    target.mTvZhongyuDayuSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhongyu_dayu_sheet, "field 'mTvZhongyuDayuSheet'", TextView.class);
    target.mTvDayuBaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_dayu_baoyu_sheet, "field 'mTvDayuBaoyuSheet'", TextView.class);
    target.mTvBaoyuDabaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_baoyu_dabaoyu_sheet, "field 'mTvBaoyuDabaoyuSheet'", TextView.class);
    target.mTvDabaoyuTedabaoyuSheet = Utils.findRequiredViewAsType(source, R.id.tv_dabaoyu_tedabaoyu_sheet, "field 'mTvDabaoyuTedabaoyuSheet'", TextView.class);
    target.mTvXiaoxueZhongxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxue_zhongxue_sheet, "field 'mTvXiaoxueZhongxueSheet'", TextView.class);
    target.mTvZhongxueDaxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_zhongxue_daxue_sheet, "field 'mTvZhongxueDaxueSheet'", TextView.class);
    target.mTvDaxueBaoxueSheet = Utils.findRequiredViewAsType(source, R.id.tv_daxue_baoxue_sheet, "field 'mTvDaxueBaoxueSheet'", TextView.class);
    target.mTvFuchenSheet = Utils.findRequiredViewAsType(source, R.id.tv_fuchen_sheet, "field 'mTvFuchenSheet'", TextView.class);
    target.mTvYangchenSheet = Utils.findRequiredViewAsType(source, R.id.tv_yangchen_sheet, "field 'mTvYangchenSheet'", TextView.class);
    target.mTvQiangshachenbaoSheet = Utils.findRequiredViewAsType(source, R.id.tv_qiangshachenbao_sheet, "field 'mTvQiangshachenbaoSheet'", TextView.class);
    // Last label. The text views are bound after all rows, so if a label id is missing, the
    // exception comes after every row already has its listener.
    target.mTvLongjuanfengSheet = Utils.findRequiredViewAsType(source, R.id.tv_longjuanfeng_sheet, "field 'mTvLongjuanfengSheet'", TextView.class);
    // Cancel button. It uses the same untyped lookup followed by a cast as the rows, but the cast
    // is to ButtonView, and it reports to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel_sheet, "field 'mBtnCancelSheet' and method 'onViewClicked'");
    // If the view with this id is not a ButtonView, castView throws, and neither button gets a
    // listener.
    target.mBtnCancelSheet = Utils.castView(view, R.id.btn_cancel_sheet, "field 'mBtnCancelSheet'", ButtonView.class);
    cancelSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Confirm button, bound last. It shares the handler and the debounce flag with the rows, so a
    // tap on it right after an accepted row tap, before the main thread runs again, is dropped.
    view = Utils.findRequiredView(source, R.id.btn_sure_sheet, "field 'mBtnSureSheet' and method 'onViewClicked'");
    target.mBtnSureSheet = Utils.castView(view, R.id.btn_sure_sheet, "field 'mBtnSureSheet'", ButtonView.class);
    sureSheetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Hands the click to the shared handler. Which button fired is known only from the view
        // passed in.
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because the field is nulled right after, while the clearing below
    // still needs the object.
    WeatherBottomSheet target = this.target;
    // A null field means unbind already ran. Without this check, a second call would fail at the
    // next assignment through target with a NullPointerException instead of this clearer message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view field, so the binding reports itself as cleared on any later call,
    // whatever happens in the steps below.
    this.target = null;

    // Each view field assigned in the constructor is set back to null here, images and rows
    // interleaved in the order they were bound. Afterwards the target no longer refers to any view
    // from this layout.
    target.mIvQingCSheet = null;
    target.mLlQingSheet = null;
    target.mIvDuoyunCSheet = null;
    target.mLlDuoyunSheet = null;
    target.mIvYinCSheet = null;
    target.mLlYinSheet = null;
    target.mIvZhenyuCSheet = null;
    target.mLlZhenyuSheet = null;
    target.mIvWeizhiCSheet = null;
    target.mLlWeizhiSheet = null;
    target.mIvLeizhenyuCSheet = null;
    target.mLlLeizhenyuSheet = null;
    target.mIvLeizhenyubingbanyoubingbaoCSheet = null;
    target.mLlLeizhenyubingbanyoubingbaoSheet = null;
    target.mIvYujiaxueCSheet = null;
    target.mLlYujiaxueSheet = null;
    target.mIvXiaoyuCSheet = null;
    target.mLlXiaoyuSheet = null;
    target.mIvZhongyuCSheet = null;
    target.mLlZhongyuSheet = null;
    target.mIvDayuCSheet = null;
    target.mLlDayuSheet = null;
    target.mIvBaoyuCSheet = null;
    target.mLlBaoyuSheet = null;
    target.mIvDabaoyuCSheet = null;
    target.mLlDabaoyuSheet = null;
    target.mIvTedabaoyuCSheet = null;
    target.mLlTedabaoyuSheet = null;
    target.mIvZhenxueCSheet = null;
    target.mLlZhenxueSheet = null;
    target.mIvXiaoxueCSheet = null;
    target.mLlXiaoxueSheet = null;
    target.mIvZhongxueCSheet = null;
    target.mLlZhongxueSheet = null;
    target.mIvDaxueCSheet = null;
    target.mLlDaxueSheet = null;
    target.mIvBaoxueCSheet = null;
    target.mLlBaoxueSheet = null;
    target.mIvWuCSheet = null;
    target.mLlWuSheet = null;
    target.mIvDongyuCSheet = null;
    target.mLlDongyuSheet = null;
    target.mIvShachenbaoCSheet = null;
    target.mLlShachenbaoSheet = null;
    target.mIvXiaoyuZhongyuCSheet = null;
    target.mLlXiaoyuZhongyuSheet = null;
    target.mIvZhongyuDayuCSheet = null;
    target.mLlZhongyuDayuSheet = null;
    target.mIvDayuBaoyuCSheet = null;
    target.mLlDayuBaoyuSheet = null;
    target.mIvBaoyuDabaoyuCSheet = null;
    target.mLlBaoyuDabaoyuSheet = null;
    target.mIvDabaoyuTedabaoyuCSheet = null;
    target.mLlDabaoyuTedabaoyuSheet = null;
    target.mIvXiaoxueZhongxueCSheet = null;
    target.mLlXiaoxueZhongxueSheet = null;
    target.mIvZhongxueDaxueCSheet = null;
    target.mLlZhongxueDaxueSheet = null;
    target.mIvDaxueBaoxueCSheet = null;
    target.mLlDaxueBaoxueSheet = null;
    target.mIvFuchenCSheet = null;
    target.mLlFuchenSheet = null;
    target.mIvYangchenCSheet = null;
    target.mLlYangchenSheet = null;
    target.mIvQiangshachenbaoCSheet = null;
    target.mLlQiangshachenbaoSheet = null;
    target.mIvLongjuanfengCSheet = null;
    target.mLlLongjuanfengSheet = null;
    // The views bound without listeners in the constructor: the scroll container, the seek bar and
    // the LinearLayout bound after them.
    target.mSvWeatherDialog = null;
    target.mDssbWeatherControlSheet = null;
    target.mLlWeatherSureSheet = null;
    // Labels are cleared in the same order they were bound; none of them needs a listener removed.
    target.mTvQingSheet = null;
    target.mTvDuoyunSheet = null;
    target.mTvYinSheet = null;
    target.mTvZhenyuSheet = null;
    target.mTvWeizhiSheet = null;
    target.mTvLeizhenyuSheet = null;
    target.mTvLeizhenyubingbanyoubingbaoSheet = null;
    target.mTvYujiaxueSheet = null;
    target.mTvXiaoyuSheet = null;
    target.mTvZhongyuSheet = null;
    target.mTvDayuSheet = null;
    target.mTvBaoyuSheet = null;
    target.mTvDabaoyuSheet = null;
    target.mTvTedabaoyuSheet = null;
    target.mTvZhenxueSheet = null;
    target.mTvXiaoxueSheet = null;
    target.mTvZhongxueSheet = null;
    target.mTvDaxueSheet = null;
    target.mTvBaoxueSheet = null;
    target.mTvWuSheet = null;
    target.mTvDongyuSheet = null;
    target.mTvShachenbaoSheet = null;
    target.mTvXiaoyuZhongyuSheet = null;
    target.mTvZhongyuDayuSheet = null;
    target.mTvDayuBaoyuSheet = null;
    target.mTvBaoyuDabaoyuSheet = null;
    target.mTvDabaoyuTedabaoyuSheet = null;
    target.mTvXiaoxueZhongxueSheet = null;
    target.mTvZhongxueDaxueSheet = null;
    target.mTvDaxueBaoxueSheet = null;
    target.mTvFuchenSheet = null;
    target.mTvYangchenSheet = null;
    target.mTvQiangshachenbaoSheet = null;
    target.mTvLongjuanfengSheet = null;
    // The buttons are cleared on the target here, but their listeners are removed further down,
    // through the stored click views.
    target.mBtnCancelSheet = null;
    target.mBtnSureSheet = null;

    // Detaches each listener through the copy kept in this object, since the target's fields are
    // already null. This matters because each anonymous listener captures the target: a view that
    // outlives the binding would otherwise keep the target reachable and could still call
    // onViewClicked.
    qingSheetClickView.setOnClickListener(null);
    qingSheetClickView = null;
    // Every stored row follows the same two steps. The listener is removed first, then the
    // reference is dropped, so this field is never null while its view still points at the target.
    duoyunSheetClickView.setOnClickListener(null);
    duoyunSheetClickView = null;
    yinSheetClickView.setOnClickListener(null);
    yinSheetClickView = null;
    zhenyuSheetClickView.setOnClickListener(null);
    zhenyuSheetClickView = null;
    weizhiSheetClickView.setOnClickListener(null);
    weizhiSheetClickView = null;
    leizhenyuSheetClickView.setOnClickListener(null);
    leizhenyuSheetClickView = null;
    leizhenyubingbanyoubingbaoSheetClickView.setOnClickListener(null);
    leizhenyubingbanyoubingbaoSheetClickView = null;
    yujiaxueSheetClickView.setOnClickListener(null);
    yujiaxueSheetClickView = null;
    xiaoyuSheetClickView.setOnClickListener(null);
    xiaoyuSheetClickView = null;
    zhongyuSheetClickView.setOnClickListener(null);
    zhongyuSheetClickView = null;
    dayuSheetClickView.setOnClickListener(null);
    dayuSheetClickView = null;
    baoyuSheetClickView.setOnClickListener(null);
    baoyuSheetClickView = null;
    dabaoyuSheetClickView.setOnClickListener(null);
    dabaoyuSheetClickView = null;
    tedabaoyuSheetClickView.setOnClickListener(null);
    tedabaoyuSheetClickView = null;
    zhenxueSheetClickView.setOnClickListener(null);
    zhenxueSheetClickView = null;
    xiaoxueSheetClickView.setOnClickListener(null);
    xiaoxueSheetClickView = null;
    zhongxueSheetClickView.setOnClickListener(null);
    zhongxueSheetClickView = null;
    daxueSheetClickView.setOnClickListener(null);
    daxueSheetClickView = null;
    baoxueSheetClickView.setOnClickListener(null);
    baoxueSheetClickView = null;
    wuSheetClickView.setOnClickListener(null);
    wuSheetClickView = null;
    dongyuSheetClickView.setOnClickListener(null);
    dongyuSheetClickView = null;
    shachenbaoSheetClickView.setOnClickListener(null);
    shachenbaoSheetClickView = null;
    // Two-part rows are detached in the same order they were bound.
    xiaoyuZhongyuSheetClickView.setOnClickListener(null);
    xiaoyuZhongyuSheetClickView = null;
    zhongyuDayuSheetClickView.setOnClickListener(null);
    zhongyuDayuSheetClickView = null;
    dayuBaoyuSheetClickView.setOnClickListener(null);
    dayuBaoyuSheetClickView = null;
    baoyuDabaoyuSheetClickView.setOnClickListener(null);
    baoyuDabaoyuSheetClickView = null;
    dabaoyuTedabaoyuSheetClickView.setOnClickListener(null);
    dabaoyuTedabaoyuSheetClickView = null;
    xiaoxueZhongxueSheetClickView.setOnClickListener(null);
    xiaoxueZhongxueSheetClickView = null;
    zhongxueDaxueSheetClickView.setOnClickListener(null);
    zhongxueDaxueSheetClickView = null;
    daxueBaoxueSheetClickView.setOnClickListener(null);
    daxueBaoxueSheetClickView = null;
    fuchenSheetClickView.setOnClickListener(null);
    fuchenSheetClickView = null;
    yangchenSheetClickView.setOnClickListener(null);
    yangchenSheetClickView = null;
    qiangshachenbaoSheetClickView.setOnClickListener(null);
    qiangshachenbaoSheetClickView = null;
    longjuanfengSheetClickView.setOnClickListener(null);
    longjuanfengSheetClickView = null;
    // The buttons go last, as in the constructor. After this, every field of this binding is null,
    // and only the null-target check at the top still has any effect.
    cancelSheetClickView.setOnClickListener(null);
    cancelSheetClickView = null;
    sureSheetClickView.setOnClickListener(null);
    sureSheetClickView = null;
  }
}
