/*
 * Key function that returns null for every item, so items get no explicit key.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.playerinfo

object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
