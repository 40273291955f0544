/*
 * Declares a composable taking a Ring and a dismiss callback, plus a preview that passes it a
 * sample ring.
 */
package com.melsaro.mobilepoker.app_compose.compose.dialog.ringdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.melsaro.lib.domain.model.ring.Ring

@Composable
fun RingTableDetailsDialog(ring: Ring, onDismissRequest: () -> Unit) {

}

@Composable
@Preview(showBackground = false)
private fun RingTableDetailsDialogPreview() {
    val ring = Ring.dummyRing
    // The trailing lambda fills onDismissRequest and does nothing in the preview.
    RingTableDetailsDialog(ring) {

    }
}
