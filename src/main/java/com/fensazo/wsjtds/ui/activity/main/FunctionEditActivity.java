/*
 * Lists every WeChat, Alipay and QQ function as one multiple-choice list, ticks each function
 * whose id is in the stored often-used string, and on save writes the ticked ids back as one
 * string. Row i and functions.get(i) always refer to the same function, because the adapter's
 * names are built from that list in the same order. Reading parses the string by lookup, and save
 * rebuilds it in list order with '&' after each id.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.model.FunctionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the often-used functions: every function with a tick, the user's current ones ticked;
 * "保存" stores the ticked ones.
 */
public class FunctionEditActivity extends BaseActivity {
    private ListView listView;
    private FunctionModel functionModel;
    private List<FunctionModel.FunctionBean> functions;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_function_edit;
    }

    @Override
    protected void initView() {
        setTitle("编辑常用功能", "保存", v -> save());
        listView = findViewById(R.id.lv_function_edit);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    }

    @Override
    protected void initData() {
        functionModel = FunctionModel.getInstance(this);
        functions = functionModel.getFunctionList(FunctionModel.WX_FUNS + FunctionModel.ZFB_FUNS + FunctionModel.QQ_FUNS);
        List<String> names = new ArrayList<>();
        for (FunctionModel.FunctionBean bean : functions) {
            names.add(bean.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // The leading '&' lets every id, the first included, be matched as "&id&", so id 1 is not
        // found inside 11. For example, the stored "3&11&" becomes "&3&11&", which ticks ids 3 and
        // 11 but not 1.
        String often = "&" + functionModel.getOftenFunString();
        for (int i = 0; i < functions.size(); i++) {
            listView.setItemChecked(i, often.contains("&" + functions.get(i).getId() + "&"));
        }
    }

    private void save() {
        StringBuilder builder = new StringBuilder();
        // Positions match the functions list because the adapter was built from it in the same
        // order. A row never ticked reads false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < functions.size(); i++) {
            if (checked.get(i)) {
                builder.append(functions.get(i).getId()).append("&");
            }
        }
        // Ticked ids 3 and 11 are stored as "3&11&". With nothing ticked, the stored string is
        // empty.
        functionModel.setOftenFunString(builder.toString());
        showToastShort("保存成功");
        finish();
    }
}
