/*
 * Builds a two-tab screenshot list. One tab is a grid of the functions named by getFunctions(),
 * the other is the fragment from createMainFragment(), and the radio group shows one tab while
 * hiding the other. Subclasses change only the title, the function string and the fragment,
 * through the three protected hooks at the end. A grid tap looks up the screen class for the
 * tapped item through the function model and starts that screen.
 */
package com.fensazo.wsjtds.ui.activity.main;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.adapter.FunctionMainAdapter;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.messageevent.MessageVip;
import com.fensazo.wsjtds.model.FunctionModel;
import com.fensazo.wsjtds.widget.MaxGridView;
import com.fensazo.wsjtds.zt.MainFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat screenshot list. Tab "全部功能" shows every WeChat function; tab "常用功能" holds
 * MainFragment (the user's often-used functions, the main functions, the banner and the side
 * menu). A tap opens the function's screen with its id as "fun_id".
 */
public class WxShotListActivity extends BaseActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.activity_shot_list;
    }

    @Override
    protected void initView() {
        setTitle(getShotTitle());
        View all = findViewById(R.id.sv_shot_all);
        View often = findViewById(R.id.fl_shot_often);
        ((RadioGroup) findViewById(R.id.rg_shot_tab)).setOnCheckedChangeListener((group, checkedId) -> {
            // Only visibility changes, so both tabs stay built and switching tabs keeps the grid
            // and the fragment as they were.
            all.setVisibility(checkedId == R.id.rb_shot_all ? View.VISIBLE : View.GONE);
            often.setVisibility(checkedId == R.id.rb_shot_often ? View.VISIBLE : View.GONE);
        });
        // The fragment goes into the often-used container, which the radio listener shows or hides
        // like the grid.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_shot_often, createMainFragment()).commit();
    }

    @Override
    protected void initData() {
        FunctionModel functionModel = FunctionModel.getInstance(this);
        FunctionMainAdapter adapter = new FunctionMainAdapter(this);
        adapter.setDatas(functionModel.getFunctionList(getFunctions()));
        MaxGridView gridView = findViewById(R.id.gv_shot_fun);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // Both the screen lookup and the "fun_id" extra use the adapter's item id, not the
            // tapped position.
            Intent intent = new Intent(this, functionModel.getScreen(id));
            intent.putExtra("fun_id", id);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The side menu shows the VIP state it is sent.
        EventBus.getDefault().post(new MessageVip(DataSaveUtils.getInstance().getVip()));
    }

    /**
     * These three hooks are the points subclasses override. The defaults here give the WeChat
     * title, the WeChat function string and MainFragment.
     */
    protected String getShotTitle() {
        return "微信截图";
    }

    protected String getFunctions() {
        return FunctionModel.WX_FUNS;
    }

    protected Fragment createMainFragment() {
        return new MainFragment();
    }
}
