/*
 * Reply screen for one forum thread, whose id arrives in the "threadid" extra. The send button
 * posts the reply text on ClubCommentThread, and ClubCommentHandler turns the outcome into a toast
 * and, on success, closes the screen. No loading dialog is shown while the reply is sent.
 */
package com.sohu.yundian.activity.club;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;

public class ClubCommentActivity extends BaseActivity implements View.OnClickListener {
    private Button backButton;
    private Button sendButton;
    EditText replyInput;
    private Intent intent;

    String threadId;
    Handler resultHandler;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentBackButton:
                finish();
                break;
            case R.id.sendButton:
                // A new handler is made before each send so the thread it starts always finds
                // resultHandler set. Each tap starts its own post.
                resultHandler = new ClubCommentHandler(this);
                new ClubCommentThread(this).start();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_comment);
        backButton = (Button) findViewById(R.id.commentBackButton); // 返回按钮
        sendButton = (Button) findViewById(R.id.sendButton); // 发送按钮
        replyInput = (EditText) findViewById(R.id.replyInput);

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);

        intent = getIntent();
        threadId = intent.getStringExtra("threadid");
    }
}
