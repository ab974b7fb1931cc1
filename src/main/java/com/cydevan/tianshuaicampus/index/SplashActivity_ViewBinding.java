/*
 * Binds SplashActivity's skip-ad TextView when it is created and clears that field on unbind,
 * following the Butter Knife Unbinder contract.
 */
package com.cydevan.tianshuaicampus.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevan.tianshuaicampus.R;

public class SplashActivity_ViewBinding implements Unbinder {
    private SplashActivity target;

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target) {
        // Uses the window's decor view as the root, so the lookup reaches any view in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a TextView, and names the field in the message.
        target.mTvSkipAD = Utils.findRequiredViewAsType(source, R.id.tv_skip_ad, "field 'mTvSkipAD'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivity target = this.target;
        // A second unbind call fails here, because the first call has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSkipAD = null;
    }
}
