/*
 * Connects DoctorListActivity's toolbar and rc_doctor_list fields to the views with those ids in
 * the given source, casting each to its field's type, and sets both fields back to null on unbind.
 */
package melnelin.com.healthassistant.doctor;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import melnelin.com.healthassistant.R;

public class DoctorListActivity$$ViewBinder<T extends melnelin.com.healthassistant.doctor.DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is absent from the source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rc_doctor_list, "field 'rcDoctorList'");
    target.rcDoctorList = finder.castView(view, R.id.rc_doctor_list, "field 'rcDoctorList'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.rcDoctorList = null;
  }
}
