/*
 * Shows a banner that names a table's game variant, using the variant's localized name from string
 * resources inside the shared table info banner.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString

import com.melsaro.lib.domain.model.table.common.TableVariant
import com.melsaro.mobilepoker.app_compose.compose.shared.toStringResourceId

@Composable
private fun TableVariantChangedBannerPreview() {
    // Renders the banner for the Omaha variant.
    TableVariantChangedBanner(
        variant = TableVariant.Omaha,
    )
}

@Composable
fun TableVariantChangedBanner(
    variant: TableVariant,
    modifier: Modifier = Modifier,
) {
    val variantName = stringResource(variant.toStringResourceId())

    // The annotated string holds only the plain name, with no spans or styles added.
    val annotatedString = buildAnnotatedString(
        builder = {
            append(variantName)
        }
    )

    TableInfoBanner(
        text = annotatedString,
        modifier = modifier
    )
}
