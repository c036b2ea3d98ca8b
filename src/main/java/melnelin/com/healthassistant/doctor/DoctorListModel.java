/*
 * Keeps the paged doctor list of one hospital department, plus a single recommended and a single
 * recent doctor, and loads them from /doctor/list. getDoctorList resets to page 1 and
 * getMoreDoctorList moves one page on. Both send through getDoctorListPriv, whose reply handler
 * stores the server's page numbers, appends the doctors, replaces both pinned doctors and then
 * reports to the caller's Callback. curPageIndex, nextPageIndex and loading are shared by these
 * paths.
 */
package melnelin.com.healthassistant.doctor;

import android.app.Activity;

import com.melnelin.medical.protobuf.common.CommonRsp;
import com.melnelin.medical.protobuf.doctor.GetDoctorListReq;
import com.melnelin.medical.protobuf.doctor.GetDoctorListRsp;
import com.melnelin.medical.protobuf.object.Doctor;

import java.util.ArrayList;

import melnelin.com.healthassistant.common.BaseModel;
import melnelin.com.healthassistant.exception.NoMoreDataException;
import melnelin.com.healthassistant.service.RetrofitHelper;

public class DoctorListModel extends BaseModel {
    protected ArrayList<Doctor> doctors = new ArrayList<>();
    protected Doctor recommendDoctor = null;
    protected Doctor recentDoctor = null;

    /**
     * A no-op base: callers override call, which gets true with a null Throwable on success and
     * false with the cause on failure.
     */
    public class Callback {
        public void call(boolean status, Throwable ex){}
    }
    protected static String GET_DOCTOR_LIST_URL = "/doctor/list";

    protected int curPageIndex = 0;
    protected int nextPageIndex = 0;
    protected int pageSize = 20;
    protected long hospitalId = 0;
    protected long departmentId = 0;
    protected boolean loading = false;

    public DoctorListModel(Activity activity, long hospitalId, long departmentId) {
        super(activity);
        this.hospitalId = hospitalId;
        this.departmentId = departmentId;
    }

    public void getDoctorList(Callback callback) {
        curPageIndex = 1;
        nextPageIndex = 0;
        // The list is emptied now, before the request returns, so getDoctorList() returns an empty
        // list while the first page loads.
        doctors.clear();
        getDoctorListPriv(callback);
    }

    /**
     * Returns the live list, which the adapter reads on each bind and count.
     */
    public ArrayList<Doctor> getDoctorList(){
        return doctors;
    }

    public Doctor getRecommendDoctor(){
        return recommendDoctor;
    }
    public Doctor getRecentDoctor(){
        return recentDoctor;
    }

    public void getMoreDoctorList(Callback callback) {
        // Fetches only while the server's next page is past the current one; otherwise the
        // callback gets a failure with no request made. A call while a page is loading does nothing.
        if( loading ) return;
        // E.g. a reply with current page 1 and next page 2 lets this request page 2. Once next is
        // not greater than current, no request is sent, and before any first page arrives next is
        // 0.
        if( curPageIndex < nextPageIndex ) {
            // Advanced before the request returns; a failed request steps it back.
            curPageIndex++;
            getDoctorListPriv(callback);
        } else {
            Throwable ex = new NoMoreDataException("没有更多的医生了");
            if( callback != null) {
                callback.call(false, ex);
            }
        }
    }

    protected void getDoctorListPriv(final Callback callback){
        GetDoctorListReq req = GetDoctorListReq.newBuilder()
                .setHospitalId(hospitalId)
                .setDepartmentId(departmentId)
                .setPageNo(curPageIndex)
                .setPageSize(pageSize)
                .build();
        loading = true;
        RetrofitHelper helper = RetrofitHelper.getInstance(context);
        helper.sendRequest(GET_DOCTOR_LIST_URL, req, helper.new Callback<GetDoctorListRsp>(GetDoctorListRsp.class) {
            @Override
            public void onSuccess(CommonRsp rsp) {
                super.onSuccess(rsp);
                loading = false;
                // The page numbers are taken from the server's reply, not from the page that was
                // requested.
                curPageIndex = data.getPageInfo().getCurPage();
                nextPageIndex = data.getPageInfo().getNextPage();
                doctors.addAll(data.getDoctorListList());
                recommendDoctor = data.getRecommend();
                recentDoctor = data.getRecent();
                if( callback != null) {
                    // The pinned doctors are stored first, so a refresh inside the callback
                    // reads this response's.
                    callback.call(true, null);
                }
            }
            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                loading = false;
                // A failed first page leaves both curPageIndex and nextPageIndex at 0, so
                // getMoreDoctorList then reports no more data.
                curPageIndex--;
                if( callback != null) {
                    callback.call(false, ex);
                }
            }
        });
    }
}
