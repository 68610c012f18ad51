/*
 * Screen for writing a new forum thread, with a title field, a body field, a cancel button that
 * closes the screen and a submit button. Submit shows a loading dialog and posts both fields on
 * AddClubThread. The thread reports to resultHandler, an AddClubHandler, which closes the dialog
 * and, on success, returns RESULT_OK to the caller.
 */
package com.sohu.yundian.activity.club;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sohu.yundian.R;
import com.sohu.yundian.activity.BaseActivity;
import com.sohu.yundian.activity.LoadingDialog;

public class AddClubActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private Button cancelButton;
    LoadingDialog progressDialog;
    private Button submitButton;
    EditText titleInput;
    Handler resultHandler;
    EditText bodyInput;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                finish();
                break;
            case R.id.submitButton:
                // The dialog and handler are set before the thread starts: the thread sends to
                // resultHandler, and the handler dismisses progressDialog on every outcome.
                progressDialog = LoadingDialog.showLoadingDialog(context, "加载中...");
                resultHandler = new AddClubHandler(this);
                new AddClubThread(this).start();
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.club_add);
        cancelButton = (Button) findViewById(R.id.cancelButton); // 返回按钮
        submitButton = (Button) findViewById(R.id.submitButton); // 发送按钮
        titleInput = (EditText) findViewById(R.id.titleInput);
        bodyInput = (EditText) findViewById(R.id.bodyInput);

        cancelButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }
}
