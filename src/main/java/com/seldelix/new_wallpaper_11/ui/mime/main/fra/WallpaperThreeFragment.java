/*
 * Grid of twelve frame thumbnails. Tapping one opens the system content picker for an image, and
 * the picked photo goes to MakeWallpaperActivity together with the frame's group and its index
 * within that group. The tapped position is kept in a field between the tap and the picker
 * callback, which turns it into those two numbers.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.fra;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.UriUtils;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.databinding.FraWallpaperListBinding;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.MakeAdapter;
import com.seldelix.new_wallpaper_11.ui.mime.main.make.MakeWallpaperActivity;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;

import java.util.Arrays;

public class WallpaperThreeFragment extends BaseFragment<FraWallpaperListBinding, BasePresenter> {

    private MakeAdapter adapter;
    /**
     * Written on each tap and read in onPicked; a second tap before the result arrives overwrites
     * it.
     */
    private int selected;
    /**
     * Registered in a field initializer because a result launcher must be registered before the
     * fragment starts. GetContent returns null when the user cancels.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), this::onPicked);

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_wallpaper_list;
    }

    @Override
    public void initView() {
        binding.dataRec.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Order matters: onPicked treats positions 0 to 4 as group 1, 5 to 8 as group 2 and 9 to
        // 11 as group 3.
        adapter = new MakeAdapter(mContext, Arrays.asList(
                R.mipmap.icon_xk_01, R.mipmap.icon_xk_02, R.mipmap.icon_xk_03, R.mipmap.icon_xk_04,
                R.mipmap.icon_xk_05, R.mipmap.icon_xk_06, R.mipmap.icon_xk_07, R.mipmap.icon_xk_08,
                R.mipmap.icon_xk_09, R.mipmap.icon_xk_10, R.mipmap.icon_xk_11, R.mipmap.icon_xk_12), R.layout.rec_item_make2);
        binding.dataRec.setAdapter(adapter);
    }

    @Override
    public void bindEvent() {
        adapter.setOnItemClickLitener((view, posi, item) -> {
            selected = posi;
            picker.launch("image/*");
        });
    }

    private void onPicked(Uri uri) {
        // A cancelled pick starts nothing.
        if (uri == null) {
            return;
        }
        // Examples: position 6 gives check 2 and index 6 - 5 = 1; position 10 gives check 3 and
        // index 1; position 0 gives check 1 and index 0.
        int check = selected < 5 ? 1 : selected < 9 ? 2 : 3;
        Bundle bundle = new Bundle();
        // The content URI is turned into a file through the utility library, so the next screen
        // receives a plain path.
        bundle.putString("path", UriUtils.uri2File(uri).getAbsolutePath());
        bundle.putInt("check", check);
        bundle.putInt("index", selected - (check == 1 ? 0 : check == 2 ? 5 : 9));
        skipAct(MakeWallpaperActivity.class, bundle);
    }

}
