/*
 * Checks MainActivity's start, its storage-permission flow and its menu under Robolectric.
 * Permission results are delivered by calling onRequestPermissionsResult directly, with code 200
 * and the write-then-read pair that StorageHelper asks for. settle runs the dialogs' queued work
 * before anything is read back. The openFirst preference is what keeps the first-run notice from
 * showing again on a later start.
 */
package com.pelmenex.statussaverforwhatsapp.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelmenex.statussaverforwhatsapp.R;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MainActivityTest extends StatusAppTest {

    @Test
    public void startShowsTabsAndAsksForStorage() {
        // Storage isn't granted here, so starting must request it and show no dialog.
        MainActivity activity = startMain();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Image", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        assertEquals("Saved", tabs.getTabAt(2).getText().toString());
        // The banner slot must hold the ad library's Banner view.
        assertTrue(activity.findViewById(R.id.startAppBanner) instanceof Banner);

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void grantingStorageRecreatesAndShowsTheNoticeOnce() {
        // Kept as a controller so its activity's preferences can be read after the notice is
        // closed.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Granted first, so any permission check the activity makes agrees with the result
        // delivered below.
        grantStorage();
        controller.get().onRequestPermissionsResult(200, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        settle();

        // The notice's content is a TextView set as the dialog's view, not a plain message.
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(notice.isShowing());
        assertTrue(shadowOf(notice).getView() instanceof TextView);
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Closing the notice stores "false" under openFirst in the app's preference file.
        assertEquals("false", controller.get().getSharedPreferences("com.pelmenex.statussaverforwhatsappPREFERENCE", Context.MODE_PRIVATE)
                .getString("openFirst", null));

        // Clears the recorded dialog, so the second start would be caught if it showed the notice
        // again.
        ShadowAlertDialog.reset();
        startMain();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refusingStorageWarnsAndAsksAgainWhileAllowed() {
        MainActivity activity = startMain();
        int[] refused = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

        // With no rationale due, which is the default, a refusal brings only a toast.
        activity.onRequestPermissionsResult(200, STORAGE, refused);
        assertEquals("Permission Denied, You cannot access Write data and Read data.", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Once the system says a rationale for the write permission should be shown, a refusal
        // brings up a dialog.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        activity.onRequestPermissionsResult(200, STORAGE, refused);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access the permissions", shadowOf(dialog).getMessage().toString());
        // Kept to prove that the positive button issues a new request and does not just leave the
        // one from start.
        ShadowActivity.PermissionsRequest atStart = shadowOf(activity).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // assertNotSame compares identity, so a different PermissionsRequest object means a new
        // request was made.
        assertNotSame(atStart, again);
        assertEquals(200, again.requestCode);

        activity.onRequestPermissionsResult(200, STORAGE, refused);
        // The negative button gives up and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuItemsOpenTheirTargetsAndLogEvents() {
        MainActivity activity = startMain();
        ShadowActivity shadow = shadowOf(activity);

        // Each menu item starts one activity, and getNextStartedActivity takes them in order, so
        // each check reads its own intent.
        shadow.clickMenuItem(R.id.nav_share);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.pelmenex.statussaverforwhatsapp"));

        shadow.clickMenuItem(R.id.nav_rate);
        assertEquals("market://details?id=com.pelmenex.statussaverforwhatsapp", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.nav_more_app);
        assertEquals("market://search?q=pub:pelmenex", shadow.getNextStartedActivity().getDataString());
        shadow.clickMenuItem(R.id.nav_privacy);
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());

        // Each menu item logs one analytics event, in click order. loggedEvents reads the first
        // word of each analytics log line.
        assertEquals(Arrays.asList("MenuShare", "MenuRate", "MenuMoreApps", "MenuPrivacyPolicy"), loggedEvents());

        // The policy screen is built from the intent the menu started, and its WebView must load
        // its fixed page.
        WebView webView = Robolectric.buildActivity(PrivacyPolicy.class, privacy).setup().get().findViewById(R.id.webview);
        assertEquals("https://privacy-policy.example/app", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * Same order as StorageHelper's request, so assertArrayEquals matches the requested array.
     */
    private static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
}
