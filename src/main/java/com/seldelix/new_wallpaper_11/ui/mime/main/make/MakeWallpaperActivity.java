/*
 * Places a picture chosen by the user inside a decorative frame, lets the user switch frames from
 * a horizontal strip of thumbnails, and saves the combined view as a JPEG. The intent supplies the
 * picture path, a starting frame index and a check value. check 1 and 2 select frame groups 1 and
 * 2, and any other value selects group 3. Each group pairs a list of backgrounds with a thumbnail
 * list of the same length, and tapping a thumbnail loads the background at the same position.
 * Saving first asks for storage permission, then renders conOne to a bitmap, writes it and returns
 * the saved path to the caller.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main.make;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jylx.rllbz.R;
import com.seldelix.new_wallpaper_11.databinding.ActivityMakeWallpaperBinding;
import com.seldelix.new_wallpaper_11.ui.mime.adapter.MakeAdapter;
import com.seldelix.new_wallpaper_11.utils.VTBStringUtils;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.util.ImageSaveUtil;
import com.viterbi.common.util.PermissionUtil;
import com.viterbi.common.util.ToastUtil;
import com.viterbi.common.widget.dialog.ConfirmDialog;
import com.viterbi.common.widget.dialog.DialogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeWallpaperActivity extends BaseActivity<ActivityMakeWallpaperBinding, BasePresenter> {
    private String path;
    /**
     * Starting position inside the selected group; it must be below that group's size, which is 5,
     * 4 or 3.
     */
    private int index;
    /**
     * Read once in initView and read again by the thumbnail click handler, so the initial frame
     * and later taps use the same group.
     */
    private int check;
    private MakeAdapter adapter;

    /**
     * Paired by index with frameIconIds1, and likewise 2 with 2 and 3 with 3. Thumbnail n opens
     * background n, so each pair must keep the same length and order.
     */
    private List<Integer> frameBackgroundIds1 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_bg01,
            R.mipmap.icon_xk_bg02,
            R.mipmap.icon_xk_bg03,
            R.mipmap.icon_xk_bg04,
            R.mipmap.icon_xk_bg05
    ));
    private List<Integer> frameBackgroundIds2 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_bg06,
            R.mipmap.icon_xk_bg07,
            R.mipmap.icon_xk_bg08,
            R.mipmap.icon_xk_bg09
    ));
    private List<Integer> frameBackgroundIds3 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_bg10,
            R.mipmap.icon_xk_bg11,
            R.mipmap.icon_xk_bg12
    ));

    private List<Integer> frameIconIds1 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_01,
            R.mipmap.icon_xk_02,
            R.mipmap.icon_xk_03,
            R.mipmap.icon_xk_04,
            R.mipmap.icon_xk_05
    ));
    private List<Integer> frameIconIds2 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_06,
            R.mipmap.icon_xk_07,
            R.mipmap.icon_xk_08,
            R.mipmap.icon_xk_09
    ));
    private List<Integer> frameIconIds3 = new ArrayList<>(Arrays.asList(
            R.mipmap.icon_xk_10,
            R.mipmap.icon_xk_11,
            R.mipmap.icon_xk_12
    ));


    private void save() {
        DialogUtil.showConfirmDialog(mContext, "", "点击确定开始保存", new ConfirmDialog.OnConfirmListener() {
            @Override
            public void cancel() {

            }

            @Override
            public void confirm() {
                // Render the framed picture into a bitmap
                Bitmap bitmap = ImageUtils.view2Bitmap(binding.conOne);
                // If rendering produces no bitmap, nothing is saved and the screen stays open.
                if (bitmap != null) {
                    // Saved in the dearxy folder and named with the current epoch milliseconds
                    // plus .jpg, so each save gets a distinct name.
                    String saved = ImageSaveUtil.saveBitmap(
                            mContext, bitmap,
                            "dearxy",
                            TimeUtils.getNowMills() + ".jpg", true
                    );
                    // An empty return counts as failure: there is no toast, no result is set, and
                    // the screen stays open.
                    if (!StringUtils.isEmpty(saved)) {
                        ToastUtil.show(mContext, "保存成功");

                        // The saved path is returned through the result Intent as the "image"
                        // extra, so the calling screen can read it when this activity finishes.
                        Intent intent = new Intent();
                        intent.putExtra("image", saved);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }


        });
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        adapter.setOnItemClickLitener(new BaseRecylerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int posi, Object item) {

                // posi indexes the background list of the group chosen by check. The strip shows
                // that group's thumbnails, whose list has the same length, so the positions line
                // up.
                if (check == 1) {
                    Glide.with(mContext).load(frameBackgroundIds1.get(posi))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.image);
                } else if (check == 2) {
                    Glide.with(mContext).load(frameBackgroundIds2.get(posi))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.image);
                } else {
                    Glide.with(mContext).load(frameBackgroundIds3.get(posi))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(binding.image);
                }


            }
        });
    }

    @Override
    public void initView() {

        path = getIntent().getStringExtra("path");
        index = getIntent().getIntExtra("index", 0);
        check = getIntent().getIntExtra("check", 0);
        // Decoded up front and captured by the delayed Runnable below, which applies it to the
        // avatar view.
        Bitmap bitmap = ImageUtils.getBitmap(path);


        binding.xkRec.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new MakeAdapter(mContext, null, R.layout.rec_item_make2);
        binding.xkRec.setAdapter(adapter);


        binding.imgPic.getIvAvatar().setShape(1);
        // Run 50 ms later, after layout has had a chance to run, because the frame image's height
        // is read to size conOne.
        binding.imgPic.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.imgPic.getIvAvatar().setBitmap(bitmap);

                // Caps conOne at the frame image's height, which limits how tall the view2Bitmap
                // render in save can be.
                binding.conOne.setMaxHeight(binding.image.getHeight());
            }
        }, 50);


        // Example: check 2 with index 3 shows icon_xk_bg09 and fills the strip with icon_xk_06 to
        // icon_xk_09. A missing check extra defaults to 0, which falls through to group 3.
        if (check == 1) {
            Glide.with(mContext).load(frameBackgroundIds1.get(index))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image);
            // The thumbnails of the same group fill the strip, replacing the null list the adapter
            // was created with.
            adapter.addAllAndClear(frameIconIds1);
        } else if (check == 2) {
            Glide.with(mContext).load(frameBackgroundIds2.get(index))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image);
            adapter.addAllAndClear(frameIconIds2);

        } else {
            Glide.with(mContext).load(frameBackgroundIds3.get(index))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.image);
            adapter.addAllAndClear(frameIconIds3);

        }


    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.ic_save:
                // Read and write storage permissions are requested on every save tap; save runs
                // only when all are granted, and a denial does nothing further here.
                PermissionUtil.requestPermissions(
                        mContext, true, true,
                        "",
                        "当前功能需要使用存储权限,点击确定获取",
                        true,
                        VTBStringUtils.getPersmissionsPrompt(mContext),
                        new PermissionUtil.OnPermissionListener() {
                            @Override
                            public void onResult(boolean isAllGranted) {
                                if (isAllGranted) {
                                    save();
                                }
                            }
                        },
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_make_wallpaper);
    }

}
