/*
 * Robolectric tests of the chat area. Without a login, the chat screen shows a Please Login prompt
 * whose positive button finishes it and starts the login screen. The login screen needs a name
 * before it finishes. Once logged in, the chat screen opens personal chat, the channel link and
 * the news list. A second test writes the login values into shared preferences directly and checks
 * that a personal message is required, then sent and shown with the sender's name.
 */
package com.dallavan.sahajagyan.fragments.chat;

import static com.dallavan.sahajagyan.TestSupport.open;
import static com.dallavan.sahajagyan.TestSupport.openFromHome;
import static com.dallavan.sahajagyan.TestSupport.shown;
import static com.dallavan.sahajagyan.TestSupport.tap;
import static com.dallavan.sahajagyan.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dallavan.sahajagyan.R;
import com.dallavan.sahajagyan.fragments.login.LoginActivity;
import com.dallavan.sahajagyan.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    @Test
    public void logInThenReachTheChatScreensAndTheNews() {
        ChatActivity chat = openFromHome(R.id.iv_chat);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Login", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button finishes the chat screen, and the next started activity it leaves
        // behind is the login screen.
        waitFor(chat::isFinishing);

        LoginActivity login = open(shadowOf(chat).getNextStartedActivity());
        EditText name = login.findViewById(R.id.edt_name);
        // Clicking login with an empty name sets the "Required" error and keeps the login screen
        // open.
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("Required", String.valueOf(name.getError()));
        assertFalse(login.isFinishing());
        name.setText("Asha");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(login.isFinishing());

        // Counting shown dialogs before reopening proves that the logged-in visit opens no new
        // prompt.
        int prompts = ShadowDialog.getShownDialogs().size();
        chat = openFromHome(R.id.iv_chat);
        assertEquals(prompts, ShadowDialog.getShownDialogs().size());
        assertEquals(PersonalChatActivity.class.getName(), tap(chat, R.id.iv_personal_chat).getComponent().getClassName());
        Intent channel = tap(chat, R.id.sahaja_logo);
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("https://www.youtube.com/channel/UC0000000000000000000000", channel.getDataString());

        NewsChatActivity news = open(tap(chat, R.id.iv_news_chat));
        RecyclerView list = news.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains("Weekly collective meditation starts at 7 pm."));
    }

    @Test
    public void aPersonalMessageIsSentAndShownButAnEmptyOneIsNot() {
        Context app = RuntimeEnvironment.getApplication();
        // Storing isLogin as "true" together with a name skips the login flow. The stored name is
        // what prefixes the sent message below.
        Util.storeSharedPreference(app, "isLogin", "true");
        Util.storeSharedPreference(app, "name", "Asha");
        PersonalChatActivity personal = open(tap(openFromHome(R.id.iv_chat), R.id.iv_personal_chat));
        RecyclerView list = personal.findViewById(R.id.recyclerView);
        waitFor(() -> shown(list).contains("How do I begin meditating at home?"));
        // Besides the expected question, the list must not contain a message with "nearest
        // centre".
        assertFalse(shown(list).contains("nearest centre"));

        EditText message = personal.findViewById(R.id.edt_message);
        // Sending with an empty field sets "Required" on it.
        personal.findViewById(R.id.btn_send).performClick();
        assertEquals("Required", String.valueOf(message.getError()));

        message.setText("Thank you for the answer.");
        personal.findViewById(R.id.btn_send).performClick();
        // A sent message appears as the stored name, a newline, and the text.
        waitFor(() -> shown(list).contains("Asha\nThank you for the answer."));
    }
}
