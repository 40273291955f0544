/*
 * Wraps a TextInputEditText, built in init, inside a Material outlined TextInputLayout, and
 * forwards text, listener, filter and styling calls to that inner field. The color ints and the
 * two drawables are loaded once. setBackground stacks them and tints the line and the helper,
 * start and end icons with one color. The focus listener, setError and the text watcher all go
 * through setBackground. They apply blue on focus, default otherwise, red on error, and green when
 * an email or username validates. Each text change first reaches the optional OnTextChange
 * callback. Then inputTypeCategory picks the validation.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.android.edittext

import com.melsaro.mobilepoker.ui.views.text.edit.PokerEditTextWatcher
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Editable
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.melsaro.mobilepoker.util.ValidationUtil

class CantobyteEditText(context: Context) :
    TextInputLayout(
        context, null, R.attr.textInputOutlinedStyle
    ) {
    /**
     * The category steers the watcher's validation and whether focus and error clearing recolor
     * the field. NONE strips the box background, the tints and the inner field's background. Any
     * other value only switches the box to filled mode; line tints return on the next focus, error
     * or validation call.
     */
    var inputTypeCategory: InputTypeCategory = InputTypeCategory.GENERAL
        set(value) {
            field = value

            if (value == InputTypeCategory.NONE) {
                boxBackgroundMode = BOX_BACKGROUND_NONE
                setHelperTextColor(null)
                setEndIconTintList(null)
                setStartIconTintList(null)
                editText?.background = null
            } else {
                boxBackgroundMode = BOX_BACKGROUND_FILLED
            }

        }
    private var onEditTextChangeCallback: OnTextChange? = null

    /**
     * Resolved once in init. setBackground applies them as default (unfocused), blue (focused),
     * red (error) and green (valid email or username).
     */
    private var colorDefault = 0
    private var colorBlue = 0
    private var colorRed = 0
    private var colorGreen = 0

    /**
     * These instances are shared by every LayerDrawable that setBackground builds. The line layer
     * is tinted in place, so a tint change shows through every such layer.
     */
    private var backgroundDrawable: Drawable? = null
    private var lineDrawable: Drawable? = null


    /**
     * Colors and drawables must be loaded before setBackground runs, since it dereferences
     * lineDrawable with !!.
     */
    init {
        colorDefault =
                ContextCompat.getColor(context, com.melsaro.mobilepoker.R.color.cantobyte_edittext_default)
        colorBlue =
                ContextCompat.getColor(context, com.melsaro.mobilepoker.R.color.cantobyte_blue_color)
        colorRed =
                ContextCompat.getColor(context, com.melsaro.mobilepoker.R.color.cantobyte_edittext_red)
        colorGreen =
                ContextCompat.getColor(context, com.melsaro.mobilepoker.R.color.cantobyte_edittext_green)


        backgroundDrawable = ContextCompat.getDrawable(
                context,
                com.melsaro.mobilepoker.R.drawable.cantobyte_edit_text_background
        )
        lineDrawable = ContextCompat.getDrawable(
                context,
                com.melsaro.mobilepoker.R.drawable.cantobyte_edit_text_line
        )

        // The layout's editText stays null until addView below. Until then, the forwarding methods
        // in this class do nothing.
        val editText = TextInputEditText(context)
        editText.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val textInputEditText: EditText = editText

        setBackground(textInputEditText, colorDefault)


        initFocusChangeListener(textInputEditText)
        initEditTextWatchers(textInputEditText)

        // A zero stroke hides the outline from the outlined style, so only the layered line shows.
        boxStrokeWidth = 0

        addView(editText)

        isHintEnabled = false

    }

    /**
     * Touch and key listeners go to the inner field, not to the layout, and so do the focusability
     * settings below.
     */
    override fun setOnTouchListener(listener: OnTouchListener?) {
        editText?.setOnTouchListener(listener)
    }

    override fun setOnKeyListener(listener: OnKeyListener?) {
        editText?.setOnKeyListener(listener)
    }

    fun setFilters(filters: Array<InputFilter?>) {
        editText?.filters = filters
    }

    /**
     * Reports 0 when no inner field is attached.
     */
    val textSize: Float
        get() = editText?.textSize ?: 0f

    fun setMaxLines(maxLines: Int) {
        editText?.maxLines = maxLines
    }

    fun setSingleLine(singleLine: Boolean) {
        editText?.isSingleLine = singleLine
    }

    fun setOnTextChangeCallback(onEditTextChangeCallback: OnTextChange?) {
        this.onEditTextChangeCallback = onEditTextChangeCallback
    }

    fun setTextColor(color: Int) {
        editText?.setTextColor(color)
    }

    fun setLines(lines: Int) {
        editText?.setLines(lines)
    }

    fun setLineSpacing(add: Float, mult: Float) {
        editText?.setLineSpacing(add, mult)
    }

    /**
     * The size is read in the given unit and converted to float.
     */
    fun setTextSize(unit: Int, size: Int) {
        editText?.setTextSize(unit, size.toFloat())
    }


    /**
     * A start beyond the current text length throws IndexOutOfBoundsException, which is swallowed,
     * so the selection stays as it was.
     */
    fun setSelection(start: Int) {
        try {
            editText?.setSelection(start)
        } catch (e: IndexOutOfBoundsException) {
            // DO NOTHING
        }
    }


    fun setOnEditorActionListener(l: TextView.OnEditorActionListener?) {
        editText?.setOnEditorActionListener(l)
    }

    fun getCompoundDrawables(): Array<out Drawable?>? {
        return editText?.compoundDrawables
    }

    fun setInputType(type: Int) {
        editText?.inputType = type
    }

    fun setText(text: String) {
        editText?.setText(text)
    }

    /**
     * Returns "" when no inner field is attached or its text is null.
     */
    fun getNonNullText(): String {
        val text = editText?.text?.toString()

        return text ?: ""
    }

    fun setText(text: CharSequence?, type: TextView.BufferType?) {
        editText?.setText(text, type)
    }

    /**
     * Applies to both the layout and the inner field so the two stay in step.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        editText?.visibility = visibility
    }

    /**
     * The blue and default focus tint still runs before the caller's listener.
     */
    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        // Passing null installs the tint-only listener again and drops any earlier caller
        // listener.
        editText?.let { initFocusChangeListener(it, l) }
    }

    override fun setFocusable(focusable: Boolean) {
        editText?.isFocusable = focusable
    }

    override fun setFocusableInTouchMode(focusableInTouchMode: Boolean) {
        editText?.isFocusableInTouchMode = focusableInTouchMode
    }

    fun setImeOptions(imeOptions: Int) {
        editText?.imeOptions = imeOptions
    }


    /**
     * The tint is skipped for NONE, so a stripped field gets no line background back on focus.
     */
    private fun initFocusChangeListener(editText: EditText, l: OnFocusChangeListener? = null) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (inputTypeCategory != InputTypeCategory.NONE) {
                setBackground(editText, if (hasFocus) colorBlue else colorDefault)
            }
            l?.onFocusChange(view, hasFocus)
        }
    }

    /**
     * A new LayerDrawable is built on each call, with backgroundDrawable under lineDrawable. For
     * example, color = colorRed tints the line layer, the helper text and the start and end icons
     * red.
     */
    private fun setBackground(editText: EditText, color: Int) {
        editText.background = LayerDrawable(
                arrayOf(
                        backgroundDrawable, lineDrawable
                )
        )

        lineDrawable!!.setTint(color)


        val list = ColorStateList.valueOf(color)
        setHelperTextColor(list)
        setEndIconTintList(list)
        setStartIconTintList(list)
    }

    /**
     * A null errorText clears the error icon and the red line, putting back the focus tint.
     */
    override fun setError(errorText: CharSequence?) {
        // This also sets the platform EditText error. A non-null text turns the line red even in
        // NONE mode.
        editText?.run {
            error = errorText
            if (errorText == null) {
                removeEndIcon()
                if (inputTypeCategory != InputTypeCategory.NONE) {
                    setBackground(this, if (hasFocus()) colorBlue else colorDefault)
                }
            } else {
                setEndIcon(com.melsaro.mobilepoker.R.drawable.error_icon)
                setBackground(this, colorRed)
            }
        }
    }

    private fun initEditTextWatchers(editText: EditText) {
        editText.addTextChangedListener(object : PokerEditTextWatcher {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Fires on every change, including setText calls, before validation. Null text is
                // passed on as "".
                onEditTextChangeCallback?.onTextChanged(s?.toString() ?: "")

                when (inputTypeCategory) {
                    // Reapplies the NONE stripping on each change.
                    InputTypeCategory.NONE -> {

                        boxBackgroundMode = BOX_BACKGROUND_NONE
                        setHelperTextColor(null)
                        setEndIconTintList(null)
                        setStartIconTintList(null)
                        editText.background = null
                    }

                    InputTypeCategory.EMAIL -> {
                        // A valid address shows the check icon and a green line. An invalid one
                        // only removes the icon and keeps whatever tint the line had.
                        if (ValidationUtil.isValidEmail(s.toString())) {
                            setEndIcon(com.melsaro.mobilepoker.R.drawable.check_circle_icon)
                            setBackground(editText, colorGreen)
                        } else {
                            removeEndIcon()
                        }
                    }

                    InputTypeCategory.USERNAME -> {
                        if (ValidationUtil.isValidUsername(s.toString())) {
                            setEndIcon(com.melsaro.mobilepoker.R.drawable.check_circle_icon)

                            setBackground(editText, colorGreen)
                        } else {
                            removeEndIcon()
                        }
                    }

                    InputTypeCategory.PASSWORD -> {
                        // Do nothing
                    }

                    InputTypeCategory.GENERAL -> {
                        // Do Noting
                    }
                }
            }
        })
    }

    private fun setEndIcon(resource: Int) {
        // The mode is set to custom first, so the layout shows the given drawable rather than a
        // built-in icon.
        setEndIconMode(END_ICON_CUSTOM)
        setEndIconDrawable(resource)
    }

    private fun removeEndIcon() {
        // Only the drawable is cleared; the end icon mode stays custom.
        setEndIconDrawable(null)
    }

    enum class InputTypeCategory(val value: Int) {
        EMAIL(0), PASSWORD(1), USERNAME(2), GENERAL(3), NONE(4)
    }

}
