/*
 * Drives the text chat, voice chat and settings screens under Robolectric. Replies come from
 * ChatRequestThread, which echoes the sent text, and each spoken line is logged under the tag
 * SpeechSynthesizer with its voice params. Replies arrive from another thread, so awaitRows polls
 * and idles the main looper until the list reaches the wanted size. say types into the latest
 * alert dialog's view and presses its positive button. Values set in SettingsActivity are expected
 * to reach chat activities that are built afterwards.
 */
package com.ixralix.autopoem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixralix.autopoem.model.Direction;
import com.ixralix.autopoem.model.PoemRecord;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {

	// The chat service answers from its own thread; its reply reaches the main looper.
	private static void awaitRows(List messages, int rows) throws InterruptedException {
		// Gives up after 500 tries of 10 ms, about five seconds; the assert below then reports the
		// actual count.
		for (int i = 0; i < 500 && messages.size() < rows; i++) {
			Thread.sleep(10);
			// Idling runs what the reply thread posted to the main looper; without it the list
			// would never grow.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(rows, messages.size());
	}

	private static List<ShadowLog.LogItem> spoken() {
		return ShadowLog.getLogsForTag("SpeechSynthesizer");
	}

	private static void say(String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void textChatSendsAndSpeaksReplies() throws Exception {
		TextChatActivity activity = Robolectric.buildActivity(TextChatActivity.class).setup()
				.get();
		EditText field = (EditText) activity.findViewById(R.id.id_chat_msg);
		String[] sent = { "你好", "写首诗" };
		for (int i = 0; i < sent.length; i++) {
			field.setText(sent[i]);
			activity.findViewById(R.id.btn_text_chat_send).performClick();
			assertEquals("", field.getText().toString());
			// Each send adds two rows, the sent text and its echoed reply, so after send i the
			// list holds 2i + 2 rows: 2 after the first send, 4 after the second.
			awaitRows(activity.messages, 2 * i + 2);
		}
		ListView list = (ListView) activity.findViewById(R.id.id_chat_listView);
		for (int row = 0; row < 4; row++) {
			PoemRecord record = (PoemRecord) activity.messages.get(row);
			// Even rows are the user's OUTPUT records and odd rows the INPUT replies. Because
			// replies echo the text, row / 2 picks the text for both: row 3, for example, is the
			// reply to sent[1].
			assertEquals(row % 2 == 0 ? Direction.OUTPUT : Direction.INPUT, record.getType());
			assertEquals(sent[row / 2], record.getText());
			// getView with a null convertView builds a fresh row. OUTPUT rows show their text in
			// chat_send_content and INPUT rows in chat_from_content.
			TextView content = (TextView) activity.chatAdapter.getView(row, null, list)
					.findViewById(row % 2 == 0 ? R.id.chat_send_content : R.id.chat_from_content);
			assertEquals(sent[row / 2], content.getText().toString());
		}
		// Two sends give two spoken lines. A log line is the voice params followed by the text, so
		// endsWith looks past the params.
		assertEquals(2, spoken().size());
		assertTrue(spoken().get(1).msg.endsWith("写首诗"));

		field.setText("");
		activity.findViewById(R.id.btn_text_chat_send).performClick();
		// An empty send only shows a toast: sendMessage starts no request and the list stays at 4
		// rows.
		assertEquals("您还没有填写信息呢...", ShadowToast.getTextOfLatestToast());
		assertEquals(4, activity.messages.size());
	}

	@Test
	public void voiceChatShowsAndSpeaksReplies() throws Exception {
		VoiceChatActivity activity = Robolectric.buildActivity(VoiceChatActivity.class).setup()
				.get();
		// The voice screen already holds one row before anything is said.
		assertEquals(1, activity.messages.size());
		activity.findViewById(R.id.btn_voice_chat_send).performClick();
		say("今天天气");
		// Saying the text adds two rows, its own and the echoed reply, which makes 3.
		awaitRows(activity.messages, 3);
		activity.findViewById(R.id.btn_voice_chat_send).performClick();
		// An empty utterance shows a toast, yet the test still expects exactly one more row, the
		// server-busy text checked below.
		say("");
		assertEquals("您还没有填写信息呢...", ShadowToast.getTextOfLatestToast());
		awaitRows(activity.messages, 4);
		assertEquals("今天天气", ((PoemRecord) activity.messages.get(2)).getText());
		assertEquals("服务器闭关修炼中...", ((PoemRecord) activity.messages.get(3)).getText());
		// The first spoken line carries the default voice params per=0 pit=8 spd=4 ahead of the
		// text.
		assertEquals("per=0 pit=8 spd=4 今天天气", spoken().get(0).msg);
		assertEquals(2, spoken().size());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void replyAboveCountLimitIsPlaceholder() {
		VoiceChatActivity activity = Robolectric.buildActivity(VoiceChatActivity.class).setup()
				.get();
		// 400001 is one above the limit and gives the server-busy text. 400000 itself still
		// passes, so the text is replaced only when count is greater than 400000.
		assertEquals("服务器闭关修炼中...",
				activity.parseReply("{\"count\":400001,\"label\":\"诗\"}").getText());
		assertEquals("诗", activity.parseReply("{\"count\":400000,\"label\":\"诗\"}").getText());
	}

	@Test
	public void settingsChangeTheVoiceOrSilenceIt() throws Exception {
		SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup()
				.get();
		((ListPreference) settings.findPreference(settings.getString(R.string.speak_mode_choose_key)))
				.setValue("3");
		((ListPreference) settings.findPreference(settings.getString(R.string.speed_value_key)))
				.setValue("6");
		// The chat activity is built only after the values are set, so it reads them during setup.
		// The test expects speak mode "3" to give per=1 pit=9, and speed "6" to give spd=6.
		VoiceChatActivity chat = Robolectric.buildActivity(VoiceChatActivity.class).setup().get();
		chat.findViewById(R.id.btn_voice_chat_send).performClick();
		say("月亮");
		awaitRows(chat.messages, 3);
		assertEquals("per=1 pit=9 spd=6 月亮", spoken().get(0).msg);

		CheckBoxPreference speak = (CheckBoxPreference) settings
				.findPreference(settings.getString(R.string.speak_mode_switch_key));
		assertNotNull(speak);
		// With the switch unchecked, a chat built afterwards stays silent, so the log still holds
		// only the single line from the first chat.
		speak.setChecked(false);
		chat = Robolectric.buildActivity(VoiceChatActivity.class).setup().get();
		chat.findViewById(R.id.btn_voice_chat_send).performClick();
		say("星星");
		awaitRows(chat.messages, 3);
		assertEquals(1, spoken().size());
	}
}
