/*
 * Declares a currency-change dialog composable that takes a currency list, a change callback and a
 * dismiss callback, plus a preview that calls it with one sample currency.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.currency

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.melsaro.lib.domain.model.currency.Currency

@Composable
@Preview
private fun ChangeCurrencyDialogPreview() {
    ChangeCurrencyDialog(listOf(Currency.dummyCurrency), {}, {})
}

@Composable
fun ChangeCurrencyDialog(
    currencies: List<Currency>,
    onChangeCurrency: (Currency) -> Unit,
    onDismissRequest: () -> Unit,
) {
}
