package com.seldelix.new_wallpaper_11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldelix.new_wallpaper_11.ui.mime.launcher.LauncherActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J1: the consent dialog of the first start, its documents, agree and refuse. */
public class LauncherTest extends AppTest {

    static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
    }

    static void click(String text) {
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    private static void assertOpens(LauncherActivity launcher, String... expected) {
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertTrue(intent.getComponent().getClassName().endsWith(expected[0]));
        if (expected.length > 1) {
            Activity document = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
            ViewGroup scroll = (ViewGroup) ((ViewGroup) document.findViewById(android.R.id.content)).getChildAt(0);
            String text = ((TextView) scroll.getChildAt(0)).getText().toString();
            assertTrue(text, text.contains("热啦啦壁纸" + expected[1]) && text.contains("示例企业"));
        }
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensMainForGood() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click("《隐私政策》");
        assertOpens(launcher, "UserPrivacyOrAgreementActivity", "隐私政策");
        click("《用户协议》");
        assertOpens(launcher, "UserPrivacyOrAgreementActivity", "用户协议");
        click("同意");
        assertFalse(dialog.isShowing());
        assertOpens(launcher, "MainActivity");
        assertTrue(launcher.isFinishing());

        assertOpens(launch(), "MainActivity");
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refuseClosesTheAppAndTheNextStartAsksAgain() {
        LauncherActivity launcher = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click("不同意");
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        launch();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
