/*
 * Contract for the doctors' circle tabs: the view loads department lists through the presenter,
 * and department order changes are sent back to the server through upDataUserList.
 */
package com.mitavio.xinglinmedia.fragment.doctorsCircle;

import com.example.core.baseActivity.BasePresenter;
import com.example.core.baseActivity.BaseView;
import com.example.core.rxManager.BaseSubscriber;
import com.mitavio.xinglinmedia.bean.DepartmentListBean;

import java.util.List;
import java.util.Map;

public interface DoctorsCircleContract {

    interface Model {
        /**
         * The subscriber receives a parsed DataObject, unlike upDataUserList, whose subscriber
         * receives a raw String.
         */
        void getDepartmentlist(BaseSubscriber<DataObject> subscriber, Map<String, String> map,Map<String, String> map2);

        void upDataUserList(BaseSubscriber<String> subscriber,Map<String, String> map);

    }

    interface View extends BaseView {
        void initMagicIndicator();

        void initViewPager();

        void initFragment();

        void setChangelView();

        void getData();

        /**
         * rightList becomes the user's tab departments and leftList the remaining ones offered for
         * adding.
         */
        void initDepartmentList(List<DepartmentListBean> rightList, List<DepartmentListBean> leftList);

    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * Takes two separate parameter maps; the fragment currently passes the same map for both.
         */
        abstract void getDepartmentlist(Map<String, String> selectMap,Map<String, String> sortMap);

        abstract void upDataUserList(Map<String, String> map);


    }

    public class DataObject {
        /**
         * 科室
         */
        public List<DepartmentListBean> A=null;
        /**
         * 结果信息
         */
        public String B=null;
    }
}
