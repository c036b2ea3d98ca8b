/*
 * Acts as the single gateway to the back-end. sendRequest wraps any message in a CommonReq with
 * the current session, posts it to the path resolved against AppConfig's server address, and sorts
 * the reply into success or error; a Callback typed with the expected reply message then unpacks
 * the data. Callbacks run on the main thread, so callers may touch views in them. One shared
 * instance holds the service and the session for the whole app.
 */
package melnelin.com.healthassistant.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.protobuf.Any;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.melnelin.medical.protobuf.common.CommonReq;
import com.melnelin.medical.protobuf.common.CommonRsp;

import java.io.IOException;
import java.util.concurrent.Executor;

import melnelin.com.healthassistant.AppConfig;
import okhttp3.HttpUrl;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.protobuf.ProtoConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Sends every request to the back-end as a CommonReq (the request packed in param) and hands the
 * CommonRsp to the callback on the main thread: onSuccess when its code is 0, else onError.
 */
public class RetrofitHelper {
    interface Service {
        @POST
        Call<CommonRsp> post(@Url String url, @Body CommonReq req);
    }

    protected static RetrofitHelper instance;

    protected final Service service;
    /**
     * Sent with every request; empty until setSession is called.
     */
    protected String session = "";

    public class Callback<T extends Message> {
        protected final Class<T> clazz;
        public T data;

        public Callback(Class<T> clazz) {
            this.clazz = clazz;
        }

        /** Unpacks the reply message into data; a reply without one leaves data null. */
        public void onSuccess(CommonRsp rsp) {
            if (rsp.hasData()) {
                try {
                    // Unpacking needs the reply's data to be of type clazz; a mismatch ends in
                    // IllegalStateException instead of onError.
                    data = rsp.getData().unpack(clazz);
                } catch (InvalidProtocolBufferException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        public void onError(Throwable ex) {
            Log.w("RetrofitHelper", ex);
        }
    }

    public static RetrofitHelper getInstance(Activity context) {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    protected RetrofitHelper() {
        // Retrofit hands its callbacks to this executor, which posts each one through a Handler
        // bound to the main looper.
        Executor mainThread = new Executor() {
            @Override
            public void execute(Runnable command) {
                new Handler(Looper.getMainLooper()).post(command);
            }
        };
        service = new Retrofit.Builder()
                .baseUrl(AppConfig.DEFAULT_SERVER_URL)
                .addConverterFactory(ProtoConverterFactory.create())
                .callbackExecutor(mainThread)
                .build()
                .create(Service.class);
    }

    public void setSession(String session) {
        this.session = session;
    }

    public <T extends Message> void sendRequest(String path, Message message, final Callback<T> callback) {
        CommonReq req = CommonReq.newBuilder()
                .setSession(session)
                .setParam(Any.pack(message))
                .build();
        // A path beginning with "/" replaces any path in the server address: an address ending in
        // /api/ with "/order/submit" resolves to the host root plus /order/submit.
        String url = HttpUrl.get(AppConfig.getInstance().getServerUrl()).resolve(path).toString();
        service.post(url, req).enqueue(new retrofit2.Callback<CommonRsp>() {
            @Override
            public void onResponse(Call<CommonRsp> call, Response<CommonRsp> response) {
                CommonRsp rsp = response.body();
                // Retrofit leaves body null for non-2xx statuses, so a 500 reaches onError as
                // "HTTP 500"; a body whose code is non-zero is an application error carrying the
                // back-end's msg.
                if (rsp == null) {
                    callback.onError(new IOException("HTTP " + response.code()));
                } else if (rsp.getCode() != 0) {
                    callback.onError(new Exception(rsp.getMsg()));
                } else {
                    callback.onSuccess(rsp);
                }
            }

            @Override
            public void onFailure(Call<CommonRsp> call, Throwable t) {
                // Network failures and unreadable bodies arrive here with Retrofit's own
                // exception.
                callback.onError(t);
            }
        });
    }
}
