/*
 * Drives the role and bank-card screens end to end under Robolectric: each test starts the main
 * screen, follows the activity it launches, types into fields, taps list rows and checks the
 * toast, the list text and the rows stored through BaseApplication's DAO session. Screens opened
 * with a plain start are taken by open or next. Screens started for a result go through forResult,
 * and returnResult later hands their answer back; it must follow forResult for the same caller and
 * request code, because forResult only peeks at the queued request and returnResult consumes it.
 * returnTo pauses and resumes a list controller so the list shows what a closed child screen
 * changed, and the tall h1600dp qualifier gives lists room for more rows as children for tapRow to
 * search.
 */
package com.fensazo.wsjtds.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.fensazo.wsjtds.AppTestBase;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.app.BaseApplication;
import com.fensazo.wsjtds.bean.BankCardBean;
import com.fensazo.wsjtds.bean.ZfbShopUserBean;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardAddActivity;
import com.fensazo.wsjtds.ui.activity.bankcard.BankCardListActivity;
import com.fensazo.wsjtds.ui.activity.main.OtherShotListActivity;
import com.fensazo.wsjtds.ui.activity.main.WxShotListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.activity.person.PersonSetActivity;
import com.fensazo.wsjtds.ui.activity.person.ZfbPersonSetActivity;
import com.fensazo.wsjtds.ui.activity.wxactivity.FunRedBagSetActivity;
import com.fensazo.wsjtds.ui.activity.zfbsetactivity.ZfbMakeCashBillSetActivity;
import com.fensazo.wsjtds.zt.MainActiviy;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** The role library and the bank cards, and picking a role or a card from a set screen. */
@Config(qualifiers = "h1600dp")
public class RolesAndCardsTest extends AppTestBase {

    @Test
    public void roleLibraryAddsEditsAndDeletesRoles() throws Exception {
        // Opens the role library from the main screen; open then checks that the next started
        // activity is PersonListActivity and builds it with that same intent.
        clickOn(startApp(MainActiviy.class), R.id.ll_jueseku);
        ActivityController<PersonListActivity> list = open(PersonListActivity.class);
        View rows = list.get().findViewById(R.id.lv_person);
        // These five roles are listed before any change; with one role added and one deleted
        // below, the final count of 5 shows they are the only stored roles.
        for (String name : new String[]{"小明", "阿杰", "晴天", "木子", "大白"}) assertNotNull(name, findText(rows, name));

        // The add button has no id of its own here, so it is found by its text inside the title
        // bar view.
        clickText(list.get().findViewById(R.id.title), "添加");
        PersonSetActivity add = next(PersonSetActivity.class);
        // Saving with an empty nickname is refused with a toast before anything is stored.
        clickOn(add, R.id.bt_person_ok);
        assertEquals("请输入角色昵称", toast());
        type(add, R.id.et_person_name, "新朋友");
        // pickPicture grants storage permissions, taps the head area and answers the gallery pick
        // with a freshly written PNG, whose path is kept for the image check below.
        File head = pickPicture(add, R.id.ll_person_head);
        clickOn(add, R.id.bt_person_ok);
        // The same list activity and its rows view are kept, so pausing and resuming it is what
        // makes the new row appear.
        returnTo(list);
        assertNotNull(findText(rows, "新朋友"));
        // The new role's id comes from the result intent PersonSetActivity set, with -1 if it is
        // absent, and is used to load the stored bean and compare its image with the picked file.
        long id = shadowOf(add).getResultIntent().getLongExtra("person_id", -1);
        assertEquals(head.getPath(), BaseApplication.getDaoInstant().getShopUserBeanDao().load(id).getImage());

        // Tapping an existing row opens PersonSetActivity in edit mode for that role.
        tapRow(list.get(), R.id.lv_person, "阿杰");
        PersonSetActivity edit = next(PersonSetActivity.class);
        type(edit, R.id.et_person_name, "阿杰改");
        clickOn(edit, R.id.bt_person_ok);
        returnTo(list);
        assertNotNull(findText(rows, "阿杰改"));
        // The old name is gone, so the edit renamed the role rather than adding a second one.
        assertNull(findText(rows, "阿杰"));

        tapRow(list.get(), R.id.lv_person, "晴天");
        // Delete is pressed on the edit screen opened for 晴天.
        clickOn(next(PersonSetActivity.class), R.id.bt_person_del);
        returnTo(list);
        assertNull(findText(rows, "晴天"));
        assertEquals(5, BaseApplication.getDaoInstant().getShopUserBeanDao().count());
    }

    @Test
    public void setScreenPicksAndEditsWeChatAndAlipayRoles() {
        // main stays alive through the whole test, so the Alipay half starts from the same main
        // screen after the WeChat set screen.
        MainActiviy main = startApp(MainActiviy.class);
        clickOn(main, R.id.iv_wx_jietu);
        tapRow(next(WxShotListActivity.class), R.id.gv_shot_fun, "微信红包");
        FunRedBagSetActivity wx = next(FunRedBagSetActivity.class);
        clickOn(wx, R.id.ll_setdata);
        // The set-data dialog's change-user entry starts the role list for a result; forResult
        // checks that the request code is 2.
        click(dialogView().findViewById(R.id.ll_group_changeuser));
        // forResult builds the requested screen and marks wx as its caller, so getCallingActivity
        // on the list returns wx's component.
        PersonListActivity people = forResult(wx, 2);
        tapRow(people, R.id.lv_person, "木子");
        // returnResult consumes the request, delivers the list's result code and intent to wx and
        // idles the main looper so the name view is updated before the check.
        returnResult(wx, 2, people);
        assertEquals("木子", text(wx, R.id.tv_include_name));

        clickOn(main, R.id.iv_zfb_jietu);
        tapRow(next(OtherShotListActivity.class), R.id.gv_shot_fun, "支付宝红包");
        FunRedBagSetActivity zfb = next(FunRedBagSetActivity.class);
        clickOn(zfb, R.id.ll_setdata);
        click(dialogView().findViewById(R.id.ll_group_changeuser));
        PersonListActivity zfbPeople = forResult(zfb, 2);
        // The Alipay pick list holds a separate set of roles: the WeChat role 木子 is absent, while
        // 老周 is listed.
        assertNull(findText(zfbPeople.findViewById(R.id.lv_person), "木子"));
        tapRow(zfbPeople, R.id.lv_person, "老周");
        returnResult(zfb, 2, zfbPeople);
        // The Alipay pick sets is_zfb_person_id to true in its result.
        assertTrue(shadowOf(zfbPeople).getResultIntent().getBooleanExtra("is_zfb_person_id", false));
        assertEquals("老周", text(zfb, R.id.tv_include_name));

        // Editing the chosen role uses the same dialog, now through the edit-user entry, again
        // with request code 2.
        clickOn(zfb, R.id.ll_setdata);
        click(dialogView().findViewById(R.id.ll_group_edituser));
        ZfbPersonSetActivity edit = forResult(zfb, 2);
        // The edit screen opens filled with 老周's stored real name.
        assertEquals("周强", text(edit, R.id.et_person_truename));
        type(edit, R.id.et_person_name, "周总");
        type(edit, R.id.et_person_truename, "周小强");
        // Clearing the phone field shows that saving requires a phone number or an email.
        type(edit, R.id.et_person_phone, "");
        clickOn(edit, R.id.bt_person_ok);
        assertEquals("请输入手机号或邮箱", toast());
        type(edit, R.id.et_person_phone, "13911112222");
        clickOn(edit, R.id.bt_person_ok);
        returnResult(zfb, 2, edit);
        assertEquals("周总", text(zfb, R.id.tv_include_name));
        ZfbShopUserBean stored = BaseApplication.getDaoInstant().getZfbShopUserBeanDao()
                .load(shadowOf(edit).getResultIntent().getLongExtra("person_id", -1));
        // Both edited fields are read back from the ZfbShopUserBean loaded by the id in the edit
        // screen's result, joined with a space so that one assertion covers both.
        assertEquals("周小强 13911112222", stored.getTrue_name() + " " + stored.getPhone_num());
    }

    @Test
    public void bankCardsAreListedAddedEditedAndDeleted() {
        MainActiviy main = startApp(MainActiviy.class);
        // A card stored after long use has an id above 127 (the Long cache), e.g. 200.
        BaseApplication.getDaoInstant().getBankCardBeanDao().insert(new BankCardBean(200L, "招商银行", "7777", "", "0", "u200"));
        clickOn(main, R.id.ll_yhk);
        ActivityController<BankCardListActivity> list = open(BankCardListActivity.class);
        View rows = list.get().findViewById(R.id.lv_bank_card);
        // Seeded cards are listed as the bank name followed by the last four digits in
        // parentheses.
        assertNotNull(findText(rows, "中国银行 (6693)"));
        assertNotNull(findText(rows, "农村信用社 (5543)"));

        clickOn(list.get(), R.id.bt_add);
        BankCardAddActivity add = next(BankCardAddActivity.class);
        type(add, R.id.et_card_tip, "工资卡");
        // With a tip but neither bank nor digits, saving is refused with the last-four prompt.
        clickOn(add, R.id.bt_card_ok);
        assertEquals("请输入卡号后4位", toast());
        clickOn(add, R.id.cl_choose_bank);
        // The bank is chosen from a dialog list, using the View overload of tapRow on the dialog's
        // root view.
        tapRow(dialogView(), R.id.lv_dialog_list, "建设银行");
        type(add, R.id.et_card_last4, "12345");
        // The field keeps at most four characters, so typing 12345 leaves 1234.
        assertEquals("1234", text(add, R.id.et_card_last4));
        clickOn(add, R.id.bt_card_ok);
        returnTo(list);
        // The new row shows the bank with the shortened digits, and the tip as a separate text.
        assertNotNull(findText(rows, "建设银行 (1234)"));
        assertNotNull(findText(rows, "工资卡"));

        // The card with id 200 opens in edit mode; its tip line, hidden while empty, shows again.
        tapRow(list.get(), R.id.lv_bank_card, "招商银行 (7777)");
        BankCardAddActivity edit = next(BankCardAddActivity.class);
        assertEquals("7777", text(edit, R.id.et_card_last4));
        type(edit, R.id.et_card_last4, "8888");
        type(edit, R.id.et_card_tip, "房贷卡");
        clickOn(edit, R.id.bt_card_ok);
        returnTo(list);
        assertNotNull(findText(rows, "招商银行 (8888)"));
        assertNotNull(findText(rows, "房贷卡"));
        // The stored card is loaded again by id 200, so the edit updated that row instead of
        // inserting another.
        assertEquals("8888", BaseApplication.getDaoInstant().getBankCardBeanDao().load(200L).getLast4());

        tapRow(list.get(), R.id.lv_bank_card, "中国银行 (6693)");
        clickOn(next(BankCardAddActivity.class), R.id.bt_card_del);
        returnTo(list);
        assertNull(findText(rows, "中国银行 (6693)"));
        // Starting from N cards, inserting id 200, adding one and deleting one leaves N + 1 = 11,
        // so 10 cards were stored before this test.
        assertEquals(11, BaseApplication.getDaoInstant().getBankCardBeanDao().count());
    }

    @Test
    public void setScreenGetsPickedBankCard() {
        MainActiviy main = startApp(MainActiviy.class);
        // The card with id 200 is inserted before the list opens, so it is among the rows that can
        // be picked.
        BaseApplication.getDaoInstant().getBankCardBeanDao().insert(new BankCardBean(200L, "招商银行", "7777", "", "0", "u200"));
        clickOn(main, R.id.iv_zfb_jietu);
        // 提现账单 is the cell that opens ZfbMakeCashBillSetActivity, the one FunctionListTest expects
        // with id 29.
        tapRow(next(OtherShotListActivity.class), R.id.gv_shot_fun, "提现账单");
        ZfbMakeCashBillSetActivity set = next(ZfbMakeCashBillSetActivity.class);
        clickOn(set, R.id.cl_chose_bankcard);
        // Tapping the card chooser starts BankCardListActivity for a result with request code 2.
        BankCardListActivity cards = forResult(set, 2);
        tapRow(cards, R.id.lv_bank_card, "招商银行 (7777)");
        returnResult(set, 2, cards);
        // The set screen writes the card without the space used in list rows: 招商银行(7777) against
        // 招商银行 (7777).
        assertEquals("招商银行(7777)", text(set, R.id.tv_cardinfo));
    }

    // ---- helpers ----

    private static void clickOn(Activity a, int id) {
        click(a.findViewById(id));
    }

    private static String text(Activity a, int id) {
        // Any view that extends TextView, EditText included, can be read this way.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /**
     * When lastToast returns null, the text is read from the toast_text view of the latest toast,
     * so toasts with a custom view are covered too.
     */
    private static String toast() {
        String t = lastToast();
        return t != null ? t : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Taps the row of an AdapterView that shows text. */
    private static void tapRow(View root, int listId, String text) {
        // Only rows laid out as children are searched, so a row scrolled out of view cannot be
        // found.
        AdapterView<?> lv = root.findViewById(listId);
        for (int i = 0; i < lv.getChildCount(); i++) {
            View row = lv.getChildAt(i);
            if (findText(row, text) != null) {
                // i is a child index, so the adapter position adds the first visible position:
                // child 2 with position 3 first visible is position 5.
                int pos = lv.getFirstVisiblePosition() + i;
                lv.performItemClick(row, pos, lv.getItemIdAtPosition(pos));
                // Idling the main looper runs whatever the click posted, such as starting the next
                // screen, before the caller looks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A missing row fails the test rather than silently tapping nothing.
        throw new AssertionError("no row " + text);
    }

    private static void tapRow(Activity a, int listId, String text) {
        // Searches the activity's whole window, the title bar included.
        tapRow(a.getWindow().getDecorView(), listId, text);
    }

    private static <T extends Activity> ActivityController<T> open(Class<T> c) {
        // Consumes the application's next started activity, so calls must match the screens in the
        // order they were started.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        // setup takes the activity through create, start and resume, so returnTo can later pause
        // and resume the returned controller.
        return Robolectric.buildActivity(c, i).setup();
    }

    /** The list shown again after the screen it opened has closed. */
    private static void returnTo(ActivityController<?> c) {
        // Runs pause and resume again, so a list that reloads on resume shows the changes made by
        // the closed child screen.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen caller started for a result with this request code, built as started so. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T forResult(Activity caller, int requestCode) {
        // Only peeks, leaving the request queued for returnResult to take later.
        IntentForResult r = shadowOf(caller).peekNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        T a;
        try {
            // The class is looked up from the component name of the request intent and handed to
            // next.
            a = next((Class<T>) Class.forName(r.intent.getComponent().getClassName()));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Without this, getCallingActivity on the new screen would return null.
        shadowOf(a).setCallingActivity(caller.getComponentName());
        return a;
    }

    private static void returnResult(Activity caller, int requestCode, Activity a) {
        IntentForResult r = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(requestCode, r.requestCode);
        // Delivers the child's recorded result code and intent to the caller, together with the
        // original request intent.
        shadowOf(caller).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the gallery request of the tapped view with a picture written to a file. */
    private static File pickPicture(Activity a, int id) throws Exception {
        // Permissions are granted before the tap, so the tap can reach the gallery request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clickOn(a, id);
        File f = new File(a.getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 20 by 20 PNG gives a small file that still decodes as an image.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The request must be an ACTION_PICK; it is answered with RESULT_OK and a file URI
        // pointing at the PNG.
        assertEquals(Intent.ACTION_PICK, r.intent.getAction());
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }
}
