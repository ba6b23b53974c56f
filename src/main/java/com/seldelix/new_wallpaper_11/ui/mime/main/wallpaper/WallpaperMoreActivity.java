/*
 * List screen for one wallpaper type passed in the intent. The type serves as the title and as the
 * substring the query matches. Results fill a two-column grid once, and a tap opens the picture
 * with code 1. The title bar's back button finishes the screen.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.wallpaper;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.databinding.ActivityWallpaperMoreBinding;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.WallPaperAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.main.fra.WallpaperListFragment;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;

public class WallpaperMoreActivity extends BaseActivity<ActivityWallpaperMoreBinding, BasePresenter> {

    private WallPaperAdapter adapter;

    @Override
    public void initView() {
        // With a null type the LIKE pattern becomes null in SQL, so the query returns no rows.
        String type = getIntent().getStringExtra("type");
        binding.include2.setTitleStr(type);
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new WallPaperAdapter(mContext, null, R.layout.rec_item_header);
        binding.dataRec.setAdapter(adapter);
        // Loaded once here, not on every resume as in WallpaperListFragment, so rows added while
        // this screen stays open do not appear.
        WallpaperListFragment.load(() -> DatabaseManager.getInstance(mContext).getWallpaperDao().queryByType(type), adapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Code 1 makes ImageShowActivity cast the item to WallpaperEntity.
        adapter.setOnItemClickLitener((view, posi, item) -> skipAct(ImageShowActivity.class, WallpaperListFragment.showBundle(item, 1)));
    }

    @Override
    public void onClickCallback(View v) {
        // Only the back button reaches this callback.
        if (v.getId() == R.id.iv_title_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_wallpaper_more);
    }
}
