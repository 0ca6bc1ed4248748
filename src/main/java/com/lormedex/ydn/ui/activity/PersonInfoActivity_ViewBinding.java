/*
 * Connects PersonInfoActivity's annotated fields to the views of its layout in the ButterKnife
 * pattern: the constructor looks each id up under the source view and assigns it, and unbind
 * clears the fields again. findRequiredViewAsType fails if a view is missing or has another type,
 * so the layout must hold every listed id. unbind may run once only; the target is dropped first,
 * so a second call throws.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class PersonInfoActivity_ViewBinding implements Unbinder {

	/**
	 * Held until unbind; null afterwards marks the binding as cleared.
	 */
	public PersonInfoActivity target;

	public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
		this.target = target;

		// Each lookup passes a field description that appears in the error message when the view
		// is missing or of the wrong type.
		target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
		target.rl_nickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rl_nickname'", RelativeLayout.class);
		target.rl_account = Utils.findRequiredViewAsType(source, R.id.rl_account, "field 'rl_account'", RelativeLayout.class);
		target.rl_sex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rl_sex'", RelativeLayout.class);
		target.rl_age = Utils.findRequiredViewAsType(source, R.id.rl_age, "field 'rl_age'", RelativeLayout.class);
		target.rl_bind = Utils.findRequiredViewAsType(source, R.id.rl_bind, "field 'rl_bind'", RelativeLayout.class);
		target.rl_mobile = Utils.findRequiredViewAsType(source, R.id.rl_mobile, "field 'rl_mobile'", RelativeLayout.class);
		target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
		target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
		target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
		target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
		target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
		// tv_bind is required in the layout but not kept on the activity
		Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
	}

	@Override
	public void unbind() {
		PersonInfoActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means the activity no longer holds references to these views.
		target.rl_head = null;
		target.rl_nickname = null;
		target.rl_account = null;
		target.rl_sex = null;
		target.rl_age = null;
		target.rl_bind = null;
		target.rl_mobile = null;
		target.iv_head = null;
		target.tv_nickname = null;
		target.tv_account = null;
		target.tv_sex = null;
		target.tv_age = null;
	}
}
