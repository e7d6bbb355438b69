/*
 * Binds a list of group-chat message beans to list rows, choosing a left or a right bubble layout
 * for each message by comparing its sender id with the current user's id. getView inflates or
 * reuses a row and caches a ViewHolder on it under one of two tag keys. setViewId looks up the
 * holder's child views once and scales them to the stored font-size level. disAllView hides every
 * content block, and setViewContent then shows and fills only the block named by the message's
 * mold string. Sender names and avatars come from a database lookup by id, with fallbacks when the
 * id is null or unknown.
 */
package com.fensazo.wsjtds.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.util.Utils;
import com.fensazo.wsjtds.R;
import com.fensazo.wsjtds.add.utils.CommonUtils;
import com.fensazo.wsjtds.bean.MsgGroupBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.bean.WxFontBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.emoji.CommentBuilder;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.util.WxFontUtils;
import com.fensazo.wsjtds.utils.UrlPatternUtils;

import java.util.List;

public class ChatMsgGroupViewAdapter extends BaseAdapter {
    @SuppressWarnings("unused")
    private static final String TAG = ChatMsgGroupViewAdapter.class.getSimpleName();
    /**
     * Held by reference, not copied, so changes made to this list appear after the owner calls
     * notifyDataSetChanged.
     */
    private List<MsgGroupBean> groupBeans;
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Current user; only its id is read, to decide which rows are drawn on the right.
     */
    private ShopUserBean myself;


    /**
     * The context inflates rows, reads resources and the GroupInfoModel singleton, and is passed
     * to Glide; the video branch also casts it to Activity.
     */
    public ChatMsgGroupViewAdapter(Context context, List<MsgGroupBean> groupBeans, ShopUserBean myself) {

        this.context = context;
        this.groupBeans = groupBeans;
        this.mInflater = LayoutInflater.from(context);
        this.myself = myself;
    }


    @Override
    public int getCount() {
        return groupBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return groupBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever messages are inserted or removed
        // before a row.
        return position;
    }


    /**
     * A null sender id and the current user's own id both give the right-hand type; any other id
     * gives the left-hand type. Example: if myself has id 7, a message from uid 7 returns
     * IMVT_TO_MSG (1) and one from uid 3 returns IMVT_COM_MSG (0).
     */
    @Override
    public int getItemViewType(int position) {
        MsgGroupBean info = groupBeans.get(position);
        if (info.getUid() == null) {
            return IMsgViewType.IMVT_TO_MSG;
        } else if (!info.getUid().equals(myself.get_id())) {
            return IMsgViewType.IMVT_COM_MSG;
        } else {
            return IMsgViewType.IMVT_TO_MSG;
        }
    }

    /**
     * Must match the two IMsgViewType values, because ListView only accepts view types from 0 to
     * this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Only the holder for this row's side gets set; the other stays null for the whole call.
        ViewHolder rightHolder = null;
        ViewHolder leftHolder = null;
        MsgGroupBean msgInfo = groupBeans.get(position);
        int type = getItemViewType(position);
        // A fresh row is inflated from the layout for its side, and its holder is wired up and
        // sized once by setViewId.
        if (convertView == null) {

            if (type == IMsgViewType.IMVT_COM_MSG) {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                leftHolder = new ViewHolder();
                setViewId(leftHolder, convertView);
                // Left holders live under tag_second and right holders under tag_first. ListView
                // only hands back a recycled row of the same view type, so the reuse branch below
                // reads the same key that was written here.
                convertView.setTag(R.id.tag_second, leftHolder);
                leftHolder.isRight = false;
            } else if (type == IMsgViewType.IMVT_TO_MSG) {
                convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                rightHolder = new ViewHolder();
                setViewId(rightHolder, convertView);
                convertView.setTag(R.id.tag_first, rightHolder);
                rightHolder.isRight = true;
            }
        } else {
            if (type == IMsgViewType.IMVT_COM_MSG) {
                leftHolder = (ViewHolder) convertView.getTag(R.id.tag_second);
            } else if (type == IMsgViewType.IMVT_TO_MSG) {
                rightHolder = (ViewHolder) convertView.getTag(R.id.tag_first);
            }
        }
        switch (type) {

            case IMsgViewType.IMVT_COM_MSG: {

                // getImageById falls back to a random image when the sender is null or not in the
                // database, so an avatar is always requested.
                UserDataUtils.setImgUrl(context, leftHolder.ivUserhead, getImageById(msgInfo.getUid()));
                if (leftHolder != null) {
                    disAllView(leftHolder);
                    // Names appear only on left rows, and only when the group settings ask for
                    // them; disAllView has just hidden the name on every row.
                    if (GroupInfoModel.getInstance(context).getGroupInfo().isIs_show_name()) {
                        leftHolder.tvUserName.setVisibility(View.VISIBLE);
                        leftHolder.tvUserName.setText(getNameById(msgInfo.getUid()));
                    }
                    // Everything was hidden first, so a recycled row keeps nothing from the
                    // message it showed before.
                    setViewContent(leftHolder, msgInfo, type);
                }
                break;
            }
            case IMsgViewType.IMVT_TO_MSG: {
                UserDataUtils.setImgUrl(context, rightHolder.ivUserhead, getImageById(msgInfo.getUid()));
                if (rightHolder != null) {
                    disAllView(rightHolder);
                    setViewContent(rightHolder, msgInfo, type);
                }
                break;
            }
        }

        return convertView;
    }


    /**
     * Runs only when a row is inflated, so a later font-size change reaches newly created rows but
     * not rows already cached. The layout for one side may lack some of these views, which is why
     * each sizing step below checks for null.
     */
    private void setViewId(ViewHolder holder, View convertView) {


        holder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
        holder.tv_msgsystem = convertView.findViewById(R.id.tv_msgsystemmsg);
        holder.tvUserName = convertView.findViewById(R.id.tv_username);


        holder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
        holder.llContent = convertView.findViewById(R.id.ll_chatcontent);
        holder.tvyuyingTime = convertView.findViewById(R.id.tv_yuying_time);

        holder.ivUserhead = convertView.findViewById(R.id.iv_userhead);

        holder.ll_hongbao_lingqu = convertView.findViewById(R.id.ll_hongbao_lingqu);
        holder.tv_hongbao_lingqu = convertView.findViewById(R.id.tv_hongbao_lingqu);
        holder.tv_hongbao_lingqu_you = convertView.findViewById(R.id.tv_hongbao_lingqu_you);


        holder.ll_duihua_yuying = convertView.findViewById(R.id.ll_duihua_yuying);
        holder.iv_yuying = convertView.findViewById(R.id.iv_yuying);
        holder.iv_yuying_weidu = convertView.findViewById(R.id.iv_yuying_weidu);


        holder.ll_duihua_hb = convertView.findViewById(R.id.ll_duihua_hb);
        holder.tv_duihua_hb = convertView.findViewById(R.id.tv_duihua_hb);
        holder.tv_duihua_hb_state = convertView.findViewById(R.id.tv_duihua_hb_state);


        holder.ll_duihua_zz = convertView.findViewById(R.id.ll_duihua_zz);
        holder.tv_duihua_zz = convertView.findViewById(R.id.tv_duihua_zz);
        holder.tv_duihua_zz2 = convertView.findViewById(R.id.tv_duihua_zz2);
        holder.ll_duihua_sq = convertView.findViewById(R.id.ll_duihua_sq);
        holder.tv_duihua_sq = convertView.findViewById(R.id.tv_duihua_sq);


        holder.ll_duihua_sp = convertView.findViewById(R.id.ll_duihua_sp);
        holder.tv_duihua_sp = convertView.findViewById(R.id.tv_duihua_sp);

        holder.iv_tupian = convertView.findViewById(R.id.iv_tupian);
        holder.rl_allmsginfo = convertView.findViewById(R.id.rl_chat_imageview);

        holder.iv_bigemoji = convertView.findViewById(R.id.iv_bigemoji);


        holder.cl_personcard = convertView.findViewById(R.id.cl_personcard);
        holder.iv_personcard_head = convertView.findViewById(R.id.iv_personcard_head);
        holder.tv_personcard_name = convertView.findViewById(R.id.tv_personcard_name);
        holder.tv_personcard_number = convertView.findViewById(R.id.tv_personcard_number);


        holder.cl_zhuanfa = convertView.findViewById(R.id.cl_zhuanfa);
        holder.iv_zhuanfa_icon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        holder.tv_zhuanfa_title = convertView.findViewById(R.id.tv_zhuanfa_title);
        holder.tv_zhuanfa_text = convertView.findViewById(R.id.tv_zhuanfa_text);

        holder.cl_vedio = convertView.findViewById(R.id.cl_msg_vedio);
        holder.iv_vedioimag = convertView.findViewById(R.id.iv_video_imag);
        holder.tv_vedio_time = convertView.findViewById(R.id.tv_vedio_time);


        holder.hongbao_iv = convertView.findViewById(R.id.hongbao_iv);


        //微信字体大小
        WxFontBean wxFont = WxFontUtils.getWxFont(context);
        // With no stored font setting, the font2 preset supplies every size used below.
        if (wxFont == null) {
            wxFont = WxFontUtils.font2();

        }

        if (holder.ivUserhead != null) {
            // The avatar becomes a square whose side is the font setting's head size converted
            // from dp to pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.Dp2Px(context, wxFont.getHeadSize()), DensityUtils.Dp2Px(context, wxFont.getHeadSize()));
            holder.ivUserhead.setLayoutParams(params);
        }

        if (holder.tvSendTime != null) {//微信聊天日期/时间
            holder.tvSendTime.setTextSize(wxFont.getTimeSize());
        }

        if (holder.tv_msgsystem != null) {//系统消息
            holder.tv_msgsystem.setTextSize(wxFont.getTimeSize());
        }
        if (holder.tv_hongbao_lingqu != null) {//我的领取红包
            holder.tv_hongbao_lingqu.setTextSize(wxFont.getSystemMsgSize());
        }
        if (holder.tv_hongbao_lingqu_you != null) {//领取你的
            holder.tv_hongbao_lingqu_you.setTextSize(wxFont.getSystemMsgSize());
        }

        if (holder.tvContent != null) {//微信文字聊天内容
            holder.tvContent.setTextSize(wxFont.getTextSize());
        }
        if (holder.tvyuyingTime != null) {//语音时间
            holder.tvyuyingTime.setTextSize(wxFont.getTextSize());
        }
        if (holder.tv_zhuanfa_title != null) {//分享连接标题
            holder.tv_zhuanfa_title.setTextSize(wxFont.getTextSize());
        }
        if (holder.tv_zhuanfa_text != null) {//分享连接内容
            holder.tv_zhuanfa_text.setTextSize(wxFont.getShareInfoSize());
        }
        // The stored size level selects the scale factors applied to the red-packet bubble and its
        // text.
        int level = WxFontUtils.getFontSizeLevel(context);
        float bgSize = WxFontUtils.getBgScaleSize(level);//红包背景的缩放比例
        float fontScaleSize = WxFontUtils.getHBFontScaleSize(level);
        float paddingSize = WxFontUtils.getBgPaddingScale(level);
        //红包字体大小
        if (holder.tv_duihua_hb != null) {
            // The title starts at 15sp and the state line at 11sp; with a scale of 1.2 they become
            // 18sp and 13.2sp.
            float hbTitleSize = 15f * fontScaleSize;
            Log.i("fontScaleSize", hbTitleSize + ",tv_duihua_zz2");
            holder.tv_duihua_hb.setTextSize(TypedValue.COMPLEX_UNIT_SP, hbTitleSize);
        }
        if (holder.tv_duihua_hb_state != null) {
            float hbState = 11f * fontScaleSize;
            Log.i("fontScaleSize", hbState + ",tv_duihua_zz");
            holder.tv_duihua_hb_state.setTextSize(TypedValue.COMPLEX_UNIT_SP, hbState);

        }
        // The widest a packet bubble may grow is the screen width minus 110dp.
        int screenWidth = WxFontUtils.getScreenWidth(context);
        screenWidth = screenWidth - WxFontUtils.dip2px(context, 110);
        //红包背景缩小
        if (holder.ll_duihua_hb != null) {
            int hbWidth = context.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_width);
            int paddingLeft = context.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_paddingstart);
            int paddingTop = context.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_paddingtop);

            ViewGroup.LayoutParams params = holder.ll_duihua_hb.getLayoutParams();


            // bgSize blends from the base width (at 0) to the available width (at 1), and the
            // height keeps a 222:82 ratio. Example: a base of 600px, 900px available and bgSize
            // 0.5 give width 750 and height 750*82/222 = 277 in integer division.
            params.width = hbWidth + (int) (bgSize * (screenWidth - hbWidth));
            params.height = params.width * 82 / 222;

            // Start and top padding scale with the level; end and bottom padding are set to zero.
            holder.ll_duihua_hb.setPaddingRelative((int) (paddingLeft * paddingSize), (int) (paddingTop * paddingSize), 0, 0);
        }


        //发送红包缩小
        float hbBgSize = WxFontUtils.getHongBaoScaleSize(level);
        if (holder.hongbao_iv != null) {
            int hbWidth = context.getResources().getDimensionPixelOffset(R.dimen.wx_hongbao_width);
            int hbHeight = context.getResources().getDimensionPixelOffset(R.dimen.wx_hongbao_height);
            // These params are changed in place before the new row is first laid out, so the new
            // size applies at that first layout. Example: a 100px base width at scale 1.0 becomes
            // 120px.
            ViewGroup.LayoutParams params = holder.hongbao_iv.getLayoutParams();
            params.width = (int) (hbWidth * hbBgSize * 1.2);
            params.height = (int) (hbHeight * hbBgSize * 1.2);
        }
    }


    /**
     * Resets the visibility of every content block to hidden and shows the avatar; setViewContent
     * then turns on only what the current message needs.
     */
    private void disAllView(ViewHolder holder) {
        holder.tvSendTime.setVisibility(View.GONE);
        holder.tvUserName.setVisibility(View.GONE);
        holder.llContent.setVisibility(View.GONE);
        holder.tvyuyingTime.setVisibility(View.GONE);
        holder.ivUserhead.setVisibility(View.VISIBLE);
        holder.ll_hongbao_lingqu.setVisibility(View.GONE);
        holder.ll_duihua_yuying.setVisibility(View.GONE);
        holder.ll_duihua_hb.setVisibility(View.GONE);
        holder.ll_duihua_zz.setVisibility(View.GONE);
        holder.ll_duihua_sq.setVisibility(View.GONE);
        holder.ll_duihua_sp.setVisibility(View.GONE);
        holder.iv_tupian.setVisibility(View.GONE);
        // A picture or cover still loading for the row's last message is not drawn once it is
        // reused.
        holder.iv_tupian.setTag(null);
        holder.iv_vedioimag.setTag(null);
        holder.iv_bigemoji.setVisibility(View.GONE);
        holder.cl_personcard.setVisibility(View.GONE);
        holder.cl_zhuanfa.setVisibility(View.GONE);
        holder.tv_msgsystem.setVisibility(View.GONE);
        holder.cl_vedio.setVisibility(View.GONE);
        holder.tvUserName.setVisibility(View.GONE);

    }

    /**
     * Dispatches on the message's mold string. A mold that matches no case leaves only the outer
     * container visible, with every block inside it hidden.
     */
    private void setViewContent(ViewHolder viewHolder, MsgGroupBean aloneItem, int type) {
        // The container is shown again here because the time branch hides it, and this row may
        // have shown a time label before.
        viewHolder.rl_allmsginfo.setVisibility(View.VISIBLE);
        switch (aloneItem.getMold()) {
            case "[发红包]":
                viewHolder.ll_duihua_hb.setVisibility(View.VISIBLE);
                // The text holds a WxRedBagBean as JSON, and it is parsed only when non-empty; its
                // bag text becomes the packet title.
                if (aloneItem.getText() != null && !aloneItem.getText().equals("")) {
                    Gson gson = new Gson();
                    WxRedBagBean redBag = gson.fromJson(aloneItem.getText(), WxRedBagBean.class);
                    viewHolder.tv_duihua_hb.setText(redBag.getBag_context());
                }
                // Each packet is drawn unclaimed, as the layout has it, even in a row that showed a
                // claimed one.
                viewHolder.ll_duihua_hb.setBackgroundResource(R.color.wx_hongbao_color1);
                viewHolder.tv_duihua_hb_state.setVisibility(View.GONE);
                // A new listener replaces the old one on each bind and captures this holder. A tap
                // switches the bubble to the claimed look, using a different image for each side.
                viewHolder.ll_duihua_hb.setOnClickListener(v -> {
                    viewHolder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                    if (viewHolder.isRight) {
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.hongbao_m);
                        viewHolder.tv_duihua_hb_state.setText("已被领完");
                    } else {
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.hongbao);
                        viewHolder.tv_duihua_hb_state.setText("已被领完");
                    }

                });

                break;
            case "[收红包]":

                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.ll_hongbao_lingqu.setVisibility(View.VISIBLE);
                // A num of 1 gives the wording in which the current user claimed the packet. The
                // first entry of GroupInfoModel's user list is compared by name with the sender,
                // choosing between the self wording and a wording that inserts the sender's name.
                // Any other num gives the wording in which the sender claimed yours.
                if (aloneItem.getNum() == 1) {
                    ShopUserBean userBean = GroupInfoModel.getInstance(context).getShopUserList().get(0);
                    String nameById = getNameById(aloneItem.getUid());
                    if (userBean.getName().equals(nameById)) {
                        viewHolder.tv_hongbao_lingqu.setText("你领取了自己的");
                    } else {
                        viewHolder.tv_hongbao_lingqu.setText("你领取了" + nameById + "的");
                    }
                } else {
                    viewHolder.tv_hongbao_lingqu.setText(getNameById(aloneItem.getUid()) + "领取了你的");
                }
                // With a custom chat background set, the notice gets dark text and a different
                // background shape so that it stays legible.
                if (Utils.isNotEmpty(GroupInfoModel.getInstance(context).getGroupInfo().getChat_background_path())) {
                    viewHolder.tv_hongbao_lingqu.setTextColor(Color.parseColor("#3c2c2e"));
                    viewHolder.ll_hongbao_lingqu.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                viewHolder.tvUserName.setVisibility(View.GONE);
                break;
            case "[收钱]":
                viewHolder.ll_duihua_sq.setVisibility(View.VISIBLE);
                // The text is the whole amount: "5" is shown as "¥5.00".
                viewHolder.tv_duihua_sq.setText("¥"+aloneItem.getText()+".00");
                break;
            // Video and voice calls share the same block; the text is shown as it is.
            case "[视频聊天]":
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(aloneItem.getText());

                break;
            case "[语音聊天]":
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(aloneItem.getText());
                break;
            case "[转账]":
                break;

            case "[语音]":
                viewHolder.ll_duihua_yuying.setVisibility(View.VISIBLE);
                viewHolder.iv_yuying.setVisibility(View.VISIBLE);
                viewHolder.tvyuyingTime.setVisibility(View.VISIBLE);
                // The text is the length in seconds, shown with a trailing double quote: "12"
                // becomes 12".
                viewHolder.tvyuyingTime.setText(aloneItem.getText() + "\"");
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolder.iv_yuying.getLayoutParams();
                // The width grows by 124dp per 60 seconds on top of 80dp, multiplying before the
                // integer division. Example: if 80dp is 160px and 124dp is 248px, "30" gives 160 +
                // 30*248/60 = 284px.
                params.width = DensityUtils.Dp2Px(context, 80) + Integer.valueOf(aloneItem.getText()) * DensityUtils.Dp2Px(context, 124) / 60;
                viewHolder.iv_yuying.setLayoutParams(params);
                // The unread dot shows only on left rows whose message has not been read; right
                // rows never show it.
                if (!viewHolder.isRight&&!aloneItem.getHasread()){
                    viewHolder.iv_yuying_weidu.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.iv_yuying_weidu.setVisibility(View.GONE);
                }
                GroupInfoModel.getInstance(context).getGroupInfo().getChat_background_path();
                break;
            case "[表情]":
                viewHolder.iv_bigemoji.setVisibility(View.VISIBLE);
                // The text is the image source handed to Glide.
                Glide.with(context).load(aloneItem.getText()).into(viewHolder.iv_bigemoji);
                break;
            // A time row hides the avatar and the bubble container and shows only the centred time
            // text.
            case "[时间]":
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.rl_allmsginfo.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.tvSendTime.setVisibility(View.VISIBLE);
                viewHolder.tvSendTime.setText(aloneItem.getText());
                if (Utils.isNotEmpty(GroupInfoModel.getInstance(context).getGroupInfo().getChat_background_path())) {
                    viewHolder.tvSendTime.setTextColor(Color.parseColor("#000000"));
                    viewHolder.tvSendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                }

                break;
            case "[图片]":
                viewHolder.iv_tupian.setVisibility(View.VISIBLE);
                // The bitmap is fetched first only to learn its size. The image view is resized
                // before the same source is loaded into it. The view's tag names the picture it
                // waits for, so a load that ends after the row was reused is dropped.
                viewHolder.iv_tupian.setTag(aloneItem.getText());
                Glide.with(context).asBitmap().load(aloneItem.getText()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        if (!aloneItem.getText().equals(viewHolder.iv_tupian.getTag())) {
                            return;
                        }
                        // Sides within 10 pixels of each other are treated as square, giving 150dp
                        // by 150dp. Otherwise the longer side gets 150dp and the shorter one is
                        // scaled by the aspect ratio sc = width / height. Example: 300x200 gives
                        // sc 1.5, so 150dp by 100dp; 200x400 gives sc 0.5, so 75dp by 150dp.
                        int sideDiff = Math.abs(resource.getHeight() - resource.getWidth());
                        if (sideDiff < 10) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv_tupian.getLayoutParams();
                            params.width = DensityUtils.Dp2Px(context, 150);
                            params.height = DensityUtils.Dp2Px(context, 150);
                            viewHolder.iv_tupian.setLayoutParams(params);
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.iv_tupian.getLayoutParams();
                            if (resource.getWidth() == resource.getHeight()) {
                                params.width = DensityUtils.Dp2Px(context, 150);
                                params.height = DensityUtils.Dp2Px(context, 150);
                            } else if (resource.getWidth() > resource.getHeight()) {
                                params.width = DensityUtils.Dp2Px(context, 150);
                                float sc = (float) resource.getWidth() / (float) resource.getHeight();
                                params.height = DensityUtils.Dp2Px(context, 150 / sc);
                            } else {
                                float sc = (float) resource.getWidth() / (float) resource.getHeight();
                                params.width = DensityUtils.Dp2Px(context, 150 * sc);
                                params.height = DensityUtils.Dp2Px(context, 150);
                            }
                            viewHolder.iv_tupian.setLayoutParams(params);
                        }
                        // The second load draws the picture into the view at the size just set.
                        Glide.with(context).load(aloneItem.getText()).into(viewHolder.iv_tupian);
                    }
                });
                break;
            case "[系统提示]":
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.tv_msgsystem.setVisibility(View.VISIBLE);
                // The final text goes through Html.fromHtml, so the font tags added below turn
                // into colored spans.
                String text = aloneItem.getText();
                // Only this exact recall notice gets the colored suffix appended.
                if (text.equals("你撤回了一条消息")) {
                    text += "<font color='#838CAA'> 重新编辑</font>";
                }
                try {
                    if (text.contains("加入了群聊")) {
                        if (!text.contains("二维码")) {
                            // Expects the form "A"邀请"B"加入了群聊. The inviter runs from index 1 to the
                            // next quote, and the invitee starts 3 characters after 邀请" and ends
                            // at "加入. Example: "Ann"邀请"Bob"加入了群聊 gives Ann and Bob, each wrapped
                            // in a colored font tag. Notices that mention a QR code are left to
                            // the next block.
                            String inviter = text.substring(1, text.indexOf("\"", 1));
                            String invitee = text.substring(text.indexOf("邀请\"") + 3, text.indexOf("\"加入"));
                            text = "\"" + "<font color='#838CAA'>" + inviter + "</font>" + "\"" + "邀请" + "\"" + "<font color='#838CAA'>" + invitee + "</font>" + "\"" + "加入了群聊";
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (text.contains("分享的二维码加入群聊")) {
                        // Expects "A"通过扫描"B"分享的二维码加入群聊. The joiner ends at the second quote, and
                        // the sharer starts 5 characters after the start of 通过扫描" and ends at "分享;
                        // both names are colored. A failed parse leaves the text unchanged.
                        String joiner = text.substring(1, text.indexOf("\"", 1));
                        String sharer = text.substring(text.indexOf("通过扫描\"") + 5, text.indexOf("\"分享"));
                        text = "\"" + "<font color='#838CAA'>" + joiner + "</font>" + "\"" + "通过扫描" + "\"" + "<font color='#838CAA'>" + sharer + "</font>" + "\"" + "分享的二维码加入群聊";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (text.contains("修改群名为")) {
                    // The part before the marker is wrapped in quotes and colored, and the text
                    // after the marker follows it unchanged.
                    String[] strings = text.split("修改群名为");
                    text = "\"" + "<font color='#576b95'>" + strings[0] + "</font>" + "\"" + " " +
                            "修改群名为" + strings[1];

                }
                viewHolder.tv_msgsystem.setText(Html.fromHtml(text));
                break;
            // A simple URL is checked first, then a full web URL, and then number spans; whichever
            // matches, the text finally passes through CommentBuilder.setEmotionContent.
            case "[文本]": {
                viewHolder.llContent.setVisibility(View.VISIBLE);
                String content = aloneItem.getText();
                if (UrlPatternUtils.hasSimpleUrl(content)) {
                    SpannableStringBuilder spannableStr = UrlPatternUtils.webUrlSimpleHighLight(content);
                    viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, spannableStr));
                } else if (UrlPatternUtils.hasWebUrl(content)) {
                    SpannableStringBuilder spannableStr = UrlPatternUtils.webUrlHighLight(content);
                    viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, spannableStr));
                } else {

                    SpannableStringBuilder spannableStr = CommonUtils.getNumberSpannableStringBuilder(aloneItem.getText());
                    if (spannableStr != null) {
                        // The number spans need LinkMovementMethod to receive taps, and the
                        // transparent highlight hides the press color.
                        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        viewHolder.tvContent.setHighlightColor(Color.parseColor("#00000000"));
                        viewHolder.tvContent.setText(spannableStr);
                        viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, spannableStr));
                    } else {
                        viewHolder.tvContent.setText(content);
                        viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, content));
                    }

                }
                // Text longer than 15 characters is left-aligned with no end padding. Shorter text
                // is centered with 14px on both sides. These paddings are raw pixels, not dp.
                if (aloneItem.getText().length() > 15) {
                    viewHolder.tvContent.setGravity(Gravity.LEFT | Gravity.CENTER);
                    viewHolder.tvContent.setPadding(14, 0, 0, 0);
                } else {
                    viewHolder.tvContent.setGravity(Gravity.CENTER);
                    viewHolder.tvContent.setPadding(14, 0, 14, 0);
                }
                break;
            }
            case "[名片]":
                viewHolder.cl_personcard.setVisibility(View.VISIBLE);
                // The text holds the shared user's id, parsed as a Long for the avatar and name
                // lookups; the other field holds the number shown on the card.
                UserDataUtils.setImgUrl(context, viewHolder.iv_personcard_head, getImageById(Long.valueOf(aloneItem.getText())));
                viewHolder.tv_personcard_name.setText(getNameById(Long.valueOf(aloneItem.getText())));
                viewHolder.tv_personcard_number.setText(aloneItem.getOther());
                break;
            case "[转发]":
                viewHolder.cl_zhuanfa.setVisibility(View.VISIBLE);

                Gson gson = new Gson();
                // The text holds a WxArticleBean as JSON, which supplies the icon source, the
                // title and the body text.
                WxArticleBean article = gson.fromJson(aloneItem.getText(), WxArticleBean.class);
                UserDataUtils.setImgUrl(context, viewHolder.iv_zhuanfa_icon, article.getImage_path());
                viewHolder.tv_zhuanfa_title.setText(article.getTitle());
                viewHolder.tv_zhuanfa_text.setText(article.getContext());
                break;
            case "[视频]":
                viewHolder.cl_vedio.setVisibility(View.VISIBLE);
                // The context is cast to Activity, so this adapter must be built with an Activity.
                // Image loading is skipped once that activity is finishing. As for pictures, a
                // cover that ends loading after the row was reused is dropped.
                viewHolder.iv_vedioimag.setTag(aloneItem.getText());
                if (context !=null && !((Activity)context).isFinishing()){
                    Glide.with(context).asBitmap().load(aloneItem.getText()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!aloneItem.getText().equals(viewHolder.iv_vedioimag.getTag())) {
                                return;
                            }
                            int sideDiff = Math.abs(resource.getHeight() - resource.getWidth());
                            if (sideDiff < 10) {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.iv_vedioimag.getLayoutParams();
                                params.width = DensityUtils.Dp2Px(context, 150);
                                params.height = DensityUtils.Dp2Px(context, 150);
                                viewHolder.iv_vedioimag.setLayoutParams(params);
                            } else {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewHolder.iv_vedioimag.getLayoutParams();
                                if (resource.getWidth() == resource.getHeight()) {
                                    params.width = DensityUtils.Dp2Px(context, 150);
                                    params.height = DensityUtils.Dp2Px(context, 150);
                                } else if (resource.getWidth() > resource.getHeight()) {
                                    params.width = DensityUtils.Dp2Px(context, 150);
                                    float sc = (float) resource.getWidth() / (float) resource.getHeight();
                                    params.height = DensityUtils.Dp2Px(context, 150 / sc);
                                } else {
                                    float sc = (float) resource.getWidth() / (float) resource.getHeight();
                                    params.width = DensityUtils.Dp2Px(context, 150 * sc);
                                    params.height = DensityUtils.Dp2Px(context, 150);
                                }
                                viewHolder.iv_vedioimag.setLayoutParams(params);
                            }
                            Glide.with(context).load(aloneItem.getText()).into(viewHolder.iv_vedioimag);
                        }
                    });
                }

                // The other field holds the duration label drawn over the cover.
                viewHolder.tv_vedio_time.setText(aloneItem.getOther());
                break;
        }
    }

    /**
     * A null id gives null. An id not found in the database gives the app name. Otherwise the
     * stored user's name is returned.
     */
    private String getNameById(Long uid) {
        if (uid != null) {
            ShopUserBean shopUserbean = SQLdaoManager.queryShopUserById(uid);
            if (shopUserbean != null) {
                return shopUserbean.getName();
            } else {
                return context.getString(R.string.app_name);
            }
        } else {
            return null;
        }

    }

    /**
     * The stored user's image is returned when the id is found; a null or unknown id gets a random
     * image from UserDataUtils.
     */
    private String getImageById(Long uid) {
        if (uid != null) {
            ShopUserBean shopUserbean = SQLdaoManager.queryShopUserById(uid);
            if (shopUserbean != null) {
                return shopUserbean.getImage();
            } else {
                return UserDataUtils.randomZfbImage();
            }
        } else {
            return UserDataUtils.randomZfbImage();
        }
    }


    /**
     * One holder per inflated row, caching its child views. isRight records the row's side, which
     * the packet click and the unread voice dot read.
     */
    static class ViewHolder {
        public LinearLayout llContent;
        public TextView tv_hongbao_lingqu_you;
        private TextView tvSendTime, tvUserName, tvyuyingTime, tv_msgsystem, tvContent, tv_personcard_name, tv_personcard_number;
        private TextView tv_zhuanfa_title, tv_zhuanfa_text, tv_hongbao_lingqu, tv_vedio_time, tv_username;
        private TextView tv_duihua_hb, tv_duihua_zz, tv_duihua_zz2, tv_duihua_sq, tv_duihua_sp, tv_duihua_hb_state;
        private ImageView iv_video, iv_zhuanfa_icon, iv_vedioimag, iv_personcard_head, iv_yuying_weidu;
        private ConstraintLayout cl_personcard, cl_zhuanfa, cl_vedio;
        private ImageView iv_yuying, ivUserhead, iv_tupian, iv_bigemoji, hongbao_iv;
        private LinearLayout ll_duihua_hb, ll_duihua_yuying, ll_duihua_zz, ll_duihua_sq, ll_duihua_sp, ll_hongbao_lingqu;
        private boolean isRight;
        private RelativeLayout rl_allmsginfo;
    }

    /**
     * These values are also the ListView view-type indices, so they must stay inside the range set
     * by getViewTypeCount.
     */
    public interface IMsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }

}
