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
                "\n\u0018com.xinglin.common.proto\u0012\u000bcom.xinglin\u001a\u0019" +
                        "google/protobuf/any.proto\"\u0092\u0001\n\tCommonReq\u0012\u000b\n\u0003" +
                        "sid\u0018\u0001 \u0001(\t\u0012\f\n\u0004sign\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007se" +
                        "ssion\u0018\u0003 \u0001(\t\u0012&\n\u0005cinfo\u0018\u0004 \u0001(\u000b2\u0017.com.x" +
                        "inglin.ClientInfo\u0012#\n\u0005param\u0018\u0005 \u0001(\u000b2\u0014.google.p" +
                        "rotobuf.Any\u0012\f\n\u0004area\u0018\u0006 \u0001(\t\"J\n\tCommonRsp\u0012\f\n\u0004code\u0018" +
                        "\u0001 \u0001(\r\u0012\u000b\n\u0003msg\u0018\u0002 \u0001(\t\u0012\"\n\u0004data\u0018\u0003 \u0001(\u000b" +
                        "2\u0014.google.protobuf.Any\"[\n\u000eCommonPageInfo\u0012\u0010\n\bcur_p" +
                        "age\u0018\u0001 \u0001(\r\u0012\u0011\n\tnext_page\u0018\u0002 \u0001(\r\u0012\u0013\n\u000btotal" +
                        "_count\u0018\u0003 \u0001(\u0004\u0012\u000f\n\u0007is_last\u0018\u0004 \u0001(\b\"Y\n\nClientI" +
                        "nfo\u0012\r",
                "\n\u0005model\u0018\u0001 \u0001(\t\u0012\n\n\u0002os\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007vers" +
                        "ion\u0018\u0003 \u0001(\t\u0012\u0011\n\tdevice_id\u0018\u0004 \u0001(\t\u0012\f\n\u0004idfa\u0018\u0005 \u0001(\tB" +
                        ".\n#com.xinglin.medical.protobuf.commonP\u0001\u00a2\u0002\u0004MGPBb\u0006proto3"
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
            internal_static_com_melnelin_CommonReq_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(0);
            internal_static_com_melnelin_CommonReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonReq_descriptor
                    , new String[]{"Sid", "Sign", "Session", "Cinfo", "Param", "Area",});
        }
        {
            internal_static_com_melnelin_CommonRsp_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(1);
            internal_static_com_melnelin_CommonRsp_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonRsp_descriptor
                    , new String[]{"Code", "Msg", "Data",});
        }
        {
            internal_static_com_melnelin_CommonPageInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(2);
            internal_static_com_melnelin_CommonPageInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_CommonPageInfo_descriptor
                    , new String[]{"CurPage", "NextPage", "TotalCount", "IsLast",});
        }
        {
            internal_static_com_melnelin_ClientInfo_descriptor = (Descriptors.Descriptor) getDescriptor().getMessageTypes().get(3);
            internal_static_com_melnelin_ClientInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_melnelin_ClientInfo_descriptor
                    , new String[]{"Model", "Os", "Version", "DeviceId", "Idfa",});
        }
        AnyProto.getDescriptor();
    }
}
