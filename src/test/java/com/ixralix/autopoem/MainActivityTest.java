/*
 * Each test gets a fresh MainActivity from @Before and drives it through its buttons. poem types
 * the words, presses a button and returns et_poem split into lines, so an empty poem field comes
 * back as one empty string, with length 1. The tests expect the count to start at 15 and to be
 * saved in the xiaoxin preferences under cishu.
 */
package com.ixralix.autopoem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private String[] poem(String words, int button) {
		((EditText) activity.findViewById(R.id.et_words)).setText(words);
		activity.findViewById(button).performClick();
		return ((EditText) activity.findViewById(R.id.et_poem)).getText().toString().split("\n");
	}

	@Test
	public void poemModesGiveFiveLinesOfTheirLength() {
		String words = "春风,明月,花开,落叶飞,千山远,柳絮,白云间";
		for (int round = 0; round < 2; round++) {
			int[] buttons = { R.id.btn_poem_five, R.id.btn_poem_seven, R.id.btn_poem_free };
			// -1 marks the free mode, whose lines have no fixed length, and the length loop below
			// skips it.
			int[] lengths = { 5, 7, -1 };
			for (int b = 0; b < buttons.length; b++) {
				String[] lines = poem(words, buttons[b]);
				assertEquals(5, lines.length);
				// The first line must be one whole word from the list; putting commas on both
				// sides of each string stops a partial word from matching.
				assertTrue(("," + words + ",").contains("," + lines[0] + ","));
				for (int i = 1; i < 5 && lengths[b] > 0; i++)
					assertEquals(lines[i], lengths[b], lines[i].length());
			}
		}
		// Two rounds of three buttons use 6 of the 15 uses, which leaves 9 in the saved count.
		assertEquals(15 - 6, activity.getSharedPreferences("xiaoxin", Context.MODE_PRIVATE)
				.getInt("cishu", -1));
	}

	@Test
	public void emptyWordsOnlyToast() {
		assertEquals(1, poem("", R.id.btn_poem_five).length);
		assertEquals("您还没有填写信息呢...", ShadowToast.getTextOfLatestToast());
		// An empty entry charges nothing, so the count stays 15.
		assertEquals(15, activity.remainingTimes);
	}

	@Test
	public void usesRunOutThenBannerClickGivesThirty() {
		// Fifteen poems use up the starting count. The sixteenth click shows the used-up notice as
		// its first line, and the count stays at 0.
		for (int i = 0; i < 15; i++)
			poem("春风,明月,花开,落叶飞", R.id.btn_poem_five);
		String[] notice = poem("春风,明月,花开,落叶飞", R.id.btn_poem_five);
		assertEquals("您的作诗次数已用尽，点击广告可获得更多的作诗次数", notice[0]);
		assertEquals(0, activity.remainingTimes);

		// A banner click brings the count to 30, and poems are made again.
		activity.bannerView.performClick();
		assertEquals(30, activity.remainingTimes);
		assertEquals(5, poem("春风,明月,花开,落叶飞", R.id.btn_poem_five).length);
	}

	@Test
	public void updateCheckEndsInToastWithDialogGone() {
		activity.findViewById(R.id.btn_check_update).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// This is the very dialog that checkUpdate stored, and the check completes at once, so it
		// is already dismissed.
		assertTrue(dialog == activity.progressDialog);
		assertFalse(dialog.isShowing());
		assertEquals("暂无新版，请随时关注最新动态！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		int[] buttons = { R.id.btn_text_chat, R.id.btn_voice_chat, R.id.btn_settings };
		Class[] screens = { TextChatActivity.class, VoiceChatActivity.class,
				SettingsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			activity.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes one intent on each call, so each click is matched to
			// its own screen, in order.
			assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity()
					.getComponent().getClassName());
		}
	}

	@Test
	public void pastExpiryAdsAreOffAndBackLeaves() {
		// The test expects the expiry to have passed, so ads are off, the ad container is GONE and
		// no interstitial dialog was shown.
		assertFalse(activity.notExpired);
		assertEquals(View.GONE, activity.findViewById(R.id.ad_container).getVisibility());
		assertTrue(ShadowDialog.getLatestDialog() == null);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}
