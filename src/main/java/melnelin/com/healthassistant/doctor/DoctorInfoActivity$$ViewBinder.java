/*
 * Wires a DoctorInfoActivity to its layout: bind looks up each required view by id, casts it into
 * the matching field of the activity and attaches a click handler to the book button, and unbind
 * clears the same eight fields so the activity stops holding the views. Some field names differ
 * from their ids, for example tvHospital comes from tv_hospital_name and llSchedules from
 * ll_times.
 */
package melnelin.com.healthassistant.doctor;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;

import melnelin.com.healthassistant.R;

/**
 * Binds the profile's views and routes the book button to onMakeOrder.
 */
public class DoctorInfoActivity$$ViewBinder<T extends melnelin.com.healthassistant.doctor.DoctorInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws when the id is missing from the source, and the quoted description names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.sdv_doctor_pic, "field 'sdvDoctorPic'");
    target.sdvDoctorPic = finder.castView(view, R.id.sdv_doctor_pic, "field 'sdvDoctorPic'");
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospital'");
    target.tvHospital = finder.castView(view, R.id.tv_hospital_name, "field 'tvHospital'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_skill, "field 'tvSkill'");
    target.tvSkill = finder.castView(view, R.id.tv_skill, "field 'tvSkill'");
    view = finder.findRequiredView(source, R.id.tv_exparience, "field 'tvExparience'");
    target.tvExparience = finder.castView(view, R.id.tv_exparience, "field 'tvExparience'");
    view = finder.findRequiredView(source, R.id.ll_times, "field 'llSchedules'");
    target.llSchedules = finder.castView(view, R.id.ll_times, "field 'llSchedules'");
    view = finder.findRequiredView(source, R.id.bt_make_order, "method 'onMakeOrder'");
    // The debouncing listener ignores clicks that arrive before the main thread has run again
    // after the last one, so a quick double tap calls onMakeOrder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMakeOrder(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the button.
    target.toolbar = null;
    target.sdvDoctorPic = null;
    target.tvHospital = null;
    target.tvDepartment = null;
    target.tvDoctorName = null;
    target.tvSkill = null;
    target.tvExparience = null;
    target.llSchedules = null;
  }
}
