/*
 * A screen for writing a comment on one blog. onCreate wires the send and close buttons and reads
 * the blog_id extra, which is 0 when missing. Send assigns a fresh sendHandler before starting
 * BlogCommentSendThread with this activity, and close finishes without setting a result here.
 */
package com.sohu.yundian.activity.blog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

public class BlogCommentActivity extends BaseActivity implements OnClickListener {
	
	private Button closeButton;
	private Button sendButton;
	EditText commentEdit;
	Handler sendHandler;
	int blogId;
	Intent intent;
		

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
			case R.id.blog_comment_send_button: {
				// Each tap on send makes a new handler and thread; the handler is in place before
				// the thread starts.
				sendHandler = new BlogCommentResultHandler(this);
				new BlogCommentSendThread(this).start();
			}
			break;
			case R.id.blog_comment_close_button: {
				finish();
			}
			break;
		}
	}		
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.blog_comment);
		this.sendButton = (Button)findViewById(R.id.blog_comment_send_button);
		this.closeButton = (Button)findViewById(R.id.blog_comment_close_button);				
		this.commentEdit = (EditText)findViewById(R.id.blog_comment_content_edit);	
		this.sendButton.setOnClickListener(this);
		this.closeButton.setOnClickListener(this);						
		this.intent = this.getIntent();
		this.blogId = this.intent.getIntExtra("blog_id", 0);
	}
	
}
