/*
 * Fills the local database with four catalogs (wallpapers, backgrounds, headers and emojis) in two
 * steps. loadData calls four fixed lookup endpoints, and each replies with a result object. When
 * its code is 10000, the data field holds the address of the real list. That address goes to the
 * matching load method, which fetches the list, parses it with Gson and inserts it through
 * DatabaseManager only if that table is still empty. The four chains run independently, so they
 * can finish in any order, and a failure in one does not stop the others.
 */
package com.seldelix.new_wallpaper_11.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.seldelix.new_wallpaper_11.dao.DatabaseManager;
import com.seldelix.new_wallpaper_11.entitys.BackgroundEntity;
import com.seldelix.new_wallpaper_11.entitys.EmojiEntity;
import com.seldelix.new_wallpaper_11.entitys.HeaderEntity;
import com.seldelix.new_wallpaper_11.entitys.VtbBaseResult;
import com.seldelix.new_wallpaper_11.entitys.WallpaperEntity;
import com.viterbi.common.base.BasePresenterImpl;
import com.viterbi.common.exception.RequestException;
import com.viterbi.common.net.RequestCallback;
import com.viterbi.common.utils.MessageUtil;

import java.util.List;

public class MainPresenterImpl extends BasePresenterImpl<MainView> implements MainPresenter {

    /**
     * Used only to reach the application context for DatabaseManager.
     */
    private Context context;
    public MainPresenterImpl(Context context,MainView view) {
        super(view);
        this.context = context;
    }

    @Override
    public void loadData() {
        // The four requests below differ only in dataId and in which load method receives the
        // returned address.
        request(api.get("http://api.example/data/getOssUrlByDataId?dataId=PIMGRSOW1015715322164162560"), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // The callback delivers an untyped object, so it is turned back into JSON and
                // parsed as VtbBaseResult to read code, msg and data.
                VtbBaseResult vtbBaseResult = gson.fromJson(gson.toJson(o), VtbBaseResult.class);
                // Only code 10000 counts as success. data.toString() then becomes the next request
                // address: if data holds a list address, loadWallpapers fetches that address.
                if (vtbBaseResult.getCode() == 10000) {
                    loadWallpapers(vtbBaseResult.getData().toString());
                }else {
                    // When the server sends an empty message, a fixed fallback asking the user to
                    // reopen the app is shown instead.
                    MessageUtil.show(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onError(RequestException throwable) {
                // Errors go to the default RequestCallback handling, and this catalog is not
                // loaded on this run.
                super.onError(throwable);
            }
        });

        request(api.get("http://api.example/data/getOssUrlByDataId?dataId=GCBJYTNR1000737872997003264"), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                VtbBaseResult vtbBaseResult = gson.fromJson(gson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    // A successful lookup passes its address on to the background list fetch.
                    loadBackgrounds(vtbBaseResult.getData().toString());
                }else {
                    MessageUtil.show(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });

        request(api.get("http://api.example/data/getOssUrlByDataId?dataId=ZZUFNDUY1013172310041178112"), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                VtbBaseResult vtbBaseResult = gson.fromJson(gson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    // A successful lookup passes its address on to the header list fetch.
                    loadHeaders(vtbBaseResult.getData().toString());
                }else {
                    MessageUtil.show(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });

        request(api.get("http://api.example/data/getOssUrlByDataId?dataId=NANSTKTU1034109911979798528"), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                VtbBaseResult vtbBaseResult = gson.fromJson(gson.toJson(o), VtbBaseResult.class);
                if (vtbBaseResult.getCode() == 10000) {
                    // A successful lookup passes its address on to the emoji list fetch.
                    loadEmojis(vtbBaseResult.getData().toString());
                }else {
                    MessageUtil.show(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app" : vtbBaseResult.getMsg());
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });
    }

    /**
     * Second step of the wallpaper chain; url is the address that the lookup returned.
     */
    public void loadWallpapers(String url) {
        request(api.get(url), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // TypeToken keeps the generic List<WallpaperEntity> type that erasure would lose,
                // so Gson builds entity objects instead of maps.
                List<WallpaperEntity> list = gson.fromJson(gson.toJson(o), new TypeToken<List<WallpaperEntity>>(){}.getType());
                // A null or empty list leaves the table as it is.
                if (list != null && list.size() > 0) {
                    // Rows are inserted only into an empty table. For example, on a later launch
                    // with 40 wallpapers already stored, this insert is skipped even if the server
                    // list has changed.
                    if (DatabaseManager.getInstance(context.getApplicationContext()).getWallpaperDao().count() == 0) {
                        DatabaseManager.getInstance(context.getApplicationContext()).getWallpaperDao().insert(list);
                    }
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });
    }

    public void loadBackgrounds(String url) {
        request(api.get(url), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                // Parsed through a TypeToken for the same reason as the wallpaper list, keeping
                // BackgroundEntity as the element type.
                List<BackgroundEntity> list = gson.fromJson(gson.toJson(o), new TypeToken<List<BackgroundEntity>>(){}.getType());
                if (list != null && list.size() > 0) {
                    // As with wallpapers, rows are written only when the background table is
                    // empty, so existing rows are never replaced or duplicated.
                    if (DatabaseManager.getInstance(context.getApplicationContext()).getBackgroundDao().count() == 0) {
                        DatabaseManager.getInstance(context.getApplicationContext()).getBackgroundDao().insert(list);
                    }
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });
    }

    public void loadHeaders(String url) {
        request(api.get(url), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                List<HeaderEntity> list = gson.fromJson(gson.toJson(o), new TypeToken<List<HeaderEntity>>(){}.getType());
                if (list != null && list.size() > 0) {
                    // Header rows are stored only if the header table has no rows yet; a non-empty
                    // table keeps its current content.
                    if (DatabaseManager.getInstance(context.getApplicationContext()).getHeaderDao().count() == 0) {
                        DatabaseManager.getInstance(context.getApplicationContext()).getHeaderDao().insert(list);
                    }
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });
    }

    public void loadEmojis(String url) {
        request(api.get(url), new RequestCallback() {
            @Override
            public void onSuccess(Object o) {
                List<EmojiEntity> list = gson.fromJson(gson.toJson(o), new TypeToken<List<EmojiEntity>>(){}.getType());
                if (list != null && list.size() > 0) {
                    // Emoji rows are stored only if the emoji table is empty; a null or empty list
                    // stops at the check above.
                    if (DatabaseManager.getInstance(context.getApplicationContext()).getEmojiDao().count() == 0) {
                        DatabaseManager.getInstance(context.getApplicationContext()).getEmojiDao().insert(list);
                    }
                }
            }

            @Override
            public void onError(RequestException throwable) {
                super.onError(throwable);
            }
        });
    }

}
