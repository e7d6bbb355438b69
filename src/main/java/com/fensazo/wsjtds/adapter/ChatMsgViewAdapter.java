/*
 * Binds a list of MsgAloneBean messages to list rows drawn as a two-sided chat. getItemViewType
 * puts a message on the right side when getNum() is 1 and on the left side otherwise. getView
 * inflates the side's layout once per recycled view and keeps its ViewHolder as a view tag. On
 * every bind it hides all bubbles with disAllView and then lets setViewContent show the one bubble
 * that matches getMold(). setViewId also sizes fonts and bubbles from the saved font level, so
 * those sizes are fixed when a row is inflated rather than on each bind. Clicks on transfer and
 * red-packet bubbles change only the views, never the bean, so a recycled row forgets them.
 */
package com.fensazo.wsjtds.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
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
import com.fensazo.wsjtds.bean.MsgAloneBean;
import com.fensazo.wsjtds.bean.ShopUserBean;
import com.fensazo.wsjtds.bean.TransferBean;
import com.fensazo.wsjtds.bean.WxArticleBean;
import com.fensazo.wsjtds.bean.WxFontBean;
import com.fensazo.wsjtds.bean.WxRedBagBean;
import com.fensazo.wsjtds.dao.SQLdaoManager;
import com.fensazo.wsjtds.emoji.CommentBuilder;
import com.fensazo.wsjtds.model.GroupInfoModel;
import com.fensazo.wsjtds.ui.interfaces.OnRedBagClickListener;
import com.fensazo.wsjtds.util.DensityUtils;
import com.fensazo.wsjtds.util.UserDataUtils;
import com.fensazo.wsjtds.util.WxFontUtils;
import com.fensazo.wsjtds.utils.UrlPatternUtils;

import java.util.List;

/**
 * Left and right rows come from different layouts but share one ViewHolder type. The holder's
 * isRight flag is what later code reads to choose side-specific images and texts.
 */
public class ChatMsgViewAdapter extends BaseAdapter {
    /**
     * These constants double as ListView view-type indices, so they must stay in the range 0 to
     * getViewTypeCount() - 1.
     */
    public static interface IMsgViewType {
        int IMVT_COM_MSG = 0;
        int IMVT_TO_MSG = 1;
    }

    private MediaPlayer mMediaPlayer = new MediaPlayer();

    private Context ctx;//上下文
    private List<MsgAloneBean> aloneItems;//消息集合
    private LayoutInflater mInflater;
    private String rightHead; //右边用户的头像 因为自己没立刻获取只能这样
    private String leftHead; //左边用户的头像 因为自己没立刻获取只能这样
    private String rightName;
    private String leftName;
    private OnRedBagClickListener listener;
    private String chatBackground; //微信聊天背景
    private static final String TAG = ChatMsgViewAdapter.class.getSimpleName();

    /**
     * rightHead and rightName belong to the right-side user, and leftHead and leftName to the
     * left-side user. A non-empty chatBackground switches time and system tips to the darker text
     * style.
     */
    public ChatMsgViewAdapter(Context ctx, List<MsgAloneBean> aloneItems, String rightHead, String leftHead, String rightName, String leftName, String chatBackground) {
        // ctx serves resources, Glide and the font utilities. The picture and video branches also
        // cast it to Activity.
        this.ctx = ctx;
        this.aloneItems = aloneItems;
        this.rightHead = rightHead;
        this.leftHead = leftHead;
        this.rightName = rightName;
        this.leftName = leftName;
        this.chatBackground = chatBackground;
        // The inflater is built once from ctx and reused for every row.
        mInflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getCount() {
        // The list is kept by reference, so the count follows it live. Whoever changes the list
        // must call notifyDataSetChanged so the ListView asks for rows again.
        return aloneItems.size();
    }

    @Override
    public Object getItem(int position) {
        return aloneItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids shift whenever messages are inserted or removed
        // ahead of a row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only num == 1 yields the right-side type. Every other value, 0, 2 or negative, falls to
        // the left side.
        MsgAloneBean entity = aloneItems.get(position);
        if (entity.getNum() == 1)
            return IMsgViewType.IMVT_TO_MSG;
        return IMsgViewType.IMVT_COM_MSG;
    }

    @Override
    public int getViewTypeCount() {
        // This must equal the number of IMsgViewType values so the ListView keeps a separate
        // recycle pool per side. It then hands getView a convertView of the same side.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgAloneBean aloneItem = aloneItems.get(position);
        int msgType = getItemViewType(position);
        // At most one of the two holders is set on a call, the one for msgType. The other stays
        // null.
        ViewHolder viewHolderLeft = null;
        ViewHolder viewHolderRight = null;
        // Inflating with a null parent means the XML root's own layout_width and layout_height are
        // not applied, and the ListView gives the row its default params.
        if (convertView == null) {
            // 根据msgtype，获取item的view布局，初始化
            switch (msgType) {
                case IMsgViewType.IMVT_COM_MSG:
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_left, null);
                    viewHolderLeft = new ViewHolder();
                    setViewId(msgType, viewHolderLeft, convertView);
                    // Left rows store their holder under tag_second and right rows under
                    // tag_first. The reuse branch must read the same key, or the cast yields null.
                    convertView.setTag(R.id.tag_second, viewHolderLeft);
                    // Setting isRight after setViewId is harmless because setViewId reads only
                    // msgType, never isRight.
                    viewHolderLeft.isRight = false;
                    break;
                case IMsgViewType.IMVT_TO_MSG:
                    convertView = mInflater.inflate(R.layout.chatting_item_msg_text_right, null);
                    viewHolderRight = new ViewHolder();
                    viewHolderRight.isRight = true;
                    setViewId(msgType, viewHolderRight, convertView);
                    convertView.setTag(R.id.tag_first, viewHolderRight);

                    break;
            }
        } else {
            // A recycled view always matches msgType, so the holder saved at inflation is read
            // back under that side's tag key.
            switch (msgType) {
                case IMsgViewType.IMVT_COM_MSG:
                    viewHolderLeft = (ViewHolder) convertView.getTag(R.id.tag_second);
                    break;
                case IMsgViewType.IMVT_TO_MSG:
                    viewHolderRight = (ViewHolder) convertView.getTag(R.id.tag_first);
                    break;
                default:
                    break;
            }
        }
        // 按照msgType加载内容
        switch (msgType) {
            case IMsgViewType.IMVT_COM_MSG:
                // The avatar is set again on every bind, because a reused row may have shown
                // another message.
                UserDataUtils.setImgUrl(ctx, viewHolderLeft.ivUserhead, leftHead);
                if (viewHolderLeft != null) {
                    // disAllView must run before setViewContent so that only the bubble for this
                    // message stays visible.
                    disAllView(viewHolderLeft);

                    setViewContent(viewHolderLeft, aloneItem, msgType);
                }
                break;
            case IMsgViewType.IMVT_TO_MSG:
                // Right rows use rightHead and left rows use leftHead, both fixed for the
                // adapter's life.
                UserDataUtils.setImgUrl(ctx, viewHolderRight.ivUserhead, rightHead);
                if (viewHolderRight != null) {
                    disAllView(viewHolderRight);
                    setViewContent(viewHolderRight, aloneItem, msgType);
                }
                break;
        }

        return convertView;
    }

    /**
     * This runs once per inflated row. findViewById returns null for ids the layout lacks, and the
     * size code below guards each view against that. disAllView does not guard, so both layouts
     * must contain every id it touches.
     */
    private void setViewId(int msgType, ViewHolder viewHolder, View convertView) {
        viewHolder.tvSendTime = convertView.findViewById(R.id.tv_sendtime);
        viewHolder.tv_msgsystem = convertView.findViewById(R.id.tv_msgsystemmsg);
        viewHolder.tvUserName = convertView.findViewById(R.id.tv_username);
        viewHolder.tvContent = convertView.findViewById(R.id.tv_chatcontent);
        viewHolder.llContent = convertView.findViewById(R.id.ll_chatcontent);
        viewHolder.ivUserhead = convertView.findViewById(R.id.iv_userhead);
        viewHolder.ll_hongbao_lingqu = convertView.findViewById(R.id.ll_hongbao_lingqu);
        viewHolder.tv_hongbao_lingqu = convertView.findViewById(R.id.tv_hongbao_lingqu);
        viewHolder.tv_hongbao_lingqu_you = convertView.findViewById(R.id.tv_hongbao_lingqu_you);
        //微信语音控件
        viewHolder.ll_duihua_yuying = convertView.findViewById(R.id.ll_duihua_yuying);
        viewHolder.iv_yuying = convertView.findViewById(R.id.iv_yuying);
        viewHolder.tvyuyingTime = convertView.findViewById(R.id.tv_yuying_time);
        viewHolder.iv_yuying_weidu = convertView.findViewById(R.id.iv_yuying_weidu);

        //微信红包控件
        viewHolder.ll_duihua_hb = convertView.findViewById(R.id.ll_duihua_hb);
        viewHolder.tv_duihua_hb = convertView.findViewById(R.id.tv_duihua_hb);
        viewHolder.tv_duihua_hb_state = convertView.findViewById(R.id.tv_duihua_hb_state);

        //微信转账
        viewHolder.ll_duihua_zz = convertView.findViewById(R.id.ll_duihua_zz);
        viewHolder.tv_duihua_zz = convertView.findViewById(R.id.tv_duihua_zz);
        viewHolder.tv_duihua_zz2 = convertView.findViewById(R.id.tv_duihua_zz2);

        //微信视频聊天 电话聊天
        viewHolder.ll_duihua_sp = convertView.findViewById(R.id.ll_duihua_sp);
        viewHolder.tv_duihua_sp = convertView.findViewById(R.id.tv_duihua_sp);
        viewHolder.iv_duihua_sp = convertView.findViewById(R.id.iv_shipingicon);
        //图片
        viewHolder.iv_tupian = convertView.findViewById(R.id.iv_tupian);
        //视频
        viewHolder.cl_vedio = convertView.findViewById(R.id.cl_msg_vedio);
        viewHolder.iv_vedioimag = convertView.findViewById(R.id.iv_video_imag);
        viewHolder.tv_vedio_time = convertView.findViewById(R.id.tv_vedio_time);
        //大表情控件
        viewHolder.iv_bigemoji = convertView.findViewById(R.id.iv_bigemoji);
        //名片
        viewHolder.cl_personcard = convertView.findViewById(R.id.cl_personcard);
        viewHolder.iv_personcard_head = convertView.findViewById(R.id.iv_personcard_head);
        viewHolder.tv_personcard_name = convertView.findViewById(R.id.tv_personcard_name);
        viewHolder.tv_personcard_number = convertView.findViewById(R.id.tv_personcard_number);

        //转发 或者入群
        viewHolder.cl_zhuanfa = convertView.findViewById(R.id.cl_zhuanfa);
        viewHolder.iv_zhuanfa_icon = convertView.findViewById(R.id.iv_zhuanfa_icon);
        viewHolder.tv_zhuanfa_title = convertView.findViewById(R.id.tv_zhuanfa_title);
        viewHolder.iv_zhuanfa_icon2 = convertView.findViewById(R.id.iv_zhuanfa_icon2);
        viewHolder.tv_zhuanfa_text2 = convertView.findViewById(R.id.tv_zhuanfa_text2);
        viewHolder.tv_zhuanfa_text = convertView.findViewById(R.id.tv_zhuanfa_text);
        //最外层布局
        viewHolder.relativeLayout = convertView.findViewById(R.id.rl_chat_imageview);

        //红包图片
        viewHolder.hongbao_iv = convertView.findViewById(R.id.hongbao_iv);
        //原始设置==============================================================================================================================
        WxFontBean wxFont = WxFontUtils.getWxFont(ctx);
        if (wxFont == null) {
            wxFont = WxFontUtils.font2();
        }
        if (viewHolder.ivUserhead != null) {
            // The head image gets a square LayoutParams of getHeadSize dp on each side, converted
            // to pixels.
            LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams(
                    DensityUtils.Dp2Px(ctx, wxFont.getHeadSize()), DensityUtils.Dp2Px(ctx, wxFont.getHeadSize()));
            viewHolder.ivUserhead.setLayoutParams(headParams);
        }
        if (viewHolder.tvSendTime != null) {
            // setTextSize with a single float is in sp units.
            viewHolder.tvSendTime.setTextSize(wxFont.getTimeSize());
        }
        if (viewHolder.tv_msgsystem != null) {
            viewHolder.tv_msgsystem.setTextSize(wxFont.getTimeSize());
        }
        if (viewHolder.tv_hongbao_lingqu != null) {
            viewHolder.tv_hongbao_lingqu.setTextSize(wxFont.getSystemMsgSize());
        }
        if (viewHolder.tv_hongbao_lingqu_you != null) {
            viewHolder.tv_hongbao_lingqu_you.setTextSize(wxFont.getSystemMsgSize());
        }
        if (viewHolder.tvContent != null) {
            viewHolder.tvContent.setTextSize(wxFont.getTextSize());
        }
        if (viewHolder.tvyuyingTime != null) {
            viewHolder.tvyuyingTime.setTextSize(wxFont.getTextSize());
        }
        if (viewHolder.tv_zhuanfa_title != null) {
            viewHolder.tv_zhuanfa_title.setTextSize(wxFont.getTextSize());
        }
        if (viewHolder.tv_zhuanfa_text != null) {
            viewHolder.tv_zhuanfa_text.setTextSize(wxFont.getShareInfoSize());
        }
        if (viewHolder.tv_zhuanfa_text2 != null) {
            viewHolder.tv_zhuanfa_text2.setTextSize(wxFont.getShareInfoSize());
        }
        if (viewHolder.tv_duihua_hb != null) {
            viewHolder.tv_duihua_hb.setTextSize(wxFont.getSystemMsgSize());
        }
        if (viewHolder.tv_duihua_hb_state != null) {
            viewHolder.tv_duihua_hb_state.setTextSize(wxFont.getTimeSize());
        }
        if (viewHolder.tv_duihua_zz != null) {
            viewHolder.tv_duihua_zz.setTextSize(wxFont.getTimeSize());
        }
        if (viewHolder.tv_duihua_zz2 != null) {
            viewHolder.tv_duihua_zz2.setTextSize(wxFont.getSystemMsgSize());
        }
        //这段重设设置

        int fontLevel = WxFontUtils.getFontSizeLevel(ctx);
        float fontScaleSize = WxFontUtils.getFontScaleSize(fontLevel);
        float bgScale = WxFontUtils.getBgScaleSize(fontLevel);
        float bg_padding_scale = WxFontUtils.getBgPaddingScale(fontLevel);
        if (viewHolder.tv_duihua_zz2 != null) {
            // The base is 13sp, scaled by the level factor. A factor of 1.2, for example, gives
            // 15.6sp.
            float textSize = 13 * fontScaleSize;
            Log.i("fontScaleSize", textSize + ",tv_duihua_zz2");
            viewHolder.tv_duihua_zz2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (viewHolder.tv_duihua_zz != null) {
            // The base here is 12sp. A factor of 1.2 gives 14.4sp.
            float textSize = 12 * fontScaleSize;
            Log.i("fontScaleSize", textSize + ",tv_duihua_zz");
            viewHolder.tv_duihua_zz.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }


        // freeWidth is the screen width minus 110dp in pixels. For example, 1080px at density 3
        // gives 1080 - 330 = 750px.
        int freeWidth = WxFontUtils.getScreenWidth(ctx) - WxFontUtils.dip2px(ctx, 110);
        if (viewHolder.ll_duihua_zz != null) {
            int zz_width = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_chat_zz_width);
            int zz_paddingstart = 0;
            // msgType is the view type: 0 uses the left-bubble start padding and 1 the right one.
            // Any other value leaves the padding at 0.
            switch (msgType) {
                case IMsgViewType.IMVT_COM_MSG:
                    zz_paddingstart = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_chat_zz_paddingstart);
                    break;
                case IMsgViewType.IMVT_TO_MSG:
                    zz_paddingstart = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_chat_zz_paddingstart_right);
                    break;
            }

            int zz_paddingtop = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_chat_zz_paddingtop);
            ViewGroup.LayoutParams zzParams = viewHolder.ll_duihua_zz.getLayoutParams();
            // Width interpolates between the base dimension and freeWidth (screen width minus 110dp)
            // by bgScale: 0 keeps the base width and 1 reaches freeWidth. For example, base 600px,
            // freeWidth 900px and bgScale 0.5 give 750px.
            zzParams.width = zz_width + (int) ((freeWidth - zz_width) * bgScale);
            // Height follows width at a fixed 73:222 with integer division. A width of 666px gives
            // 666 * 73 / 222 = 219px.
            zzParams.height = (zzParams.width * 73) / 222;
            // Only the start and top padding scale with the level. End and bottom padding are
            // forced to 0.
            viewHolder.ll_duihua_zz.setPaddingRelative((int) (zz_paddingstart * bg_padding_scale), (int) (zz_paddingtop * bg_padding_scale), 0, 0);
        }
        float hbFontScale = WxFontUtils.getHBFontScaleSize(fontLevel);
        // This overrides the getSystemMsgSize/getTimeSize values set earlier. The red-packet texts
        // scale with getHBFontScaleSize rather than the general font scale.
        if (viewHolder.tv_duihua_hb != null) {
            // The base is 15sp times the red-packet font factor. A factor of 1.0 keeps 15sp.
            float textSize = 15 * hbFontScale;
            Log.i("fontScaleSize", textSize + ",tv_duihua_zz2");
            viewHolder.tv_duihua_hb.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (viewHolder.tv_duihua_hb_state != null) {
            // The state line starts from 11sp under the same factor.
            float textSize = 11 * hbFontScale;
            Log.i("fontScaleSize", textSize + ",tv_duihua_zz");
            viewHolder.tv_duihua_hb_state.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        if (viewHolder.ll_duihua_hb != null) {
            int hb_width = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_width);
            int hb_paddingstart = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_paddingstart);
            int hb_paddingtop = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_paddingtop);
            ViewGroup.LayoutParams hbParams = viewHolder.ll_duihua_hb.getLayoutParams();
            // This uses the same interpolation as the transfer bubble: base width plus bgScale
            // times the room left up to freeWidth.
            hbParams.width = hb_width + (int) (bgScale * (freeWidth - hb_width));
            // The red-packet bubble keeps a 82:222 ratio. A width of 666px gives a height of
            // 246px.
            hbParams.height = (hbParams.width * 82) / 222;
            viewHolder.ll_duihua_hb.setPaddingRelative((int) (hb_paddingstart * bg_padding_scale), (int) (hb_paddingtop * bg_padding_scale), 0, 0);
        }

        float hongbaoScale = WxFontUtils.getHongBaoScaleSize(fontLevel);
        if (viewHolder.hongbao_iv != null) {
            int hongbao_width = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_hongbao_width);
            int hongbao_height = ctx.getResources().getDimensionPixelOffset(R.dimen.wx_hongbao_height);
            ViewGroup.LayoutParams hongbaoParams = viewHolder.hongbao_iv.getLayoutParams();
            // The red-packet image gets the scale factor and then a further 1.2. A 100px base at
            // scale 1.0 becomes 120px.
            hongbaoParams.width = (int) (hongbao_width * hongbaoScale * 1.2d);
            hongbaoParams.height = (int) (hongbao_height * hongbaoScale * 1.2d);
        }
    }

    /**
     * 将所有气泡隐藏
     *
     * @param viewHolder
     */
    private void disAllView(ViewHolder viewHolder) {
        // Only visibility and the two image tags are reset here. Text colors, backgrounds,
        // padding, movement methods and click listeners that setViewContent sets stay on the
        // reused views until a later branch sets them again.
        viewHolder.relativeLayout.setVisibility(View.GONE);
        viewHolder.tvSendTime.setVisibility(View.GONE);
        viewHolder.tvUserName.setVisibility(View.GONE);
        viewHolder.llContent.setVisibility(View.GONE);
        // The avatar starts out visible. The time, system-tip and red-packet-receipt branches hide
        // it again.
        viewHolder.ivUserhead.setVisibility(View.VISIBLE);
        viewHolder.ll_hongbao_lingqu.setVisibility(View.GONE);
        viewHolder.ll_duihua_yuying.setVisibility(View.GONE);
        viewHolder.iv_yuying.setVisibility(View.GONE);
        viewHolder.tvyuyingTime.setVisibility(View.GONE);
        viewHolder.ll_duihua_hb.setVisibility(View.GONE);
        viewHolder.ll_duihua_zz.setVisibility(View.GONE);
        viewHolder.ll_duihua_sp.setVisibility(View.GONE);
        viewHolder.iv_tupian.setVisibility(View.GONE);
        // A picture still loading for the row's last message is not drawn once it is reused.
        viewHolder.iv_tupian.setTag(null);
        viewHolder.cl_vedio.setVisibility(View.GONE);
        // The video cover's tag is cleared for the same reason as the picture's, so a late cover
        // load is ignored.
        viewHolder.iv_vedioimag.setTag(null);
        viewHolder.iv_bigemoji.setVisibility(View.GONE);
        viewHolder.cl_personcard.setVisibility(View.GONE);
        viewHolder.cl_zhuanfa.setVisibility(View.GONE);
        viewHolder.tv_msgsystem.setVisibility(View.GONE);

        // The second forward icon and text stay hidden unless the forward branch shows them. The
        // group-invite branch also uses cl_zhuanfa but leaves them hidden.
        viewHolder.iv_zhuanfa_icon2.setVisibility(View.GONE);
        viewHolder.tv_zhuanfa_text2.setVisibility(View.GONE);
    }

    /**
     * 转半角
     *
     * @param input 任意字符串
     * @return 半角字符串
     */
    public static String ToDBC(String input) {
        // A null input throws NullPointerException at toCharArray. An empty input returns an empty
        // string.
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The full-width space 12288 becomes the ASCII space 32.
            if (c[i] == 12288) { //全角空格
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) { //全角！-～
                // Characters strictly between 65280 and 65375 shift down by 65248. For example,
                // 65281 becomes 33 and 65374 becomes 126.
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 设置每一个气泡的显示内容
     *
     * @param viewHolder
     * @param aloneItem
     * @param msgType    消息类型（左边或右边）
     */
    private void setViewContent(ViewHolder viewHolder, MsgAloneBean aloneItem, int msgType) {
        // The outer layout is shown first, and the time branch hides it again. A mold that matches
        // no case leaves only this layout and the avatar visible.
        viewHolder.relativeLayout.setVisibility(View.VISIBLE);
        // A switch on a String throws NullPointerException when getMold() returns null.
        switch (aloneItem.getMold()) {
            case "[文本]":
                viewHolder.llContent.setVisibility(View.VISIBLE);
                String content = aloneItem.getText();
                // Only one highlighting path runs, checked in this order: simple URLs, then web
                // URLs, then phone numbers. Emoji spans are applied on top of the chosen builder.
                if (UrlPatternUtils.hasSimpleUrl(content)) {
                    SpannableStringBuilder spannableStr = UrlPatternUtils.webUrlSimpleHighLight(content);
                    viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, spannableStr));
                } else if (UrlPatternUtils.hasWebUrl(content)) {
                    SpannableStringBuilder spannableStr = UrlPatternUtils.webUrlHighLight(content);
                    viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, spannableStr));

                } else {
                    SpannableStringBuilder phoneBuilder = CommonUtils.getNumberSpannableStringBuilder(content);
                    if (phoneBuilder != null) {
                        // The link movement method is set only when phone numbers are found, so
                        // the number spans can take clicks. The transparent highlight color hides
                        // the press flash.
                        viewHolder.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        viewHolder.tvContent.setHighlightColor(Color.parseColor("#00000000")); //去掉高亮
                        viewHolder.tvContent.setText(phoneBuilder);
                        viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, phoneBuilder));
                    } else {
                        viewHolder.tvContent.setText(content);
                        viewHolder.tvContent.setText(CommentBuilder.setEmotionContent(viewHolder.tvContent, content));
                    }
                }
                // Text longer than 15 characters is left-aligned with no right padding. Shorter
                // text is centered with 14px on both sides. A 5-character message, for example, is
                // centered.
                if (content.length() > 15) {
                    viewHolder.tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    viewHolder.tvContent.setPadding(14, 0, 0, 0);
                } else {
                    viewHolder.tvContent.setGravity(Gravity.CENTER);
                    viewHolder.tvContent.setPadding(14, 0, 14, 0);
                }
                break;
            case "[图片]":
                viewHolder.iv_tupian.setVisibility(View.VISIBLE);
                // ctx must be an Activity here, or the cast throws. Loading is skipped once the
                // Activity is finishing. The view's tag names the picture it waits for, so a load
                // that ends after the row was reused for another message is dropped.
                viewHolder.iv_tupian.setTag(aloneItem.getText());
                if (ctx != null && !((Activity) ctx).isFinishing()) {
                    // The picture is first loaded as a bitmap only to read its size. It is then
                    // loaded into the view itself once the params are set.
                    Glide.with(ctx).asBitmap().load(aloneItem.getText()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!aloneItem.getText().equals(viewHolder.iv_tupian.getTag())) {
                                return;
                            }
                            // Sizes within 10px of each other are treated as square. For example,
                            // 400x405 becomes 150dp x 150dp.
                            if (Math.abs(resource.getHeight() - resource.getWidth()) < 10) { //如果宽高只相差10个像素 近似当为正方形
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_tupian.getLayoutParams();
                                layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                viewHolder.iv_tupian.setLayoutParams(layoutParams);
                            } else {
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.iv_tupian.getLayoutParams();
                                if (resource.getWidth() == resource.getHeight()) { //宽高相等
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                } else if (resource.getWidth() > resource.getHeight()) {
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                    float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150 / ratio);
                                } else {
                                    // Tall pictures keep a height of 150dp. For example, 200x400
                                    // gives a ratio of 0.5 and a width of 75dp.
                                    float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150 * ratio);
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                }
                                viewHolder.iv_tupian.setLayoutParams(layoutParams);
                            }
                            // This second load draws the picture into the view now that its params
                            // are sized.
                            Glide.with(ctx).load(aloneItem.getText()).into(viewHolder.iv_tupian);
                        }
                    });
                }
                break;
            case "[表情]":
                viewHolder.iv_bigemoji.setVisibility(View.VISIBLE);
                // Big emoji load straight into the view, with no tag check and no sizing.
                Glide.with(ctx).load(aloneItem.getText()).into(viewHolder.iv_bigemoji);
                break;
            case "[时间]":
                // A time row shows only tvSendTime. Both the avatar and the outer bubble layout
                // are hidden.
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.relativeLayout.setVisibility(View.GONE);
                viewHolder.tvSendTime.setVisibility(View.VISIBLE);
                viewHolder.tvSendTime.setText(aloneItem.getText());
                // chatBackground is fixed per adapter, so every time row in this list gets the
                // same color choice.
                if (Utils.isNotEmpty(chatBackground)) { //如果背景不为空 则自定一文字颜色
                    viewHolder.tvSendTime.setTextColor(Color.parseColor("#353535"));
                    viewHolder.tvSendTime.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[系统提示]":
                viewHolder.tvUserName.setVisibility(View.GONE);
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.tv_msgsystem.setVisibility(View.VISIBLE);
                String text = aloneItem.getText();
                // Only this exact text gets the extra colored label appended. All tip text still
                // goes through Html.fromHtml, so any markup characters in a tip are read as HTML.
                if (aloneItem.getText().equals("你撤回了一条消息")) {
                    text = text + "<font color='#838CAA'> " + "重新编辑" + "</font>";
                }
                viewHolder.tv_msgsystem.setText(Html.fromHtml(text));
                if (Utils.isNotEmpty(chatBackground)) { //如果背景不为空 则自定一文字颜色
                    viewHolder.tv_msgsystem.setTextColor(Color.parseColor("#353535"));
                    viewHolder.tv_msgsystem.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[发红包]":
                viewHolder.ll_duihua_hb.setVisibility(View.VISIBLE);
                // The text must be JSON for WxRedBagBean, or Gson throws. An empty or null text
                // keeps whatever caption the reused row had.
                if (aloneItem.getText() != null && !aloneItem.getText().equals("")) {
                    WxRedBagBean wxRedBagBean = new Gson().fromJson(aloneItem.getText(), WxRedBagBean.class);
                    viewHolder.tv_duihua_hb.setText(wxRedBagBean.getBag_context());
                }
                // Each packet is drawn unopened, as the layout has it, even in a row that showed an
                // opened one.
                viewHolder.ll_duihua_hb.setBackgroundResource(R.color.wx_hongbao_color1);
                viewHolder.tv_duihua_hb_state.setVisibility(View.GONE);
                // A click switches the bubble to its opened look. The right side reads "emptied"
                // and the left side "claimed", and the caption's top padding drops to 0. Further
                // clicks only reapply the same state.
                viewHolder.ll_duihua_hb.setOnClickListener(view -> {
                    if (viewHolder.isRight) {
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.yilingquhongbao);
                        viewHolder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        viewHolder.tv_duihua_hb_state.setText("已被领完");
                        viewHolder.tv_duihua_hb.setPadding(viewHolder.tv_duihua_hb.getPaddingLeft(), 0, viewHolder.tv_duihua_hb.getPaddingRight(), viewHolder.tv_duihua_hb.getPaddingBottom());
                    } else {
                        viewHolder.tv_duihua_hb_state.setVisibility(View.VISIBLE);
                        viewHolder.ll_duihua_hb.setBackgroundResource(R.mipmap.zuo_hongbao_yilingqu);
                        viewHolder.tv_duihua_hb_state.setText("已领取");
                        viewHolder.tv_duihua_hb.setPadding(viewHolder.tv_duihua_hb.getPaddingLeft(), 0, viewHolder.tv_duihua_hb.getPaddingRight(), viewHolder.tv_duihua_hb.getPaddingBottom());
                    }
                });
                break;
            case "[收红包]":
                viewHolder.ivUserhead.setVisibility(View.GONE);
                viewHolder.ll_hongbao_lingqu.setVisibility(View.VISIBLE);
                // A right-side receipt names the payer. When leftName equals the first shop user's
                // name, the text says "yourself" instead.
                if (msgType == IMsgViewType.IMVT_TO_MSG) {
                    //如果是重名的 们得写你领取了自己的 不然就写你所领取了谁的
                    try {
                        // If the shop user list is empty or missing, get(0) or the call throws.
                        // The catch then falls back to the text with leftName.
                        ShopUserBean shopUserBean = GroupInfoModel.getInstance(ctx).getShopUserList().get(0);
                        if (shopUserBean.getName().equals(leftName)) {
                            viewHolder.tv_hongbao_lingqu.setText("你领取了自己的");
                        } else {
                            viewHolder.tv_hongbao_lingqu.setText("你领取了" + leftName + "的");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        viewHolder.tv_hongbao_lingqu.setText("你领取了" + leftName + "的");
                    }
                } else {
                    // On a left-side receipt, leftName is the one who took the sender's packet.
                    viewHolder.tv_hongbao_lingqu.setText(leftName + "领取了你的");
                }
                if (Utils.isNotEmpty(chatBackground)) { //如果背景不为空 则自定一文字颜色
                    viewHolder.tv_hongbao_lingqu.setTextColor(Color.parseColor("#111111"));
                    viewHolder.ll_hongbao_lingqu.setBackgroundResource(R.drawable.shape_time_bg2);
                }
                break;
            case "[语音]":
                viewHolder.ll_duihua_yuying.setVisibility(View.VISIBLE);
                viewHolder.iv_yuying.setVisibility(View.VISIBLE);
                viewHolder.tvyuyingTime.setVisibility(View.VISIBLE);
                // The text is a number of seconds, shown with a trailing double quote. For
                // example, "10" shows as 10".
                viewHolder.tvyuyingTime.setText(aloneItem.getText() + "\"");
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewHolder.iv_yuying.getLayoutParams();
                //宽度为 73dp + 秒数*187/60dp，最多为红包宽度的0.95倍
                layoutParams.width = DensityUtils.Dp2Px(ctx, 73) + (Integer.valueOf(aloneItem.getText()) * DensityUtils.Dp2Px(ctx, 187) / 60);
                // The width is capped at 95% of the red-packet width. For example, at density 3
                // with 10 seconds, the width is 219 + 10 * 561 / 60 = 312px. Text that is not a
                // number throws NumberFormatException at Integer.valueOf above.
                int maxWidth = (int) (ctx.getResources().getDimensionPixelOffset(R.dimen.wx_duihua_hb_width) * 0.95);
                if (layoutParams.width > maxWidth) {
                    layoutParams.width = maxWidth;
                }
                viewHolder.iv_yuying.setLayoutParams(layoutParams);
                //显示红点还是不显示
                if (viewHolder.isRight) {
                    viewHolder.iv_yuying_weidu.setVisibility(View.GONE);
                } else {
                    if (!aloneItem.getHasread()) {
                        viewHolder.iv_yuying_weidu.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.iv_yuying_weidu.setVisibility(View.GONE);
                    }
                }
                break;
            case "[转账]":
                viewHolder.ll_duihua_zz.setVisibility(View.VISIBLE);
                // A transfer starts pending, with the side's pending background.
                viewHolder.ll_duihua_zz.setBackgroundResource(viewHolder.isRight ? R.mipmap.you_zhuanzhan_weilingqu : R.mipmap.zuo_zhuanzhang);
                if (aloneItem.getText() != null && !aloneItem.getText().equals("")) {
                    // A custom text from the bean takes priority. Otherwise the default text
                    // depends on the side. The amount is prefixed with the yuan sign.
                    TransferBean transferBean = new Gson().fromJson(aloneItem.getText(), TransferBean.class);
                    if (Utils.isNotEmpty(transferBean.getTran_context())) { //如果有需要自定义的文字
                        viewHolder.tv_duihua_zz.setText(transferBean.getTran_context());
                    } else if (viewHolder.isRight) {
                        viewHolder.tv_duihua_zz.setText("你发起了一笔转账");
                    } else {
                        viewHolder.tv_duihua_zz.setText("待你收款");
                    }
                    viewHolder.tv_duihua_zz2.setText("¥" + transferBean.getTran_change());
                    // The number typeface is loaded from assets again on every bind of a transfer
                    // row.
                    Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "WeChatNum.ttf");
                    viewHolder.tv_duihua_zz2.setTypeface(typeface);
                }
                // Each click moves the bubble to the next state: pending, accepted, returned,
                // expired, then back to pending, with a background per side. A custom text matches
                // none of the labels, so the first click resets it to the side's pending text.
                viewHolder.ll_duihua_zz.setOnClickListener(view -> {
                    if (viewHolder.isRight) {
                        viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yilingqu);
                    } else {
                        viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                    }
                    if (viewHolder.tv_duihua_zz.getText().equals("待你收款")) {
                        viewHolder.tv_duihua_zz.setText("已被接收");
                    } else if (viewHolder.tv_duihua_zz.getText().equals("你发起了一笔转账")) {
                        viewHolder.tv_duihua_zz.setText("已被接收");
                    } else if (viewHolder.tv_duihua_zz.getText().equals("已被接收")) {
                        viewHolder.tv_duihua_zz.setText("已被退还");
                        if (viewHolder.isRight) {
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yituihuan);
                        } else {
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yituihuan);
                        }
                    } else if (viewHolder.tv_duihua_zz.getText().equals("已被退还")) {
                        viewHolder.tv_duihua_zz.setText("已过期");
                        if (viewHolder.isRight) {
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yiguoqi);
                        } else {
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yiguoqi);
                        }
                    } else {
                        if (viewHolder.isRight) {
                            viewHolder.tv_duihua_zz.setText("你发起了一笔转账");
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhan_weilingqu);
                        } else {
                            viewHolder.tv_duihua_zz.setText("待你收款");
                            viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang);
                        }
                    }
                });
                break;
            case "[收钱]":
                viewHolder.ll_duihua_zz.setVisibility(View.VISIBLE);
                if (aloneItem.getText() != null && !aloneItem.getText().equals("")) {
                    // A received transfer always reads "received" and gets the side's accepted
                    // background. It also needs the bean's amount.
                    TransferBean transferBean = new Gson().fromJson(aloneItem.getText(), TransferBean.class);
                    viewHolder.tv_duihua_zz.setText("已收款");
                    viewHolder.tv_duihua_zz2.setText("¥" + transferBean.getTran_change());
                    Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "WeChatNum.ttf");
                    viewHolder.tv_duihua_zz2.setTypeface(typeface);
                    if (viewHolder.isRight) {
                        viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.you_zhuanzhang_yilingqu);
                    } else {
                        viewHolder.ll_duihua_zz.setBackgroundResource(R.mipmap.zuo_zhuanzhang_yilingqu);
                    }
                }

                // A click toggles only the label between "received" and "returned". The background
                // stays as it is.
                viewHolder.ll_duihua_zz.setOnClickListener(view -> {
                    if (viewHolder.tv_duihua_zz.getText().equals("已收款")) {
                        viewHolder.tv_duihua_zz.setText("已退还");
                    } else {
                        viewHolder.tv_duihua_zz.setText("已收款");
                    }
                });
                break;
            case "[视频聊天]":
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(aloneItem.getText());
                // Video calls use a different icon on each side.
                if (viewHolder.isRight) {
                    viewHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_shipin);
                } else {
                    viewHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_you_shipin);
                }
                break;
            case "[语音聊天]":
                viewHolder.ll_duihua_sp.setVisibility(View.VISIBLE);
                viewHolder.tv_duihua_sp.setText(aloneItem.getText());
                // Voice calls show the same phone icon on both sides.
                if (viewHolder.isRight) {
                    viewHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                } else {
                    viewHolder.iv_duihua_sp.setImageResource(R.mipmap.icon_dianhua);
                }
                break;
            case "[视频]":
                viewHolder.cl_vedio.setVisibility(View.VISIBLE);
                // As for pictures, a cover that ends loading after the row was reused is dropped.
                viewHolder.iv_vedioimag.setTag(aloneItem.getText());
                // The cover follows the same two-step load and sizing as pictures, but with
                // ConstraintLayout params.
                if (ctx != null && !((Activity) ctx).isFinishing()) {
                    Glide.with(ctx).asBitmap().load(aloneItem.getText()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (!aloneItem.getText().equals(viewHolder.iv_vedioimag.getTag())) {
                                return;
                            }
                            if (Math.abs(resource.getHeight() - resource.getWidth()) < 10) { //如果宽高只相差10个像素 近似当为正方形
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.iv_vedioimag.getLayoutParams();
                                layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                viewHolder.iv_vedioimag.setLayoutParams(layoutParams);
                            } else {
                                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) viewHolder.iv_vedioimag.getLayoutParams();
                                if (resource.getWidth() == resource.getHeight()) { //宽高相等
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                } else if (resource.getWidth() > resource.getHeight()) {
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150);
                                    float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150 / ratio);
                                } else {
                                    float ratio = (float) resource.getWidth() / (float) resource.getHeight();
                                    layoutParams.width = DensityUtils.Dp2Px(ctx, 150 * ratio);
                                    layoutParams.height = DensityUtils.Dp2Px(ctx, 150);
                                }
                                viewHolder.iv_vedioimag.setLayoutParams(layoutParams);
                            }
                            Glide.with(ctx).load(aloneItem.getText()).into(viewHolder.iv_vedioimag);
                        }
                    });
                }
                // The duration label comes from getOtherString(), not from the text.
                viewHolder.tv_vedio_time.setText(aloneItem.getOtherString());
                break;
            case "[名片]":
                viewHolder.cl_personcard.setVisibility(View.VISIBLE);
                // The text must be a numeric user id, or Long.valueOf throws
                // NumberFormatException. The name and the image each query the database
                // separately.
                UserDataUtils.setImgUrl(ctx, viewHolder.iv_personcard_head, getImageById(Long.valueOf(aloneItem.getText())));
                viewHolder.tv_personcard_name.setText(getNameById(Long.valueOf(aloneItem.getText())));
                viewHolder.tv_personcard_number.setText(aloneItem.getOtherString());
                break;
            case "[转发]":
                //因为这里有背景 所以底边的padding应该大了 就把下边的padding设置最属性默认 自己强制设置底边padding 用了屏幕密度规则
                int bottomPadding = (int) (5 * (ctx.getResources().getDisplayMetrics().density));
                viewHolder.cl_zhuanfa.setPadding(viewHolder.cl_zhuanfa.getPaddingLeft(),
                        viewHolder.cl_zhuanfa.getPaddingTop(),
                        viewHolder.cl_zhuanfa.getPaddingRight(),
                        bottomPadding);
                viewHolder.cl_zhuanfa.setVisibility(View.VISIBLE);
                viewHolder.tv_zhuanfa_text2.setVisibility(View.VISIBLE);
                viewHolder.iv_zhuanfa_icon2.setVisibility(View.VISIBLE);
                // The text holds JSON for WxArticleBean, carrying two titles, two image paths and
                // a summary.
                WxArticleBean wxArticleBean = new Gson().fromJson(aloneItem.getText(), WxArticleBean.class);
                UserDataUtils.setImgUrl(ctx, viewHolder.iv_zhuanfa_icon, wxArticleBean.getImage_path());
                UserDataUtils.setImgUrl(ctx, viewHolder.iv_zhuanfa_icon2 ,wxArticleBean.getTitle2_image_path());
                viewHolder.tv_zhuanfa_text2.setText(wxArticleBean.getTitle2());
                viewHolder.tv_zhuanfa_title.setText(wxArticleBean.getTitle());
                viewHolder.tv_zhuanfa_text.setText(wxArticleBean.getContext());
                break;
            case "[邀请入群]":
                viewHolder.cl_zhuanfa.setVisibility(View.VISIBLE);
                viewHolder.tv_zhuanfa_title.setText("邀请你加入群聊");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("\"");
                // The right side quotes rightName and the left side quotes leftName, matching whose
                // bubble it is.
                if (viewHolder.isRight) {
                    stringBuilder.append(rightName);
                } else {
                    stringBuilder.append(leftName);
                }
                // With sender name A and group name G, the text reads "A"邀请你加入群聊"G"，进入可查看详情。
                stringBuilder.append("\"").append("邀请你加入群聊").append("\"").append(aloneItem.getOtherString()).append("\"").append("，进入可查看详情。");
                viewHolder.tv_zhuanfa_text.setText(stringBuilder.toString());
                // In group invites the message text is the image source for the group icon.
                Glide.with(ctx).load(aloneItem.getText()).into(viewHolder.iv_zhuanfa_icon);
                break;
        }
    }

    /**
     * One holder exists per inflated row. setViewId fills its views, and isRight is fixed at
     * inflation for that row's life.
     */
    static class ViewHolder {
        /**
         * Click handlers read isRight to pick the side's backgrounds and labels.
         */
        public boolean isRight;
        public TextView tvSendTime;
        public TextView tvUserName;
        public TextView tvContent;
        public TextView tvyuyingTime;
        public LinearLayout llContent;
        public LinearLayout ll_duihua_sp;
        public LinearLayout ll_duihua_sq;
        public LinearLayout ll_duihua_zz;
        public LinearLayout ll_duihua_hb;
        public LinearLayout ll_duihua_yuying;
        public ImageView ivUserhead;
        public ImageView iv_video;
        public ImageView iv_yuying_weidu;
        public TextView tv_duihua_zz;
        public TextView tv_duihua_zz2;
        public TextView tv_duihua_hb;
        public TextView tv_duihua_sq;
        public TextView tv_hongbao_lingqu;
        public TextView tv_hongbao_lingqu_you;
        //图片
        public ImageView iv_tupian;
        //音视频
        private ImageView iv_duihua_sp;
        public LinearLayout ll_hongbao_lingqu;
        public TextView tv_duihua_sp;
        //语音消息
        public ImageView iv_yuying;

        //视频播放
        private ConstraintLayout cl_vedio;
        private ImageView iv_vedioimag;
        private TextView tv_vedio_time;

        //emoj大表情
        public ImageView iv_bigemoji;

        //名片
        private ConstraintLayout cl_personcard;
        private ImageView iv_personcard_head;
        private TextView tv_personcard_name;
        private TextView tv_personcard_number;

        //文章转发
        private ConstraintLayout cl_zhuanfa;
        private ImageView iv_zhuanfa_icon;
        private TextView tv_zhuanfa_title;
        private ImageView iv_zhuanfa_icon2;
        private TextView tv_zhuanfa_text;
        private TextView tv_zhuanfa_text2;

        //系统消息
        private TextView tv_msgsystem;

        //红包状态
        private TextView tv_duihua_hb_state;

        //最外层布局
        private RelativeLayout relativeLayout;

        //红包图片
        private ImageView hongbao_iv;

    }


    /**
     * The listener is only stored here.
     */
    public void setListener(OnRedBagClickListener listener) {
        this.listener = listener;
    }

    //根据ID查询名字
    private String getNameById(Long userId) {
        // A null id returns null. An id with no stored user returns the app name.
        if (userId != null) {
            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(userId);
            if (shopUserBean != null) {
                return shopUserBean.getName();
            } else {
                return ctx.getString(R.string.app_name);
            }
        }
        return null;
    }

    //根据id查询头像
    private String getImageById(Long userId) {
        // Both a null id and an unknown id fall back to UserDataUtils.randomZfbImage(), so the
        // result can differ from bind to bind.
        if (userId != null) {
            ShopUserBean shopUserBean = SQLdaoManager.queryShopUserById(userId);
            if (shopUserBean != null) {
                return shopUserBean.getImage();
            } else {
                return UserDataUtils.randomZfbImage();
            }
        }
        return UserDataUtils.randomZfbImage();
    }
}
