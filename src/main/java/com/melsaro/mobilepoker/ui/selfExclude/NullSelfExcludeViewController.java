/*
 * A view controller that does nothing when its view is initialized.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

public class NullSelfExcludeViewController extends SelfExcludeViewController {
    @Override
    protected void initView() {
        // Intentional
    }
}
