/*
 * Builds the form that creates or edits one change record: initData either loads the record named
 * by the "chat_msg_id" extra or starts a new bean, and saveData checks the fields and writes the
 * bean back through WxChangeListModel. Picking a record type sets mode and imagePath, and mode
 * then drives setRandomTitle. That method rebuilds the title from the income/payment radio choice
 * plus a random friend, random card info, the picked person or a fixed list. The title is rebuilt
 * after a type pick, after a radio change once a type exists, when a person or image comes back,
 * or when the random button is tapped.
 */
package com.fensazo.wsjtds.ui.activity.wxactivity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxChangeBean;
import com.fensazo.wsjtds.model.BankCardModel;
import com.fensazo.wsjtds.model.ShopUserModel;
import com.fensazo.wsjtds.model.WxChangeListModel;
import com.fensazo.wsjtds.ui.activity.person.PersonListActivity;
import com.fensazo.wsjtds.ui.dialog.CenterDialog;
import com.fensazo.wsjtds.util.MoneyTextWatcher;
import com.fensazo.wsjtds.util.MoneyUtil;
import com.fensazo.wsjtds.util.TimeToStringUtils;
import com.fensazo.wsjtds.widget.CustomDatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 零钱记录的创建修改
 */
public class WxChangeListAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    private EditText et_title;
    private EditText et_charge;
    private RadioGroup radioGroup;
    private ImageView iv_pay_type;
    private TextView tv_type;
    private TextView tv_time;
    private EditText et_balance;
    /**
     * The record being edited or created, shared by initData, setData2View and saveData. saveData
     * copies the form into it just before it is stored.
     */
    private WxChangeBean databean;
    private WxChangeListModel changeListModel;//零钱记录数据库
    private ShopUserModel userModel;//好友数据库
    /**
     * Order matters: the dialog position indexes this array and also picks the icon branch and the
     * setRandomTitle branch, so entries can't be reordered alone.
     */
    private String[] modes = {"红包", "零钱提现充值", "二维码收款", "转账", "自定义"};
    /**
     * -1 means no type has been picked on this screen yet, and both onCheckedChanged and the
     * switch in setRandomTitle do nothing for it. It is not restored from a loaded record, so
     * editing also starts at -1.
     */
    private int mode = -1;
    //收入标题
    private String[] incomeTitles = {"微信面对面收钱", "微信红包", "微信转账", "群收款", "充值", "退款"};
    //支出标题
    private String[] payTitles = {"生活缴费", "微信红包", "微信转账", "提现", "付款", "提现手续费", "美团订单-114434544648695839631", "京东-60358737433"};
    /**
     * Holds either a mipmap resource id turned into a string, or the value from the person or
     * media picker. saveData refuses to save while it is empty.
     */
    private String imagePath;//记录图片的路径 头像链接或本地图片id
    private String username;//转账对象的名字 用于随机标题
    /**
     * -1 when no extra was passed; saveData uses the same test to choose Addbean over Update.
     */
    private Long currentId;

    @Override
    protected void initView() {
        initStatusBar();
        setTitle("添加记录", "确定", view -> saveData());
        iv_pay_type = findViewById(R.id.iv_record_type);
        radioGroup = findViewById(R.id.rg_include);
        et_charge = findViewById(R.id.et_charge);
        tv_time = findViewById(R.id.textView20);
        et_title = findViewById(R.id.et_title);
        tv_type = findViewById(R.id.tv_type);
        et_balance = findViewById(R.id.et_balance);
        ((TextView) findViewById(R.id.tv_rbinclude_text)).setText(R.string.transaction_chose);
        ((RadioButton) findViewById(R.id.rb_include_left)).setText(R.string.get);
        ((RadioButton) findViewById(R.id.rb_include_right)).setText(R.string.pay);
        // The picker opens at the time currently shown in tv_time.
        findViewById(R.id.cl_settime).setOnClickListener(view -> ShowTimeChoseDialog(tv_time.getText().toString()));
        findViewById(R.id.constraintLayout).setOnClickListener(view -> ShowChosePayTypeDialog());
        //金额
        et_charge.addTextChangedListener(new MoneyTextWatcher<>(et_charge));
        // Once registered, calls to radioGroup.check, such as those in initData and setData2View,
        // also reach onCheckedChanged, which leaves the title alone while mode is -1.
        radioGroup.setOnCheckedChangeListener(this);
        //随机
        findViewById(R.id.iv_random).setOnClickListener(view -> setRandomTitle());
    }

    /**
     * Lists modes in a dialog, with each row a map whose single key "name" is bound to
     * tv_item_text. Positions 0 to 2 set a built-in icon at once. Positions 3 and 4 open the
     * person picker or the media picker with request codes 3 and 4, which onActivityResult
     * matches.
     */
    private void ShowChosePayTypeDialog() {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : modes) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            list.add(map);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.item_onlyname_layout, new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, adapter, (position, entity) -> {
            switch (position) {
                case 0:
                    imagePath = String.valueOf(R.mipmap.honbao1);
                    trySetImage(iv_pay_type, imagePath);
                    break;
                case 1:
                    imagePath = String.valueOf(R.mipmap.jinbi);
                    trySetImage(iv_pay_type, imagePath);
                    break;
                case 2:
                    imagePath = String.valueOf(R.mipmap.erweima1);
                    trySetImage(iv_pay_type, imagePath);
                    break;
                case 3:
                    Intent intent = new Intent(mContext, PersonListActivity.class);
                    startActivityForResult(intent, 3);
                    break;
                case 4:
                    getMediaImage(4);
                    break;
            }
            // The title is regenerated for the new mode. For position 3 the user name stays from
            // the last pick until a new result arrives; before any pick the title is left as is.
            tv_type.setText(modes[position]);
            mode = position;
            // For position 4, a title from titles is set right away, even before any image comes
            // back.
            setRandomTitle();
            dialog.dismiss();
        });
    }

    private void ShowTitleDialog() {
        int id = radioGroup.getCheckedRadioButtonId();
        if (id == R.id.rb_include_left) {
            ShowSetTitleDialog(incomeTitles);
        } else {
            ShowSetTitleDialog(payTitles);
        }
    }

    @Override
    protected void initData() {
        // -1L is both the default and the marker for a new record; the list screen leaves out this
        // extra when it opens the form for a new record.
        currentId = getIntent().getLongExtra("chat_msg_id", -1L);
        changeListModel = WxChangeListModel.getInstance(mContext);
        userModel = ShopUserModel.getInstance(mContext);
        //判断是否是修改（如果有id是修改，没有是新建添加）
        if (currentId != -1) {
            databean = changeListModel.GetDataByID(currentId);
            setData2View();
        } else {
            databean = new WxChangeBean();
            databean.set_id(null);
            // Uses the same pattern that ShowTimeChoseDialog writes back, so this text can later
            // be passed to datePicker.show.
            tv_time.setText(TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
            // New records start as income.
            radioGroup.check(R.id.rb_include_left);
        }
    }

    private void setData2View() {

        // If GetDataByID finds nothing, the form stays blank and imagePath stays unset.
        if (databean == null) return;
        if (databean.getIsget()) {
            radioGroup.check(R.id.rb_include_left);
        } else {
            radioGroup.check(R.id.rb_include_right);
        }
        et_charge.setText(databean.getCharge());
        et_balance.setText(databean.getBalance());
        et_title.setText(databean.getTitle());
        tv_time.setText(databean.getTime());
        imagePath = databean.getIcon();
        trySetImage(iv_pay_type, imagePath);
    }

    /**
     * Rewrites et_title from mode and the checked button. Example: mode 1 with the right button
     * checked gives the get_tixian string followed by the random card text, while mode 0 with the
     * left button gives the wxrebag string plus a random friend's name. Mode -1, or any value
     * outside 0 to 4, leaves the title untouched.
     */
    private void setRandomTitle() {
        Random random;
        int checkedId;
        switch (mode) {
            case 0:
                checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_include_left) {
                    et_title.setText(getString(R.string.wxrebag) + userModel.getRandomUser().getName());
                } else if (checkedId == R.id.rb_include_right) {
                    et_title.setText(R.string.wx_redbag);
                }
                break;
            case 1:
                String card = BankCardModel.getInstance(mContext).getRandomCardInfo();
                checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_include_left) {
                    et_title.setText(getString(R.string.get_chongzhi) + card);
                } else if (checkedId == R.id.rb_include_right) {
                    et_title.setText(getString(R.string.get_tixian) + card);
                }
                break;
            case 2:
                checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_include_left) {
                    et_title.setText(R.string.get_qrcode);
                } else if (checkedId == R.id.rb_include_right) {
                    et_title.setText(getString(R.string.scan_qrcode) + userModel.getRandomUser().getName());
                }
                break;
            case 3:
                // Until a person is picked there is no name to put in the title.
                if (username == null) break;
                checkedId = radioGroup.getCheckedRadioButtonId();
                if (checkedId == R.id.rb_include_left) {
                    et_title.setText(getString(R.string.transer_from) + username);
                } else if (checkedId == R.id.rb_include_right) {
                    et_title.setText(getString(R.string.transfer_to) + username);
                }
                break;
            case 4:
                random = new Random();
                // nextInt(titles.length) returns 0 to 8 for the nine entries, so every entry can
                // be drawn.
                et_title.setText(titles[random.nextInt(titles.length)]);
                break;
        }
    }

    /**
     * Shows the given titles as a list and copies the tapped entry into et_title. The position
     * indexes the same array the rows were built from.
     */
    private void ShowSetTitleDialog(String[] titles) {
        List<Map<String, String>> list = new ArrayList<>();
        for (String name : titles) {
            Map<String, String> map = new HashMap<>();
            map.put("name", name);
            list.add(map);
        }
        CenterDialog dialog = new CenterDialog(mContext, R.layout.dialog_onlylistview_layout, null);
        SimpleAdapter adapter = new SimpleAdapter(mContext, list, R.layout.item_onlyname_layout, new String[]{"name"}, new int[]{R.id.tv_item_text});
        dialog.show();
        dialog.initListView(R.id.lv_dialog_list, adapter, (position, entity) -> {
            et_title.setText(titles[position]);
            dialog.dismiss();
        });
    }


    /**
     * Read by mode 4 in setRandomTitle; as a field initializer, it is set before any method of the
     * activity runs.
     */
    private String[] titles = {"手机充值", "膳当家黄焖鸡米饭", "携程", "滴滴出行", "彩球.", "美团/大众点评", "58同城", "拼多多", "商品"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data changes nothing, so imagePath keeps its previous value.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 3) {
                long id = data.getLongExtra("person_id", -1);
                // An unknown id, including the default -1, yields no user, and then the result is
                // ignored.
                ShopUserBean user = ShopUserModel.getInstance(mContext).getUserById(id);
                if (user != null) {
                    imagePath = user.getImage();
                    username = user.getName();
                    trySetImage(iv_pay_type, imagePath);
                    // mode was set to 3 when this picker was opened, so this now fills in the
                    // transfer title that was skipped while username was null.
                    setRandomTitle();
                }
            } else if (requestCode == 4) {
                // Whatever getImagePath returns becomes the icon value saved with the record.
                imagePath = getImagePath(data);
                trySetImage(iv_pay_type, imagePath);
                setRandomTitle();
            }
        }
    }

    private void ShowTimeChoseDialog(String time) {
        // The selectable range runs from 2010-1-1 00:00 up to the moment the dialog opens. The
        // chosen Calendar is written back in the same pattern used by initData.
        CustomDatePicker datePicker = new CustomDatePicker(mContext, (time1, cal) -> tv_time.setText(TimeToStringUtils.getFormatTime(cal, "yyyy-MM-dd HH:mm:ss")), "2010-1-1 00:00", TimeToStringUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        datePicker.show(time);
        // Seconds are shown because the stored pattern includes them.
        datePicker.showSecondTime(true);

    }

    /**
     * Checks the icon, amount, title and balance in that order and stops at the first empty one
     * with a toast, so nothing is stored and the screen stays open on failure. The amount and
     * balance pass through MoneyUtil.getCharge before they are kept.
     */
    private void saveData() {


        if (Utils.isEmpty(imagePath)) {
            showToastShort(getString(R.string.choose_pa_type));
            return;
        }
        //金额
        String charge = et_charge.getText().toString();
        if (Utils.isEmpty(charge)) {
            showToastShort(getString(R.string.charge_notnull));
            return;
        } else {
            databean.setCharge(MoneyUtil.getCharge(charge));
        }
        String title = et_title.getText().toString();
        if (Utils.isEmpty(title)) {
            showToastShort(getString(R.string.changetitle_notnull));
            return;
        }
        String balance = et_balance.getText().toString();
        if (Utils.isEmpty(balance)) {
            showToastShort("余额不能为空");
            return;
        }
        databean.setBalance(MoneyUtil.getCharge(balance));
        databean.setTitle(title);
        databean.setTime(tv_time.getText().toString());
        databean.setIcon(imagePath);

        // Only the left button counts as income; any other state, including no button checked, is
        // stored as a payment.
        if (radioGroup.getCheckedRadioButtonId() == R.id.rb_include_left) {
            databean.setIsget(true);
        } else {
            databean.setIsget(false);
        }

        //保存数据（id为-1时新增，否则修改）
        if (currentId != -1) {
            changeListModel.Update(databean);
        } else {
            changeListModel.Addbean(databean);
        }

        // Closing returns to the list screen, whose onResume reloads the records.
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Before a type is picked there is no rule for building a title, so a direction change
        // alone does not touch it.
        if (mode != -1) {
            setRandomTitle();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_change_list_add;
    }
}
