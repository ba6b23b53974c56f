package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.seldelix.new_wallpaper_11.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J1: the consent dialog on the first start, its documents, agree and refuse. */
public class LauncherTest extends AppTest {

    static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    static void click(Dialog dialog, String text) {
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    private static void assertDocument(LauncherActivity launcher, String type, String title) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(type, intent.getStringExtra("type"));
        Activity document = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) document.findViewById(android.R.id.content)).getChildAt(0);
        String text = ((TextView) scroll.getChildAt(0)).getText().toString();
        assertTrue(text, text.contains("热啦啦壁纸" + title) && text.contains("示例企业"));
    }

    @Test
    public void firstStartAsksConsentThenAgreeOpensMainForGood() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, "《隐私政策》");
        assertDocument(launcher, "privacy", "隐私政策");
        click(dialog, "《用户协议》");
        assertDocument(launcher, "agreement", "用户协议");

        click(dialog, "同意");
        assertFalse(dialog.isShowing());
        assertEquals(MainActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        LauncherActivity second = launch();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refuseClosesTheAppAndTheNextStartAsksAgain() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, "不同意");
        assertTrue(launcher.isFinishing());
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());

        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
