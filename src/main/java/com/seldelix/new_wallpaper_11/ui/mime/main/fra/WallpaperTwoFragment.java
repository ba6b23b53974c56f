/*
 * Page with two grids, emojis and backgrounds, both refilled from the database on every resume,
 * plus a button that opens the header list screen. Tapping an item opens ImageShowActivity with
 * code 3 for emojis or 4 for backgrounds. These are the codes that make it cast the item to the
 * matching entity.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.fra;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.databinding.FraTwoWallpaperBinding;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.BackGroundAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.EmojiAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.main.header.HeaderMoreActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.show.ImageShowActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

public class WallpaperTwoFragment extends BaseFragment<FraTwoWallpaperBinding, BasePresenter> {

    private EmojiAdapter emojiAdapter;
    private BackGroundAdapter backGroundAdapter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_two_wallpaper;
    }

    @Override
    public void initView() {
        binding.emojiRec.setLayoutManager(new GridLayoutManager(mContext, 3));
        binding.bgRec.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Both adapters start empty and use the header item layout; their rows come from onResume.
        emojiAdapter = new EmojiAdapter(mContext, null, R.layout.rec_item_header);
        backGroundAdapter = new BackGroundAdapter(mContext, null, R.layout.rec_item_header);
        binding.emojiRec.setAdapter(emojiAdapter);
        binding.bgRec.setAdapter(backGroundAdapter);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
        // Codes 3 and 4 must stay paired with these adapters, since ImageShowActivity casts by the
        // code.
        emojiAdapter.setOnItemClickLitener((view, posi, item) -> skipAct(ImageShowActivity.class, WallpaperListFragment.showBundle(item, 3)));
        backGroundAdapter.setOnItemClickLitener((view, posi, item) -> skipAct(ImageShowActivity.class, WallpaperListFragment.showBundle(item, 4)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The method references defer each query to the io thread inside load. The two loads run
        // independently and may finish in either order.
        WallpaperListFragment.load(DatabaseManager.getInstance(mContext).getEmojiDao()::queryAll, emojiAdapter);
        WallpaperListFragment.load(DatabaseManager.getInstance(mContext).getBackgroundDao()::queryAll, backGroundAdapter);
    }

    @Override
    public void onClickCallback(View v) {
        // Only the header button is wired to this callback.
        if (v.getId() == R.id.ic_header) {
            skipAct(HeaderMoreActivity.class, new Bundle());
        }
    }
}
