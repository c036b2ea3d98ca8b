/*
 * Connects a UserCenterFragment to its views: bind fills the name, phone and login/logout button
 * fields and sends clicks on that button and on three rows to the fragment's handler methods,
 * while unbind clears the three fields.
 */
package melnelin.com.healthassistant.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melnelin.com.healthassistant.R;

/**
 * Binds the user center's texts and routes its rows and the login/logout button to their methods.
 */
public class UserCenterFragment$$ViewBinder<T extends melnelin.com.healthassistant.usercenter.UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // This view is both stored and given a click handler, so the description names the field and
    // the method.
    view = finder.findRequiredView(source, R.id.bt_log_in_out, "field 'btLoginOut' and method 'onLoginout'");
    target.btLoginOut = finder.castView(view, R.id.bt_log_in_out, "field 'btLoginOut'");
    // The debounced listener ignores clicks that come before the main thread has run again, so a
    // fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginout(clicked);
      }
    });
    // The three rows are only clickable, not stored; a missing id still makes bind throw.
    view = finder.findRequiredView(source, R.id.rl_person, "method 'onPatientManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPatientManager(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service_intro, "method 'onServiceIntro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onServiceIntro(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_service, "method 'onCallService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCallService(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The row and button listeners stay attached after unbind; only the fields are nulled.
    target.tvName = null;
    target.tvPhone = null;
    target.btLoginOut = null;
  }
}
