/*
 * Places each chair at its natural size within a ring that fills the incoming maximum size,
 * putting child i at the SEAT_SLOTS[i] fractions of the space the chair leaves free.
 */
package com.melsaro.mobilepoker.app_compose.compose.screen.table

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Stateless policy, shared by every ring.
internal object SeatRingMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Chairs are measured without constraints, so they keep their natural size and may
        // overhang the ring's bounds.
        val measurableConstraint = Constraints()
        val placeables = measurables.map { it.measure(measurableConstraint) }

        val width = constraints.maxWidth
        val height = constraints.maxHeight

        return layout(width, height) {
            // Child order must match SEAT_SLOTS order, since PlayerTableSeats emits one child per
            // slot in that order.
            placeables.forEachIndexed { index, placeable ->
                val (xFraction, yFraction) = SEAT_SLOTS[index]
                // For example, width 1000, chair width 200 and xFraction 0.5 give x = 400, which
                // centers the chair; placeRelative mirrors x in right-to-left layouts.
                placeable.placeRelative(
                    x = ((width - placeable.width) * xFraction).toInt(),
                    y = ((height - placeable.height) * yFraction).toInt(),
                )
            }
        }
    }
}
