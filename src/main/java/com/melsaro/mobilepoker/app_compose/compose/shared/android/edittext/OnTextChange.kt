/*
 * Callback that receives the field's full text as a String after each change.
 */
package com.melsaro.mobilepoker.app_compose.compose.shared.android.edittext

interface OnTextChange {
    fun onTextChanged(text: String)
}
