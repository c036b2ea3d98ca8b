/*
 * Connects a MakeOrderActivity to its inflated layout through ButterKnife. bind looks up each view
 * by resource id, casts it to the field's declared type and stores it on the activity. It then
 * attaches click listeners that forward to the activity's handler methods, and unbind later clears
 * the same view fields. The handlers use these fields, so bind must finish before any of them can
 * run; onCreate calls it right after setContentView.
 */
package melnelin.com.healthassistant.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import melnelin.com.healthassistant.R;

/**
 * T extends MakeOrderActivity, so an instance of a subclass can be passed as target and receives
 * the same bindings.
 */
public class MakeOrderActivity$$ViewBinder<T extends MakeOrderActivity>
  implements ButterKnife.ViewBinder<T>
{
  /**
   * Every lookup goes through findRequiredView, which throws with the quoted field or method
   * description when the id is missing from source. A layout that drops one of these ids therefore
   * fails here instead of leaving a null field.
   */
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    // castView checks the found view against the field's type and throws on a mismatch. The id and
    // description are passed again only to build that error message.
    target.tvDoctorName = finder.castView(finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'"), R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvHospitalName = finder.castView(finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'"), R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvDepartment = finder.castView(finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
    target.tvDoctorLevel = finder.castView(finder.findRequiredView(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'"), R.id.tv_doctor_level, "field 'tvDoctorLevel'");
    target.sdvDoctorPic = finder.castView(finder.findRequiredView(source, R.id.sdv_doctor_pic, "field 'sdvDoctorPic'"), R.id.sdv_doctor_pic, "field 'sdvDoctorPic'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.etMemo = finder.castView(finder.findRequiredView(source, R.id.et_memo, "field 'etMemo'"), R.id.et_memo, "field 'etMemo'");
    target.tvMemoSuggest = finder.castView(finder.findRequiredView(source, R.id.tv_memo_suggest, "field 'tvMemoSuggest'"), R.id.tv_memo_suggest, "field 'tvMemoSuggest'");
    target.etPatientName = finder.castView(finder.findRequiredView(source, R.id.et_patient_name, "field 'etPatientName'"), R.id.et_patient_name, "field 'etPatientName'");
    target.etPatientSid = finder.castView(finder.findRequiredView(source, R.id.et_patient_sid, "field 'etPatientSid'"), R.id.et_patient_sid, "field 'etPatientSid'");
    target.etPatientPhone = finder.castView(finder.findRequiredView(source, R.id.et_patient_phone, "field 'etPatientPhone'"), R.id.et_patient_phone, "field 'etPatientPhone'");
    // clScheduleTime is declared as a plain View, so no cast is needed. Its listener is attached
    // through the field after the view is stored.
    target.clScheduleTime = finder.findRequiredView(source, R.id.cl_schedule_time, "field 'clScheduleTime' and method 'onSelectSchedule'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run the re-enable
    // step it posts, so a fast double tap starts the schedule page once.
    target.clScheduleTime.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        // Passes the clicked view on because onSelectSchedule takes a View parameter; the day
        // handlers take none.
        target.onSelectSchedule(clickedView);
      }
    });
    target.clScheduleTimeForSuggest = finder.findRequiredView(source, R.id.cl_schedule_time_for_suggest, "field 'clScheduleTimeForSuggest'");
    target.llScheduleTimes = finder.castView(finder.findRequiredView(source, R.id.ll_schedule_times, "field 'llScheduleTimes'"), R.id.ll_schedule_times, "field 'llScheduleTimes'");
    target.tvStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_time_start_title, "field 'tvStartTime'"), R.id.tv_schedule_time_start_title, "field 'tvStartTime'");
    target.tvEndTime = finder.castView(finder.findRequiredView(source, R.id.tv_schedule_time_end_title, "field 'tvEndTime'"), R.id.tv_schedule_time_end_title, "field 'tvEndTime'");
    // Each day button is looked up once, and the same local view is used for the cast and for the
    // listener.
    View view = finder.findRequiredView(source, R.id.bt_schedule_day1, "field 'btDay1' and method 'onDay1Click'");
    target.btDay1 = finder.castView(view, R.id.bt_schedule_day1, "field 'btDay1'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onDay1Click();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_schedule_day2, "field 'btDay2' and method 'onDay2Click'");
    target.btDay2 = finder.castView(view, R.id.bt_schedule_day2, "field 'btDay2'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onDay2Click();
      }
    });
    view = finder.findRequiredView(source, R.id.bt_schedule_day3, "field 'btDay3' and method 'onDay3Click'");
    target.btDay3 = finder.castView(view, R.id.bt_schedule_day3, "field 'btDay3'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onDay3Click();
      }
    });
    ((View)finder.findRequiredView(source, R.id.bt_modify_start_time, "method 'onModifyStartTime'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onModifyStartTime();
      }
    });
    ((View)finder.findRequiredView(source, R.id.bt_modify_end_time, "method 'onModifyEndTime'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onModifyEndTime();
      }
    });
    ((View)finder.findRequiredView(source, R.id.tv_select_patient, "method 'onSelectPatient'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onSelectPatient(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.bt_confirm, "method 'onConfirm'")).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View clickedView)
      {
        target.onConfirm(clickedView);
      }
    });
  }
  
  /**
   * Clears every view field that bind set, so the activity no longer holds the views. The
   * listeners stay on the views, and buttons bound only by method have no field to clear.
   */
  public void unbind(T target)
  {
    target.tvDoctorName = null;
    target.tvHospitalName = null;
    target.tvDepartment = null;
    target.tvDoctorLevel = null;
    target.sdvDoctorPic = null;
    target.toolbar = null;
    target.etMemo = null;
    target.tvMemoSuggest = null;
    target.etPatientName = null;
    target.etPatientSid = null;
    target.etPatientPhone = null;
    target.clScheduleTime = null;
    target.clScheduleTimeForSuggest = null;
    target.llScheduleTimes = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btDay1 = null;
    target.btDay2 = null;
    target.btDay3 = null;
  }
}
