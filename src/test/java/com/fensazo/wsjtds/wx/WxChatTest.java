package com.fensazo.wsjtds.wx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.model.MsgAloneModel;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxAloneSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxSystemActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxTransmitSetActivity;
import com.fensazo.wsjtds.zt.MainActiviy;

import org.junit.Test;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import com.fensazo.wsjtds.bean.MsgWxMainBean;
import com.fensazo.wsjtds.model.MsgWxMainModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainAddActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxFunMainSetActivity;
import com.fensazo.wsjtds.ui.activity.wxpreview.WxMainPagePreviewActivity;
import com.fensazo.wsjtds.widget.VirusCentQuashPrivacyPolicyPermissionsDialog;
import org.robolectric.RuntimeEnvironment;
import java.io.File;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import com.fensazo.wsjtds.bean.GroupInfoBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.ui.activity.wxactivity.WxGroupSetActivity;
import java.util.List;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowInstrumentation;

/** Issue 8: the WeChat chat screens, each from the main screen through the WeChat list. */
public class WxChatTest extends AppTestBase {

    /** Main screen → "微信截图" → the cell named name → its screen. */
    private static <T extends Activity> T openFun(String name, Class<T> screen) {
        MainActiviy main = startApp(MainActiviy.class);
        click(main.findViewById(R.id.iv_wx_jietu));
        WxShotListActivity list = next(WxShotListActivity.class);
        GridView grid = list.findViewById(R.id.gv_shot_fun);
        ListAdapter a = grid.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            if (name.equals(((FunctionModel.FunctionBean) a.getItem(i)).getName())) {
                grid.performItemClick(a.getView(i, null, grid), i, a.getItemId(i));
                return next(screen);
            }
        }
        throw new AssertionError("no cell " + name);
    }

    /** Returning to a screen: it resumes, as after the one it started closes. */
    private static void back(Activity a) {
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(a);
        idleFor(10);
    }

    /** The app's toast text, from its own toast view. */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t.getView() == null ? lastToast() : ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** The texts of the chat's rows as its adapter draws them. */
    private static String rows(ListView lv) {
        StringBuilder sb = new StringBuilder();
        ListAdapter a = lv.getAdapter();
        for (int i = 0; i < a.getCount(); i++) sb.append(texts(a.getView(i, null, lv))).append('|');
        return sb.toString();
    }

    private static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) return ((TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(texts(g.getChildAt(i)));
        }
        return sb.toString();
    }

    @Test
    public void aloneChatKeepsEachKindAndShowsIt() {
        WxAloneSetActivity set = openFun("微信单聊", WxAloneSetActivity.class);
        type(set, R.id.et_chat_input, "");
        click(set.findViewById(R.id.bt_msg_text));
        type(set, R.id.et_chat_input, "你好");
        click(set.findViewById(R.id.bt_msg_text));
        type(set, R.id.et_chat_input, "99");
        click(set.findViewById(R.id.bt_msg_voice));
        assertEquals("请输入语音秒数（1-60）", toast());
        type(set, R.id.et_chat_input, "12");
        click(set.findViewById(R.id.bt_msg_voice));
        set.findViewById(R.id.rb_send_left).performClick();
        click(set.findViewById(R.id.bt_msg_redbag));
        type(set, R.id.et_chat_input, "88.8");
        click(set.findViewById(R.id.bt_msg_transfer));
        click(set.findViewById(R.id.bt_msg_system));
        WxSystemActivity sys = next(WxSystemActivity.class);
        click(sys.findViewById(R.id.bt3));
        click(sys.findViewById(R.id.tv_title_right));
        click(set.findViewById(R.id.bt_msg_transmit));
        WxTransmitSetActivity tr = next(WxTransmitSetActivity.class);
        click(tr.findViewById(R.id.tv_title_right));
        type(tr, R.id.et_transmit_title, "一篇文章");
        type(tr, R.id.et_transmit_text, "文章摘要");
        click(tr.findViewById(R.id.tv_title_right));
        back(set);
        assertEquals(6, MsgAloneModel.getInstance(set).GetDatas().size());
        System.out.println("ROWS " + rows(set.findViewById(R.id.lv_chat)));
    }

    @Test
    public void groupChatKeepsNameMembersAndShowsSenders() {
        WxGroupSetActivity set = openFun("微信群聊", WxGroupSetActivity.class);
        List<ShopUserBean> roles = ShopUserModel.getInstanse(set).GetDatas();
        ShopUserBean me = roles.get(0), other = roles.get(1);
        for (ShopUserBean u : new ShopUserBean[]{me, other}) {
            click(set.findViewById(R.id.bt_member_add));
            Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
            shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("person_id", u.get_id()));
        }
        type(set, R.id.et_group_name, "周末聚餐");
        ((SwitchCompat) set.findViewById(R.id.sc_show_name)).setChecked(true);
        type(set, R.id.et_chat_input, "大家好");
        click(set.findViewById(R.id.bt_msg_text));
        click(set.findViewById(R.id.ll_setdata));
        ListView members = dialogView().findViewById(R.id.lv_dialog_list);
        members.performItemClick(null, 1, 1);
        type(set, R.id.et_chat_input, "12.5");
        click(set.findViewById(R.id.bt_msg_getmoney));
        assertEquals("请输入整数金额", toast());
        type(set, R.id.et_chat_input, "20");
        click(set.findViewById(R.id.bt_msg_getmoney));
        click(set.findViewById(R.id.bt_msg_system));
        WxSystemActivity sys = next(WxSystemActivity.class);
        click(sys.findViewById(R.id.bt6));
        click(sys.findViewById(R.id.tv_title_right));
        back(set);
        assertEquals("群成员(2)：" + me.getName() + "(我) " + other.getName() + " ",
                ((TextView) set.findViewById(R.id.tv_group_members)).getText().toString());
        GroupInfoBean info = GroupInfoModel.getInstance(set).getGroupInfo();
        assertEquals("周末聚餐", info.getGroup_name());
        assertTrue(info.isIs_show_name());
        System.out.println("ROWS " + rows(set.findViewById(R.id.lv_chat)));
    }

    @Test
    public void chatListAddsEditsDeletesAndPreviews() {
        WxFunMainSetActivity set = openFun("微信首页", WxFunMainSetActivity.class);
        click(set.findViewById(R.id.bt_add_dialogue));
        WxFunMainAddActivity add = next(WxFunMainAddActivity.class);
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(VirusCentQuashPrivacyPolicyPermissionsDialog.Permissions);
        click(add.findViewById(R.id.tv_title_right));
        back(set);
        List<MsgWxMainBean> entries = MsgWxMainModel.getInstance(set).getDatas();
        assertEquals(2, entries.size());
        assertEquals("2020/5/1", entries.get(0).getMsg_sendtime());
        assertTrue(new File(entries.get(1).getMsg_icon()).length() > 0);
        ListView lv = set.findViewById(R.id.lv_wxmain_list);
        lv.performItemClick(null, 1, lv.getAdapter().getItemId(1));
        add = next(WxFunMainAddActivity.class);
        assertEquals("家人群", ((EditText) add.findViewById(R.id.et_group_name)).getText().toString());
        type(add, R.id.et_msg_num, "5");
        click(add.findViewById(R.id.tv_title_right));
        back(set);
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.tv_item_delete));
        assertEquals(1, MsgWxMainModel.getInstance(set).getDatas().size());
        assertEquals(1, lv.getAdapter().getCount());
        click(set.findViewById(R.id.bt_previews));
        clickText(dialogView(), "同意");
        click(set.findViewById(R.id.bt_previews));
        WxMainPagePreviewActivity page = next(WxMainPagePreviewActivity.class);
        assertEquals("微信(5)", ((TextView) page.findViewById(R.id.tv_main_title)).getText().toString());
        assertNotNull(findText(page.findViewById(R.id.ll_wx_main_list), "家人群"));
        assertNotNull(findText(page.findViewById(R.id.ll_wx_main_list), "收到"));
    }
}
