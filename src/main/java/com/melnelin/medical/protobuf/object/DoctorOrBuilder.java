/*
 * Read-only view of a doctor record, shared by a message and its builder, so callers can read
 * department, doctor and hospital identifiers and names, fee, discount, grade, head URL and price
 * range from either one.
 */
package com.melnelin.medical.protobuf.object;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface DoctorOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.melnelin.Doctor)
        MessageOrBuilder {

    /**
     * Each string field has a paired Bytes getter that returns the same value as UTF-8 encoded
     * bytes.
     */
    String getDepartmentName();

    ByteString
    getDepartmentNameBytes();

    long getDepartmentId();

    String getDoctorName();

    ByteString
    getDoctorNameBytes();

    long getDoctorId();

    double getFee();

    double getDiscount();

    String getHospitalName();

    ByteString
    getHospitalNameBytes();

    String getGrade();

    ByteString
    getGradeBytes();

    String getHeadUrl();

    ByteString
    getHeadUrlBytes();

    long getHospitalId();

    String getPriceRange();

    ByteString
    getPriceRangeBytes();
}
