/*
 * Edits a single text value for the calling screen and returns it as an activity result. The
 * caller passes a title and a starting value as intent extras, and the title labels both the
 * header and the field hint. The right header text returns the trimmed input under the "value"
 * extra with RESULT_OK and refuses empty input. The clear icon empties the field.
 */
package com.vallafen.redinapril.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallafen.redinapril.App.App;
import com.vallafen.redinapril.Base.BaseMvpActivity;
import com.vallafen.redinapril.Mvp.Contract.EditInputContract;
import com.vallafen.redinapril.Mvp.Presenter.EditInputPresenterImpl;
import com.vallafen.redinapril.R;
import com.vallafen.redinapril.Tools.Tool;

public class EditInputActivity extends BaseMvpActivity<EditInputContract.IEditInputPresenter> implements EditInputContract.IEditInputView {


    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.et_clear)
    ImageView etClear;

    @Override
    protected EditInputContract.IEditInputPresenter createPresenter() {
        return new EditInputPresenterImpl();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.edit_input_layout;
    }

    @Override
    protected void init() {
        String title = getIntent().getStringExtra("title");
        String value = getIntent().getStringExtra("value");

        // Both header texts are built here and handed to initTitle. Only the right one gets a
        // click listener in this class.
        TextView left = new TextView(this);
        left.setText("取消");
        left.setTextSize(15.0f);
        left.setTextColor(Tool.getColor(this, R.color.main_bottom_unselect_color));
        TextView right = new TextView(this);
        right.setText("完成");
        right.setTextSize(15.0f);
        right.setTextColor(Tool.getColor(this, R.color.colorPrimaryDark));

        initTitle(title, false, false, left, right);

        et.setText(value);
        et.setHint("请输入"+title);
        getTitle_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed, so text of only spaces counts as empty and is rejected;
                // for example, "  abc " comes back as "abc".
                String s = et.getText().toString().trim();
                if (s.length()==0){
                    showMessage("请输入修改内容");
                   return;
                }
                Intent intent = new Intent();
                intent.putExtra("value",s);
                // setResult is called before the screen finishes, so the caller receives RESULT_OK
                // with the value.
                setResult(RESULT_OK,intent);
                App.getInstance().finishActivity(EditInputActivity.this);
            }
        });

    }

    @OnClick(R.id.et_clear)
    public void onViewClicked() {
        et.setText("");
    }
}
