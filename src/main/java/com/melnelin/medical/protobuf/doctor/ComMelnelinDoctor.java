package com.melnelin.medical.protobuf.doctor;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.melnelin.medical.protobuf.common.ComMelnelinCommon;
import com.melnelin.medical.protobuf.object.ComMelnelinObject;

public final class ComMelnelinDoctor {
    private ComMelnelinDoctor() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite ignored) {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\u0018com.xinglin.doctor.proto\u0012\u000bcom.xinglin\u001a\u0018co" +
                        "m.melnelin.common.proto\u001a\u0018com.melnelin.object.proto\"b\n\u0010Get" +
                        "DoctorListReq\u0012\u0013\n\u000bhospital_id\u0018\u0001 \u0001(\u0004\u0012\u0015\n\rdepartm" +
                        "ent_id\u0018\u0002 \u0001(\u0004\u0012\u000f\n\u0007page_no\u0018\u0003 \u0001(\r\u0012\u0011\n\tpag" +
                        "e_size\u0018\u0004 \u0001(\r\"\u00b9\u0001\n\u0010GetDoctorListRsp\u0012.\n\tpage_info\u0018" +
                        "\u0001 \u0001(\u000b2\u001b.com.xinglin.CommonPageInfo\u0012(\n\u000bdoctor_list\u0018" +
                        "\u0002 \u0003(\u000b2\u0013.com.xinglin.Doctor\u0012#\n\u0006recent\u0018\u0003 \u0001(\u000b" +
                        "2\u0013.com.xinglin.Doctor\u0012&\n\trecommend\u0018\u0004 \u0001(\u000b2\u0013.com.xi" +
                        "nglin.Doctor\"&\n\u0011GetDoctorIntroReq",
                "\u0012\u0011\n\tdoctor_id\u0018\u0001 \u0001(\u0004\"z\n\u0011GetDoctorIntroRsp\u0012-\n\u000bdo" +
                        "ctorIntro\u0018\u0001 \u0001(\u000b2\u0018.com.xinglin.DoctorIntro\u00126\n\u000edoctorS" +
                        "chedule\u0018\u0002 \u0003(\u000b2\u001e.com.xinglin.DoctorScheduleObj\"*\n\u0015GetDo" +
                        "ctorSchedulesReq\u0012\u0011\n\tdoctor_id\u0018\u0001 \u0001(\u0004\"\u0096\u0001\n\u0015GetDoctorS" +
                        "chedulesRsp\u00126\n\u000edoctorSchedule\u0018\u0001 \u0003(\u000b2\u001e.com.xinglin.Do" +
                        "ctorScheduleObj\u0012\u0017\n\u000fstop_start_time\u0018\u0002 \u0001(\t\u0012\u0015\n\rstop_e" +
                        "nd_time\u0018\u0003 \u0001(\t\u0012\u0015\n\rrestrict_date\u0018\u0004 \u0003(\tB.\n#com.xingl" +
                        "in.medical.protobuf.doctorP\u0001\u00a2\u0002\u0004MGPBb\u0006proto3"
        };
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(
                    Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{
                        ComMelnelinCommon.getDescriptor(),
                        ComMelnelinObject.getDescriptor(),
                }, assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorListReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorListReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorListRsp_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorListRsp_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorIntroReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorIntroReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorIntroRsp_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorIntroRsp_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorSchedulesReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorSchedulesReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_GetDoctorSchedulesRsp_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_GetDoctorSchedulesRsp_fieldAccessorTable;

    static {
        {
            internal_static_com_melnelin_GetDoctorListReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
            internal_static_com_melnelin_GetDoctorListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorListReq_descriptor
                    , new String[]{"HospitalId", "DepartmentId", "PageNo", "PageSize",});
        }
        {
            internal_static_com_melnelin_GetDoctorListRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
            internal_static_com_melnelin_GetDoctorListRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorListRsp_descriptor
                    , new String[]{"PageInfo", "DoctorList", "Recent", "Recommend",});
        }
        {
            internal_static_com_melnelin_GetDoctorIntroReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
            internal_static_com_melnelin_GetDoctorIntroReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorIntroReq_descriptor
                    , new String[]{"DoctorId",});
        }
        {
            internal_static_com_melnelin_GetDoctorIntroRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
            internal_static_com_melnelin_GetDoctorIntroRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorIntroRsp_descriptor
                    , new String[]{"DoctorIntro", "DoctorSchedule",});
        }
        {
            internal_static_com_melnelin_GetDoctorSchedulesReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(4);
            internal_static_com_melnelin_GetDoctorSchedulesReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorSchedulesReq_descriptor
                    , new String[]{"DoctorId",});
        }
        {
            internal_static_com_melnelin_GetDoctorSchedulesRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(5);
            internal_static_com_melnelin_GetDoctorSchedulesRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorSchedulesRsp_descriptor
                    , new String[]{"DoctorSchedule", "StopStartTime", "StopEndTime", "RestrictDate",});
        }
        ComMelnelinCommon.getDescriptor();
        ComMelnelinObject.getDescriptor();
    }
}
