/*
 * Lists the doctors of one hospital department, with paging. onCreate reads the hospital and
 * department ids, builds a DoctorListModel and an adapter that reads the model's lists directly,
 * then loads the first page. A scroll listener asks the model for the next page whenever the last
 * row is fully visible, and each successful reply refreshes the whole adapter. Rows 0 and 1 show
 * the model's recent and recommended doctors and the rest show its paged list. A row tap either
 * opens the doctor's details or goes straight to making an order.
 */
package melnelin.com.healthassistant.doctor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melnelin.medical.protobuf.object.Doctor;

import java.net.MalformedURLException;
import java.net.URL;

import melnelin.com.healthassistant.R;
import melnelin.com.healthassistant.common.BaseActivity;
import melnelin.com.healthassistant.order.MakeOrderActivity;

public class DoctorListActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.rc_doctor_list)
    RecyclerView rcDoctorList;

    protected DoctorListAdapter mDoctorListAdapter;
    protected DoctorListModel mDoctorList;
    protected long mDepartmentId;
    protected long mHospitalId;
    protected Snackbar mMoreSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_list);
        ButterKnife.bind(this);
        // 设置toolbar
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // 获取获取的科室ID
        Intent it = getIntent();
        // Both ids default to 0 when the launching intent lacks them, and they are passed
        // unchanged into the model's requests.
        mDepartmentId = it.getLongExtra("DepartmentId", 0);
        mHospitalId = it.getLongExtra("HospitalId", 0);
        mDoctorListAdapter = new DoctorListAdapter();
        mDoctorList = new DoctorListModel(this, mHospitalId, mDepartmentId);
        // The scroll check below casts the manager back to LinearLayoutManager, so it must stay
        // one.
        rcDoctorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rcDoctorList.setAdapter(mDoctorListAdapter);
        rcDoctorList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcDoctorList.getLayoutManager();
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // 在末尾加载
                if(lastPosition == mDoctorListAdapter.getItemCount() - 1) {
                    mDoctorList.getMoreDoctorList(mDoctorList.new Callback(){
                        public void call(boolean status, Throwable ex) {
                            super.call(status, ex);
                            if( status ) {
                                mDoctorListAdapter.notifyDataSetChanged();
                            } else if( mMoreSnackbar == null || !mMoreSnackbar.isShown() ) {
                                // When no more pages exist the model reports failure with a
                                // NoMoreDataException, so this also shows its "no more doctors"
                                // message, once while it is on screen.
                                mMoreSnackbar = Snackbar.make(rcDoctorList, ex.getMessage(), Snackbar.LENGTH_LONG);
                                mMoreSnackbar.show();
                            }
                        }
                    });
                }
            }
        });

        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.bigger_decoration));
        // The Divider below draws the separators; dividerDecoration is configured but never added
        // to the list.
        rcDoctorList.addItemDecoration(new Divider(this));
        // 获取医生列表
        initDoctorList();
    }

    /**
     * Reloads from the first page, since the model clears its list and page state before the
     * request. On failure the Snackbar's retry action calls this method again, so each retry is
     * another full reload.
     */
    void initDoctorList(){
        mDoctorList.getDoctorList(mDoctorList.new Callback(){
            @Override
            public void call(boolean status, Throwable ex) {
                super.call(status, ex);
                if( status ) {
                    // The whole adapter is refreshed because the count jumps from 0 to the list
                    // size plus the two pinned rows.
                    mDoctorListAdapter.notifyDataSetChanged();
                } else {
                    Snackbar.make(rcDoctorList, ex.getMessage(), Snackbar.LENGTH_LONG)
                            .setAction("重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            initDoctorList();
                        }
                    }).show();
                }
            }
        });
    }

    @Override
    public String getMobTitle() {
        return "医生列表";
    }

    /**
     * Holds one row. doc and type come from setData: type 1 marks the recent doctor row, 2 the
     * recommended row and 0 an ordinary list row, and together they decide what a tap does.
     */
    public class DoctorHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sdv_doctor_pic)
        SimpleDraweeView sdvDoctorPic;
        @Bind(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @Bind(R.id.tv_doctor_level)
        TextView tvDoctorLevel;
        @Bind(R.id.tv_hospital_name)
        TextView tvHospitalName;
        @Bind(R.id.tv_department)
        TextView tvDepartment;
        Doctor doc = null;
        int type = 0;

        @OnClick(R.id.bt_subscribe)
        protected void onSubscribe(View v) {
            // A holder that has not been given a doctor does nothing on tap.
            if( doc == null ) return;
            Intent it = new Intent(DoctorListActivity.this, MakeOrderActivity.class);
            it.putExtra("Doctor", doc);
            // The row's type is forwarded, so the order screen gets 1 or 2 for the pinned rows and
            // 0 for ordinary ones.
            it.putExtra("DoctorType",type);
            startActivity(it);
        }

        public DoctorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( doc == null ) return;
                    // Only ordinary rows open the detail screen; the pinned rows go straight to
                    // the order screen, like the subscribe button.
                    if( type == 0 ) {
                        Intent it = new Intent(DoctorListActivity.this, DoctorInfoActivity.class);
                        it.putExtra("DoctorId", doc.getDoctorId());
                        it.putExtra("DepartmentId", mDepartmentId);
                        startActivity(it);
                    } else {
                        onSubscribe(v);
                    }
                }
            });
        }

        public void setData(Doctor doc, int type) {
            this.doc = doc;
            this.type = type;
            tvDoctorName.setText(doc.getDoctorName());
            // An empty grade clears the text, so a recycled view shows no other doctor's grade.
            if( doc.getGrade().length() > 0 ) {
                tvDoctorLevel.setText(doc.getGrade());
            } else {
                tvDoctorLevel.setText("");
            }
            tvDepartment.setText(doc.getDepartmentName());
            tvHospitalName.setText(doc.getHospitalName());

            try {
                URL url = new URL(doc.getHeadUrl());
                // Only the host and path of the head URL are kept; scheme, port and query are
                // dropped, and a resize_192x108 segment (96*2 by 54*2) is put in front of the
                // path.
                String picUrl = String.format("http://%s/resize_%dx%d/%s", url.getHost(), 96*2, 54*2, url.getPath());
                Log.i("headerUrl", picUrl);
                sdvDoctorPic.setImageURI(Uri.parse(picUrl));
            } catch (MalformedURLException e) {
                e.printStackTrace();
                // A head URL that does not parse clears the picture, so a recycled row does not
                // keep the previous doctor's photo.
                sdvDoctorPic.setImageURI((Uri) null);
            }
        }
    }

    public class DoctorListAdapter extends RecyclerView.Adapter<DoctorHolder> {
        @Override
        public DoctorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = null;
            // View type 1 (positions 0 and 1) uses the recent layout, and every other row uses the
            // common one.
            if( viewType == 1 ) {
                itemView = getLayoutInflater().inflate(R.layout.doctor_list_recent_item, parent, false);
            } else {
                itemView = getLayoutInflater().inflate(R.layout.doctor_list_common_item, parent, false);
            }
            return new DoctorHolder(itemView);
        }

        @Override
        public void onBindViewHolder(DoctorHolder holder, int position) {
            Doctor doc = null;
            // The default 2 is kept only for position 1, the recommended doctor.
            int type = 2;
            if( position == 0) {
                doc = mDoctorList.getRecentDoctor();
                type = 1;
            } else if(position == 1){
                doc = mDoctorList.getRecommendDoctor();
            } else {
                // The two pinned rows shift the list by two, e.g. position 5 shows doctors.get(3).
                doc = mDoctorList.getDoctorList().get(position - 2);
                type = 0;
            }
            holder.setData(doc, type);
        }

        @Override
        public int getItemCount() {
            // An empty list hides the pinned rows too; otherwise 20 loaded doctors give 22 rows.
            if( mDoctorList.getDoctorList().size() ==0) {
                return 0;
            } else {
                return mDoctorList.getDoctorList().size() + 2;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Matches the layout choice in onCreateViewHolder, which keeps RecyclerView from reusing a
         * pinned-row view for an ordinary row.
         */
        @Override
        public int getItemViewType(int position) {
            if( position < 2) {
                return 1;
            } else {
                return 2;
            }
        }
    }


    public class Divider extends RecyclerView.ItemDecoration {
        protected Paint paint;

        public Divider(Context context) {
            paint = new Paint();
            paint.setColor(getResources().getColor(R.color.colorPrimary));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Position 1 is the last pinned row. Its 16 pixel gap separates the pinned pair from
            // the paged list, and every other row gets 2.
            if (parent.getChildAdapterPosition(view) == 1 ) {
                outRect.bottom = 16;
            } else {
                outRect.bottom = 2;
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(c, parent, state);
            int childCount = parent.getChildCount();
            int i = 0;
            // Bars span the list's width inside its horizontal padding.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            // Every visible row, the last one included, gets the bar its offset reserves.
            for (; i < childCount; i++) {
                View child = parent.getChildAt(i);
                float top = child.getBottom() ;
                float bottom = top+2;
                // Adds 14 to the 2 pixel bar so the drawn height matches the 16 reserved in
                // getItemOffsets.
                if( parent.getChildAdapterPosition(child) == 1 ) {
                    bottom += 14;
                }
                c.drawRect(left, top, right, bottom, paint);
            }
        }
    }
}
