/*
 * Binds PostPostsActivity's five annotated view fields from its layout and clears them on unbind,
 * in the ButterKnife pattern. Each lookup requires the id to exist with the stated type, and
 * unbind throws if the binding was already cleared.
 */
package com.lormedex.ydn.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;

import com.widget.layout.WrapRecyclerView;
import com.lormedex.ydn.R;

import butterknife.internal.Utils;

public class PostPostsActivity_ViewBinding implements Unbinder {

	public PostPostsActivity target;

	public PostPostsActivity_ViewBinding(PostPostsActivity target, View source) {
		this.target = target;

		target.rl_close = Utils.findRequiredViewAsType(source, R.id.rl_close, "field 'rl_close'", RelativeLayout.class);
		target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", AppCompatEditText.class);
		target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", AppCompatEditText.class);
		target.rv_photos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rv_photos'", WrapRecyclerView.class);
		target.tv_post = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tv_post'", TextView.class);
	}

	@Override
	public void unbind() {
		PostPostsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// The fields are nulled after the target reference is dropped, so the activity no longer
		// holds these views.
		target.rl_close = null;
		target.et_title = null;
		target.et_content = null;
		target.rv_photos = null;
		target.tv_post = null;
	}
}
