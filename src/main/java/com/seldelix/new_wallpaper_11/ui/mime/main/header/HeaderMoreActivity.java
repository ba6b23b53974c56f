/*
 * Shows a two-column grid of avatar entries from the local database whose type contains 情侣, and
 * opens ImageShowActivity for the tapped entry. initView builds the grid and adapter, then calls
 * showlist. showlist reads every header on an RxJava io thread, filters the rows and delivers the
 * result on the main thread. There the shared list is refilled, the adapter updated and the
 * loading dialog hidden. The title back button closes the screen.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.header;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.databinding.ActivityWallpaperMoreBinding;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.HeaderAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.widget.view.ItemDecorationPading;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HeaderMoreActivity extends BaseActivity<ActivityWallpaperMoreBinding, BasePresenter> {

    private HeaderAdapter adapter;
    /**
     * Passed to the adapter's constructor and later refilled in place, so the same object stays
     * shared between them.
     */
    private List<HeaderEntity> list = new ArrayList<>();

    private void showlist() {
        showLoadingDialog();
        Observable
                .create(new ObservableOnSubscribe<List<HeaderEntity>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<HeaderEntity>> emitter) throws Exception {
                        // A local list that shadows the field, so the background thread builds its
                        // result without touching the list the adapter was given.
                        List<HeaderEntity> list = new ArrayList<>();
                        List<HeaderEntity> allHeaders = DatabaseManager.getInstance(mContext).getHeaderDao().queryAll();
                        for (HeaderEntity entity : allHeaders) {
                            // Uses contains rather than equals, so a type such as 情侣头像 also
                            // matches.
                            if (entity.getType().contains("情侣")) {
                                list.add(entity);
                            }
                        }

                        // Emits once and completes; observeOn moves delivery of this list to the
                        // main thread for the consumer below.
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HeaderEntity>>() {
                    @Override
                    public void accept(List<HeaderEntity> list) throws Exception {
                        // Clear followed by addAll refills the field in place instead of
                        // reassigning it, keeping the object that was handed to the adapter.
                        HeaderMoreActivity.this.list.clear();
                        HeaderMoreActivity.this.list.addAll(list);
                        adapter.addAllAndClear(HeaderMoreActivity.this.list);
                        hideLoadingDialog();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // adapter must already exist here, and initView is the method that creates it.
        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posi, Object item) {
                Bundle bundle = new Bundle();
                // The cast holds because the adapter is filled only with HeaderEntity rows from
                // showlist.
                bundle.putSerializable("data", (HeaderEntity) item);
                bundle.putInt("type", 2);//头像的数据
                skipAct(ImageShowActivity.class, bundle);
            }
        });
    }

    @Override
    public void initView() {
        binding.include2.setTitleStr("情侣头像");
        // Two columns, with ItemDecorationPading(10) adding spacing around each cell.
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        binding.dataRec.addItemDecoration(new ItemDecorationPading(10));
        adapter = new HeaderAdapter(mContext, list, R.layout.rec_item_header);
        binding.dataRec.setAdapter(adapter);

        showlist();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_more);
    }
}
