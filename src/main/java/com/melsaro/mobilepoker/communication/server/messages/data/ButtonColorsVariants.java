/*
 * Groups the button colors for the default, pressed and disabled states, bound to those lowercase
 * JSON keys. Equality and hashing delegate to ButtonColor, so two variant sets match when each
 * state's strings and local colors match. A state that is null on both sides counts as equal.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Objects;

public class ButtonColorsVariants {

    @JsonProperty(value = "default")
    public ButtonColor defaultButtonColor;
    @JsonProperty(value = "pressed")
    public ButtonColor pressedButtonColor;
    @JsonProperty(value = "disabled")
    public ButtonColor disabledButtonColor;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ButtonColorsVariants that = (ButtonColorsVariants) o;
        return Objects.equals(defaultButtonColor, that.defaultButtonColor) && Objects.equals(pressedButtonColor, that.pressedButtonColor) && Objects.equals(disabledButtonColor, that.disabledButtonColor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(defaultButtonColor, pressedButtonColor, disabledButtonColor);
    }
}
