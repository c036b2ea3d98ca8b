/*
 * Read-only view of a patient record, shared by a message and its builder, so callers can read
 * name, uid, patient id, gender, card numbers, default flag, birthday, phone, address and city
 * from either one.
 */
package com.melnelin.medical.protobuf.object;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PatientOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.melnelin.Patient)
        MessageOrBuilder {

    /**
     * Each string field has a paired Bytes getter that returns the same value as UTF-8 encoded
     * bytes.
     */
    String getPatientName();

    ByteString
    getPatientNameBytes();

    long getUid();

    long getPatientId();

    int getPatientGender();

    String getSinCard();

    ByteString
    getSinCardBytes();

    String getIdCard();

    ByteString
    getIdCardBytes();

    boolean getIsDefault();

    String getBirthdy();

    ByteString
    getBirthdyBytes();

    String getPhone();

    ByteString
    getPhoneBytes();

    String getAddress();

    ByteString
    getAddressBytes();

    String getCity();

    ByteString
    getCityBytes();
}
