/*
 * Connects UploadReservationActivity to its layout. The constructor looks up each annotated view
 * by ID in the source view and stores it in the matching activity field, and unbind clears them
 * again. Utils.findRequiredViewAsType fails with a message naming the field when an ID is missing
 * or has the wrong type. The single-argument constructor uses the window's decor view as the
 * source, so the content view must already be set.
 */
package com.mitavio.xinglinmedia.activity.reservationInformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.mitavio.xinglinmedia.R;

public class UploadReservationActivity_ViewBinding implements Unbinder {
  private UploadReservationActivity target;

  private View view2131689878;

  @UiThread
  public UploadReservationActivity_ViewBinding(UploadReservationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadReservationActivity_ViewBinding(final UploadReservationActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivDoctorImage = Utils.findRequiredViewAsType(source, R.id.iv_doctor_image, "field 'ivDoctorImage'", RoundedImageView.class);
    target.uploadRec = Utils.findRequiredViewAsType(source, R.id.upload_rec, "field 'uploadRec'", RecyclerView.class);
    target.editCaseSummary = Utils.findRequiredViewAsType(source, R.id.edit_case_summary, "field 'editCaseSummary'", EditText.class);
    target.editClinicalTreatment = Utils.findRequiredViewAsType(source, R.id.edit_clinical_treatment, "field 'editClinicalTreatment'", EditText.class);
    target.mTitleRightTvBtn = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTitleRightTvBtn'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'tvExpertName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ibLeft = Utils.findRequiredViewAsType(source, R.id.ib_left, "field 'ibLeft'", ImageButton.class);
    // The doctor details row forwards clicks to onViewClick through DebouncingOnClickListener,
    // which drops a click that follows another too quickly. The view is kept so that unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.rel_doctor_details, "method 'onViewClick'");
    view2131689878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadReservationActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorImage = null;
    target.uploadRec = null;
    target.editCaseSummary = null;
    target.editClinicalTreatment = null;
    target.mTitleRightTvBtn = null;
    target.tvDoctorName = null;
    target.tvExpertName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.ibLeft = null;

    view2131689878.setOnClickListener(null);
    view2131689878 = null;
  }
}
