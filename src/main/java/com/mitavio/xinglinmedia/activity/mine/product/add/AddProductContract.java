/*
 * Contract for the add product screen. The view picks and shows images and reacts to submit
 * results. The presenter uploads an image file and submits the form map. The model makes the two
 * network calls, each reporting through a BaseSubscriber of String that the presenter turns into
 * view callbacks.
 */
package com.mitavio.xinglinmedia.activity.mine.product.add;

import android.widget.ImageView;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.ImageBean;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface AddProductContract {
    interface View extends BaseView {
        /**
         * Receives the parsed upload response; the view stores its id according to the pending
         * picture type.
         */
        void upLoadImageSuccess(ImageBean bean);
        //上传内容
        void submitServiceOrProduct();
        //读取传入的数据
        void getIntentValue();
        //初始化图片列表
        void initRecycler();
        //图片
        void initImage(List<HashMap<String, String>> image);
        //加载图片
        void loadImage(Object url, ImageView imageView);
        //选择图片
        void selectImage(int type);
        //提交成功
        void submitSuccess();
        //提交失败
        void submitFail();
    }

    abstract class Presenter extends BasePresenter<View> {
        //上传图片
        abstract void upload(File file);
        //上传内容
        abstract void submit(Map<String ,String> map);

    }

    interface Model {
        void getUploadImage(BaseSubscriber<String> observable, MultipartBody.Part DataStream);

        void submit(BaseSubscriber<String> subscriber,Map<String ,String> map);
    }

}
