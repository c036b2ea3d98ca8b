/*
 * Stand-in for the hospital-appointment back-end, which can't be had here: one small HTTP server
 * on the port of AppConfig's server address, speaking the app's own protobuf (a CommonReq in,
 * a CommonRsp out), with its data in memory. getCaptcha prints the code it makes: that stands in
 * for the SMS.
 */
package com.melnelin.medical.server;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.melnelin.medical.protobuf.account.CaptchaLoginReq;
import com.melnelin.medical.protobuf.account.GetCaptchaReq;
import com.melnelin.medical.protobuf.account.LoginRsp;
import com.melnelin.medical.protobuf.common.CommonPageInfo;
import com.melnelin.medical.protobuf.common.CommonReq;
import com.melnelin.medical.protobuf.common.CommonRsp;
import com.melnelin.medical.protobuf.doctor.GetDoctorIntroReq;
import com.melnelin.medical.protobuf.doctor.GetDoctorIntroRsp;
import com.melnelin.medical.protobuf.doctor.GetDoctorListReq;
import com.melnelin.medical.protobuf.doctor.GetDoctorListRsp;
import com.melnelin.medical.protobuf.message.GetScrollMessageRsp;
import com.melnelin.medical.protobuf.object.Doctor;
import com.melnelin.medical.protobuf.object.DoctorIntro;
import com.melnelin.medical.protobuf.object.DoctorScheduleObj;
import com.melnelin.medical.protobuf.object.Patient;
import com.melnelin.medical.protobuf.object.User;
import com.melnelin.medical.protobuf.order.SubmitOrderReq;
import com.melnelin.medical.protobuf.order.SubmitOrderRsp;
import com.melnelin.medical.protobuf.patient.GetPatientListReq;
import com.melnelin.medical.protobuf.patient.GetPatientListRsp;
import com.melnelin.medical.protobuf.patient.OperatePatientInfoReq;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import melnelin.com.healthassistant.AppConfig;

public class MedicalServer {
    private static final String[] HOSPITALS = {"", "浙江省人民医院", "杭州市第一人民医院"};
    // department id -> hospital id, name, number of doctors
    private static final Object[][] DEPARTMENTS = {{1L, "心内科", 25}, {1L, "儿科", 3}, {2L, "骨科", 4}};
    private static final String SURNAMES = "王李张刘陈杨黄赵吴周徐孙马朱胡郭何高林罗郑梁谢宋唐许韩冯邓曹";
    private static final String[] GIVEN_NAMES = {"明", "华", "芳", "伟", "静", "强", "丽"};
    private static final String[] GRADES = {"主任医师", "副主任医师", "主治医师", ""};
    private static final double[] FEES = {50, 30, 20, 10};

    private final HttpServer http;
    private final List<Doctor> doctors = new ArrayList<>();
    private final Map<String, String> captchas = new HashMap<>();
    private final Map<String, Long> uids = new HashMap<>();
    private final Map<Long, List<Patient>> patients = new HashMap<>();
    private final Map<Long, SubmitOrderReq> orders = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextPatientId = 1;
    private long nextOrderId = 100001;
    private long recentDoctorId = 0;

    /** A refusal: the reply's code and msg. */
    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        MedicalServer server = start();
        System.out.println("medical back-end stand-in listening on " + server.getPort());
    }

    /** Listens on this machine, on the port of AppConfig's server address. */
    public static MedicalServer start() throws IOException {
        return new MedicalServer(URI.create(AppConfig.getInstance().getServerUrl()).getPort());
    }

    public MedicalServer(int port) throws IOException {
        long id = 1;
        for (int d = 0; d < DEPARTMENTS.length; d++) {
            long hospitalId = (Long) DEPARTMENTS[d][0];
            for (int i = 0; i < (Integer) DEPARTMENTS[d][2]; i++, id++) {
                int level = (int) (id % GRADES.length);
                doctors.add(Doctor.newBuilder()
                        .setDoctorId(id)
                        .setDoctorName(SURNAMES.charAt((int) (id - 1) % SURNAMES.length()) + GIVEN_NAMES[(int) id % GIVEN_NAMES.length])
                        .setHospitalId(hospitalId)
                        .setHospitalName(HOSPITALS[(int) hospitalId])
                        .setDepartmentId(d + 1)
                        .setDepartmentName((String) DEPARTMENTS[d][1])
                        .setGrade(GRADES[level])
                        .setFee(FEES[level])
                        .setHeadUrl("http://localhost/head/" + id + ".jpg")
                        .build());
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/x-protobuf";
        if (path.equals("/intro.html")) {
            body = "<html><body><h1>服务介绍</h1><p>在线预约挂号、就诊人管理和客服咨询。</p></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            CommonRsp.Builder rsp = CommonRsp.newBuilder();
            try {
                Message data = answer(path, CommonReq.parseFrom(exchange.getRequestBody()).getParam());
                if (data != null) {
                    rsp.setData(Any.pack(data));
                }
            } catch (Refusal e) {
                rsp.setCode(e.code).setMsg(e.getMessage());
            } catch (InvalidProtocolBufferException e) {
                rsp.setCode(400).setMsg("请求格式错误");
            }
            body = rsp.build().toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Message answer(String path, Any param) throws Refusal, InvalidProtocolBufferException {
        switch (path) {
            case "/doctor/list":
                return doctorList(param.unpack(GetDoctorListReq.class));
            case "/doctor/intro":
                return doctorIntro(findDoctor(param.unpack(GetDoctorIntroReq.class).getDoctorId()));
            case "/account/getCaptcha":
                return getCaptcha(param.unpack(GetCaptchaReq.class).getPhone());
            case "/account/captchaLogin":
                return login(param.unpack(CaptchaLoginReq.class));
            case "/account/logout":
                return null;
            case "/patient/list":
                return GetPatientListRsp.newBuilder()
                        .addAllPatientList(patientsOf(param.unpack(GetPatientListReq.class).getUid())).build();
            case "/patient/operate":
                return operatePatient(param.unpack(OperatePatientInfoReq.class));
            case "/message/getScrollMessage":
                return GetScrollMessageRsp.newBuilder()
                        .addMessageList("欢迎使用预约挂号服务")
                        .addMessageList("就诊当天请携带身份证原件")
                        .addMessageList("客服热线 400-800-1234").build();
            case "/order/submit":
                return submitOrder(param.unpack(SubmitOrderReq.class));
            default:
                throw new Refusal(404, "未知的请求：" + path);
        }
    }

    private Message doctorList(GetDoctorListReq req) {
        List<Doctor> matches = new ArrayList<>();
        for (Doctor doctor : doctors) {
            if ((req.getHospitalId() == 0 || doctor.getHospitalId() == req.getHospitalId())
                    && (req.getDepartmentId() == 0 || doctor.getDepartmentId() == req.getDepartmentId())) {
                matches.add(doctor);
            }
        }
        int pageNo = Math.max(1, req.getPageNo());
        int pageSize = req.getPageSize() > 0 ? req.getPageSize() : 20;
        int from = Math.min((pageNo - 1) * pageSize, matches.size());
        int to = Math.min(from + pageSize, matches.size());
        boolean isLast = to >= matches.size();
        GetDoctorListRsp.Builder rsp = GetDoctorListRsp.newBuilder()
                .setPageInfo(CommonPageInfo.newBuilder()
                        .setCurPage(pageNo)
                        .setNextPage(isLast ? pageNo : pageNo + 1)
                        .setTotalCount(matches.size())
                        .setIsLast(isLast))
                .addAllDoctorList(matches.subList(from, to));
        if (!matches.isEmpty()) {
            // recent: the doctor last booked here, else the first; recommend: the highest fee
            Doctor recent = matches.get(0);
            Doctor recommend = matches.get(0);
            for (Doctor doctor : matches) {
                if (doctor.getDoctorId() == recentDoctorId) recent = doctor;
                if (doctor.getFee() > recommend.getFee()) recommend = doctor;
            }
            rsp.setRecent(recent).setRecommend(recommend);
        }
        return rsp.build();
    }

    private Doctor findDoctor(long doctorId) throws Refusal {
        for (Doctor doctor : doctors) {
            if (doctor.getDoctorId() == doctorId) return doctor;
        }
        throw new Refusal(404, "医生不存在");
    }

    /** Three schedules from tomorrow on; the last one has no fee. */
    private Message doctorIntro(Doctor doctor) {
        GetDoctorIntroRsp.Builder rsp = GetDoctorIntroRsp.newBuilder().setDoctorIntro(DoctorIntro.newBuilder()
                .setDoctor(doctor)
                .setSkill("擅长" + doctor.getDepartmentName() + "常见病、多发病的诊治")
                .setExperience("从事" + doctor.getDepartmentName() + "临床工作" + (10 + doctor.getDoctorId() % 20) + "年"));
        for (int day = 1; day <= 3; day++) {
            rsp.addDoctorSchedule(DoctorScheduleObj.newBuilder()
                    .setScheduleTime(LocalDate.now().plusDays(day) + (day % 2 == 0 ? " 下午" : " 上午"))
                    .setScheduleType(doctor.getGrade().isEmpty() ? "普通门诊" : "专家门诊")
                    .setSchedulePrice(day == 3 ? "" : String.format("%.0f", doctor.getFee())));
        }
        return rsp.build();
    }

    private Message getCaptcha(String phone) throws Refusal {
        if (!phone.matches("1\\d{10}")) throw new Refusal(400, "手机号码无效");
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(phone, code);
        System.out.println("[medical back-end] SMS to " + phone + ": 验证码 " + code);
        return null;
    }

    private Message login(CaptchaLoginReq req) throws Refusal {
        if (req.getCaptcha().isEmpty() || !req.getCaptcha().equals(captchas.get(req.getPhone()))) {
            throw new Refusal(403, "验证码错误");
        }
        captchas.remove(req.getPhone());
        Long uid = uids.get(req.getPhone());
        if (uid == null) {
            uid = 10001L + uids.size();
            uids.put(req.getPhone(), uid);
        }
        return LoginRsp.newBuilder().setUser(User.newBuilder().setUid(uid).setPhone(req.getPhone())).build();
    }

    private List<Patient> patientsOf(long uid) {
        List<Patient> list = patients.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            patients.put(uid, list);
        }
        return list;
    }

    private void checkUser(long uid) throws Refusal {
        if (!uids.containsValue(uid)) throw new Refusal(401, "用户信息过期，请重新登录");
    }

    private Message operatePatient(OperatePatientInfoReq req) throws Refusal {
        long uid = req.getPatient().getUid();
        checkUser(uid);
        if (req.getOptType() == 1) {
            patientsOf(uid).add(req.getPatient().toBuilder().setPatientId(nextPatientId++).build());
            return null;
        } else if (req.getOptType() == 2) {
            if (patientsOf(uid).removeIf(p -> p.getPatientId() == req.getPatientId())) return null;
            throw new Refusal(404, "就诊人不存在");
        }
        throw new Refusal(400, "不支持的操作");
    }

    private Message submitOrder(SubmitOrderReq req) throws Refusal {
        if (req.getUid() == 0) throw new Refusal(401, "请先登录");
        checkUser(req.getUid());
        findDoctor(req.getDoctorId());
        long orderId = nextOrderId++;
        orders.put(orderId, req);
        recentDoctorId = req.getDoctorId();
        return SubmitOrderRsp.newBuilder().setOrderId(orderId).build();
    }
}
