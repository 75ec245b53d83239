/*
 * Builds a compound login input from an optional left icon, an EditText, a delete button, a
 * visibility button and a divider, all inflated from one layout into this LinearLayout. The hint,
 * icon, maximum length and input type attributes are read once in the constructor and applied only
 * when not left at their defaults. The visibility button switches the field between two input
 * types and flips its own selected state, while the delete button clears the text and hides
 * itself. Callers reach the field, the delete button and the visibility of the button and divider
 * through the public accessors.
 */
package com.mitavio.xinglinmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mitavio.xinglinmedia.R;

public class LoginEditText extends LinearLayout {

    //定义属性
    private int imgLeftRes;
    private String hintStr;
    private int inputType;
    private int maxLength;

    //定义组件
    private ImageView imgDel;
    private ImageView imgSee;
    private EditText edit;

    private View vLine;

    public LoginEditText(Context context) {
        this(context, null);
    }

    public LoginEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.view_login_edit, this);
        //获取组件
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        edit = (EditText) findViewById(R.id.edit_input);
        imgDel = (ImageView) findViewById(R.id.img_delete);
        imgSee = (ImageView) findViewById(R.id.img_see);
        vLine = findViewById(R.id.v_line);
        //获取属性值
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.login_btn);
        hintStr = ta.getString(0);
        imgLeftRes = ta.getResourceId(1, 0);
        inputType = ta.getInt(3, 0);
        maxLength = ta.getInt(2, 0);
        ta.recycle();  //TypedArray(属性集合)用完后一定要回收
        //配置属性
        if (imgLeftRes != 0) {
            imgLeft.setImageResource(imgLeftRes);
            imgLeft.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(hintStr)) {
            edit.setHint(hintStr);
        }
        if (inputType != 0) {
            // 128 equals InputType.TYPE_TEXT_VARIATION_PASSWORD; a variation alone carries no
            // input class, so the text class is OR'd in to make the field take password text.
            if (128 == inputType) {
                edit.setInputType(inputType | InputType.TYPE_CLASS_TEXT);
            } else {
                edit.setInputType(inputType);
            }
        }
        if (maxLength != 0) {
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        //监听事件
        imgSee.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                edit.setSelection(edit.getText().length());
                // The selected flag is read before it is flipped below, so each click alternates
                // between the two types: unselected sets the password variation alone, and
                // selected sets the text class with the password variation.
                edit.setInputType(!imgSee.isSelected() ? InputType.TYPE_TEXT_VARIATION_PASSWORD :
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                imgSee.setSelected(!imgSee.isSelected());
            }
        });
        imgDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing in this class shows the button again; callers reach it through getImgDel
                // to control that.
                edit.setText("");
                view.setVisibility(GONE);
            }
        });
    }

    public EditText getEdit() {
        return edit;
    }

    public ImageView getImgDel() {
        return imgDel;
    }

    public void setImgSeeVisibility(int visibility) {
        imgSee.setVisibility(visibility);
    }

    public void setVLineVisibility(int visibility) {
        vLine.setVisibility(visibility);
    }
}
