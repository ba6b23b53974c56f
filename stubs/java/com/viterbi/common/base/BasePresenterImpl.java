package com.viterbi.common.base;

import com.google.gson.Gson;
import com.viterbi.common.exception.RequestException;
import com.viterbi.common.net.RequestCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Stand-in for the maker's base presenter: JSON requests with Retrofit, sent to the host vtb.api.host when set. */
public class BasePresenterImpl<V extends BaseView> implements BasePresenter {

    public interface Api {
        @GET
        Observable<Object> get(@Url String url);
    }

    private static final Api API = new Retrofit.Builder()
            .baseUrl("http://localhost/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl host = HttpUrl.parse(System.getProperty("vtb.api.host", ""));
                if (host != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(host.scheme()).host(host.host()).port(host.port()).build()).build();
                }
                return chain.proceed(request);
            }).build())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(Api.class);

    protected V view;
    protected Gson gson = new Gson();
    protected Api api = API;

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    protected void request(Observable<Object> observable, RequestCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, throwable -> callback.onError(new RequestException(throwable)));
    }
}
