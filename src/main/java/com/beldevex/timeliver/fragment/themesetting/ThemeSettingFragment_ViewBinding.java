/*
 * Wires a ThemeSettingFragment to its inflated layout. The constructor puts the title bar into the
 * fragment and hooks twelve theme buttons, so a click on any of them calls the fragment's themeBtn
 * with the clicked view. unbind undoes all of this. All twelve buttons share one handler, so
 * themeBtn must tell them apart by the view it receives, for instance by its id. The constructor
 * must run on the UI thread once the layout exists. unbind may run only once, after which the
 * fragment's field and the held buttons are all null.
 */
package com.beldevex.timeliver.fragment.themesetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.beldevex.timeliver.R;
import com.xuexiang.xui.widget.actionbar.TitleBar;

public class ThemeSettingFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields receive views. unbind sets it to null, and that null is also what
   * marks the binding as already cleared.
   */
  private ThemeSettingFragment target;

  /**
   * Each button is kept only so unbind can remove its listener later; the fragment itself never
   * receives these button views.
   */
  private View themeDefaultBtn;

  private View themeDarkBtn;

  private View themeSkyBtn;

  private View themeCoralBtn;

  private View themeBlueBtn;

  private View themeCgBtn;

  private View themeHhhhBtn;

  private View themeWgcqBtn;

  private View themeClqjBtn;

  private View themeZtlyBtn;

  private View themeWzqhBtn;

  private View themeQslsBtn;

  /**
   * Runs once per inflated view, with source as the root to search. Each button lookup throws if
   * its id is absent, so a layout missing any of the twelve ids fails here rather than at click
   * time.
   */
  @UiThread
  public ThemeSettingFragment_ViewBinding(final ThemeSettingFragment target, View source) {
    this.target = target;

    View view;
    // The title bar is stored directly in the fragment's field, which is why unbind nulls that
    // field as well.
    target.titleBar = Utils.f(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the id is not
    // found under source.
    view = Utils.findRequiredView(source, R.id.theme_default_btn, "method 'themeBtn'");
    themeDefaultBtn = view;
    // The debouncing listener drops a tap that arrives before the previous tap's re-enable has
    // been posted back, so a quick double tap calls themeBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view rather than a fixed value, which is what lets one method serve
        // all twelve buttons.
        target.themeBtn(v);
      }
    });
    // The local view variable is reused for each button; only the field copy outlives the
    // constructor.
    view = Utils.findRequiredView(source, R.id.theme_dark_btn, "method 'themeBtn'");
    themeDarkBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_sky_btn, "method 'themeBtn'");
    themeSkyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_coral_btn, "method 'themeBtn'");
    themeCoralBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_blue_btn, "method 'themeBtn'");
    themeBlueBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_cg_btn, "method 'themeBtn'");
    themeCgBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_hhhh_btn, "method 'themeBtn'");
    themeHhhhBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_wgcq_btn, "method 'themeBtn'");
    themeWgcqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_clqj_btn, "method 'themeBtn'");
    themeClqjBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_ztly_btn, "method 'themeBtn'");
    themeZtlyBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_wzqh_btn, "method 'themeBtn'");
    themeWzqhBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.theme_qsls_btn, "method 'themeBtn'");
    themeQslsBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.themeBtn(v);
      }
    });
  }

  /**
   * Reads target and clears it first, so a second call fails fast with IllegalStateException
   * instead of touching views that are already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ThemeSettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's reference so it no longer holds a view from the released layout.
    target.titleBar = null;

    // Listeners are detached before the fields are nulled. Each anonymous listener captures
    // target, so leaving one on a button would keep the fragment reachable from that view.
    themeDefaultBtn.setOnClickListener(null);
    themeDefaultBtn = null;
    themeDarkBtn.setOnClickListener(null);
    themeDarkBtn = null;
    themeSkyBtn.setOnClickListener(null);
    themeSkyBtn = null;
    themeCoralBtn.setOnClickListener(null);
    themeCoralBtn = null;
    themeBlueBtn.setOnClickListener(null);
    themeBlueBtn = null;
    themeCgBtn.setOnClickListener(null);
    themeCgBtn = null;
    themeHhhhBtn.setOnClickListener(null);
    themeHhhhBtn = null;
    themeWgcqBtn.setOnClickListener(null);
    themeWgcqBtn = null;
    themeClqjBtn.setOnClickListener(null);
    themeClqjBtn = null;
    themeZtlyBtn.setOnClickListener(null);
    themeZtlyBtn = null;
    themeWzqhBtn.setOnClickListener(null);
    themeWzqhBtn = null;
    themeQslsBtn.setOnClickListener(null);
    themeQslsBtn = null;
  }
}
