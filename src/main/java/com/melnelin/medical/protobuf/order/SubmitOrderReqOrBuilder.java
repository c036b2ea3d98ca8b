package com.melnelin.medical.protobuf.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.melnelin.medical.protobuf.object.OrderInfo;

/**
 * Read-only view shared by SubmitOrderReq and its builder. Field numbering starts at 2, so no
 * field 1 exists in this message.
 */
public interface SubmitOrderReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.melnelin.SubmitOrderReq)
        MessageOrBuilder {

    /**
     * Optional uint64 uid = 2;
     */
    long getUid();

    /**
     * Optional uint64 doctor_id = 3;
     */
    long getDoctorId();

    /**
     * Optional uint64 hospital_id = 4;
     */
    long getHospitalId();

    /**
     * Optional uint64 department_id = 5;
     */
    long getDepartmentId();

    /**
     * Optional double order_amount = 6;
     */
    double getOrderAmount();

    /**
     * Optional .com.melnelin.OrderInfo.AppointmentDate appoint_time = 7;
     */
    int getAppointTimeValue();

    /**
     * Optional .com.melnelin.OrderInfo.AppointmentDate appoint_time = 7;
     */
    OrderInfo.AppointmentDate getAppointTime();

    /**
     * Optional string patient_name = 8;
     */
    String getPatientName();

    /**
     * Optional string patient_name = 8;
     */
    ByteString
    getPatientNameBytes();

    /**
     * Optional uint32 patient_gender = 9;
     */
    int getPatientGender();

    /**
     * Optional string patient_id_card = 10;
     */
    String getPatientIdCard();

    /**
     * Optional string patient_id_card = 10;
     */
    ByteString
    getPatientIdCardBytes();

    /**
     * Optional string phone = 11;
     */
    String getPhone();

    /**
     * Optional string phone = 11;
     */
    ByteString
    getPhoneBytes();

    /**
     * Optional uint64 patient_id = 12;
     */
    long getPatientId();

    /**
     * Optional uint32 appointment_type = 13;
     */
    int getAppointmentType();

    /**
     * Optional string description = 14;
     */
    String getDescription();

    /**
     * Optional string description = 14;
     */
    ByteString
    getDescriptionBytes();

    /**
     * Optional string captcha = 15;
     */
    String getCaptcha();

    /**
     * Optional string captcha = 15;
     */
    ByteString
    getCaptchaBytes();

    /**
     * Optional string appoint_start_time = 16;
     */
    String getAppointStartTime();

    /**
     * Optional string appoint_start_time = 16;
     */
    ByteString
    getAppointStartTimeBytes();

    /**
     * Optional string appoint_end_time = 17;
     */
    String getAppointEndTime();

    /**
     * Optional string appoint_end_time = 17;
     */
    ByteString
    getAppointEndTimeBytes();

    /**
     * Optional string appoint_time_specified = 18;
     */
    String getAppointTimeSpecified();

    /**
     * Optional string appoint_time_specified = 18;
     */
    ByteString
    getAppointTimeSpecifiedBytes();
}
