/*
 * Holds the runtime descriptor for the order message file, plus one descriptor and one reflection
 * table for each order message type in this package. A static initializer parses a serialized file
 * descriptor and links it against the object and account file descriptors. It stores the result
 * through a callback, then picks out seventeen message types by position and builds one field
 * accessor table for each. Callers read these results through getDescriptor and the
 * package-private fields, all of which are set once class initialization has finished.
 */
package com.melnelin.medical.protobuf.order;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.melnelin.medical.protobuf.account.ComMelnelinAccount;
import com.melnelin.medical.protobuf.object.ComMelnelinObject;

/**
 * Final with a private constructor, so it is never instantiated or subclassed; all of its state is
 * static and is fixed by the static block below.
 */
public final class ComMelnelinOrder {
    private ComMelnelinOrder() {
    }

    /**
     * Overload for the full registry; the cast selects the lite overload, so both entry points end
     * in the same method.
     */
    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    /**
     * Returns the value the assigner stored during static initialization; code outside this class
     * can only call it after that initializer has completed, so such callers never see it unset.
     */
    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    /**
     * The body is empty, so registering this file adds nothing to the registry, whichever overload
     * is used.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Descriptor and accessor-table pairs below are each assigned exactly once in the static
     * block; they are package-private so message classes in this package can reach them for
     * reflection.
     */
    static final Descriptors.Descriptor
            internal_static_com_melnelin_SubmitOrderReq_descriptor;
    /**
     * Maps each SubmitOrderReq field to its accessor methods by name; it is built from the
     * descriptor just above, so that descriptor must be assigned first.
     */
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_SubmitOrderReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_SubmitOrderRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_SubmitOrderRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_PayForOrderReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_PayForOrderReq_fieldAccessorTable;
    /**
     * Every remaining pair follows the same pattern: the descriptor is read from the file
     * descriptor by index, then the table is built from that descriptor and a list of field name
     * stems.
     */
    static final Descriptors.Descriptor
            internal_static_com_melnelin_PayForOrderRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_PayForOrderRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetOrderListReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetOrderListReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetOrderListRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetOrderListRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetOrderDetailReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetOrderDetailReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetOrderDetailRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetOrderDetailRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_WithdrawForOrderReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_WithdrawForOrderReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_UrgeForOrderReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_UrgeForOrderReq_fieldAccessorTable;
    /**
     * OrderStatusInfoReq and UrgeForOrderReq end up with the same two name stems, but each table
     * is bound to its own descriptor, so equal names never share accessors across types.
     */
    static final Descriptors.Descriptor
            internal_static_com_melnelin_OrderStatusInfoReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_OrderStatusInfoReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_OrderStatusInfoRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_OrderStatusInfoRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetTakenumberFlowReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetTakenumberFlowReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_GetTakenumberFlowRsp_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_GetTakenumberFlowRsp_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_AppraiseOrderReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_AppraiseOrderReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_CheckAppointTimeReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_CheckAppointTimeReq_fieldAccessorTable;
    static final Descriptors.Descriptor
            internal_static_com_melnelin_CheckServiceReq_descriptor;
    static final
    GeneratedMessageV3.FieldAccessorTable
            internal_static_com_melnelin_CheckServiceReq_fieldAccessorTable;
    /**
     * Starts null and is filled in by the assigner's callback inside the build call; it is not
     * final because it is written from the anonymous class rather than directly by the
     * initializer.
     */
    private static Descriptors.FileDescriptor descriptor;

    static {
        // Serialized file descriptor, split into string pieces joined with +; the protobuf runtime
        // reads each char as one byte, so the pieces must stay byte-for-byte intact and in order,
        // or parsing fails.
        String[] descriptorData = {
                "\n\030com.melnelin.order.proto\022\014com.melnelin" +
                "\032\031com.melnelin.object.proto\032\032com.melneli" +
                "n.account.proto\"\261\003\n\016SubmitOrderReq\022\013\n\003ui" +
                "d\030\002 \001(\004\022\021\n\tdoctor_id\030\003 \001(\004\022\023\n\013hospital_i" +
                "d\030\004 \001(\004\022\025\n\rdepartment_id\030\005 \001(\004\022\024\n\014order_" +
                "amount\030\006 \001(\001\022=\n\014appoint_time\030\007 \001(\0162\'.com" +
                ".melnelin.OrderInfo.AppointmentDate\022\024\n\014p" +
                "atient_name\030\010 \001(\t\022\026\n\016patient_gender\030\t \001(" +
                "\r\022\027\n\017patient_id_card\030\n \001(\t\022\r\n\005phone\030\013 \001(" +
                "\t\022\022\n\npatient_id\030\014 \001(\004\022\030\n\020appointment_typ" +
                "e\030\r \001(\r\022\023\n\013description\030\016 \001(\t\022\017\n\007captcha\030" +
                "\017 \001(\t\022\032\n\022appoint_start_time\030\020 \001(\t\022\030\n\020app" +
                "oint_end_time\030\021 \001(\t\022\036\n\026appoint_time_spec" +
                "ified\030\022 \001(\t\"}\n\016SubmitOrderRsp\022\020\n\010order_i" +
                "d\030\001 \001(\004\022/\n\014success_rate\030\002 \001(\0132\031.com.meln" +
                "elin.SuccessRate\022(\n\010loginRsp\030\003 \001(\0132\026.com" +
                ".melnelin.LoginRsp\"\224\001\n\016PayForOrderReq\022\013\n" +
                "\003uid\030\001 \001(\004\022\020\n\010order_id\030\002 \001(\004\022\024\n\014order_am" +
                "ount\030\003 \001(\001\022\'\n\010pay_type\030\004 \001(\0162\025.com.melne" +
                "lin.PayType\022\014\n\004mode\030\005 \001(\r\022\026\n\016pay_order_t" +
                "ype\030\006 \001(\r\"!\n\016PayForOrderRsp\022\017\n\007payInfo\030\001" +
                " \001(\t\"\036\n\017GetOrderListReq\022\013\n\003uid\030\001 \001(\004\"j\n\017" +
                "GetOrderListRsp\022+\n\nuncomplete\030\001 \003(\0132\027.co" +
                "m.melnelin.OrderInfo\022*\n\tcompleted\030\002 \003(\0132" +
                "\027.com.melnelin.OrderInfo\"%\n\021GetOrderDeta" +
                "ilReq\022\020\n\010order_id\030\001 \001(\004\"@\n\021GetOrderDetai" +
                "lRsp\022+\n\norder_info\030\001 \001(\0132\027.com.melnelin." +
                "OrderInfo\"Z\n\023WithdrawForOrderReq\022\013\n\003uid\030" +
                "\001 \001(\004\022\020\n\010order_id\030\002 \001(\004\022\024\n\014order_amount\030" +
                "\003 \001(\001\022\016\n\006reason\030\004 \001(\t\"0\n\017UrgeForOrderReq" +
                "\022\013\n\003uid\030\001 \001(\004\022\020\n\010order_id\030\002 \001(\004\"3\n\022Order" +
                "StatusInfoReq\022\013\n\003uid\030\001 \001(\004\022\020\n\010order_id\030\002" +
                " \001(\004\"\216\001\n\022OrderStatusInfoRsp\022\022\n\ncur_statu" +
                "s\030\001 \001(\t\022*\n\013status_list\030\002 \003(\0132\025.com.melne" +
                "lin.StrPojo\0228\n\021order_status_info\030\003 \001(\0132\035" +
                ".com.melnelin.OrderStatusInfo\"(\n\024GetTake" +
                "numberFlowReq\022\020\n\010order_id\030\001 \001(\004\"M\n\024GetTa" +
                "kenumberFlowRsp\0225\n\017takenumber_flow\030\001 \001(\013" +
                "2\034.com.melnelin.TakenumberFlow\"G\n\020Apprai" +
                "seOrderReq\0223\n\016order_appraise\030\001 \001(\0132\033.com" +
                ".melnelin.OrderAppraise\"E\n\023CheckAppointT" +
                "imeReq\022\020\n\010order_id\030\001 \001(\004\022\034\n\024checked_appo" +
                "int_time\030\002 \001(\t\"#\n\017CheckServiceReq\022\020\n\010ord" +
                "er_id\030\001 \001(\004*B\n\007PayType\022\013\n\007UNKONWN\020\000\022\013\n\007A" +
                "LI_PAY\020\001\022\016\n\nWEIXIN_PAY\020\002\022\r\n\tAPPLE_PAY\020\003B" +
                ".\n#com.melnelin.medical.protobuf.orderP\001" +
                "\242\002\004MGPBb\006proto3"
        };
        // Callback that the descriptor builder invokes once the data is parsed and linked; it is
        // the only route by which the finished FileDescriptor reaches the static field.
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
                new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            Descriptors.FileDescriptor root) {
                        // Has to happen before any getDescriptor call further down, since every
                        // message lookup reads this field.
                        descriptor = root;
                        // Returning null tells the builder there is no extension registry to
                        // reparse the data with, which matches the empty registerAllExtensions.
                        return null;
                    }
                };
        // Parses descriptorData, resolves cross-file type references against the two dependency
        // descriptors, then calls the assigner. Evaluating each dependency's getDescriptor in this
        // array also makes those classes finish their own static setup first. If the data refers
        // to a type the dependencies do not supply, the build throws and this class fails to
        // initialize.
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
                new Descriptors.FileDescriptor[]{
                        ComMelnelinObject.getDescriptor(), ComMelnelinAccount.getDescriptor(),
                }, assigner);
        // Message types are indexed in the order they are declared in the file data, so index 0
        // must be SubmitOrderReq; if messages in the data were reordered without updating these
        // indices, tables would be attached to the wrong types.
        internal_static_com_melnelin_SubmitOrderReq_descriptor =
                getDescriptor().getMessageTypes().get(0);
        // Names are camel-cased field names in field-number order, so the table can find the
        // get/set/has methods for each field by reflection; they must match the generated
        // accessors exactly or the first reflective access fails.
        // Seventeen names, each the field's accessor stem. Example: field patient_id_card maps to
        // "PatientIdCard", giving getPatientIdCard.
        internal_static_com_melnelin_SubmitOrderReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_SubmitOrderReq_descriptor,
                new String[]{"Uid", "DoctorId", "HospitalId", "DepartmentId", "OrderAmount", "AppointTime", "PatientName", "PatientGender", "PatientIdCard", "Phone", "PatientId", "AppointmentType", "Description", "Captcha", "AppointStartTime", "AppointEndTime", "AppointTimeSpecified",});
        // Index 1 is the message declared right after SubmitOrderReq; each later lookup steps the
        // index by one.
        internal_static_com_melnelin_SubmitOrderRsp_descriptor =
                getDescriptor().getMessageTypes().get(1);
        // Three stems in field order. Example: OrderId yields getOrderId, while SuccessRate and
        // LoginRsp refer to fields whose values are other messages, so their accessors return
        // those message objects.
        internal_static_com_melnelin_SubmitOrderRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_SubmitOrderRsp_descriptor,
                new String[]{"OrderId", "SuccessRate", "LoginRsp",});
        // Index 2. Example: PayForOrderReq lists six stems, Uid through PayOrderType, so a
        // reflective read of its mode field goes through getMode.
        internal_static_com_melnelin_PayForOrderReq_descriptor =
                getDescriptor().getMessageTypes().get(2);
        // PayType names an enum-typed field; as with AppointTime in SubmitOrderReqOrBuilder, the
        // accessors looked up for it include a numeric Value form alongside the enum getter.
        internal_static_com_melnelin_PayForOrderReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_PayForOrderReq_descriptor,
                new String[]{"Uid", "OrderId", "OrderAmount", "PayType", "Mode", "PayOrderType",});
        internal_static_com_melnelin_PayForOrderRsp_descriptor =
                getDescriptor().getMessageTypes().get(3);
        // A single stem still has to be passed as an array; the trailing comma inside the braces
        // is allowed in Java array initializers and adds no element.
        internal_static_com_melnelin_PayForOrderRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_PayForOrderRsp_descriptor,
                new String[]{"PayInfo",});
        internal_static_com_melnelin_GetOrderListReq_descriptor =
                getDescriptor().getMessageTypes().get(4);
        internal_static_com_melnelin_GetOrderListReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetOrderListReq_descriptor,
                new String[]{"Uid",});
        // Index 5; its two stems appear in the same order as the fields in the message data.
        internal_static_com_melnelin_GetOrderListRsp_descriptor =
                getDescriptor().getMessageTypes().get(5);
        internal_static_com_melnelin_GetOrderListRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetOrderListRsp_descriptor,
                new String[]{"Uncomplete", "Completed",});
        // Index 6; GetOrderDetailReq and GetOrderDetailRsp each have a single stem, OrderId and
        // OrderInfo respectively.
        internal_static_com_melnelin_GetOrderDetailReq_descriptor =
                getDescriptor().getMessageTypes().get(6);
        internal_static_com_melnelin_GetOrderDetailReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetOrderDetailReq_descriptor,
                new String[]{"OrderId",});
        internal_static_com_melnelin_GetOrderDetailRsp_descriptor =
                getDescriptor().getMessageTypes().get(7);
        internal_static_com_melnelin_GetOrderDetailRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetOrderDetailRsp_descriptor,
                new String[]{"OrderInfo",});
        // Index 8; WithdrawForOrderReq adds Reason after the same Uid, OrderId and OrderAmount
        // stems that PayForOrderReq starts with.
        internal_static_com_melnelin_WithdrawForOrderReq_descriptor =
                getDescriptor().getMessageTypes().get(8);
        internal_static_com_melnelin_WithdrawForOrderReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_WithdrawForOrderReq_descriptor,
                new String[]{"Uid", "OrderId", "OrderAmount", "Reason",});
        internal_static_com_melnelin_UrgeForOrderReq_descriptor =
                getDescriptor().getMessageTypes().get(9);
        internal_static_com_melnelin_UrgeForOrderReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_UrgeForOrderReq_descriptor,
                new String[]{"Uid", "OrderId",});
        internal_static_com_melnelin_OrderStatusInfoReq_descriptor =
                getDescriptor().getMessageTypes().get(10);
        internal_static_com_melnelin_OrderStatusInfoReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_OrderStatusInfoReq_descriptor,
                new String[]{"Uid", "OrderId",});
        // Index 11; the reply carries three stems, the current status, a status list and a nested
        // status info message, in that field order.
        internal_static_com_melnelin_OrderStatusInfoRsp_descriptor =
                getDescriptor().getMessageTypes().get(11);
        internal_static_com_melnelin_OrderStatusInfoRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_OrderStatusInfoRsp_descriptor,
                new String[]{"CurStatus", "StatusList", "OrderStatusInfo",});
        internal_static_com_melnelin_GetTakenumberFlowReq_descriptor =
                getDescriptor().getMessageTypes().get(12);
        internal_static_com_melnelin_GetTakenumberFlowReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetTakenumberFlowReq_descriptor,
                new String[]{"OrderId",});
        // Index 13; its single stem TakenumberFlow maps to getTakenumberFlow, matching the reply
        // type for the request at index 12.
        internal_static_com_melnelin_GetTakenumberFlowRsp_descriptor =
                getDescriptor().getMessageTypes().get(13);
        internal_static_com_melnelin_GetTakenumberFlowRsp_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_GetTakenumberFlowRsp_descriptor,
                new String[]{"TakenumberFlow",});
        internal_static_com_melnelin_AppraiseOrderReq_descriptor =
                getDescriptor().getMessageTypes().get(14);
        internal_static_com_melnelin_AppraiseOrderReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_AppraiseOrderReq_descriptor,
                new String[]{"OrderAppraise",});
        // Index 15; two stems, so accessors getOrderId and getCheckedAppointTime are expected on
        // CheckAppointTimeReq.
        internal_static_com_melnelin_CheckAppointTimeReq_descriptor =
                getDescriptor().getMessageTypes().get(15);
        internal_static_com_melnelin_CheckAppointTimeReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_CheckAppointTimeReq_descriptor,
                new String[]{"OrderId", "CheckedAppointTime",});
        // Index 16 is the last lookup made here; CheckServiceReq carries only an order id.
        internal_static_com_melnelin_CheckServiceReq_descriptor =
                getDescriptor().getMessageTypes().get(16);
        internal_static_com_melnelin_CheckServiceReq_fieldAccessorTable = new
                GeneratedMessageV3.FieldAccessorTable(
                internal_static_com_melnelin_CheckServiceReq_descriptor,
                new String[]{"OrderId",});
        // Touches both dependency outer classes once more at the end of static initialization, so
        // their descriptors are guaranteed ready before any message of this file is used.
        ComMelnelinObject.getDescriptor();
        ComMelnelinAccount.getDescriptor();
    }

    // @@protoc_insertion_point(outer_class_scope)
}
