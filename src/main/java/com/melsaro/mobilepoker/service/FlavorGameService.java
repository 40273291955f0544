/*
 * Subclass of GameService with an empty body, adding no behaviour.
 */
package com.melsaro.mobilepoker.service;

import com.melsaro.mobilepoker.core.GameService;

public class FlavorGameService extends GameService {
}
