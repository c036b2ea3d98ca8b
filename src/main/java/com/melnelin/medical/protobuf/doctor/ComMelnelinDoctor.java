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
                "\n\031com.melnelin.doctor.proto\022\014com.melneli" +
                "n\032\031com.melnelin.common.proto\032\031com.melnel" +
                "in.object.proto\"b\n\020GetDoctorListReq\022\023\n\013h" +
                "ospital_id\030\001 \001(\004\022\025\n\rdepartment_id\030\002 \001(\004\022" +
                "\017\n\007page_no\030\003 \001(\r\022\021\n\tpage_size\030\004 \001(\r\"\275\001\n\020" +
                "GetDoctorListRsp\022/\n\tpage_info\030\001 \001(\0132\034.co" +
                "m.melnelin.CommonPageInfo\022)\n\013doctor_list" +
                "\030\002 \003(\0132\024.com.melnelin.Doctor\022$\n\006recent\030\003" +
                " \001(\0132\024.com.melnelin.Doctor\022\'\n\trecommend\030" +
                "\004 \001(\0132\024.com.melnelin.Doctor\"&\n\021GetDoctor" +
                "IntroReq\022\021\n\tdoctor_id\030\001 \001(\004\"|\n\021GetDoctor" +
                "IntroRsp\022.\n\013doctorIntro\030\001 \001(\0132\031.com.meln" +
                "elin.DoctorIntro\0227\n\016doctorSchedule\030\002 \003(\013" +
                "2\037.com.melnelin.DoctorScheduleObj\"*\n\025Get" +
                "DoctorSchedulesReq\022\021\n\tdoctor_id\030\001 \001(\004\"\227\001" +
                "\n\025GetDoctorSchedulesRsp\0227\n\016doctorSchedul" +
                "e\030\001 \003(\0132\037.com.melnelin.DoctorScheduleObj" +
                "\022\027\n\017stop_start_time\030\002 \001(\t\022\025\n\rstop_end_ti" +
                "me\030\003 \001(\t\022\025\n\rrestrict_date\030\004 \003(\tB/\n$com.m" +
                "elnelin.medical.protobuf.doctorP\001\242\002\004MGPB" +
                "b\006proto3"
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
            internal_static_com_melnelin_GetDoctorListReq_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_melnelin_GetDoctorListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorListReq_descriptor
                    , new String[]{"HospitalId", "DepartmentId", "PageNo", "PageSize",});
        }
        {
            internal_static_com_melnelin_GetDoctorListRsp_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_melnelin_GetDoctorListRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorListRsp_descriptor
                    , new String[]{"PageInfo", "DoctorList", "Recent", "Recommend",});
        }
        {
            internal_static_com_melnelin_GetDoctorIntroReq_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_melnelin_GetDoctorIntroReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorIntroReq_descriptor
                    , new String[]{"DoctorId",});
        }
        {
            internal_static_com_melnelin_GetDoctorIntroRsp_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_melnelin_GetDoctorIntroRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorIntroRsp_descriptor
                    , new String[]{"DoctorIntro", "DoctorSchedule",});
        }
        {
            internal_static_com_melnelin_GetDoctorSchedulesReq_descriptor = getDescriptor().getMessageTypes().get(4);
            internal_static_com_melnelin_GetDoctorSchedulesReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorSchedulesReq_descriptor
                    , new String[]{"DoctorId",});
        }
        {
            internal_static_com_melnelin_GetDoctorSchedulesRsp_descriptor = getDescriptor().getMessageTypes().get(5);
            internal_static_com_melnelin_GetDoctorSchedulesRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_GetDoctorSchedulesRsp_descriptor
                    , new String[]{"DoctorSchedule", "StopStartTime", "StopEndTime", "RestrictDate",});
        }
        ComMelnelinCommon.getDescriptor();
        ComMelnelinObject.getDescriptor();
    }
}
