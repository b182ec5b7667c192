/*
 * Tests the launch flow and the main screen by building LaunchActivity, MarketCheckingActivity and
 * MainActivity directly. The intents they ask to start are read from their shadows instead of
 * being opened. waitMs moves the main looper's clock in 100 ms steps while short real sleeps let
 * background threads progress, so timed steps can be reached. tearDown clears any review state set
 * on Stands.api so it does not carry into the next test.
 */
package com.zenmerel.zenmerel.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zenmerel.zenmerel.Config;
import com.zenmerel.zenmerel.R;
import com.zenmerel.zenmerel.Stands;
import com.zenmerel.zenmerel.WebActivity;
import com.zenmerel.zenmerel.check.MarketCheckingActivity;
import com.zenmerel.zenmerel.search.activity.SearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The app's start: consent, the review check, the tabs and the review-mode page. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Before
    public void setUp() {
        Stands.start();
    }

    @After
    public void tearDown() {
        Stands.api.clearUnderReview();
    }

    /**
     * Rounds up to whole 100 ms steps. For example, waitMs(250) runs three steps, moving the clock
     * 300 ms with 60 ms of real sleep.
     */
    private static void waitMs(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static LaunchActivity launch(boolean agreed) {
        // Config loads in the background at start; the test begins once it has.
        waitMs(300);
        // Set after the wait, so the agreement flag the activity reads is the test's value.
        Config.INSTANCE.setAgreeUserAgreement(agreed);
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    @Test
    public void consentLeadsToTheMainScreenAfterThreeSeconds() {
        LaunchActivity activity = launch(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tvAgree).performClick();
        assertTrue(Config.INSTANCE.isAgreeUserAgreement());
        // 2.5 s after agreeing nothing has started yet; one more second, 3.5 s in all, passes the
        // delay.
        waitMs(2500);
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitMs(1000);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingClosesTheAppAndLinksOpenTheirPages() {
        LaunchActivity activity = launch(false);
        TextView agreement = ShadowDialog.getLatestDialog().findViewById(R.id.tvAgreement);
        Spanned text = (Spanned) agreement.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            // Only the link whose covered text is exactly this label is clicked; the agreement
            // text may hold other links.
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals("《隐私政策》")) {
                span.onClick(agreement);
            }
        }
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("file:///android_asset/user_policy.html", web.getStringExtra(WebActivity.EXTRA_URL));
        // Refusing after the page was opened still finishes the launcher and leaves the agreement
        // unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvDisAgree).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(Config.INSTANCE.isAgreeUserAgreement());
    }

    @Test
    public void aBuildUnderReviewOpensTheReviewPageWhoseSearchCarriesTheKeyword() {
        // The channel and version are marked as under review on the server before the launch.
        Stands.api.setUnderReview("official", "1.0.0");
        LaunchActivity activity = launch(true);
        assertNull(ShadowDialog.getLatestDialog());
        // 3200 ms is 32 steps of 100 ms.
        waitMs(3200);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketCheckingActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the launcher asked for, so the review page gets the extras it was
        // given.
        MarketCheckingActivity review = Robolectric.buildActivity(MarketCheckingActivity.class, next).setup().get();
        TextView tag = review.findViewById(R.id.tag_1);
        tag.performClick();
        Intent search = shadowOf(review).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The keyword is the tag's text with surrounding spaces removed.
        assertEquals(tag.getText().toString().trim(), search.getStringExtra("KEYWORD"));
    }

    @Test
    public void secondBackWithinTwoSecondsQuitsAndAVisitorStaysOnTheTheater() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView theater = main.findViewById(R.id.tv_theater);
        assertTrue(theater.isSelected());
        // Tapping the user tab as a visitor leaves the theater tab selected.
        main.findViewById(R.id.tv_user).performClick();
        waitMs(200);
        assertTrue(theater.isSelected());

        main.getOnBackPressedDispatcher().onBackPressed();
        // At 2.1 s this is past the two-second window, so the next press counts as a first press
        // again. The press 0.5 s later falls inside the window and finishes the activity.
        waitMs(2100);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(main.isFinishing());
        waitMs(500);
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }
}
