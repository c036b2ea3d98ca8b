package com.melnelin.medical.protobuf.common;

import com.google.protobuf.AnyProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class ComMelnelinCommon {
    private ComMelnelinCommon() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite ignored) {
    }

    private static Descriptors.FileDescriptor descriptor;

    static {
        String[] descriptorData = {
                "\n\031com.melnelin.common.proto\022\014com.melneli" +
                "n\032\031google/protobuf/any.proto\"\223\001\n\tCommonR" +
                "eq\022\013\n\003sid\030\001 \001(\t\022\014\n\004sign\030\002 \001(\t\022\017\n\007session" +
                "\030\003 \001(\t\022\'\n\005cinfo\030\004 \001(\0132\030.com.melnelin.Cli" +
                "entInfo\022#\n\005param\030\005 \001(\0132\024.google.protobuf" +
                ".Any\022\014\n\004area\030\006 \001(\t\"J\n\tCommonRsp\022\014\n\004code\030" +
                "\001 \001(\r\022\013\n\003msg\030\002 \001(\t\022\"\n\004data\030\003 \001(\0132\024.googl" +
                "e.protobuf.Any\"[\n\016CommonPageInfo\022\020\n\010cur_" +
                "page\030\001 \001(\r\022\021\n\tnext_page\030\002 \001(\r\022\023\n\013total_c" +
                "ount\030\003 \001(\004\022\017\n\007is_last\030\004 \001(\010\"Y\n\nClientInf" +
                "o\022\r\n\005model\030\001 \001(\t\022\n\n\002os\030\002 \001(\t\022\017\n\007version\030" +
                "\003 \001(\t\022\021\n\tdevice_id\030\004 \001(\t\022\014\n\004idfa\030\005 \001(\tB/" +
                "\n$com.melnelin.medical.protobuf.commonP\001" +
                "\242\002\004MGPBb\006proto3"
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
                        AnyProto.getDescriptor(),
                }, assigner);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    static final Descriptors.Descriptor internal_static_com_melnelin_CommonReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_CommonReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_CommonRsp_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_CommonRsp_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_CommonPageInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_CommonPageInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_com_melnelin_ClientInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_com_melnelin_ClientInfo_fieldAccessorTable;

    static {
        {
            internal_static_com_melnelin_CommonReq_descriptor = getDescriptor().getMessageTypes().get(0);
            internal_static_com_melnelin_CommonReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonReq_descriptor
                    , new String[]{"Sid", "Sign", "Session", "Cinfo", "Param", "Area",});
        }
        {
            internal_static_com_melnelin_CommonRsp_descriptor = getDescriptor().getMessageTypes().get(1);
            internal_static_com_melnelin_CommonRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonRsp_descriptor
                    , new String[]{"Code", "Msg", "Data",});
        }
        {
            internal_static_com_melnelin_CommonPageInfo_descriptor = getDescriptor().getMessageTypes().get(2);
            internal_static_com_melnelin_CommonPageInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonPageInfo_descriptor
                    , new String[]{"CurPage", "NextPage", "TotalCount", "IsLast",});
        }
        {
            internal_static_com_melnelin_ClientInfo_descriptor = getDescriptor().getMessageTypes().get(3);
            internal_static_com_melnelin_ClientInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_ClientInfo_descriptor
                    , new String[]{"Model", "Os", "Version", "DeviceId", "Idfa",});
        }
        AnyProto.getDescriptor();
    }
}
