/*
 * Shows a video call preview with two screen images and a call-time label, all taken from intent
 * extras. The small own-screen image can be dragged. Its touch listener stores the press point in
 * downX and downY, and turns each move into margin changes through setViewLocation. initView also
 * matches the navigation bar color to the status bar and makes backImage finish the activity.
 */
package com.fensazo.wsjtds.ui.activity.wxpreview;

import android.content.Intent;
import android.os.Build;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.base.BaseActivity;
import com.fensazo.wsjtds.constant.FunctionCons;

public class WxAloneShipinPreviewActivity extends BaseActivity {

    /**
     * Press position inside ivMyScreen's own coordinates, written on ACTION_DOWN and read on every
     * ACTION_MOVE.
     */
    private float downX;
    private float downY;
    @BindView(R.id.iv_my_screen)
    ImageView ivMyScreen;
    @BindView(R.id.iv_other_screen)
    ImageView ivOtherScreen;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.imageView37)
    ImageView backImage;//  返回


    @Override
    protected void initView() {
        checkVipNeed();
        ButterKnife.bind(this);
        //设置状态栏颜色
        initStatusBar(R.color.wx_shipingstatubair);
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            // 导航栏颜色与状态栏保持一致
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.wx_shipingstatubair));
        }
        // 拖动自己的小窗画面
        ivMyScreen.setOnTouchListener((view, motionEvent) -> {
            // Example: a press at x=50, y=20 and a move to x=60, y=35 give xMargin -10 and yMargin
            // 15, so rightMargin shrinks by 10 and topMargin grows by 15.
            switch (motionEvent.getAction()){
                case MotionEvent.ACTION_DOWN:
                    downX=motionEvent.getX();
                    downY=motionEvent.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float x=motionEvent.getX();
                    float y=motionEvent.getY();
                    int xMargin=(int)(downX-x);
                    int yMargin=(int)(y-downY);
                    setViewLocation(xMargin,yMargin);
                    break;
                default:break;
            }
            // Returning true for every event, including the press, is what keeps the move events
            // coming to this listener.
            return true;
        });
        backImage.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        JumpVip();
        super.onResume();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String screen_my=intent.getStringExtra(FunctionCons.SCREEN_MY);
        String screen_other=intent.getStringExtra(FunctionCons.SCREEN_OTHER);

        trySetImage(ivMyScreen,screen_my);
        trySetImage(ivOtherScreen,screen_other);
        String time=intent.getStringExtra(FunctionCons.TIME);
        tvTime.setText(time);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_wx_alone_shipin_preview;
    }


    /**
     * The cast only holds when ivMyScreen's parent is a ConstraintLayout; any other parent throws
     * ClassCastException here.
     */
    private void setViewLocation(int offsetX,int offsetY){
        ConstraintLayout.LayoutParams layoutParams= (ConstraintLayout.LayoutParams) ivMyScreen.getLayoutParams();

        layoutParams.topMargin = layoutParams.topMargin + offsetY;
        layoutParams.rightMargin = layoutParams.rightMargin + offsetX;
        ivMyScreen.setLayoutParams(layoutParams);

    }
}
