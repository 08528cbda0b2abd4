/*
 * Opens a chat between two fresh users and drives the plugin panel entry by entry. The voice call
 * opens an alert that is dismissed with its negative button. The video call is refused with a
 * toast, since send_video_call is set to 0 on the sender. Photo and file each go through the
 * system picker via choose, and the sent item must show its label and file name.
 */
package com.zalrenix.lalifa.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.zalrenix.lalifa.ui.rongyun.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Voice and video call, photo and file from the chat's plugin panel. */
public class ChatPanelTest extends ChatTest {

    @Test
    public void callsPhotoAndFileFromThePanel() {
        user("13400000031").put("send_video_call", 0);
        ChatActivity chat = chatWith("13400000031", "13400000032");

        plugin(chat, "语音通话");
        AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("语音通话", shadowOf(call).getTitle().toString());
        call.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        plugin(chat, "视频通话");
        waitForToast("您发送视频通话的权限已经被管理员给禁止了,可以联系客服进行沟通");

        // photo.png sits in the directory named by the lalifa.pictures property and serves as both
        // the image and the file.
        File photo = new File(System.getProperty("lalifa.pictures"), "photo.png");
        plugin(chat, "图片");
        choose(chat, "image/*", photo);
        shown(chat, "[图片] photo.png");
        plugin(chat, "文件");
        choose(chat, "*/*", photo);
        shown(chat, "[文件] photo.png");
    }

    /** The system's content picker hands back this file. */
    private static void choose(Activity chat, String type, File file) {
        // The picker request must be the next activity started for result, with the MIME type the
        // entry asks for. The answer handed back is RESULT_OK with a file Uri, and idle is called
        // before the caller checks the chat.
        Intent asked = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(type, asked.getType());
        shadowOf(chat).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }
}
