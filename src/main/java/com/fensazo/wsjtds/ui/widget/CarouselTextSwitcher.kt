/*
 * Shows one line of text at a time, sliding each new string in vertically while the old one slides
 * out, and builds its own child TextViews as its own view factory.
 */
package com.fensazo.wsjtds.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher

import com.fensazo.wsjtds.R

class CarouselTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextSwitcher(
    context, attrs
), ViewSwitcher.ViewFactory {
    init {
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_vertical_in)
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_vertical_out2)
        // setFactory calls makeView twice, creating the two children that setText switches
        // between.
        setFactory(this)
    }

    override fun makeView(): View {
        val switchTextView = TextView(context)
        switchTextView.textSize = 16f
        switchTextView.gravity = Gravity.CENTER_VERTICAL
        switchTextView.setTextColor(switchTextView.resources.getColor(R.color.white))
        // Long strings stay on one line and end in an ellipsis.
        switchTextView.maxLines = 1
        switchTextView.ellipsize = TextUtils.TruncateAt.END
        return switchTextView
    }
}
