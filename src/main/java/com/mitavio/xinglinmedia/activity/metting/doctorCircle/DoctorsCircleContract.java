/*
 * Declares the MVP contract for the doctor circle screen: the view's callbacks, the presenter's
 * two requests, the model's network calls, and DataObject, which carries the combined result of
 * the two department requests.
 */
package com.mitavio.xinglinmedia.activity.metting.doctorCircle;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.List;
import java.util.Map;

public interface DoctorsCircleContract {
    interface View extends BaseView {
        void getIntentValue();
        void getData();
        void initMagicIndicator();
        void initViewPager();
        void initFragment();
        void setChangelView();
        void initDepartmentList(List<DepartmentListBean> userList,List<DepartmentListBean> otherList);
    }

    abstract class Presenter extends BasePresenter<View>{
        /**
         * The first map goes to the full department list request, the second to the user's
         * department id request.
         */
        abstract void getDepartmentlist(Map<String,String> map,Map<String,String> map2);
        abstract void upDataUserList(Map<String,String> map);
    }



        interface Model {
        void getDepartmentlist(BaseSubscriber<DataObject> subscriber,Map<String,String> map,Map<String,String> map2);
        void upDataUserList(BaseSubscriber<String> subscriber,Map<String,String> map);
    }


    /**
     * departmentList holds every department parsed from the response; myDepartmentIds stays the
     * server's raw comma-separated id string.
     */
    class DataObject{
        public  List<DepartmentListBean> departmentList = null;
        public  String myDepartmentIds = null;
    }
}
