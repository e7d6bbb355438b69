/*
 * Robolectric UI tests that go from the app's main screen into the chat screenshot functions:
 * single chat, group chat, chat list, voice and video calls, moments and new friends. Each test
 * fills in an editor, saves, and then checks both the stored model data and the rows or preview
 * screens that display it. openFun starts the main activity and taps the named grid cell, and
 * openFunAgain reuses that same main activity to reach a second function within one test. The
 * helpers stand in for user input: type sets EditText text, and pickPhoto and pickRole answer the
 * activity-for-result request that the tapped view starts. back resumes the screen below so it
 * reloads, and rows and texts flatten adapter views into strings so a whole chat can be compared
 * in one assertion.
 */
package com.fensazo.wsjtds.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.SwitchCompat;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.bean.GroupInfoBean;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.constant.FunctionCons;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunVoiceChatSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxMomentAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxNewFriendAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxShipinSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxSystemActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransmitSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxALoneVoicePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneShipinPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxAloneVoiceWaitingPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMomentPreviewActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxNewFriendPreviewActivity;
import com.fensazo.wsjtds.widget.PermissionDialog;
import com.fensazo.wsjtds.widget.StoragePermissions;
import com.fensazo.wsjtds.zt.MainActiviy;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** The WeChat chat screens, each from the main screen through the WeChat list. */
public class WxChatTest extends AppTestBase {
    /**
     * Set only by openFun, so openFunAgain works only after an openFun call in the same test.
     */
    private MainActiviy main;

    /** Main screen → "微信截图" → the cell named name → its screen. */
    private <T extends Activity> T openFun(String name, Class<T> screen) {
        // A fresh main activity is kept here so a later openFunAgain can return through the same
        // instance.
        main = startApp(MainActiviy.class);
        return openFunAgain(name, screen);
    }

    /** Back on the main screen, "微信截图" again → the cell named name. */
    private <T extends Activity> T openFunAgain(String name, Class<T> screen) {
        click(main.findViewById(R.id.iv_wx_jietu));
        // The list screen is reopened on every call, so the grid always starts from the main
        // screen's tap.
        WxShotListActivity list = next(WxShotListActivity.class);
        GridView grid = list.findViewById(R.id.gv_shot_fun);
        ListAdapter a = grid.getAdapter();
        // Cells are found by their displayed name, not their position, so a change in grid order
        // does not break these tests.
        for (int i = 0; i < a.getCount(); i++) {
            // Each adapter item is cast to FunctionModel.FunctionBean, and the first item whose
            // name equals name wins.
            if (name.equals(((FunctionModel.FunctionBean) a.getItem(i)).getName())) {
                // The click gets a freshly built view for the cell, with its position and item id,
                // so the listener receives the same arguments as a real tap.
                grid.performItemClick(a.getView(i, null, grid), i, a.getItemId(i));
                // The method returns on the first match, so a later cell with the same name is
                // never tapped.
                return next(screen);
            }
        }
        // When no cell has that name, the test fails and the message names the missing cell.
        throw new AssertionError("no cell " + name);
    }

    /** Returning to a screen: it resumes, as after the one it started closes. */
    private static void back(Activity a) {
        // The screen below is resumed explicitly, so whatever it rebuilds on resume, such as its
        // chat list, reflects what the closed screen saved.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        // This lets work posted during onResume run before the caller makes its assertions.
        idleFor(10);
    }

    /** The app's toast text, from its own toast view. */
    private static String toast() {
        // A toast must already have been shown, because t is dereferenced without a check.
        Toast t = ShadowToast.getLatestToast();
        // A toast without a custom view falls back to lastToast(); otherwise the text is read from
        // the toast_text view in the app's layout.
        return t.getView() == null ? lastToast() : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static File pickPhoto(Activity a, int id) throws Exception {
        // The default name joins "photo" and the view id, so each view gets its own file, and a
        // second pick from the same view overwrites the first file.
        return pickPhoto(a, id, "photo" + id);
    }

    /** Writes a test picture named name and gives it to the gallery request the view at id makes. */
    private static File pickPhoto(Activity a, int id, String name) throws Exception {
        // The file goes into the activity's cache directory as a real 40×60 PNG, so the screen
        // gets a file it can decode and not only a URI.
        File photo = new File(a.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Storage permissions are granted first, so the click goes straight to the gallery request
        // instead of a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        click(a.findViewById(id));
        // The click must start an activity for result; if it started none, the null request makes
        // .intent throw.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The request is answered with RESULT_OK and a file URI as its data, the same shape a
        // gallery returns.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Callers compare stored paths and extras against this file's path.
        return photo;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the chat's rows as its adapter draws them. */
    private static String rows(ListView lv) {
        // Each row is built with a null convertView, so the strings come from fresh views and not
        // from recycled ones.
        StringBuilder sb = new StringBuilder();
        ListAdapter a = lv.getAdapter();
        // Every row ends with '|', so a row with no visible text shows as "||", like the picture
        // row in aloneChatKeepsEachKindAndShowsIt.
        for (int i = 0; i < a.getCount(); i++) sb.append(texts(a.getView(i, null, lv))).append('|');
        return sb.toString();
    }

    /** The texts a row shows, each followed by a space. */
    private static String texts(View v) {
        // A view that is invisible or gone adds nothing, and neither do its children, so the
        // result matches what a user sees.
        if (v.getVisibility() != View.VISIBLE) return "";
        // Any TextView subclass, buttons and EditTexts included, adds its text and one trailing
        // space; that is why expected strings put a space after each text.
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        // Views that are neither text nor groups, such as images, add nothing; groups recurse into
        // their children in child order.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    /** A red packet's wish lies inside its bubble when the row is laid out on a 1080 px screen. */
    private static void assertWishInBubble(ListView lv, int position, String wish) {
        View row = lv.getAdapter().getView(position, null, lv);
        // The row is measured at exactly 1080 px wide with unbounded height and then laid out at
        // its measured size, so its widths and offsets are real values rather than zero.
        row.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        ViewGroup bubble = row.findViewById(R.id.ll_duihua_hb);
        TextView text = row.findViewById(R.id.tv_duihua_hb);
        assertEquals(wish, text.getText().toString());
        // The text's own bounds are mapped into the bubble's coordinates before they are compared.
        Rect r = new Rect(0, 0, text.getWidth(), text.getHeight());
        bubble.offsetDescendantRectToMyCoords(text, r);
        // The check fails if the text has zero width or reaches past the bubble's right or bottom
        // edge; the failure message is the mapped rectangle.
        assertTrue(r.toShortString(), text.getWidth() > 0 && r.right <= bubble.getWidth() && r.bottom <= bubble.getHeight());
    }

    /** Gives the role to the role-library request that tapping the view makes. */
    private static void pickRole(Activity a, View tap, ShopUserBean role) {
        click(tap);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // Only the role's id is sent back, under the key "person_id", as the role library's
        // result.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("person_id", role.get_id()));
    }

    /**
     * One chat gets text, voice, red packet, transfer, picture, system notice and shared article;
     * the test checks the stored order, an article edit, and how each row is drawn.
     */
    @Test
    public void aloneChatKeepsEachKindAndShowsIt() throws Exception {
        WxAloneSetActivity set = openFun("微信单聊", WxAloneSetActivity.class);
        type(set, R.id.et_chat_input, "你好");
        click(set.findViewById(R.id.bt_msg_text));
        // 99 is outside the range in the toast, 1–60; the final chat has only seven rows, so this
        // voice message added none.
        type(set, R.id.et_chat_input, "99");
        click(set.findViewById(R.id.bt_msg_voice));
        assertEquals("请输入语音秒数（1-60）", toast());
        type(set, R.id.et_chat_input, "12");
        click(set.findViewById(R.id.bt_msg_voice));
        // The left-side radio is chosen before the red packet, so the messages that follow are
        // sent with that setting.
        set.findViewById(R.id.rb_send_left).performClick();
        type(set, R.id.et_chat_input, "生日快乐呀");
        click(set.findViewById(R.id.bt_msg_redbag));
        // Typed as 88.8, the amount is drawn later as ¥88.80, padded to two decimals.
        type(set, R.id.et_chat_input, "88.8");
        click(set.findViewById(R.id.bt_msg_transfer));
        File photo = pickPhoto(set, R.id.bt_msg_image);
        click(set.findViewById(R.id.bt_msg_system));
        WxSystemActivity sys = next(WxSystemActivity.class);
        // The third preset notice is chosen; its text appears in the chat as 以上是打招呼的内容.
        click(sys.findViewById(R.id.bt3));
        click(sys.findViewById(R.id.tv_title_right));
        click(set.findViewById(R.id.bt_msg_transmit));
        WxTransmitSetActivity tr = next(WxTransmitSetActivity.class);
        // Saving with an empty title is refused with a toast and the screen stays open, so the
        // same tr is then filled in and saved.
        click(tr.findViewById(R.id.tv_title_right));
        assertEquals("文章标题不能为空", toast());
        type(tr, R.id.et_transmit_title, "一篇文章");
        type(tr, R.id.et_transmit_text, "文章摘要");
        click(tr.findViewById(R.id.tv_title_right));
        back(set);
        ListView lv = set.findViewById(R.id.lv_chat);
        // Position 6 is the article, after text, voice, red packet, transfer, picture and notice
        // at 0–5; tapping it opens the article editor filled with the saved values.
        lv.performItemClick(null, 6, 6);
        tr = next(WxTransmitSetActivity.class);
        assertEquals("一篇文章", ((EditText) tr.findViewById(R.id.et_transmit_title)).getText().toString());
        type(tr, R.id.et_transmit_title, "改过的标题");
        click(tr.findViewById(R.id.tv_title_right));
        back(set);
        // Row 2 is the red packet, sent with the wish typed above.
        assertWishInBubble(lv, 2, "生日快乐呀");
        // The empty field between the transfer and the notice is the picture row, which has no
        // visible text; the voice row shows its seconds as 12".
        assertEquals("你好 |12\" |生日快乐呀 |¥88.80 待你收款 ||以上是打招呼的内容 |改过的标题 文章摘要  |", rows(lv));
        // Stored item 4 is the picture message, and its text field holds the chosen file's path.
        assertEquals(photo.getPath(), MsgAloneModel.getInstance(set).GetDatas().get(4).getText());
        // The picture row makes its image view visible even though it contributes no text to
        // rows().
        assertEquals(View.VISIBLE, lv.getAdapter().getView(4, null, lv).findViewById(R.id.iv_tupian).getVisibility());
    }

    @Test
    public void transmitCoverPickerOpensOnceStorageIsGranted() {
        // The test opens the article editor directly from the single-chat screen without adding
        // any messages.
        click(openFun("微信单聊", WxAloneSetActivity.class).findViewById(R.id.bt_msg_transmit));
        WxTransmitSetActivity tr = next(WxTransmitSetActivity.class);
        // The cover row opens a dialog, and its change-background item is the one that asks for
        // storage.
        click(tr.findViewById(R.id.ll_setdata1));
        click(dialogView().findViewById(R.id.ll_group_change_bg));
        ShadowActivity.PermissionsRequest ask = shadowOf(tr).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ask.requestedPermissions);
        // A new int[] is all zeros, which is PERMISSION_GRANTED, so the callback is replayed as if
        // every requested permission was granted.
        tr.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[ask.requestedPermissions.length]);
        assertFalse(PermissionDialog.getDialog(tr).isShowing());
        // Once permission is granted, the permission dialog must be closed and the picker request
        // must have been started.
        assertNotNull(shadowOf(tr).getNextStartedActivityForResult());
    }

    @Test
    public void groupChatKeepsNameMembersAndShowsSenders() {
        WxGroupSetActivity set = openFun("微信群聊", WxGroupSetActivity.class);
        List<ShopUserBean> roles = ShopUserModel.getInstance(set).GetDatas();
        ShopUserBean me = roles.get(0), other = roles.get(1);
        // Roles 0 and 1 are added in that order; the member line later marks the first one with
        // (我).
        for (ShopUserBean u : new ShopUserBean[]{me, other}) pickRole(set, set.findViewById(R.id.bt_member_add), u);
        type(set, R.id.et_group_name, "周末聚餐");
        ((SwitchCompat) set.findViewById(R.id.sc_show_name)).setChecked(true);
        type(set, R.id.et_chat_input, "大家好");
        click(set.findViewById(R.id.bt_msg_text));
        // The sender row opens a member list, and picking position 1 makes other the sender of the
        // messages that follow.
        click(set.findViewById(R.id.ll_setdata));
        ListView members = dialogView().findViewById(R.id.lv_dialog_list);
        members.performItemClick(null, 1, 1);
        // A money collection needs a whole-number amount, so 12.5 is refused with a toast and 20
        // is accepted.
        type(set, R.id.et_chat_input, "12.5");
        click(set.findViewById(R.id.bt_msg_getmoney));
        assertEquals("请输入整数金额", toast());
        type(set, R.id.et_chat_input, "20");
        click(set.findViewById(R.id.bt_msg_getmoney));
        click(set.findViewById(R.id.bt_msg_system));
        WxSystemActivity sys = next(WxSystemActivity.class);
        // bt1 produces the notice that row 2 checks below, whose text ends with 加入了群聊.
        click(sys.findViewById(R.id.bt1));
        click(sys.findViewById(R.id.tv_title_right));
        back(set);
        type(set, R.id.et_chat_input, "生日快乐呀");
        click(set.findViewById(R.id.bt_msg_redbag));
        // The member line shows a count and each name followed by a space, with (我) after the
        // first member's name.
        assertEquals("群成员(2)：" + me.getName() + "(我) " + other.getName() + " ",
                ((TextView) set.findViewById(R.id.tv_group_members)).getText().toString());
        GroupInfoBean info = GroupInfoModel.getInstance(set).getGroupInfo();
        assertEquals("周末聚餐", info.getGroup_name());
        assertTrue(info.isIs_show_name());
        ListView lv = set.findViewById(R.id.lv_chat);
        // Row 0 has no sender name, while row 1 starts with other's name and shows 20 as ¥20.00
        // 已收款.
        assertTrue(rows(lv).startsWith("大家好 |" + other.getName() + " ¥20.00 已收款 |"));
        // Row 2's notice must be styled text carrying exactly two foreground colour spans.
        Spanned notice = (Spanned) ((TextView) lv.getAdapter().getView(2, null, lv).findViewById(R.id.tv_msgsystemmsg)).getText();
        assertTrue(notice.toString().endsWith("加入了群聊"));
        assertEquals(2, notice.getSpans(0, notice.length(), ForegroundColorSpan.class).length);
        // Row 3 is the red packet, after the text, the collection and the notice.
        assertWishInBubble(lv, 3, "生日快乐呀");
    }

    /** A chat row reused for another message draws that message, not what the last one left. */
    @Test
    public void reusedChatRowsDrawTheirOwnMessage() throws Exception {
        WxAloneSetActivity alone = openFun("微信单聊", WxAloneSetActivity.class);
        // Rows 0–3 are two red packets, a picture and a text; rows 4 and 5 come next from the
        // collection and the transfer.
        addReusedRows(alone, "alone");
        type(alone, R.id.et_chat_input, "20");
        click(alone.findViewById(R.id.bt_msg_getmoney));
        type(alone, R.id.et_chat_input, "30");
        click(alone.findViewById(R.id.bt_msg_transfer));
        ListView lv = alone.findViewById(R.id.lv_chat);
        assertRowsReused(lv);
        // The collection row's view is reused to draw the transfer at row 5; its bubble must carry
        // the transfer's own background resource, not the one left by the collection.
        View row = lv.getAdapter().getView(5, lv.getAdapter().getView(4, null, lv), lv);
        assertEquals(R.mipmap.you_zhuanzhan_weilingqu, shadowOf(row.findViewById(R.id.ll_duihua_zz).getBackground()).getCreatedFromResId());
        // The group chat is reached through the same main activity and gets the same four rows.
        WxGroupSetActivity group = openFunAgain("微信群聊", WxGroupSetActivity.class);
        addReusedRows(group, "group");
        assertRowsReused(group.findViewById(R.id.lv_chat));
    }

    /** Two red packets, a picture and a text, all from one sender. */
    private static void addReusedRows(Activity set, String photo) throws Exception {
        // Nothing is typed, so both red packets are sent with the screen's default wish.
        click(set.findViewById(R.id.bt_msg_redbag));
        click(set.findViewById(R.id.bt_msg_redbag));
        // The file name differs per chat, so the single and group pictures do not overwrite each
        // other.
        pickPhoto(set, R.id.bt_msg_image, "reused_" + photo);
        type(set, R.id.et_chat_input, "你好");
        click(set.findViewById(R.id.bt_msg_text));
    }

    /** An opened packet's row shows the next packet unopened; a picture still loading stays off the text reusing its row. */
    private static void assertRowsReused(ListView lv) {
        ListAdapter a = lv.getAdapter();
        View row = a.getView(0, null, lv);
        // Clicking the first packet's bubble marks that view as opened.
        click(row.findViewById(R.id.ll_duihua_hb));
        // The same view is rebound to packet 1, which must hide the state label and restore the
        // plain colour background.
        row = a.getView(1, row, lv);
        assertEquals(View.GONE, row.findViewById(R.id.tv_duihua_hb_state).getVisibility());
        assertTrue(row.findViewById(R.id.ll_duihua_hb).getBackground() instanceof ColorDrawable);
        // The picture row's view is rebound to text row 3 while its image may still be loading.
        ImageView reused = a.getView(3, a.getView(2, null, lv), lv).findViewById(R.id.iv_tupian);
        // A second, fresh picture row is drawn so the wait below can tell when loading has
        // finished.
        ImageView shown = a.getView(2, null, lv).findViewById(R.id.iv_tupian);
        // When the fresh row has its drawable and the looper has idled further, any late load for
        // the reused view has already run; a null drawable means it was not applied to the text
        // row.
        waitFor(() -> shown.getDrawable() != null);
        idleFor(100);
        assertNull(reused.getDrawable());
    }

    @Test
    public void chatListAddsEditsDeletesAndPreviews() {
        WxFunMainSetActivity set = openFun("微信首页", WxFunMainSetActivity.class);
        click(set.findViewById(R.id.bt_add_dialogue));
        WxFunMainAddActivity add = next(WxFunMainAddActivity.class);
        // An empty entry is refused with the mst_not_null toast.
        click(add.findViewById(R.id.tv_title_right));
        assertEquals(add.getString(R.string.mst_not_null), toast());
        type(add, R.id.et_msg_text, "晚上吃饭吗");
        type(add, R.id.et_msg_num, "3");
        click(add.findViewById(R.id.cl_redbag_gettime));
        ((DatePicker) dialogView().findViewById(R.id.dp_picker_date)).updateDate(2020, 4, 1);
        click(dialogView().findViewById(R.id.tv_picker_ok));
        click(add.findViewById(R.id.tv_title_right));
        back(set);
        click(set.findViewById(R.id.bt_add_dialogue));
        add = next(WxFunMainAddActivity.class);
        ((RadioGroup) add.findViewById(R.id.rg_charge)).check(R.id.rb_ship_group);
        type(add, R.id.et_group_name, "家人群");
        type(add, R.id.et_msg_text, "收到");
        click(add.findViewById(R.id.tv_title_right));
        assertEquals(add.getString(R.string.group_icon), toast());
        click(add.findViewById(R.id.cl_group_icon));
        // After the icon row is tapped, storage permission is granted before the save that
        // succeeds.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StoragePermissions.Permissions);
        click(add.findViewById(R.id.tv_title_right));
        back(set);
        List<MsgWxMainBean> entries = MsgWxMainModel.getInstance(set).getDatas();
        assertEquals(2, entries.size());
        assertEquals("2020/5/1", entries.get(0).getMsg_sendtime());
        // The group entry's icon path must point to a non-empty file.
        assertTrue(new File(entries.get(1).getMsg_icon()).length() > 0);
        ListView lv = set.findViewById(R.id.lv_wxmain_list);
        // Position 1 is the group entry; opening it fills the editor with the saved name, and its
        // count is changed to 5.
        lv.performItemClick(null, 1, lv.getAdapter().getItemId(1));
        add = next(WxFunMainAddActivity.class);
        assertEquals("家人群", ((EditText) add.findViewById(R.id.et_group_name)).getText().toString());
        type(add, R.id.et_msg_num, "5");
        click(add.findViewById(R.id.tv_title_right));
        back(set);
        // The delete button on row 0 removes the first entry from both the model and the adapter.
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_item_delete));
        assertEquals(1, MsgWxMainModel.getInstance(set).getDatas().size());
        assertEquals(1, lv.getAdapter().getCount());
        // The first preview tap shows a disclaimer; after 同意, a second tap opens the preview.
        click(set.findViewById(R.id.bt_previews));
        clickText(dialogView(), "同意");
        click(set.findViewById(R.id.bt_previews));
        WxMainPagePreviewActivity page = next(WxMainPagePreviewActivity.class);
        // The title shows 5, the edited count of the group, which is the only entry left.
        assertEquals("微信(5)", ((TextView) page.findViewById(R.id.tv_main_title)).getText().toString());
        assertNotNull(findText(page.findViewById(R.id.ll_wx_main_list), "家人群"));
        assertNotNull(findText(page.findViewById(R.id.ll_wx_main_list), "收到"));
    }

    @Test
    public void voiceAndVideoCallsShowWhatWasSet() throws Exception {
        WxFunVoiceChatSetActivity voice = openFun("语音通话", WxFunVoiceChatSetActivity.class);
        // The call screens must show the role name that the editor displays.
        String name = ((TextView) voice.findViewById(R.id.tv_include_name)).getText().toString();
        type(voice, R.id.et_msg_yingyue, "来电铃声");
        click(voice.findViewById(R.id.bt_previews));
        clickText(dialogView(), "同意");
        click(voice.findViewById(R.id.bt_previews));
        WxAloneVoiceWaitingPreviewActivity waiting = next(WxAloneVoiceWaitingPreviewActivity.class);
        assertEquals(name, ((TextView) waiting.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("来电铃声", ((TextView) waiting.findViewById(R.id.textView41)).getText().toString());
        ((RadioGroup) voice.findViewById(R.id.rg_include)).check(R.id.rb_include_right);
        ((SeekBar) voice.findViewById(R.id.sb_include_sekbar)).setProgress(125);
        click(voice.findViewById(R.id.bt_previews));
        WxALoneVoicePreviewActivity call = next(WxALoneVoicePreviewActivity.class);
        assertEquals(name, ((TextView) call.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("02:05", ((TextView) call.findViewById(R.id.tv_call_time)).getText().toString());

        WxShipinSetActivity video = openFunAgain("视频通话", WxShipinSetActivity.class);
        // The own-screen picture goes to the preview as a file path in the SCREEN_MY extra.
        File photo = pickPhoto(video, R.id.ll_screen_my);
        ((SeekBar) video.findViewById(R.id.sb_include_sekbar)).setProgress(725);
        click(video.findViewById(R.id.bt_previews));
        WxAloneShipinPreviewActivity shipin = next(WxAloneShipinPreviewActivity.class);
        assertEquals(photo.getPath(), shipin.getIntent().getStringExtra(FunctionCons.SCREEN_MY));
        // With no picture chosen for the other side, its extra is the cover resource id written as
        // a string.
        assertEquals(String.valueOf(R.mipmap.cover), shipin.getIntent().getStringExtra(FunctionCons.SCREEN_OTHER));
        assertEquals("12:05", ((TextView) shipin.findViewById(R.id.tv_time)).getText().toString());
        // The test waits until the own-screen image has actually been decoded into the view.
        waitFor(() -> ((ImageView) shipin.findViewById(R.id.iv_my_screen)).getDrawable() != null);
    }

    @Test
    public void momentPostShowsInFeed() throws Exception {
        WxMomentAddActivity add = openFun("朋友圈", WxMomentAddActivity.class);
        String name = ((TextView) add.findViewById(R.id.tv_include_name)).getText().toString();
        // A post with neither text nor pictures is refused with a toast.
        click(add.findViewById(R.id.tv_title_right));
        assertEquals("请输入内容或添加图片", toast());
        type(add, R.id.et_moment_text, "今天天气不错");
        type(add, R.id.et_moment_time, "2小时前");
        pickPhoto(add, R.id.ll_moment_images);
        // The images label counts the pictures added so far.
        assertEquals("已添加1张", ((TextView) add.findViewById(R.id.tv_moment_images)).getText().toString());
        click(add.findViewById(R.id.tv_title_right));
        assertEquals("已发表", toast());
        List<ShopUserBean> roles = ShopUserModel.getInstance(add).GetDatas();
        // Role 2 becomes the feed owner, whose name the feed preview shows at the top.
        pickRole(add, add.findViewById(R.id.ll_moment_my), roles.get(2));
        pickPhoto(add, R.id.ll_moment_bg);
        // An unread count set without a chosen role is refused with the user_null toast when
        // previewing.
        type(add, R.id.et_moment_notread, "3");
        click(add.findViewById(R.id.bt_previews));
        clickText(dialogView(), "同意");
        click(add.findViewById(R.id.bt_previews));
        assertEquals(add.getString(R.string.user_null), toast());
        // Role 3 is picked through the unread label, which then shows that role's name.
        pickRole(add, add.findViewById(R.id.tv_moment_notread), roles.get(3));
        assertEquals(roles.get(3).getName(), ((TextView) add.findViewById(R.id.tv_moment_notread)).getText().toString());
        click(add.findViewById(R.id.bt_previews));
        WxMomentPreviewActivity feed = next(WxMomentPreviewActivity.class);
        assertEquals(roles.get(2).getName(), ((TextView) feed.findViewById(R.id.tv_wxmoment_myname)).getText().toString());
        // The typed count 3 appears as 3条新消息.
        assertEquals("3条新消息", ((TextView) feed.findViewById(R.id.tv_howmanymsg)).getText().toString());
        waitFor(() -> ((ImageView) feed.findViewById(R.id.iv_moment_bg)).getDrawable() != null);
        View list = feed.findViewById(R.id.list);
        assertNotNull(findText(list, "今天天气不错"));
        assertNotNull(findText(list, name));
        assertNotNull(findText(list, "2小时前"));
        // One picked picture gives exactly one child in the feed's image grid.
        assertEquals(1, ((ViewGroup) list.findViewById(R.id.gl_moment_images)).getChildCount());
    }

    @Test
    public void newFriendAddedThenEditedFromItsRow() {
        WxNewFriendPreviewActivity page = openFun("新的朋友", WxNewFriendPreviewActivity.class);
        ShopUserBean role = ShopUserModel.getInstance(page).GetDatas().get(2);
        click(page.findViewById(R.id.tv_wx_title_righttext));
        WxNewFriendAddActivity add = next(WxNewFriendAddActivity.class);
        click(add.findViewById(R.id.ll_setdata));
        // The role is picked through the change-user item of the dialog that the sender row opens.
        pickRole(add, dialogView().findViewById(R.id.ll_group_changeuser), role);
        ((RadioGroup) add.findViewById(R.id.rg_friend_state)).check(R.id.rb_friend_added);
        type(add, R.id.et_add_tip, "我是小王");
        click(add.findViewById(R.id.tv_title_right));
        back(page);
        ListView recent = page.findViewById(R.id.list);
        View row = recent.getAdapter().getView(0, null, recent);
        // The new row shows the role name, the note and the 已添加 state, each followed by a space.
        assertEquals(role.getName() + " 我是小王 已添加 ", texts(row));
        // Tapping the row opens the editor with the saved state already checked.
        recent.performItemClick(row, 0, recent.getAdapter().getItemId(0));
        add = next(WxNewFriendAddActivity.class);
        assertEquals(R.id.rb_friend_added, ((RadioGroup) add.findViewById(R.id.rg_friend_state)).getCheckedRadioButtonId());
        ((RadioGroup) add.findViewById(R.id.rg_friend_state)).check(R.id.rb_friend_wait);
        ((SwitchCompat) add.findViewById(R.id.sc_include_swithbar)).setChecked(true);
        click(add.findViewById(R.id.tv_title_right));
        back(page);
        assertEquals(0, recent.getAdapter().getCount());
        ListView older = page.findViewById(R.id.list2);
        assertEquals(role.getName() + " 我是小王 等待验证 ", texts(older.getAdapter().getView(0, null, older)));
    }
}
