/*
 * Turns the known emoji codes in a piece of text into image spans sized to the given TextView's
 * text. It copies the text into a SpannableStringBuilder and finds each bracketed code with a
 * regex. Codes found in the EMOJIS table get an ImageSpan over their range, and the builder is
 * returned for the caller to set.
 */
package com.fensazo.wsjtds.emoji;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fensazo.wsjtds.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the WeChat emoji codes of a chat text ("[微笑]") as their pictures, at the text's size;
 * other text and its spans stay as they are.
 */
public class CommentBuilder {
    /**
     * Matches a bracketed run with no brackets inside; for "好[微笑]", "[微笑]" matches, and codes not
     * in EMOJIS such as "[abc]" stay as text.
     */
    private static final Pattern EMOJI = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Map<String, Integer> EMOJIS = new HashMap<>();

    static {
        EMOJIS.put("[微笑]", R.mipmap.emoji_weixiao);
        EMOJIS.put("[呲牙]", R.mipmap.emoji_ciya);
        EMOJIS.put("[捂脸]", R.mipmap.emoji_wulian);
        EMOJIS.put("[强]", R.mipmap.emoji_qiang);
    }

    public static CharSequence setEmotionContent(TextView textView, CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The picture is 1.2 times the text size; 40-pixel text gives 48-pixel emoji.
        int size = (int) (textView.getTextSize() * 1.2f);
        Matcher matcher = EMOJI.matcher(text);
        while (matcher.find()) {
            Integer res = EMOJIS.get(matcher.group());
            if (res != null) {
                Drawable drawable = ContextCompat.getDrawable(textView.getContext(), res);
                // ImageSpan draws the drawable within its bounds, so without setBounds it would
                // have no size.
                drawable.setBounds(0, 0, size, size);
                // Exclusive flags keep text typed at either edge of the code out of the image
                // span.
                builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }
}
