/*
 * Finishes GuideMainActivity with result code 1 when the guide_skip_button view is clicked; clicks
 * from other views do nothing.
 */
package com.sohu.yundian.activity.guide;

import android.view.View;

import com.sohu.yundian.R;

final class GuideSkipListener implements View.OnClickListener {
	final GuideMainActivity activity;
	
	GuideSkipListener(GuideMainActivity activity){
		super();
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		switch(v.getId()){
			case R.id.guide_skip_button:
				activity.setResult(1);
				activity.finish();
				break;
		}
	}
}
