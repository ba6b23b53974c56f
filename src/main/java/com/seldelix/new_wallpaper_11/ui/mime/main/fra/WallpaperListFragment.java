/*
 * Grid of wallpapers whose type contains the fragment's "type" argument; it reloads from the
 * database on each resume, and a tap opens the full picture. Its two static helpers serve other
 * screens too. load runs any list query off the main thread and hands the result to an adapter.
 * showBundle packs an entity with the code that ImageShowActivity uses to choose its cast.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.fra;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.databinding.FraWallpaperListBinding;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.WallPaperAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

public class WallpaperListFragment extends BaseFragment<FraWallpaperListBinding, BasePresenter> {

    private WallPaperAdapter adapter;

    /**
     * The only way to supply the "type" argument; a fragment made with the bare constructor throws
     * from requireArguments in onResume.
     */
    public static WallpaperListFragment newInstance(String type) {
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_wallpaper_list;
    }

    @Override
    public void initView() {
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        // Starts with no rows; the data arrives through load in onResume.
        adapter = new WallPaperAdapter(mContext, null, R.layout.rec_item_header);
        binding.dataRec.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        // Code 1 makes ImageShowActivity read the item as a WallpaperEntity.
        adapter.setOnItemClickLitener((view, posi, item) -> skipAct(ImageShowActivity.class, showBundle(item, 1)));
    }

    @Override
    public void onResume() {
        // Queries again on every resume, so rows inserted while the screen was away appear when
        // the user returns.
        super.onResume();
        String type = requireArguments().getString("type");
        load(() -> DatabaseManager.getInstance(mContext).getWallpaperDao().queryByType(type), adapter);
    }


    /**
     * Runs the query on the io scheduler, then gives the list to the adapter's addAllAndClear on
     * the main thread.
     */
    public static <T> void load(Callable<List<T>> query, BaseRecylerAdapter<T> adapter) {
        Observable.fromCallable(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::addAllAndClear);
    }

    /**
     * item must implement Serializable or the cast throws ClassCastException; all four entities
     * here do. type must be a code that matches the item's class, as ImageShowActivity casts by
     * it.
     */
    public static Bundle showBundle(Object item, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", (Serializable) item);
        bundle.putInt("type", type);
        return bundle;
    }
}
